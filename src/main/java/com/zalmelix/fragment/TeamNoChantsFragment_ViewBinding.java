/*
 * Fills TeamNoChantsFragment's two annotated view fields from its layout and nulls them on unbind.
 * The target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.zalmelix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmelix.team731.R;

public class TeamNoChantsFragment_ViewBinding implements Unbinder {
  private TeamNoChantsFragment target;

  @UiThread
  public TeamNoChantsFragment_ViewBinding(TeamNoChantsFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the layout has no view with that
    // id.
    target.vNoChantsInfo = Utils.findRequiredView(source, R.id.no_chants_info_wrapper, "field 'vNoChantsInfo'");
    target.vLoadingProgress = Utils.findRequiredView(source, R.id.no_chants_progress, "field 'vLoadingProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNoChantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNoChantsInfo = null;
    target.vLoadingProgress = null;
  }
}
