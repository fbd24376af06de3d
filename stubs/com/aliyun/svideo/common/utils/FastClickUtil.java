/*
 * Stand-in for the short-video SDK's double-tap guard: a call within MIN_GAP_MS of the last one
 * that passed counts as a fast click.
 */
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long MIN_GAP_MS = 500;
    private static long lastClickTime = -MIN_GAP_MS;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_GAP_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
