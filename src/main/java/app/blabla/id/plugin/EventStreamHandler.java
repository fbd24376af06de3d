/*
 * Opens the Dart event stream under this channel name and keeps the sink that Dart hands over when
 * it starts listening.
 */
package app.blabla.id.plugin;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.PluginRegistry;

public class EventStreamHandler implements EventChannel.StreamHandler {
    /** plugin "app.blabla.id/alivc/stream" registration. */
    public static EventStreamHandler register(PluginRegistry registry) {
        PluginRegistry.Registrar pluginRegistrar = registry.registrarFor("app.blabla.id/alivc/stream");

        // register flutter event channel
        EventChannel channel = new EventChannel(pluginRegistrar.messenger(), "app.blabla.id/alivc/stream");
        EventStreamHandler handler = new EventStreamHandler();
        channel.setStreamHandler(handler);

        return handler;
    }

    /**
     * Null until Dart listens. onCancel leaves the last sink in place.
     */
    public EventChannel.EventSink eventSink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        this.eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
