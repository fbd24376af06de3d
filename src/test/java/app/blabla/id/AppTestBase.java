/*
 * Before each test, starts MainActivity through Robolectric and registers a Dart-side handler on
 * the method channel. The handler records every call the app makes and answers from dartAnswers,
 * defaulting to notImplemented. Tests reach the app with call(), send receiver intents with
 * broadcast(), and drive background uploads with runAndroid(). runAndroid() builds
 * UploadVodService by hand and runs the main looper until a final status arrives. statuses() and
 * lastCallToDart() read back what the app told Dart. After each test the service and the activity
 * are torn down, unless a test already did so.
 */
package app.blabla.id;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.blabla.id.service.UploadVodService;

import com.aliyun.svideo.common.utils.FastClickUtil;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Brings the app up as Android and Flutter do (MainActivity, with MApplication from the manifest)
 * and plays Dart through the Flutter stand-in's messenger: Dart's answers are set per method, and
 * every call the app makes into Dart is kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Channel name used both by the app's handler and by the Dart-side handler registered in
     * startApp.
     */
    static final String METHODS = "app.blabla.id/alivc/method";
    /**
     * A unique marker object, so a notImplemented reply can be told apart from any real reply,
     * null included.
     */
    static final Object NOT_IMPLEMENTED = new Object();

    ActivityController<MainActivity> controller;
    MainActivity activity;
    BinaryMessenger dart;
    ServiceController<UploadVodService> service;
    final List<MethodCall> callsToDart = new ArrayList<>();
    /**
     * Answers that tests set per method name; a method with no entry gets notImplemented.
     */
    final Map<String, Consumer<MethodChannel.Result>> dartAnswers = new HashMap<>();

    @Before
    public void startApp() {
        // Robolectric starts each test's clock at the same time: the last click of a test before is forgotten.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        // setup() takes the activity through create, start and resume, so its channels and
        // receiver exist before the handler below is set.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        dart = activity.registrarFor(METHODS).messenger();
        // Records the call before answering, so calls whose answer is held back or missing still
        // appear in callsToDart.
        dart.setDartHandler(METHODS, (call, result) -> {
            callsToDart.add(call);
            dartAnswers.getOrDefault(call.method, MethodChannel.Result::notImplemented).accept(result);
        });
    }

    @After
    public void stopApp() {
        if (service != null) {
            service.destroy();
        }
        // Skipped when a test has already destroyed the activity itself.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Dart calls one of the app's methods and gets its reply, or NOT_IMPLEMENTED. */
    Object call(String method, Object arguments) {
        // The reply is read as soon as callApp returns, so an answer the app gives later is missed
        // and null is returned.
        Object[] reply = {null};
        dart.callApp(METHODS, method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                // An error reply is reduced to its code string, so tests compare it like an
                // ordinary reply.
                reply[0] = errorCode;
            }

            @Override
            public void notImplemented() {
                reply[0] = NOT_IMPLEMENTED;
            }
        });
        return reply[0];
    }

    void broadcast(String actionName, HashMap<String, String> extras) {
        // The intent action the receiver listens on; the app-level action name travels in the
        // ACTION_NAME extra.
        Intent intent = new Intent("app.blabla.id.FlutterVodMethodsReceiver");
        intent.putExtra("ACTION_NAME", actionName);
        intent.putExtra("ACTION_EXTRAS", extras);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // LocalBroadcastManager delivers through the main looper, so idling it runs the receiver
        // before broadcast() returns.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Android's part, for some rounds of 100 ms or until Dart hears SUCCESS or FAIL: the service the
     * app starts is created (once, as Android keeps it), the main looper runs and the upload goes on.
     */
    void runAndroid(int rounds) throws InterruptedException {
        for (int round = 0; round < rounds && !ended(); round++) {
            // Robolectric only records startService calls, so the service is built here from the
            // first started intent and kept; each later intent goes to startCommand on that same
            // instance.
            Intent started = shadowOf(activity.getApplication()).getNextStartedService();
            if (started != null && service == null) {
                service = Robolectric.buildService(UploadVodService.class, started).create();
            }
            if (started != null) {
                // round doubles as the start id, giving each start command a distinct id.
                service.startCommand(0, round);
            }
            // Each round advances main-looper time by 100 ms, while the real 20 ms sleep lets
            // worker threads progress; 250 rounds allow up to 25 s of looper time.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private boolean ended() {
        List<String> statuses = statuses();
        return statuses.contains("SUCCESS") || statuses.contains("FAIL");
    }

    /** The app's task reports to Dart, in order: flutterSaveUploadVideoTask's statuses. */
    List<String> statuses() {
        List<String> statuses = new ArrayList<>();
        for (MethodCall call : callsToDart) {
            if (call.method.equals("flutterSaveUploadVideoTask")) {
                // Takes the status argument of each flutterSaveUploadVideoTask call, in call
                // order, and skips all other calls.
                statuses.add((String) ((Map) call.arguments).get("status"));
            }
        }
        return statuses;
    }

    Map lastCallToDart() {
        // Throws if no call into Dart has been recorded yet.
        return (Map) callsToDart.get(callsToDart.size() - 1).arguments;
    }
}
