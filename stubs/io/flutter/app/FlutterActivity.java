/*
 * Stand-in for Flutter's activity (the Flutter engine is a host, not rebuilt here). Every registrar
 * it gives out hands on this activity and its one messenger, which stands for the Dart side.
 */
package io.flutter.app;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterActivity extends Activity implements PluginRegistry {
    private final BinaryMessenger messenger = new BinaryMessenger();

    @Override
    public Registrar registrarFor(String pluginKey) {
        // Any key, even a reused one, gets a registrar; Flutter's registry throws for a reused
        // key.
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterActivity.this;
            }

            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }
        };
    }
}
