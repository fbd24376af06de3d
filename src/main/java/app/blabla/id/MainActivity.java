/*
 * Flutter host activity that makes the status bar transparent, registers plugins and two custom
 * channels, and listens on one local broadcast action for video events from native screens. Each
 * broadcast carries an ACTION_NAME string and an ACTION_EXTRAS map. The receiver copies the name
 * into the map and forwards it over MethodChannelHandler.channel, either to open the upload page,
 * to ask Flutter to save video info, or to report task status. The receiver is registered at the
 * end of onCreate, after the channel register calls, and is unregistered in onDestroy.
 */
package app.blabla.id;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.blabla.id.plugin.EventStreamHandler;
import app.blabla.id.plugin.MethodChannelHandler;

import io.flutter.app.FlutterActivity;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;

public class MainActivity extends FlutterActivity {

    private EventStreamHandler streamPlugin;

    private MethodChannelHandler channelPlugin;

    private FlutterVodEventBroadcastReceiver vodEventReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  API 21 及以上设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        GeneratedPluginRegistrant.registerWith(this);

        channelPlugin = MethodChannelHandler.register(this);
        streamPlugin = EventStreamHandler.register(this);

        //  注册FlutterVodEventBroadcastReceiver
        vodEventReceiver = new FlutterVodEventBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this exact action reach the receiver, and LocalBroadcastManager
        // delivers them only within this app's process.
        intentFilter.addAction("app.blabla.id.FlutterVodMethodsReceiver");
        // 注册receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(vodEventReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy that runs before onCreate reached registration.
        if (vodEventReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(vodEventReceiver);
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so its handlers can call the activity's private methods directly.
     */
    public class FlutterVodEventBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(MainActivity.class.toString(), "FlutterVodEventBroadcastReceiver, receive a message >> "+intent.getDataString());
            String action_name = intent.getStringExtra("ACTION_NAME");

            // The extras map is changed in place: ACTION_NAME is added so Flutter can see which
            // event produced the payload.
            HashMap action_extras = (HashMap) intent.getSerializableExtra("ACTION_EXTRAS");
            action_extras.put("ACTION_NAME",action_name);
            // Any action name outside these five cases throws IllegalStateException from
            // onReceive.
            switch (action_name) {
                case "FLUTTER_PAGE_POST_VIDEO":
                    // 打开flutter发布页面
                    openVideoUpload(action_extras);
                    break;
                case "FLUTTER_PAGE_SAVE_VIDEO_SUCCESS":
                    // 保存视频信息
                    saveVideoInfo(action_extras);
                    break;
                case "FLUTTER_PAGE_SAVE_VIDEO_START":
                    // 任务开始通知flutter
                    sendUploadTaskStatus("START", action_extras);
                    break;
                case "FLUTTER_PAGE_SAVE_VIDEO_FAIL":
                    // 任务失败通知flutter
                    sendUploadTaskStatus("FAIL", action_extras);
                    break;
                case "FLUTTER_PAGE_SAVE_VIDEO_PROGRESS":
                    // 任务进度通知flutter
                    sendUploadTaskStatus("PROGRESS", action_extras);

                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + action_name);
            }
        }
    }

    // 打开flutter发布页面通知flutter
    private void openVideoUpload(HashMap params) {
        MethodChannelHandler.channel.invokeMethod("flutterOpenVideoUpload", params);
    }

    // 保存视频信息接口
    private void saveVideoInfo(HashMap params) {
        // The same map goes to the callback, which adds a status and reports SUCCESS or FAIL once
        // Flutter replies.
        MethodChannelHandler.channel.invokeMethod("flutterSaveVideoInfo", params, new SaveVideoInfoCallback(this, params));
    }

    // 任务状态通知
    final void sendUploadTaskStatus(String status, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("status", status);
        MethodChannelHandler.channel.invokeMethod("flutterSaveUploadVideoTask", params);
    }
}
