package com.zalmelix.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team731.R;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;
import com.zalmelix.view.RecordTimerview;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Records a chant with MediaRecorder and hands the file to the review screen. mIsRecording is true
 * only between a successful start() and stopRecording().
 */
public class RecordChantFragment extends FragmentBase implements View.OnClickListener {

    private int RECORD_AUDIO_RC = 10;
    String mOutputFilePath;
    MediaRecorder mRecorder;
    private boolean mIsRecording;
    private TextView time_elapsed;
    private ImageButton record_button;
    private TextView record_button_text;
    private RecordTimerview record_circle;
    private CountDownTimer countDownTimer;

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.menu_record);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_record, null);
        record_button = v.findViewById(R.id.record_button);
        time_elapsed = v.findViewById(R.id.time_elapsed);
        time_elapsed.setVisibility(View.GONE);
        record_button_text = v.findViewById(R.id.record_button_text);
        record_circle = v.findViewById(R.id.record_circle);
        record_circle.setValue(0);
        record_button.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // A press while recording stops and submits, but only if the file already holds at least
        // 10 KB. Otherwise the press does nothing and recording goes on.
        if (R.id.record_button == v.getId()) {
            try {
                if (mIsRecording) {
                    if (isRecordedFileValid()) {
                        startSubmitActivityIfFileIsReady();
                    }
                } else {
                    // Without the permission the request is made and nothing starts here.
                    // Recording starts from onRequestPermissionsResult once it is granted.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_RC);
                        return;
                    } else {
                        startRecording();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the RECORD_AUDIO_RC request is handled here. A denial leaves the screen idle
        // without feedback.
        if (requestCode == RECORD_AUDIO_RC) {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    startRecording();
                } catch (IOException e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }


    /**
     * stopRecording must run first so the recorder has finished writing the file before its path
     * is passed on. A file that is too short is not passed on.
     */
    private void startSubmitActivityIfFileIsReady() {
        stopRecording();
        if (isRecordedFileValid()) {
            ReviewAndSubmitActivity.start(getActivity(), mOutputFilePath);
        }
    }

    /**
     * The file is valid when it exists and its whole kilobytes are at least 10. For example, 10239
     * bytes gives 9 and fails, while 10240 gives 10 and passes.
     */
    private boolean isRecordedFileValid() {
        boolean valid = false;
        if (mOutputFilePath != null) {
            File f = new File(mOutputFilePath);
            if (f.exists()) {
                if (f.length() / 1024 >= 10) {
                    // Not less than 10k, as it is not a meaningful recording then.
                    valid = true;
                }
            }
        }
        return valid;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while recording ends the recording and opens the review screen if the
        // file is long enough, so a recorder is never left running in the background.
        if (mIsRecording) {
            startSubmitActivityIfFileIsReady();
        }
    }

    /**
     * Safe to call when idle: the timer is cancelled and any recorder is still released. stop()
     * can throw when almost nothing was captured, so the error is logged and cleanup continues.
     */
    private void stopRecording() {
        stopTimer();

        if (mIsRecording) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                Timber.i(e.toString());
            }
            try {
                mRecorder.reset(); // You can reuse the object by going back to setAudioSource() step
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Problem recording : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                Timber.i(e.toString());
            }
            if (!isRecordedFileValid()) {
                // Give some feedback and wait for user to press again (on next file).
                Toast.makeText(getActivity(), "Problem recording (recorded file too short).", Toast.LENGTH_SHORT).show();
            }
            // Cleared before release() so that a later call does not try to stop() a null
            // recorder.
            mIsRecording = false;
        }
        if (mRecorder != null) {
            mRecorder.release(); // Now the object cannot be reused
            mRecorder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the labels and circle on every resume, then may start recording again if the
        // arguments ask for autostart.
        record_button_text.setText(getString(R.string.record_press_to_record));
        time_elapsed.setText("0:00");
        record_circle.setValue(0);

        autostartIfSet();
    }

    /**
     * In case of main flow as recording press, activity may have started with autostart extra
     */
    private void autostartIfSet() {
        Bundle args = getArguments();
        if (args != null) {
            // The "autostart" argument stays in the Bundle, so every resume with it set starts a
            // new recording.
            if (args.getBoolean("autostart", false)) {

                try {
                    startRecording();
                } catch (IOException e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    private void startRecording() throws IOException {
        ZalmeLixApp.getAnalytics().trackEvent(null, "Start recording", null);
        // A running recording, or a recorder left by a failed start, is stopped and released before
        // a new recorder is made, so only one recorder holds the microphone at a time.
        if (mRecorder != null) {
            stopRecording();
        }
        // The millisecond timestamp gives each recording a new file name, so an earlier file is
        // not overwritten.
        String chantFileName = "recording" + System.currentTimeMillis() + ".mp4";
        File externalFilesDir = getActivity().getExternalFilesDir(null);

        // getExternalFilesDir returns null when external storage is unavailable. The caller logs
        // the IOException.
        if (externalFilesDir == null) {
            throw new IOException("externalFilesDir not accessable");
        }

        mOutputFilePath = externalFilesDir.getAbsolutePath() + File.separator + chantFileName;

        // MediaRecorder requires the source to be set before the output format, and the format
        // before the encoder. Keep this order in both branches.
        mRecorder = new MediaRecorder();
        // Above API 10 the recorder uses the camcorder source with AAC in MPEG-4 at 96 kbps.
        // Otherwise it uses the default source with AMR-NB in 3GPP at 12.2 kbps.
        if (Build.VERSION.SDK_INT > 10) {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setAudioEncodingBitRate(96000);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        } else {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
//        this sets output format and encoding for old pre HC devices
            mRecorder.setAudioEncodingBitRate(12200);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        }

        mRecorder.setOutputFile(mOutputFilePath);
        // Asks for stereo first. If no stereo sample rate is accepted, it falls back to mono
        // below.
        mRecorder.setAudioChannels(2);

        int highestSampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_STEREO);
        if (highestSampleRate != -1) {
            mRecorder.setAudioSamplingRate(highestSampleRate);
        } else {
            Timber.e("stereo failed, trying mono recording");
            mRecorder.setAudioChannels(1);
            highestSampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_MONO);
            if (highestSampleRate != -1) {
                mRecorder.setAudioSamplingRate(highestSampleRate);
            } else {
                // When neither layout has a usable rate, the recorder is never prepared and
                // mIsRecording stays false. The unprepared instance stays in mRecorder until the
                // next startRecording or stopRecording releases it.
                Toast.makeText(getActivity(), "Recording not supported on this device.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // 300000 ms caps the recording at 5 minutes.
        mRecorder.setMaxDuration(300000);
        boolean success = true;

        try {
            mRecorder.prepare();
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.recording_failed), Toast.LENGTH_SHORT).show();
            Timber.e("prepare() failed: " + e.toString());
            Crashlytics.logException(e);
            success = false;
        }

        if (success) {
            try {
                mRecorder.start();
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.recording_failed), Toast.LENGTH_SHORT).show();
                Timber.e("start() failed: " + e.toString());
                Crashlytics.logException(e);
                success = false;
            }
            // The timer and mIsRecording are set only after start() succeeds, so a failed start
            // leaves the screen idle.
            if (success) {
                // Recording is now started
                startTimer();
                mIsRecording = true;
            }
        }
    }

    /**
     * Returns the first rate in the list for which AudioRecord reports a positive minimum buffer
     * size for 16-bit PCM, or -1 when none does.
     */
    private int getHighestValidSampleRate(int channelConfig) {
        // Try the sampling rates from highest to lowest and take the first one the device accepts
        int[] sampleRates = new int[]{48000, 44100, 22050};
        for (int rate : sampleRates) {
            int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

            if (bufferSize != AudioRecord.ERROR_BAD_VALUE && bufferSize > 0) {
                return rate;
            }
        }
        return -1;
    }

    private void startTimer() {
        // Keeps the screen on while recording. This flag is cleared in stopTimer.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Ticks once per second for 3000000 ms, which is 3000 seconds or 50 minutes. The
        // recorder's own 5-minute limit is reached much earlier.
        countDownTimer = new CountDownTimer(3000000L, 1000L) {
            int elapsed = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // elapsed counts whole seconds, so 75 is shown as "01:15".
                int seconds = elapsed % 60;
                int minutes = elapsed / 60;
                time_elapsed.setText(String.format("%02d:%02d", minutes, seconds));
                record_circle.setValue(elapsed + 1);
                elapsed++;
            }

            @Override
            public void onFinish() {
                // Stop once the countdown runs out
                Timber.w("Recording would exceed %d seconds, aborting", 3000);
                startSubmitActivityIfFileIsReady();
            }

        };


        countDownTimer.start();
        // The maximum of 3000 matches the timer length in seconds, so each tick moves the circle
        // by one step.
        record_circle.setMaxValue(3000);
        record_circle.setValue(0);

        record_button_text.setText(getString(R.string.record_press_to_stop));
        time_elapsed.setVisibility(View.VISIBLE);
    }

    private void stopTimer() {
        // Called from stopRecording even when no timer exists, so countDownTimer may still be null
        // here.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
