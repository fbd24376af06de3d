/*
 * Stand-in for Flutter's application class (the Flutter engine is a host, not rebuilt here). The
 * engine would start in onCreate; this one is a plain Application.
 */
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
