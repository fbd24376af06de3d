/*
 * Makes one Dart-to-app method call, chosen by the call and args system properties, and prints the
 * reply. It then lets Android run for up to 30 rounds of 100 ms, so any upload the call starts can
 * progress and report back.
 */
package app.blabla.id;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The start, outside the default test run: the app comes up as Android and Flutter would bring it
 * up, and this plays Dart for one method call, printing the reply and each call the app makes into
 * Dart. Dart answers every call with upload auth whose addresses are folders under target/vod.
 *
 * mvn -q test -Dtest=AppStart -Dcall=hello -Dargs='{"key":"x"}'
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Replaces the handler set in startApp, so every call into Dart gets the same auth map
        // whatever the method; only uploadAddress differs, e.g.
        // target/vod/flutterGetVideoUploadAuth.
        dart.setDartHandler(METHODS, (call, result) -> {
            System.out.println("app -> Dart: " + call.method + " " + call.arguments);
            callsToDart.add(call);
            HashMap<String, String> auth = new HashMap<>();
            auth.put("imageId", "image-1");
            auth.put("imageUrl", "target/vod/images/cover");
            auth.put("videoId", "video-1");
            auth.put("uploadAddress", new File("target/vod/" + call.method).getAbsolutePath());
            auth.put("uploadAuth", "example");
            result.success(auth);
        });

        String method = System.getProperty("call", "hello");
        Object reply = call(method, new JSONObject(System.getProperty("args", "{}")));
        // call() returns the NOT_IMPLEMENTED marker when the app did not handle the method, so it
        // is printed by name rather than with Object's toString.
        System.out.println("reply to " + method + ": " + (reply == NOT_IMPLEMENTED ? "notImplemented" : reply));
        runAndroid(30);
    }
}
