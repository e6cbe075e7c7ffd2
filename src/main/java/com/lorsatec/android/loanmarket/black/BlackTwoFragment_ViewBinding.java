/*
 * Binds BlackTwoFragment's views. The constructor finds the three EditTexts and the progress
 * widget by id and casts each to its declared type; a missing view or a wrong type fails right
 * there. It also wires the next button to onViewclick. unbind clears every bound field and the
 * click listener, and it may run only once.
 */
package com.lorsatec.android.loanmarket.black;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

public class BlackTwoFragment_ViewBinding implements Unbinder {
  private BlackTwoFragment target;

  private View blackTwoNextView;

  @UiThread
  public BlackTwoFragment_ViewBinding(final BlackTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout, so the layout must
    // contain all four views.
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_idcard = Utils.findRequiredViewAsType(source, R.id.login_idcard, "field 'login_idcard'", EditText.class);
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.blacktwo_progress = Utils.findRequiredViewAsType(source, R.id.blacktwo_progress, "field 'blacktwo_progress'", ProgressWidget.class);
    view = Utils.findRequiredView(source, R.id.black_two_next, "method 'onViewclick'");
    blackTwoNextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackTwoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_phone = null;
    target.login_idcard = null;
    target.login_username = null;
    target.blacktwo_progress = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbind.
    blackTwoNextView.setOnClickListener(null);
    blackTwoNextView = null;
  }
}
