/*
 * Application subclass that builds one UploadQueue from the application context when the process
 * starts and hands it out through getManager. A static helper turns an implicit service intent
 * into an explicit one by pinning it to the first matching service component.
 */
package app.blabla.id;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.blabla.id.model.UploadQueue;

import io.flutter.app.FlutterApplication;

import java.util.List;

public class MApplication extends FlutterApplication {

    /**
     * Null until onCreate runs, so getManager returns null if called earlier.
     */
    private UploadQueue manager;

    public UploadQueue getManager() {
        return manager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new UploadQueue(getApplicationContext());
    }

    public static Intent resolveServiceIntent(Context context, Intent intent) {

        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> services = packageManager
                .queryIntentServices(intent, 0);

        // A null or empty match list yields null, telling the caller no installed service handles
        // this intent.
        if (services == null || services.size() <= 0) {
            return null;
        }

        // When several services match, the first in PackageManager's order is chosen.
        ResolveInfo serviceInfo = services.get(0);
        String servicePackage = serviceInfo.serviceInfo.packageName;
        String serviceClass = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(servicePackage,
                serviceClass);

        // Copies the caller's intent so its action, data and extras carry over while the original
        // instance stays unchanged.
        Intent service = new Intent(intent);
        service.setComponent(component);

        return service;
    }
}
