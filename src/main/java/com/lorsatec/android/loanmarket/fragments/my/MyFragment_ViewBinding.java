/*
 * Binds MyFragment's avatar image, name and count labels, progress widget, refresh layout and
 * loan-progress row from a root view into the fragment's fields. Debounced taps on seven views all
 * go to the fragment's single onClick, which must tell them apart by the view it receives. The
 * binding keeps each clicked view so that unbind can detach its listener, and unbind sets every
 * bound field back to null.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Binds MyFragment's views by id and routes its clicks to onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * The loan-progress row is the only clicked view that also has a fragment field; the other six
   * clicked views are reachable only through these binding fields.
   */
  private View layMyLoanProgressView;

  private View layMyAvatarView;

  private View layMyAboutmeView;

  private View layMySettingView;

  private View myLayAuth1View;

  private View myLayAuth2View;

  private View myShareView;

  /**
   * Lookups run in declaration order and stop at the first missing or wrongly typed view with an
   * IllegalStateException whose message carries the quoted description. Any later fields are left
   * unset.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.my_avatar_image = Utils.findRequiredViewAsType(source, R.id.my_avatar_image, "field 'my_avatar_image'", SimpleDraweeView.class);
    // The name label lives under id my_avatar_name but is stored in the field tvName.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.my_avatar_name, "field 'tvName'", TextView.class);
    target.my_auth_count = Utils.findRequiredViewAsType(source, R.id.my_auth_count, "field 'my_auth_count'", TextView.class);
    target.my_unauth_count = Utils.findRequiredViewAsType(source, R.id.my_unauth_count, "field 'my_unauth_count'", TextView.class);
    target.my_progress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'my_progress'", ProgressWidget.class);
    target.my_refreshview = Utils.findRequiredViewAsType(source, R.id.my_refreshview, "field 'my_refreshview'", SwipeRefreshLayout.class);
    // Fetched as a plain View first so the same instance fills the LinearLayout field after the
    // cast and also carries the click listener.
    view = Utils.findRequiredView(source, R.id.lay_my_loanProgress, "field 'lay_my_loanProgress' and method 'onClick'");
    target.lay_my_loanProgress = Utils.castView(view, R.id.lay_my_loanProgress, "field 'lay_my_loanProgress'", LinearLayout.class);
    layMyLoanProgressView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_my_avatar, "method 'onClick'");
    layMyAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_my_aboutme, "method 'onClick'");
    layMyAboutmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_my_setting, "method 'onClick'");
    layMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two auth rows and the share view follow the same pattern: they have no fragment field
    // and end in the same onClick.
    view = Utils.findRequiredView(source, R.id.my_lay_auth_1, "method 'onClick'");
    myLayAuth1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lay_auth_2, "method 'onClick'");
    myLayAuth2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_share, "method 'onClick'");
    myShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // unbind reads and clears target first, so a second call fails here instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_avatar_image = null;
    target.tvName = null;
    target.my_auth_count = null;
    target.my_unauth_count = null;
    target.my_progress = null;
    target.my_refreshview = null;
    target.lay_my_loanProgress = null;

    layMyLoanProgressView.setOnClickListener(null);
    layMyLoanProgressView = null;
    layMyAvatarView.setOnClickListener(null);
    layMyAvatarView = null;
    layMyAboutmeView.setOnClickListener(null);
    layMyAboutmeView = null;
    layMySettingView.setOnClickListener(null);
    layMySettingView = null;
    myLayAuth1View.setOnClickListener(null);
    myLayAuth1View = null;
    myLayAuth2View.setOnClickListener(null);
    myLayAuth2View = null;
    myShareView.setOnClickListener(null);
    myShareView = null;
  }
}
