/*
 * Stand-in for the short-video SDK's display modes: the one the app uses.
 */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE
}
