/*
 * Receives Flutter's reply to flutterSaveVideoInfo and turns it into an upload task status, sent
 * back through the activity using the original video info map. Success reports SUCCESS. An error
 * adds errorCode and errorMessage and reports FAIL. notImplemented only logs, so no status
 * follows.
 */
package app.blabla.id;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

class SaveVideoInfoCallback implements MethodChannel.Result {

    final MainActivity activity;
    final HashMap videoInfo;

    SaveVideoInfoCallback(MainActivity activity, HashMap params) {
        this.activity = activity;
        this.videoInfo = params;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Flutter's own errorCode is ignored and the fixed code -16 is sent instead, while
        // errorMessage is passed through unchanged.
        videoInfo.put("errorCode", "-16");
        videoInfo.put("errorMessage", errorMessage);
        activity.sendUploadTaskStatus("FAIL", videoInfo);
    }

    @Override
    public void notImplemented() {
        Log.d(MainActivity.class.toString(), "flutterSaveVideoInfo notImplemented");
    }

    @Override
    public void success(Object result) {
        Log.d(MainActivity.class.toString(), String.valueOf(result));
        activity.sendUploadTaskStatus("SUCCESS", videoInfo);
    }
}
