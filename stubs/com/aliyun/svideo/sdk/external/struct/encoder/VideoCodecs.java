/*
 * Stand-in for the short-video SDK's encoders: the one the app uses.
 */
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
