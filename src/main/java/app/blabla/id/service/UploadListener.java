/*
 * Receives compose and upload progress from VideoUploader for one task and forwards it to the app
 * as local broadcasts on one intent action, told apart by ACTION_NAME. Every broadcast carries the
 * videoId that Dart issued with the video credentials. The two upload outcomes release the
 * service's uploader and call uploadEnded so the next queued task can start. The compose callbacks
 * and auth expiry only log, except a compose error, which also broadcasts.
 */
package app.blabla.id.service;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.blabla.id.model.UploadTask;
import app.blabla.id.video.VideoUploader;

import java.util.HashMap;

class UploadListener implements VideoUploader.MyComposeListener {
    final UploadVodService service;
    final UploadTask task;
    /**
     * Maps from Dart's two credential replies: imageInfo supplies the cover id and URL, and
     * videoInfo supplies the videoId.
     */
    final HashMap imageInfo;
    final HashMap videoInfo;

    UploadListener(UploadVodService service, HashMap videoInfo, UploadTask task, HashMap imageInfo) {
        this.service = service;
        this.videoInfo = videoInfo;
        this.task = task;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onComposeStart() {
        Log.d(UploadVodService.class.toString(), "onComposeStart");
    }

    @Override
    public void onComposeProgress(int progress) {
        Log.d(UploadVodService.class.toString(), "onComposeProgress" + progress);
    }

    @Override
    public void onComposeCompleted() {
        Log.d(UploadVodService.class.toString(), "onComposeCompleted");
    }

    @Override
    public void onComposeError(int error) {
        // Unlike the upload outcomes, this neither releases the uploader nor calls uploadEnded.
        Log.d(UploadVodService.class.toString(), "onComposeError");

        HashMap<String, String> resp = new HashMap();
        resp.put("errorCode", "-13");
        resp.put("errorMessage", "Fail to compose");
        resp.put("videoId", (String) videoInfo.get("videoId"));

        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_FAIL");
        intent.putExtra("ACTION_EXTRAS", resp);
        LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onUploadProgress(long uploadedSize, long totalSize) {
        // Multiplying before dividing keeps whole percents: 1 of 3 bytes gives 100/3 = 33, where
        // dividing first would give 0. The long result is cast to int only after the division.
        int progress = (int) (uploadedSize * 100 / totalSize);
        Log.d(UploadVodService.class.toString(), "onUploadProgress " + progress);

        HashMap<String, String> resp = new HashMap();
        resp.put("videoId", (String) videoInfo.get("videoId"));
        // Progress is sent as a string because the extras map holds strings only.
        resp.put("progress", progress + "");

        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_PROGRESS");
        intent.putExtra("ACTION_EXTRAS", resp);
        LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onUploadSucceed(String videoId, String vodVideoId, String videoUrl) {
        Log.d(UploadVodService.class.toString(), "onUploadSucceed " + videoId + " " + vodVideoId + " " + videoUrl);

        // Releasing and clearing the field before uploadEnded leaves the service without an
        // uploader until uploadVideo makes a new one.
        if (service.uploader != null) {
            service.uploader.release();
            service.uploader = null;
        }

        HashMap<String, String> resp = new HashMap();
        // The videoId parameter is only logged; the reported id comes from videoInfo.
        resp.put("videoId", (String) videoInfo.get("videoId"));
        // The URL is sent empty and both coordinates are sent as 0.0.
        resp.put("videoURL", "");
        resp.put("title", task.getContent());
        resp.put("tags", task.getTags());
        resp.put("seriesId", task.getSeriesId());
        resp.put("rawSubtitle", task.getRawSubtitle());
        resp.put("coverImageId", (String) imageInfo.get("imageId"));
        resp.put("coverImageURL", (String) imageInfo.get("imageUrl"));
        resp.put("longitude", "0.0");
        resp.put("latitude", "0.0");

        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_SUCCESS");
        intent.putExtra("ACTION_EXTRAS", resp);
        LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
        service.uploadEnded();
    }

    @Override
    public void onUploadFailed(String errorCode, String errorMessage, boolean isRecoverable) {
        Log.d(UploadVodService.class.toString(), "onUploadFailed");

        if (service.uploader != null) {
            service.uploader.release();
            service.uploader = null;
        }

        HashMap<String, String> resp = new HashMap();
        // Recoverable failures report -14 and others report -15, and the message is passed
        // through.
        resp.put("errorCode", isRecoverable ? "-14" : "-15");
        resp.put("errorMessage", errorMessage);
        resp.put("videoId", (String) videoInfo.get("videoId"));

        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_FAIL");
        intent.putExtra("ACTION_EXTRAS", resp);
        LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
        service.uploadEnded();
    }

    @Override
    public void onUploadAuthExpired(boolean before, String message) {
        // Only logged; the upload is neither ended nor restarted here.
        Log.d(UploadVodService.class.toString(), "onUploadAuthExpired" + message);
    }
}
