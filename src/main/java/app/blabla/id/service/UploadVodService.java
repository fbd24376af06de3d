/*
 * Runs queued uploads one at a time in the background. It listens on the default EventBus for
 * TaskHolder events, takes the next status-2 task from the application's UploadQueue, marks it 3
 * and asks Dart for image credentials. ImageUploadAuthCallback, VideoUploadAuthCallback and
 * UploadListener then carry the task through compose and upload. Every end of an upload, success
 * or failure, returns to uploadEnded, which picks the next task or stops the service. The
 * uploading flag is read and written on the main thread only.
 */
package app.blabla.id.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.blabla.id.MApplication;
import app.blabla.id.model.UploadQueue;
import app.blabla.id.model.UploadTask;
import app.blabla.id.plugin.MethodChannelHandler;
import app.blabla.id.task.TaskHolder;
import app.blabla.id.video.VideoTaskUtils;
import app.blabla.id.video.VideoUploader;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadVodService extends Service {
    /**
     * True from startUpload until uploadEnded runs. While it is set, new status-2 events do not
     * start a second upload.
     */
    private boolean uploading;
    private UploadQueue uploadQueue;

    private EventBus eventBus = EventBus.getDefault();
    @Override
    public void onCreate() {
        super.onCreate();
        eventBus.register(this);
        // This is the same queue instance the plugin methods enqueue into, so their events refer
        // to tasks in it.
        uploadQueue = ((MApplication) getApplication()).getManager();
        // uploadVideo replaces this uploader for each upload, and UploadListener clears it when an
        // upload finishes.
        uploader = new VideoUploader(this);
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Status 2, which enqueueTask sets, starts the next upload
     * unless one is running.
     * Status 5 takes the task out of the queue. Other statuses, including the 3 set by
     * startUpload, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskHolder holder) {
        UploadTask task = holder.getTask();
        switch (task.getStatus()) {
            case 2:
                uploadNext();
                break;
            case 5:
                uploadQueue.removeTask(task);
                break;
        }
    }

    /**
     * Does nothing while an upload runs: uploadEnded takes the next task then. Otherwise, with no
     * status-2 task or no network the service stops itself. A task left queued while offline is
     * not picked up until another status-2 event arrives.
     */
    void uploadNext() {
        if (uploading) {
            return;
        }
        UploadTask next = uploadQueue.getNextTask();
        if (next != null && hasNetwork()) {
            startUpload(next);
        } else {
            uploading = false;
            stopSelf();
        }
    }

    /**
     * Called wherever an upload ends, done or failed. On the main thread it clears the flag and
     * starts the next status-2 task, or stops the service.
     */
    void uploadEnded() {
        new Handler(Looper.getMainLooper()).post(() -> {
            uploading = false;
            uploadNext();
        });
    }

    private boolean hasNetwork() {
        return isNetworkAvailable(this);
    }

    private void startUpload(UploadTask task) {
        if (task.getStatus() != 2) {
            return;
        }

        // setStatus(3) already posts an event and the explicit post adds a second. onEvent ignores
        // status 3, so both only inform other subscribers.
        task.setStatus(3);
        eventBus.post(new TaskHolder(task));

        // Set before the asynchronous Dart request, so events arriving in the meantime leave this
        // task alone.
        uploading = true;
        requestImageUploadAuth(this, task);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        // No active network gives false, while a connection still being set up counts as
        // available.
        return info != null && info.isConnectedOrConnecting();
    }

    public void requestImageUploadAuth(Context context, UploadTask task) {
        HashMap imageAuthArg = new HashMap();
        // Image credentials are always requested for a png file. The reply goes to
        // ImageUploadAuthCallback, and the call needs MethodChannelHandler.register to have set
        // the static channel.
        imageAuthArg.put("fileExtension", "png");

        MethodChannelHandler.channel.invokeMethod("flutterGetImageUploadAuth", imageAuthArg,
                new ImageUploadAuthCallback(this, task, context));
    }

    VideoUploader uploader;

    /**
     * Last step of the credential chain. imageInfo and videoInfo are Dart's two replies, and
     * videoParams is the map sent with the video request, whose title is the task content.
     */
    final void uploadVideo(Context context, UploadTask task, HashMap<String, String> imageInfo,
            HashMap<String, String> videoInfo, HashMap<String, String> videoParams) {
        // save task info
        if (!VideoTaskUtils.saveUploadTask(getApplicationContext(), videoInfo.get("videoId"), task)) {
            // The task is stored under Dart's videoId, the key retryUploadVideoTask loads it by.
            // If storing fails, nothing is uploaded, -18 is broadcast and the queue moves on.
            HashMap<String, String> resp = new HashMap();
            resp.put("errorCode", "-18");
            resp.put("errorMessage", "Fail to saveTaskInfo");
            resp.put("videoId", videoInfo.get("videoId"));

            Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
            intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_FAIL");
            intent.putExtra("ACTION_EXTRAS", resp);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            uploadEnded();

            return;
        }

        // start upload task
        HashMap<String, String> resp = new HashMap();
        // The START broadcast goes out before composing begins, so listeners learn the videoId
        // before any progress arrives for it.
        resp.put("videoId", videoInfo.get("videoId"));
        resp.put("title", videoParams.get("title"));
        resp.put("cover", task.getCoverPath());

        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", "FLUTTER_PAGE_SAVE_VIDEO_START");
        intent.putExtra("ACTION_EXTRAS", resp);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        // A new uploader is made per task and kept in the field so UploadListener can release it.
        uploader = new VideoUploader(context);
        uploader.composeAndUpload(task.getConfigPath(),
                task.getVideoPath(),
                videoInfo.get("videoId"),
                videoInfo.get("uploadAddress"),
                videoInfo.get("uploadAuth"),
                task.getContent(),
                task.getCoverPath(),
                imageInfo.get("imageId"),
                imageInfo.get("imageUrl"),
                imageInfo.get("uploadAddress"),
                imageInfo.get("uploadAuth"),
                false,
                new UploadListener(this, videoInfo, task, imageInfo));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
