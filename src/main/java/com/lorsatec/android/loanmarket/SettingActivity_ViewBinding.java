/*
 * The constructor looks up each required view under the given root and stores it in the activity's
 * field. For views that take clicks, it also keeps a private reference so that unbind can detach
 * the listener later. All six click targets forward to the same target.onClick, which must tell
 * them apart by the view passed in. unbind may run only once: it nulls the activity's fields and
 * removes every listener.
 */
package com.lorsatec.android.loanmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds SettingActivity's views by id and routes its clicks to onClick; unbind reverses both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * These six fields hold only the clickable views, kept so that unbind can remove their
   * listeners. Some of them have no matching field on the activity at all.
   */
  private View headerLocationView;

  private View setttingLogoutView;

  private View laySettingClearcacheView;

  private View setttingLaySetavaterView;

  private View layRegisterProtocalView;

  private View laySettingModifypasswordView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.setting_cachesize = Utils.findRequiredViewAsType(source, R.id.setting_cachesize, "field 'setting_cachesize'", TextView.class);
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_title'", TextView.class);
    // One lookup serves both the tvLeft field and the click listener. The description names both,
    // so the error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.header_location, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.header_location, "field 'tvLeft'", TextView.class);
    headerLocationView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
    target.setting_avater = Utils.findRequiredViewAsType(source, R.id.setting_avater, "field 'setting_avater'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.settting_logout, "field 'setting_logout' and method 'onClick'");
    target.setting_logout = Utils.castView(view, R.id.settting_logout, "field 'setting_logout'", Button.class);
    setttingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear-cache, avatar, protocol and password rows are bound for clicks only, and the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.lay_setting_clearcache, "method 'onClick'");
    laySettingClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settting_lay_setavater, "method 'onClick'");
    setttingLaySetavaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRegisterProtocal, "method 'onClick'");
    layRegisterProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting_modifypassword, "method 'onClick'");
    laySettingModifypasswordView = view;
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
    SettingActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_cachesize = null;
    target.header_title = null;
    target.tvLeft = null;
    target.setting_version = null;
    target.setting_avater = null;
    target.setting_logout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // live on do not keep it reachable.
    headerLocationView.setOnClickListener(null);
    headerLocationView = null;
    setttingLogoutView.setOnClickListener(null);
    setttingLogoutView = null;
    laySettingClearcacheView.setOnClickListener(null);
    laySettingClearcacheView = null;
    setttingLaySetavaterView.setOnClickListener(null);
    setttingLaySetavaterView = null;
    layRegisterProtocalView.setOnClickListener(null);
    layRegisterProtocalView = null;
    laySettingModifypasswordView.setOnClickListener(null);
    laySettingModifypasswordView = null;
  }
}
