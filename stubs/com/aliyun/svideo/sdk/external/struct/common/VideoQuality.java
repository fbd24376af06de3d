/*
 * Stand-in for the short-video SDK's video qualities: the one the app uses.
 */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD
}
