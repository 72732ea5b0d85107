/*
 * Connects a SettingsFragment to its inflated layout. The constructor finds four checkboxes, an
 * account field and a version label, stores them straight into the fragment's fields, and sends
 * clicks on the save button to target.save(). unbind undoes this by nulling those fields and
 * removing the click listener, and may run only once per binding.
 */
package com.zalmelix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmelix.team731.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View btnSave;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the layout lacks the id or holds a view of another type, and
    // the quoted text names the field in that error.
    target.cbBlogAlerts = Utils.findRequiredViewAsType(source, R.id.cbBlogAlerts, "field 'cbBlogAlerts'", CheckBox.class);
    target.cbMyTeamChantAlerts = Utils.findRequiredViewAsType(source, R.id.cbMyTeamChantAlerts, "field 'cbMyTeamChantAlerts'", CheckBox.class);
    target.cbNewsAlerts = Utils.findRequiredViewAsType(source, R.id.cbNewsAlerts, "field 'cbNewsAlerts'", CheckBox.class);
    target.cbStaffPicksAlerts = Utils.findRequiredViewAsType(source, R.id.cbStaffPicksAlerts, "field 'cbStaffPicksAlerts'", CheckBox.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.settings_appversion, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'save'");
    btnSave = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Nulling target on the first call makes any later call fail here, rather than clearing the
    // fields of a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBlogAlerts = null;
    target.cbMyTeamChantAlerts = null;
    target.cbNewsAlerts = null;
    target.cbStaffPicksAlerts = null;
    target.etAccount = null;
    target.tvAppVersion = null;

    // The anonymous listener keeps a reference to the fragment, so it is removed here to let the
    // fragment be collected.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
