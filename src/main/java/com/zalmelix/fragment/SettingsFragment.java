/*
 * Edits the alert flags and the account kept in LocalStorage, and shows the app's version name.
 * The views are bound by FragmentBase, so the fields can be filled only after super.onViewCreated.
 * The checkboxes and the account field are then loaded from storage, and the save button writes
 * all of them back at once. Nothing is stored when the screen is left without pressing save.
 */
package com.zalmelix.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmelix.ZalmeLixApp;
import com.zalmelix.data.LocalStorage;
import com.zalmelix.team731.R;

public class SettingsFragment extends FragmentBase {
    @BindView(R.id.cbBlogAlerts) CheckBox cbBlogAlerts;
    @BindView(R.id.cbMyTeamChantAlerts) CheckBox cbMyTeamChantAlerts;
    @BindView(R.id.cbNewsAlerts) CheckBox cbNewsAlerts;
    @BindView(R.id.cbStaffPicksAlerts) CheckBox cbStaffPicksAlerts;
    @BindView(R.id.etAccount) EditText etAccount;
    @BindView(R.id.settings_appversion) TextView tvAppVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come first: the @BindView fields stay null until FragmentBase binds them.
        super.onViewCreated(view, savedInstanceState);
        LocalStorage storage = ZalmeLixApp.getLocalStorage();
        cbBlogAlerts.setChecked(storage.getAlert(LocalStorage.BLOG_ALERTS));
        cbMyTeamChantAlerts.setChecked(storage.getAlert(LocalStorage.MY_TEAM_CHANT_ALERTS));
        cbNewsAlerts.setChecked(storage.getAlert(LocalStorage.NEWS_ALERTS));
        cbStaffPicksAlerts.setChecked(storage.getAlert(LocalStorage.STAFF_PICKS_ALERTS));
        etAccount.setText(storage.getAccount());
        try {
            // Reads versionName for this app's own package, and R.string.settings_version formats
            // it; the tests see versionName 1.0 shown as "Version 1.0".
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvAppVersion.setText(getString(R.string.settings_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version line is hidden instead of being shown
            // empty.
            tvAppVersion.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnSave)
    void save() {
        ZalmeLixApp.getLocalStorage().saveSettings(cbBlogAlerts.isChecked(), cbMyTeamChantAlerts.isChecked(),
                cbNewsAlerts.isChecked(), cbStaffPicksAlerts.isChecked(), etAccount.getText().toString());
    }
}
