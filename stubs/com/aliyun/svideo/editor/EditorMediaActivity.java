/*
 * Stand-in for the short-video editor's import screen (a renderer, not rebuilt): a plain activity
 * started with the editor's input parameters.
 */
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;

public class EditorMediaActivity extends Activity {
    public static final String EXTRA_INPUT_PARAM = "input_param";

    public static void startImport(Context context, AlivcEditInputParam param) {
        Intent intent = new Intent(context, EditorMediaActivity.class);
        intent.putExtra(EXTRA_INPUT_PARAM, param);
        context.startActivity(intent);
    }
}
