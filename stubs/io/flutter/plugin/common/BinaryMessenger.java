/*
 * Stand-in for Flutter's messenger (the Flutter engine is a host, not rebuilt here). It stands for
 * the Dart side: a caller plays Dart by calling the app's methods, answering the app's calls and
 * listening on its streams. Answers come back at once, on the calling thread.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> appHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

    void setAppHandler(String channel, MethodChannel.MethodCallHandler handler) {
        appHandlers.put(channel, handler);
    }

    void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        streamHandlers.put(channel, handler);
    }

    /** The app calls into Dart; with no Dart handler on the channel the answer is notImplemented. */
    void callDart(String channel, MethodCall call, MethodChannel.Result result) {
        deliver(dartHandlers.get(channel), call, result);
    }

    /** Dart calls a method on one of the app's channels. */
    public void callApp(String channel, String method, Object arguments, MethodChannel.Result result) {
        // The arguments reach the handler as the same Java object, not encoded; Flutter's
        // StandardMethodCodec encodes them and throws on types it cannot encode.
        deliver(appHandlers.get(channel), new MethodCall(method, arguments), result);
    }

    /** Sets how Dart answers the app's calls on a channel. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** Dart starts listening on one of the app's event channels. */
    public void listen(String channel, Object arguments, EventChannel.EventSink sink) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onListen(arguments, sink);
        }
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call,
            MethodChannel.Result result) {
        MethodChannel.Result answer = result != null ? result : IGNORED;
        if (handler == null) {
            answer.notImplemented();
        } else {
            // An exception thrown by the handler goes straight back to the caller, while Flutter's
            // channel catches it and answers with an error.
            handler.onMethodCall(call, answer);
        }
    }

    private static final MethodChannel.Result IGNORED = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}
