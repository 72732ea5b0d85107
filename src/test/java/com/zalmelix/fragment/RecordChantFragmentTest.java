/*
 * Drives the Record screen through the permission request, recording, stopping and the hand-off to
 * the review screen, using Robolectric shadows for permissions and MediaRecorder. A press before
 * RECORD_AUDIO is granted only makes a request and leaves the recorder null. A granted answer
 * starts recording to a numbered mp4 in the app's external files dir. A second press stops it and
 * opens ReviewAndSubmitActivity when the file is large enough. The tests read the fragment's
 * mRecorder and mOutputFilePath directly, so they must share its package.
 */
package com.zalmelix.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.MainActivity;
import com.zalmelix.team731.R;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

public class RecordChantFragmentTest extends AppTestBase {

    /**
     * Starts with no extras, so the app opens on Browse and the test switches to Record through
     * the menu.
     */
    private RecordChantFragment openRecord() {
        start(null);
        return (RecordChantFragment) open(1, "Record");
    }

    private void pressRecord(RecordChantFragment fragment) {
        // performClick runs the click listener at once, and idle then flushes anything it posted.
        fragment.getView().findViewById(R.id.record_button).performClick();
        idle();
    }

    /** Answers the permission request that the press made, as the system would. */
    private void answerPermission(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the first requested permission is checked, and it must be audio recording.
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the shadow application first makes later permission checks pass, as they
            // would after a real grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // Sends the answer back through the activity with the request's own code, so the code that
        // asked recognises it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle();
    }

    /**
     * The shadow recorder writes no file, so tests write the output file themselves to control its
     * size.
     */
    private static void writeBytes(String path, int count) throws IOException {
        // try-with-resources closes the stream even if write throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[count]);
        }
    }

    private static String text(RecordChantFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void grantedRecordingStopsAndOpensReviewWithTheFile() throws IOException {
        RecordChantFragment fragment = openRecord();
        pressRecord(fragment);
        assertNull(fragment.mRecorder);
        answerPermission(PackageManager.PERMISSION_GRANTED);

        MediaRecorder recorder = fragment.mRecorder;
        // The granted answer alone starts recording; no second press is needed.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        String path = shadowOf(recorder).getOutputPath();
        assertEquals(activity.getExternalFilesDir(null), new File(path).getParentFile());
        // A name such as recording42.mp4 passes; the digits vary, so only the pattern is checked.
        assertTrue(path, new File(path).getName().matches("recording\\d+\\.mp4"));
        assertEquals("Press to stop", text(fragment, R.id.record_button_text));
        // Moving the looper clock on by one second lets the elapsed-time display tick once, so it
        // reads 00:01.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", text(fragment, R.id.time_elapsed));

        // 10240 bytes is accepted as long enough, while the other test shows that 10239 is not, so
        // the stop press below opens the review screen.
        writeBytes(path, 10240);
        pressRecord(fragment);
        // Stopping releases the recorder as well as stopping it.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewAndSubmitActivity.class.getName(), review.getComponent().getClassName());

        // Builds the review screen from the exact intent the fragment sent, so the path extra is
        // checked end to end.
        ReviewAndSubmitActivity reviewActivity = Robolectric.buildActivity(ReviewAndSubmitActivity.class, review).setup().get();
        // The review screen's content is a single TextView, the first child of
        // android.R.id.content.
        View shown = ((ViewGroup) reviewActivity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(new File(path).getName(), ((TextView) shown).getText().toString());
    }

    @Test
    public void deniedStaysIdleAndTooShortGoesOnRecording() throws IOException {
        RecordChantFragment fragment = openRecord();
        pressRecord(fragment);
        answerPermission(PackageManager.PERMISSION_DENIED);
        // A denial creates no recorder, and the button keeps its idle label.
        assertNull(fragment.mRecorder);
        assertEquals("Press to record", text(fragment, R.id.record_button_text));

        // Granted later, the next press records at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission now granted, this press starts recording without a new request.
        pressRecord(fragment);
        // One byte below the 10240 accepted in the other test.
        writeBytes(fragment.mOutputFilePath, 10239);
        pressRecord(fragment);
        // A file that is too short makes the stop press be ignored, and recording goes on.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(fragment.mRecorder).getState());
    }

    @Test
    public void autostartExtraRecordsWithoutAPress() {
        // Granted before launch, so autostart can record at once without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("autostart", true));
        RecordChantFragment fragment = (RecordChantFragment) shown();
        assertEquals("Record", activity.getTitle().toString());
        // Recording is already running once start() has idled, without any press.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(fragment.mRecorder).getState());
    }
}
