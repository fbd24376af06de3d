/*
 * Stand-in for the short-video SDK's storage helper: the app's private files folder.
 */
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    public static File getFilesDirectory(Context context) {
        return context.getFilesDir();
    }
}
