/*
 * Binds LoginActivity's phone and password inputs and its progress widget into the activity's
 * fields. Debounced taps on the register, login and forgot-password views go to the activity's
 * onClick. unbind nulls those fields, removes the three listeners, and throws if it runs twice.
 */
package com.lorsatec.android.loanmarket.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Binds LoginActivity's views by id and routes its clicks to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clicked views have no activity field, so these are the only references unbind can
   * use to remove their listeners.
   */
  private View loginRegisterView;

  private View loginLoginView;

  private View loginLayForgetpasswordView;

  /**
   * Uses the window's decor view as the lookup root, so it finds the views only once the
   * activity's content view has been set; before that, the first required lookup throws.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Any missing or mistyped view throws IllegalStateException carrying the quoted description.
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    target.progressWidget = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'progressWidget'", ProgressWidget.class);
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onClick'");
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "method 'onClick'");
    loginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_lay_forgetpassword, "method 'onClick'");
    loginLayForgetpasswordView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind trips the check above.
    this.target = null;

    target.login_phone = null;
    target.login_password = null;
    target.progressWidget = null;

    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    loginLoginView.setOnClickListener(null);
    loginLoginView = null;
    loginLayForgetpasswordView.setOnClickListener(null);
    loginLayForgetpasswordView = null;
  }
}
