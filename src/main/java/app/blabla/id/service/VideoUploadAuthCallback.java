/*
 * Receives Dart's reply to the video credentials request. On success it hands the task, both
 * credential maps and the request arguments to the service's uploadVideo. It reaches the service,
 * the task and the context through the ImageUploadAuthCallback that created it.
 */
package app.blabla.id.service;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

class VideoUploadAuthCallback implements MethodChannel.Result {
    final ImageUploadAuthCallback imageAuthCallback;
    final Object imageAuthResult;
    final HashMap videoParams;

    VideoUploadAuthCallback(ImageUploadAuthCallback imageAuthCallback, Object imageAuthResult, HashMap videoParams) {
        this.imageAuthCallback = imageAuthCallback;
        this.imageAuthResult = imageAuthResult;
        this.videoParams = videoParams;
    }

    @Override
    public void success(Object result) { // videoInfo
        // Dart must reply with a map. It becomes videoInfo, whose videoId, uploadAddress and
        // uploadAuth drive the upload.
        imageAuthCallback.service.uploadVideo(imageAuthCallback.context,
                imageAuthCallback.task,
                (HashMap) imageAuthResult,
                (HashMap) result, videoParams);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        HashMap resp = new HashMap();
        // Failures at this step always report -12, dropping Dart's own code, and then end the
        // upload.
        resp.put("errorCode", "-12");
        resp.put("errorMessage", errorMessage);

        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_FAIL");
        intent.putExtra("ACTION_EXTRAS", resp);
        LocalBroadcastManager.getInstance(imageAuthCallback.service.getApplicationContext()).sendBroadcast(intent);
        imageAuthCallback.service.uploadEnded();
    }

    @Override
    public void notImplemented() {
        // If Dart has no handler, the chain stops here with a log line, and no failure notice is
        // sent.
        Log.d(UploadVodService.class.toString(), "onComposeStart");
        imageAuthCallback.service.uploadEnded();
    }
}
