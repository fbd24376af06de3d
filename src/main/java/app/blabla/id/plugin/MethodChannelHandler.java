/*
 * Routes every call on the method channel to the FlutterVodMethods method of the same name by
 * reflection. Each call gets the activity captured at registration and the call's arguments.
 * register also stores the channel in a static field, which the upload service uses to call back
 * into Dart.
 */
package app.blabla.id.plugin;

import android.app.Activity;
import android.util.Log;

import app.blabla.id.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodChannelHandler implements MethodChannel.MethodCallHandler {
    public static MethodChannel channel;

    /** Plugin registration. */
    public static MethodChannelHandler register(PluginRegistry registry) {
        PluginRegistry.Registrar pluginRegistrar = registry.registrarFor("app.blabla.id/alivc/method");

        // register flutter method channel
        channel = new MethodChannel(pluginRegistrar.messenger(), "app.blabla.id/alivc/method");
        MethodChannelHandler handler = new MethodChannelHandler(pluginRegistrar.activity());
        channel.setMethodCallHandler(handler);

        return handler;
    }

    private final Activity activity;

    public MethodChannelHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        try {
            Log.d("MainActivity", ">>>>>>>>FlutterVodPlugin - method: " + call.method);
            // A fresh FlutterVodMethods is made for every call, so it keeps no state between
            // calls.
            Object instance = FlutterVodMethods.class.newInstance();
            // Only public methods whose parameters are exactly (Activity, Object) match. Any other
            // name throws NoSuchMethodException and ends in notImplemented.
            Method method = FlutterVodMethods.class.getMethod(call.method, Activity.class, Object.class);
            Object resp = method.invoke(instance, this.activity, call.arguments);
            Log.d(MainActivity.class.toString(), ">>>>>>>>>>>>>>> " + resp.toString());
            result.success(resp);
        } catch (InvocationTargetException ex) {
            // An exception thrown inside the called method is unwrapped and sent to Dart as an
            // error, coded by its simple class name.
            ex.getCause().printStackTrace();
            result.error(ex.getCause().getClass().getSimpleName(), ex.getCause().getMessage(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
            result.notImplemented();
        }
    }
}
