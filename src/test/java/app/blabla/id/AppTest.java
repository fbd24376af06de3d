/*
 * Checks MainActivity's method-channel replies, the screens it opens and its broadcast receiver,
 * all against the app as AppTestBase starts it. Screens the app opens are read from Robolectric's
 * started-activity queues. JUnit makes a fresh instance per test, so callsToDart starts empty each
 * time.
 */
package app.blabla.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.blabla.id.plugin.EventStreamHandler;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.publish.CoverEditActivity;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

import android.content.Intent;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class AppTest extends AppTestBase {

    @Test
    public void startRegistersTheReceiverUntilDestroy() {
        // The first broadcast proves the receiver is registered by producing exactly one call into
        // Dart.
        assertNotNull(((MApplication) activity.getApplication()).getManager());
        broadcast("FLUTTER_PAGE_POST_VIDEO", new HashMap<>());
        assertEquals(1, callsToDart.size());

        // After destroy the same broadcast must not reach Dart, so the count stays at 1; stopApp
        // then skips its own destroy because isDestroyed() is true.
        controller.pause().stop().destroy();
        broadcast("FLUTTER_PAGE_POST_VIDEO", new HashMap<>());
        assertEquals(1, callsToDart.size());
    }

    @Test
    public void helloRepliesWithTheKeyAndAnUnknownMethodIsNotImplemented() {
        assertEquals("This is hello world -> flutter vod plugin! x", call("hello", Map.of("key", "x")));
        // An unknown method answers notImplemented, which call() maps to the NOT_IMPLEMENTED
        // object, compared by identity.
        assertSame(NOT_IMPLEMENTED, call("goodbye", Map.of()));
    }

    @Test
    public void pushVideoAlbumOpensTheImportScreenAndHoldsBackAQuickSecondCall() {
        assertEquals(true, call("pushVideoAlbum", null));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorMediaActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getSerializableExtra(EditorMediaActivity.EXTRA_INPUT_PARAM) instanceof AlivcEditInputParam);

        // Made straight after the first, with no looper time passing between, so it counts as a
        // quick repeat and no second screen is started.
        call("pushVideoAlbum", null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pushVideoRecordOpensTheRecorder() {
        assertEquals(true, call("pushVideoRecord", null));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlivcSvideoRecordActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getSerializableExtra(AlivcSvideoRecordActivity.EXTRA_INPUT_PARAM) instanceof AlivcRecordInputParam);
    }

    @Test
    public void chooseVideoCoverStartsTheCoverScreenForAResult() {
        call("chooseVideoCover", Map.of("videoPath", "/v.mp4", "coverPath", "/c.png"));
        // Started for a result, so it is taken from the for-result queue rather than
        // getNextStartedActivity; both paths travel as the video_path and cover_path extras.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CoverEditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("/v.mp4", started.intent.getStringExtra("video_path"));
        assertEquals("/c.png", started.intent.getStringExtra("cover_path"));
    }

    @Test
    public void theEventStreamKeepsDartsSink() {
        EventChannel.EventSink sink = new EventChannel.EventSink() {
        };
        // Listening on the stream channel must hand this exact sink to the activity's private
        // streamPlugin handler, read back by reflection.
        dart.listen("app.blabla.id/alivc/stream", null, sink);
        EventStreamHandler handler = ReflectionHelpers.getField(activity, "streamPlugin");
        assertSame(sink, handler.eventSink);
    }

    @Test
    public void aPostVideoBroadcastOpensDartsUploadPage() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("videoPath", "/v.mp4");
        broadcast("FLUTTER_PAGE_POST_VIDEO", extras);
        assertEquals("flutterOpenVideoUpload", callsToDart.get(0).method);
        // The receiver forwards the broadcast's extras to Dart with ACTION_NAME added, so the
        // arguments hold both.
        assertEquals(Map.of("videoPath", "/v.mp4", "ACTION_NAME", "FLUTTER_PAGE_POST_VIDEO"), lastCallToDart());
    }

    @Test
    public void aBroadcastWithAnUnknownActionThrows() {
        // The receiver runs during the looper idle inside broadcast(), so its exception surfaces
        // from that call.
        assertThrows(IllegalStateException.class, () -> broadcast("FLUTTER_PAGE_UNKNOWN", new HashMap<>()));
    }
}
