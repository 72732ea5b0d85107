package com.zalmelix.ui.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the recorded file for review. Submitting it to a server is not part of this code.
 */
public class ReviewAndSubmitActivity extends Activity {
    private static final String EXTRA_PATH = "path";

    /**
     * path is the recorded file; only its file name is shown.
     */
    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, ReviewAndSubmitActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView fileName = new TextView(this);
        // Must be started through start(), because without the path extra new File(null) throws.
        fileName.setText(new File(getIntent().getStringExtra(EXTRA_PATH)).getName());
        setContentView(fileName);
    }
}
