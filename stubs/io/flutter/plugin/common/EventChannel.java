/*
 * Stand-in for Flutter's event channel (the Flutter engine is a host, not rebuilt here). Dart
 * listens through the messenger.
 */
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setStreamHandler(name, handler);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        /**
         * The messenger has no cancel path, while Flutter calls this when Dart stops listening.
         */
        void onCancel(Object arguments);
    }

    /** Dart's end of the stream; the app sends nothing on it yet. */
    public interface EventSink {
    }
}
