/*
 * Receives Dart's reply to the image upload credentials request for one task and chains a second
 * request, for video credentials, whose reply goes to VideoUploadAuthCallback. An error and a
 * missing Dart handler both end the current upload through uploadEnded, so the service can move
 * on.
 */
package app.blabla.id.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.blabla.id.plugin.MethodChannelHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import app.blabla.id.model.UploadTask;

class ImageUploadAuthCallback implements MethodChannel.Result {
    final UploadVodService service;
    final UploadTask task;
    final Context context;

    ImageUploadAuthCallback(UploadVodService service, UploadTask task, Context context) {
        this.service = service;
        this.task = task;
        this.context = context;
    }

    @Override
    public void success(Object result) { // imageInfo
        // Dart must reply with a map. imageUrl is read from it here, and the whole map is later
        // handed to uploadVideo as imageInfo.
        HashMap imageInfo = (HashMap) result;

        HashMap videoAuthArg = new HashMap();
        videoAuthArg.put("fileName", task.getVideoPath());
        // Title and description both carry the task content.
        videoAuthArg.put("title", task.getContent());
        videoAuthArg.put("coverURL", imageInfo.get("imageUrl"));
        videoAuthArg.put("localCoverURL", task.getCoverPath());
        videoAuthArg.put("desc", task.getContent());
        videoAuthArg.put("tags", task.getTags());

        MethodChannelHandler.channel.invokeMethod("flutterGetVideoUploadAuth", videoAuthArg,
                new VideoUploadAuthCallback(this, result, videoAuthArg));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        HashMap resp = new HashMap();
        // Dart's own error code is dropped, and failures at this step always report -11.
        resp.put("errorCode", "-11");
        resp.put("errorMessage", errorMessage);

        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_FAIL");
        intent.putExtra("ACTION_EXTRAS", resp);
        LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
        service.uploadEnded();
    }

    @Override
    public void notImplemented() {
        // Only logs and ends the upload; no failure broadcast is sent.
        Log.d(UploadVodService.class.toString(), "onComposeStart");
        service.uploadEnded();
    }
}
