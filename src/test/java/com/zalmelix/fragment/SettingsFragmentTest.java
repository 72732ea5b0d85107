/*
 * Checks that settings start at their defaults, that save stores them, and that reopening the
 * screen loads them back.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalmelix.team731.R;

import org.junit.Test;

public class SettingsFragmentTest extends AppTestBase {

    @Test
    public void savedSettingsAreShownAgain() {
        start(null);
        SettingsFragment settings = (SettingsFragment) open(2, "Settings");
        assertFalse(settings.cbBlogAlerts.isChecked());
        assertEquals("", settings.etAccount.getText().toString());
        // The version line is built from the package's versionName, which is 1.0 in this test
        // setup.
        assertEquals("Version 1.0", settings.tvAppVersion.getText().toString());

        settings.cbBlogAlerts.setChecked(true);
        settings.cbStaffPicksAlerts.setChecked(true);
        settings.etAccount.setText("fan@example.org");
        // Saves through the button, so the @OnClick binding is exercised and not only
        // saveSettings.
        settings.getView().findViewById(R.id.btnSave).performClick();
        idle();

        // Opening Settings again creates a new fragment and a new view, so the values checked
        // below must come from storage and not from the old widgets.
        settings = (SettingsFragment) open(2, "Settings");
        assertTrue(settings.cbBlogAlerts.isChecked());
        assertFalse(settings.cbMyTeamChantAlerts.isChecked());
        assertFalse(settings.cbNewsAlerts.isChecked());
        assertTrue(settings.cbStaffPicksAlerts.isChecked());
        assertEquals("fan@example.org", settings.etAccount.getText().toString());
    }
}
