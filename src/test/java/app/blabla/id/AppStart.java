package app.blabla.id;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.blabla.id.service.UploadVodService;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, outside the default test run: the app comes up as Android and Flutter would bring it
 * up, and this plays Dart for one method call, printing the reply and each call the app makes into
 * Dart. Dart answers every call with upload auth whose addresses are folders under target/vod.
 *
 * mvn -q test -Dtest=AppStart -Dcall=hello -Dargs='{"key":"x"}'
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String METHODS = "app.blabla.id/alivc/method";

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger dart = activity.registrarFor(METHODS).messenger();
        dart.setDartHandler(METHODS, (call, result) -> {
            System.out.println("app -> Dart: " + call.method + " " + call.arguments);
            HashMap<String, String> auth = new HashMap<>();
            auth.put("imageId", "image-1");
            auth.put("imageUrl", "target/vod/images/cover");
            auth.put("videoId", "video-1");
            auth.put("uploadAddress", new File("target/vod/" + call.method).getAbsolutePath());
            auth.put("uploadAuth", "example");
            result.success(auth);
        });

        String method = System.getProperty("call", "hello");
        dart.callApp(METHODS, method, new JSONObject(System.getProperty("args", "{}")), new MethodChannel.Result() {
            @Override
            public void success(Object reply) {
                System.out.println("reply to " + method + ": " + reply);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("error from " + method + ": " + code + " " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println(method + ": notImplemented");
            }
        });

        // Android's part: a started service is created, and the main looper and the upload run on.
        for (int round = 0; round < 30; round++) {
            Intent started = shadowOf(activity.getApplication()).getNextStartedService();
            if (started != null) {
                Robolectric.buildService(UploadVodService.class, started).create().startCommand(0, 1);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
