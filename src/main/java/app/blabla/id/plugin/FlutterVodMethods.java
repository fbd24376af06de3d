/*
 * Holds the native actions that Dart calls by name. Each public method takes the activity and the
 * raw call arguments, and its return value goes back to Dart. The two upload methods start the
 * upload service and then, after 100 ms on the calling thread's looper, put an UploadTask on the
 * application's queue; that status change drives the service. Arguments come as a Map or a
 * JSONObject and are read through methodArgument.
 */
package app.blabla.id.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.blabla.id.MApplication;
import app.blabla.id.model.UploadQueue;
import app.blabla.id.model.UploadTask;
import app.blabla.id.video.VideoTaskUtils;

import com.aliyun.svideo.editor.publish.CoverEditActivity;

import java.util.Map;

import org.json.JSONObject;

public class FlutterVodMethods {
    public boolean retryUploadVideoTask(Activity activity, Object arguments) {
        String videoId = methodArgument(arguments, "videoId");
        UploadTask task = VideoTaskUtils.loadUploadTask(activity, videoId);
        // When no task is saved under this id, the method still reports true to Dart and nothing
        // is retried.
        if (task == null) {
            return true;
        }

        try {
            final MApplication app = (MApplication) activity.getApplication();
            activity.startService(MApplication.resolveServiceIntent(activity, new Intent("INTENT_SERVICE_UPLOAD_ALL")));
            // The task read back from storage is queued again, and enqueueTask sets its status to
            // 2 whatever status it was saved with.
            new Handler().postDelayed(() -> app.getManager().enqueueTask(task), 100);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public boolean pushVideoAlbum(Activity activity, Object arguments) {
        VideoTaskUtils.startVideoImport(activity);
        return true;
    }

    public boolean pushVideoRecord(Activity activity, Object arguments) {
        VideoTaskUtils.startVideoRecord(activity);
        return true;
    }

    public boolean chooseVideoCover(Activity activity, Object arguments) {
        String videoPath = methodArgument(arguments, "videoPath");
        String coverPath = methodArgument(arguments, "coverPath");

        Intent intent = new Intent(activity, CoverEditActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("cover_path", coverPath);
        // Returns true as soon as the cover screen opens, not when a cover is picked.
        activity.startActivityForResult(intent, 0);
        return true;
    }

    public String hello(Activity activity, Object arguments) {
        Object key = methodArgument(arguments, "key");
        return "This is hello world -> flutter vod plugin! " + key;
    }

    public boolean uploadVideoWithBackground(Activity activity, Object arguments) {
        try {
            final MApplication app = (MApplication) activity.getApplication();
            activity.startService(MApplication.resolveServiceIntent(activity, new Intent("INTENT_SERVICE_UPLOAD_ALL")));

            // Enqueueing waits 100 ms after startService. The service subscribes to the bus in
            // onCreate, and events posted before that reach no subscriber in it.
            new Handler().postDelayed(() -> {
                UploadQueue queue = app.getManager();
                UploadTask task = new UploadTask();

                task.setConfigPath(methodArgument(arguments, "configPath"));
                task.setCoverPath(methodArgument(arguments, "coverPath"));
                task.setVideoPath(methodArgument(arguments, "videoPath"));
                task.setVideoRatio(methodArgument(arguments, "videoRatio"));
                task.setContent(methodArgument(arguments, "content"));
                task.setTags(methodArgument(arguments, "tags"));
                task.setSeriesId(methodArgument(arguments, "seriesId"));
                task.setRawSubtitle(methodArgument(arguments, "rawSubtitle"));

                queue.enqueueTask(task);
            }, 100);

            // True only means the service was started and the task was scheduled. Upload results
            // arrive later as local broadcasts.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;

        }
    }
    <T> T methodArgument(Object arguments, String key) {
        if (arguments == null) {
            return null;
        }

        if (arguments instanceof Map) {
            Map<String, T> argMap = (Map<String, T>) arguments;
            return argMap.get(key);
        }

        if (arguments instanceof JSONObject) {
            JSONObject argObj = (JSONObject) arguments;
            return (T) argObj.opt(key);
        }

        throw new ClassCastException();
    }
}
