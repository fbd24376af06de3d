/*
 * Runs two uploads one after the other through VodUploadServer on a single worker thread named
 * "VideoUploader": the cover first, then the video. Both uploads share one chunk listener, so
 * progress adds up across the two files. The released flag is shared between the caller's thread
 * and the worker. Every listener call checks the flag first, so a release() that comes between
 * steps silences the reports still to come.
 */
package app.blabla.id.video;

import android.content.Context;

import cloud.vod.VodUploadServer;

import java.io.File;

/**
 * Uploads a made video and its cover on a thread of its own, and reports to a MyComposeListener
 * from that thread. release() ends the upload, and nothing is reported after it.
 */
public class VideoUploader {

    public interface MyComposeListener {
        void onComposeStart();

        void onComposeProgress(int progress);

        void onComposeCompleted();

        void onComposeError(int error);

        void onUploadProgress(long uploadedSize, long totalSize);

        void onUploadSucceed(String videoId, String vodVideoId, String videoUrl);

        void onUploadFailed(String errorCode, String errorMessage, boolean isRecoverable);

        void onUploadAuthExpired(boolean before, String message);
    }

    private Thread worker;
    /**
     * Volatile because release() writes it on the caller's thread while the worker reads it before
     * each report; without it the worker might not see the change and keep reporting.
     */
    private volatile boolean released;

    public VideoUploader(Context context) {
    }

    /**
     * With needCompose false the video at videoPath is already made: the cover goes up with the
     * image upload address and auth, then the video with the video's, and progress counts the
     * bytes of both. Composing from configPath is the editor's work and is not done here.
     */
    public void composeAndUpload(String configPath, String videoPath, String videoId,
            String videoUploadAddress, String videoUploadAuth, String title, String coverPath,
            String imageId, String imageUrl, String imageUploadAddress, String imageUploadAuth,
            boolean needCompose, MyComposeListener listener) {
        worker = new Thread(() -> {
            // Total bytes of both files, fixed before the first chunk; e.g. a 300-byte cover and a
            // 700-byte video give 1000. File.length() returns 0 for a file that does not exist.
            long total = new File(coverPath).length() + new File(videoPath).length();
            // A one-element array, so the lambda can add to a count it could not reassign; both
            // uploads add into it, so progress climbs once from 0 to total instead of restarting
            // for the video.
            long[] uploaded = {0};
            VodUploadServer.ChunkListener chunks = bytes -> {
                uploaded[0] += bytes;
                if (!released) {
                    listener.onUploadProgress(uploaded[0], total);
                }
            };
            try {
                // If the cover upload throws UploadError, the video upload is never attempted and
                // the only report is onUploadFailed.
                VodUploadServer.upload(coverPath, imageUploadAddress, imageUploadAuth, chunks);
                String videoUrl = VodUploadServer.upload(videoPath, videoUploadAddress, videoUploadAuth, chunks);
                if (!released) {
                    listener.onUploadSucceed(videoId, videoId, videoUrl);
                }
            } catch (VodUploadServer.UploadError e) {
                if (!released) {
                    listener.onUploadFailed(e.code, e.getMessage(), e.recoverable);
                }
            }
        }, "VideoUploader");
        worker.start();
    }

    public void release() {
        // Set before interrupting, so the worker already sees released when it wakes and reports
        // nothing further.
        released = true;
        if (worker != null) {
            worker.interrupt();
        }
    }
}
