/*
 * Stand-in for the short-video recorder screen (a camera, not rebuilt): a plain activity started
 * with the recorder's input parameters.
 */
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity extends Activity {
    public static final String EXTRA_INPUT_PARAM = "input_param";

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        intent.putExtra(EXTRA_INPUT_PARAM, param);
        context.startActivity(intent);
    }
}
