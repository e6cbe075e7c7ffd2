/*
 * Gives AuthFragment direct references to its list, its pull-to-refresh container and its progress
 * widget, all looked up under the root view the fragment passes in. No click listeners are set, so
 * unbind only has to null the three fields.
 */
package com.lorsatec.android.loanmarket.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Binds AuthFragment's three views by id. findRequiredViewAsType throws if one is missing.
 */
public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  /**
   * There is no constructor that takes only the target, so a fragment must pass its own inflated
   * view as the source.
   */
  @UiThread
  public AuthFragment_ViewBinding(AuthFragment target, View source) {
    this.target = target;

    target.auth_recyclerview = Utils.findRequiredViewAsType(source, R.id.auth_recyclerview, "field 'auth_recyclerview'", RecyclerView.class);
    target.auth_refreshview = Utils.findRequiredViewAsType(source, R.id.auth_refreshview, "field 'auth_refreshview'", SwipeRefreshLayout.class);
    target.atuh_progress = Utils.findRequiredViewAsType(source, R.id.atuh_progress, "field 'atuh_progress'", ProgressWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    // Unbinding twice throws, so the caller must drop this binder after the first call, as
    // BaseFragment does by nulling its unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_recyclerview = null;
    target.auth_refreshview = null;
    target.atuh_progress = null;
  }
}
