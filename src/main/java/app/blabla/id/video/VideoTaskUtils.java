/*
 * Static helpers that open the SDK's video import and recording screens with fixed encoding
 * settings, and store upload tasks on disk. Each task lives in uploadTask/task_<id>/ under the
 * directory from StorageUtils.getFilesDirectory. That folder holds the moved cover and video files
 * and data.config, a Gson JSON copy of the UploadTask with its updated paths. saveUploadTask
 * writes this layout and loadUploadTask reads it back, so both must agree on the folder and file
 * names.
 */
package app.blabla.id.video;

import android.content.Context;

import com.aliyun.common.utils.FileUtils;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.google.gson.Gson;

import app.blabla.id.model.UploadTask;

import java.io.File;

public class VideoTaskUtils {

    public static boolean startVideoImport(Context context) {
        // Returns false without opening anything when FastClickUtil reports a rapid repeated tap,
        // which stops a double tap from starting two screens.
        if (FastClickUtil.isFastClick()) {
            return false;
        }


        // start video import UI
        AlivcEditInputParam inputParam = new AlivcEditInputParam.Builder()
            .setRatio(2)
            .setScaleMode(VideoDisplayMode.SCALE)
            .setVideoQuality(VideoQuality.SSD)
            .setResolutionMode(3)
            .setHasTailAnimation(false)
            .setFrameRate(30)
            .setGop(250)
            .setVideoCodec(VideoCodecs.H264_HARDWARE)
            .build();
        // A true result only means the screen was started, not that a video was chosen.
        EditorMediaActivity.startImport(context, inputParam);

        return true;
    }

    public static boolean startVideoRecord(Context context) {
        // Same rapid-tap guard as the import path.
        if (FastClickUtil.isFastClick()) {
            return false;
        }

        AlivcRecordInputParam inputParam = new AlivcRecordInputParam.Builder()
            .setResolutionMode(3)
            .setRatioMode(2)
            .setMaxDuration(60000)
            .setMinDuration(15000)
            .setVideoQuality(VideoQuality.SSD)
            .setGop(30)
            .setVideoCodec(VideoCodecs.H264_HARDWARE)
            .build();

        AlivcSvideoRecordActivity.startRecord(context, inputParam);

        return true;
    }

    /**
     * The files are moved, not copied: on success the cover and video no longer exist at their old
     * paths. uploadTask itself is updated to the new paths before it is serialized. The method
     * returns false on a failed rename or on any exception.
     */
    public static boolean saveUploadTask(Context context, String task_id, UploadTask uploadTask) {
        try {
            // config upload task directory
            String uploadTaskDir = StorageUtils.getFilesDirectory(context).getAbsolutePath() + File.separator + "uploadTask" + File.separator;

            File file = new File(uploadTaskDir + "task_" + task_id);
            // mkdirs creates both the uploadTask folder and the task folder in one step, and an
            // existing folder for the same task_id is reused.
            if (!file.exists()) {
                file.mkdirs();
            }
            // save cover to new pos
            File oldCoverFile = new File(uploadTask.getCoverPath());
            // Keeps the original file name. For example, /cache/cover.jpg becomes
            // <files>/uploadTask/task_7/cover.jpg.
            String newCoverPath = file.getPath() + File.separator + oldCoverFile.getName();
            // renameTo reports failure by returning false rather than by throwing, so its result
            // must be checked.
            if (!oldCoverFile.renameTo(new File(newCoverPath))) {
                return false;
            }
            // The path is updated only after a successful move, so the serialized paths point at
            // the new files.
            uploadTask.setCoverPath(newCoverPath);
            // save video to new pos
            File oldVideoFile = new File(uploadTask.getVideoPath());
            String newVideoPath = file.getPath() + File.separator + oldVideoFile.getName();
            if (!oldVideoFile.renameTo(new File(newVideoPath))) {
                return false;
            }
            uploadTask.setVideoPath(newVideoPath);

            // save upload task data to file
            Gson gson = new Gson();
            String data = gson.toJson(uploadTask);
            // Written last, so data.config is produced only after both files have been moved.
            FileUtils.write(new File(file.getPath() + File.separator + "data.config"), data);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null if the task folder is missing, if data.config cannot be read or parsed, or if
     * either stored path no longer exists. A non-null result points at files that were present at
     * load time.
     */
    public static UploadTask loadUploadTask(Context context, String task_id) {
        try {
            // config upload task directory
            String uploadTaskDir = StorageUtils.getFilesDirectory(context).getAbsolutePath() + File.separator + "uploadTask" + File.separator;

            File file = new File(uploadTaskDir + "task_" + task_id);
            if (!file.exists()) {
                return null;
            } else {
                File dataFile = new File(file.getPath() + File.separator + "data.config");
                String data = FileUtils.readFileToString(dataFile);
                Gson gson = new Gson();
                UploadTask uploadTask = gson.fromJson(data, UploadTask.class);
                if (!new File(uploadTask.getCoverPath()).exists()) {
                    return null;
                }
                if (!new File(uploadTask.getVideoPath()).exists()) {
                    return null;
                }

                return uploadTask;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
