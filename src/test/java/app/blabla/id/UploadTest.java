/*
 * Drives background uploads end to end. The app asks Dart for image and then video upload auth,
 * writes the cover and video into the folders named by uploadAddress, and asks Dart to save the
 * video info. Along the way it reports START, PROGRESS and a final SUCCESS or FAIL through
 * flutterSaveUploadVideoTask. Before each test, small cover and video files are written and Dart
 * answers both auth calls and the save. Failure tests change one answer and check the error code
 * of the last report. The last tests check the upload queue's enqueue and status rules directly.
 */
package app.blabla.id;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.blabla.id.model.UploadQueue;
import app.blabla.id.model.UploadTask;
import app.blabla.id.service.UploadVodService;
import app.blabla.id.task.TaskHolder;
import app.blabla.id.video.VideoTaskUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class UploadTest extends AppTestBase {
    File video;
    File cover;
    File vod;

    @Before
    public void dartGivesFolders() throws IOException {
        video = write("clip.mp4", "video bytes");
        cover = write("cover.png", "cover bytes");
        // Not created here; the upload makes the images and videos folders itself, which the
        // missing-video test relies on when it checks that images stays absent.
        vod = new File(activity.getCacheDir(), "vod");
        answerAuth("flutterGetImageUploadAuth", new File(vod, "images").getPath(), "image-auth");
        answerAuth("flutterGetVideoUploadAuth", new File(vod, "videos").getPath(), "video-auth");
        dartAnswers.put("flutterSaveVideoInfo", result -> result.success("saved"));
    }

    private File write(String name, String content) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        Files.writeString(file.toPath(), content);
        return file;
    }

    private void answerAuth(String method, String uploadAddress, String uploadAuth) {
        HashMap<String, String> auth = new HashMap<>();
        auth.put("imageId", "image-1");
        auth.put("imageUrl", "https://cdn/cover.png");
        // The videoId v1 names the saved task folder, uploadTask/task_v1, checked in the first
        // test and used by the retry test.
        auth.put("videoId", "v1");
        auth.put("uploadAddress", uploadAddress);
        auth.put("uploadAuth", uploadAuth);
        dartAnswers.put(method, result -> result.success(auth));
    }

    private Object upload() throws InterruptedException {
        Map<String, String> arguments = Map.of("videoPath", video.getPath(), "coverPath", cover.getPath(),
                "content", "title", "tags", "t");
        // The reply comes back before any upload work; runAndroid then runs up to 250 rounds and
        // stops early at SUCCESS or FAIL.
        Object reply = call("uploadVideoWithBackground", arguments);
        runAndroid(250);
        return reply;
    }

    private void assertFailedWith(String errorCode) {
        // Only the final status and the errorCode of the last call into Dart are checked; that
        // call is the FAIL report itself.
        assertEquals("FAIL", statuses().get(statuses().size() - 1));
        assertEquals(errorCode, lastCallToDart().get("errorCode"));
    }

    @Test
    public void uploadVideoWithBackgroundUploadsAndReportsToDart() throws Exception {
        assertEquals(true, upload());

        // Auth is requested in a fixed order, image before video, as the first two calls into
        // Dart.
        assertEquals("flutterGetImageUploadAuth", callsToDart.get(0).method);
        assertEquals("flutterGetVideoUploadAuth", callsToDart.get(1).method);
        assertEquals(List.of("START", "PROGRESS", "PROGRESS", "SUCCESS"), statuses());
        // Saving the video info is the call just before the final SUCCESS report.
        assertEquals("flutterSaveVideoInfo", callsToDart.get(callsToDart.size() - 2).method);
        assertEquals("video bytes", Files.readString(new File(vod, "videos/clip.mp4").toPath()));
        assertEquals("cover bytes", Files.readString(new File(vod, "images/cover.png").toPath()));
        // The task is saved under the files dir by videoId, with its config and its own copy of
        // the video.
        File task = new File(activity.getFilesDir(), "uploadTask/task_v1");
        assertTrue(new File(task, "data.config").isFile());
        assertTrue(new File(task, "clip.mp4").isFile());
    }

    @Test
    public void dartsSaveInfoAnsweringNothingStillReportsSuccess() throws Exception {
        // A null save reply still ends in SUCCESS, unlike an error reply, which fails with -16.
        dartAnswers.put("flutterSaveVideoInfo", result -> result.success(null));
        upload();
        assertEquals("SUCCESS", statuses().get(statuses().size() - 1));
    }

    @Test
    public void aSecondUploadWaitsUntilTheFirstEnds() throws Exception {
        List<MethodChannel.Result> waiting = new ArrayList<>();
        // put returns the earlier answer, kept for later; meanwhile each Result is only collected,
        // so the first upload stays held at its image auth request.
        Consumer<MethodChannel.Result> imageAuth = dartAnswers.put("flutterGetImageUploadAuth", waiting::add);
        call("uploadVideoWithBackground", Map.of("videoPath", video.getPath(), "coverPath", cover.getPath()));
        runAndroid(3);
        call("uploadVideoWithBackground", Map.of("videoPath", write("clip2.mp4", "second").getPath(),
                "coverPath", write("cover2.png", "cover 2").getPath()));
        runAndroid(3);
        // Only one image auth request after six rounds, so the second upload has not started while
        // the first is held.
        assertEquals(1, waiting.size());

        // Restores the normal answer first, so the second upload's request is answered at once,
        // then releases the held first request.
        dartAnswers.put("flutterGetImageUploadAuth", imageAuth);
        imageAuth.accept(waiting.get(0));
        // Runs the looper by hand rather than with runAndroid, which would stop at the first
        // SUCCESS; up to 500 rounds wait for both.
        for (int round = 0; round < 500 && Collections.frequency(statuses(), "SUCCESS") < 2; round++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, Collections.frequency(statuses(), "SUCCESS"));
        assertEquals("second", Files.readString(new File(vod, "videos/clip2.mp4").toPath()));
    }

    @Test
    public void retryUploadVideoTaskUploadsTheSavedTaskAgain() throws Exception {
        UploadTask saved = new UploadTask();
        saved.setVideoPath(video.getPath());
        saved.setCoverPath(cover.getPath());
        // The task is saved under v1 without any upload; retryUploadVideoTask finds it by that id.
        assertTrue(VideoTaskUtils.saveUploadTask(activity, "v1", saved));

        assertEquals(true, call("retryUploadVideoTask", Map.of("videoId", "v1")));
        runAndroid(250);

        assertEquals("SUCCESS", statuses().get(statuses().size() - 1));
        assertTrue(new File(vod, "videos/clip.mp4").isFile());
    }

    @Test
    public void retryOfAnUnknownIdAnswersTrueAndQueuesNothing() throws Exception {
        // An unknown id still answers true, so only the absence of a started service and of calls
        // into Dart shows that nothing was queued.
        assertEquals(true, call("retryUploadVideoTask", Map.of("videoId", "nope")));
        runAndroid(3);
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertTrue(callsToDart.isEmpty());
    }

    @Test
    public void anImageAuthErrorFailsWithMinus11() throws Exception {
        dartAnswers.put("flutterGetImageUploadAuth", result -> result.error("E", "no image auth", null));
        upload();
        assertFailedWith("-11");
        // Exactly two calls into Dart, the image auth request and one FAIL report, so neither
        // video auth nor START is sent.
        assertEquals(2, callsToDart.size());
    }

    @Test
    public void aVideoAuthErrorFailsWithMinus12() throws Exception {
        dartAnswers.put("flutterGetVideoUploadAuth", result -> result.error("E", "no video auth", null));
        upload();
        assertFailedWith("-12");
    }

    @Test
    public void aMissingVideoFileFailsTheSaveWithMinus18() throws Exception {
        // With the video gone, saving the task fails with -18 before any upload, so the images
        // folder is never created.
        assertTrue(video.delete());
        upload();
        assertFailedWith("-18");
        assertFalse(new File(vod, "images").exists());
    }

    @Test
    public void aFailedUploadIsMinus14WhenRecoverableAndMinus15WhenNot() throws Exception {
        // An empty uploadAuth gives the unrecoverable failure, -15.
        answerAuth("flutterGetVideoUploadAuth", new File(vod, "videos").getPath(), "");
        upload();
        assertFailedWith("-15");

        // Needed because runAndroid stops as soon as statuses() holds a FAIL; the first run's
        // report would end the second run before it began.
        callsToDart.clear();
        video = write("clip2.mp4", "more");
        cover = write("cover2.png", "more");
        // An upload address that is an existing plain file rather than a folder gives the
        // recoverable failure, -14.
        answerAuth("flutterGetVideoUploadAuth", write("not-a-folder", "").getPath(), "video-auth");
        upload();
        assertFailedWith("-14");
    }

    @Test
    public void dartsSaveInfoErrorFailsWithMinus16() throws Exception {
        dartAnswers.put("flutterSaveVideoInfo", result -> result.error("E", "not saved", null));
        upload();
        assertFailedWith("-16");
    }

    @Test
    public void withoutNetworkTheServiceStopsAndNothingUploads() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the service stops itself at its first start command without
        // calling Dart.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        call("uploadVideoWithBackground", Map.of("videoPath", video.getPath(), "coverPath", cover.getPath()));
        runAndroid(3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(callsToDart.isEmpty());
    }

    @Test
    public void theQueueRefusesNullAndTwiceAndTakesTheFirstWaitingTask() {
        // Enqueue refuses null and refuses a task whose status is already 3, leaving that status
        // as it was. getNextTask passes over first and returns second.
        UploadQueue queue = ((MApplication) activity.getApplication()).getManager();
        UploadTask first = new UploadTask();
        UploadTask second = new UploadTask();
        assertFalse(queue.enqueueTask(null));
        assertTrue(queue.enqueueTask(first));
        assertTrue(queue.enqueueTask(second));
        first.setStatus(3);
        assertFalse(queue.enqueueTask(first));
        assertEquals(3, first.getStatus());
        assertSame(second, queue.getNextTask());

        // Removing a task resets its status to 0, and with both tasks gone getNextTask returns
        // null.
        queue.removeTask(second);
        assertEquals(0, second.getStatus());
        assertNull(queue.getNextTask());
    }

    @Test
    public void aStatusFiveEventDropsTheTask() {
        // With the service created, enqueueing sets the task to status 3; with dartAnswers
        // cleared, any call into Dart gets notImplemented.
        service = Robolectric.buildService(UploadVodService.class).create();
        dartAnswers.clear();
        UploadQueue queue = ((MApplication) activity.getApplication()).getManager();
        UploadTask task = new UploadTask();
        queue.enqueueTask(task);
        assertEquals(3, task.getStatus());

        // Setting status 5 drops the task and resets it to 0, so enqueueing it again succeeds.
        task.setStatus(5);
        assertEquals(0, task.getStatus());
        assertTrue(queue.enqueueTask(task));
    }

    /**
     * Counts TaskHolder events posted on the default EventBus.
     */
    public static class StatusEvents {
        int count;

        @Subscribe
        public void onEvent(TaskHolder holder) {
            count++;
        }
    }

    @Test
    public void aFinalStatusIsPostedOnce() {
        StatusEvents events = new StatusEvents();
        EventBus.getDefault().register(events);
        // A default @Subscribe method runs on the posting thread, so the single event is counted
        // before unregister.
        new UploadTask().setStatus(4);
        EventBus.getDefault().unregister(events);
        assertEquals(1, events.count);
    }
}
