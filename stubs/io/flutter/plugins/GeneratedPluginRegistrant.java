/*
 * Stand-in for the registrant that the Flutter tool writes from pubspec.yaml. No Flutter plugin's
 * code is part of this project, so it registers nothing.
 */
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
    }
}
