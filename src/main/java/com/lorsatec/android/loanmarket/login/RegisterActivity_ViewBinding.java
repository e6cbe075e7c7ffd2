/*
 * Binds RegisterActivity's phone, password and code inputs, getcode text, agree image, register
 * button, countdown view, header back image and title, and progress widget into the activity's
 * fields. Debounced taps on five views go to its onViewClicked. Four of those clicked views also
 * fill an activity field, while the protocol view is click-only. unbind clears every field,
 * detaches all five listeners, and throws if it runs again.
 */
package com.lorsatec.android.loanmarket.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Binds RegisterActivity's views by id and routes its clicks to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these is kept so unbind can reach the view and remove its listener;
   * registerProtocalView has no activity field at all.
   */
  private View registerGetcodeView;

  private View registerAgreeView;

  private View registerRegisterView;

  private View subheaderBackView;

  private View registerProtocalView;

  /**
   * Resolves views under the window's decor view, so it must run after the activity's layout is in
   * place, or the first lookup throws.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. A missing id or wrong view type throws IllegalStateException with the
   * quoted description and leaves the remaining fields unset.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    // Found as a plain View and then cast, so one instance both fills the TextView field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'registerGetcode' and method 'onViewClicked'");
    target.registerGetcode = Utils.castView(view, R.id.register_getcode, "field 'registerGetcode'", TextView.class);
    registerGetcodeView = view;
    // All five listeners call the same onViewClicked, which must tell the views apart by the one
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agree, "field 'registerAgree' and method 'onViewClicked'");
    target.registerAgree = Utils.castView(view, R.id.register_agree, "field 'registerAgree'", ImageView.class);
    registerAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_register, "field 'registerRegister' and method 'onViewClicked'");
    target.registerRegister = Utils.castView(view, R.id.register_register, "field 'registerRegister'", Button.class);
    registerRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown view is bound as a field only and gets no click listener.
    target.registerCountdown = Utils.findRequiredViewAsType(source, R.id.register_countdown, "field 'registerCountdown'", CountdownView.class);
    // The header back view under subheader_back is exposed as the field headerLeft.
    view = Utils.findRequiredView(source, R.id.subheader_back, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.subheader_back, "field 'headerLeft'", ImageView.class);
    subheaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.subheader_title, "field 'headerTitle'", TextView.class);
    target.registerProgress = Utils.findRequiredViewAsType(source, R.id.register_progress, "field 'registerProgress'", ProgressWidget.class);
    view = Utils.findRequiredView(source, R.id.register_protocal, "method 'onViewClicked'");
    registerProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above rather than on listener
    // fields that are already null.
    this.target = null;

    target.registerPhone = null;
    target.registerPassword = null;
    target.registerCode = null;
    target.registerGetcode = null;
    target.registerAgree = null;
    target.registerRegister = null;
    target.registerCountdown = null;
    target.headerLeft = null;
    target.headerTitle = null;
    target.registerProgress = null;

    registerGetcodeView.setOnClickListener(null);
    registerGetcodeView = null;
    registerAgreeView.setOnClickListener(null);
    registerAgreeView = null;
    registerRegisterView.setOnClickListener(null);
    registerRegisterView = null;
    subheaderBackView.setOnClickListener(null);
    subheaderBackView = null;
    registerProtocalView.setOnClickListener(null);
    registerProtocalView = null;
  }
}
