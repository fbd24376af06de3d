/*
 * Stand-in for Flutter's plugin registry (the Flutter engine is a host, not rebuilt here).
 */
package io.flutter.plugin.common;

import android.app.Activity;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    /**
     * Flutter's Registrar also offers context, view, textures and listener hooks; this one has
     * only these two.
     */
    interface Registrar {
        Activity activity();

        BinaryMessenger messenger();
    }
}
