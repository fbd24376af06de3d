/*
 * Stand-in for the short-video editor's cover picker screen (a renderer, not rebuilt): a plain
 * activity that the app starts with "video_path" and "cover_path".
 */
package com.aliyun.svideo.editor.publish;

import android.app.Activity;

public class CoverEditActivity extends Activity {
}
