/*
 * Wires BlackActivity's views by ID. It looks up the back arrow, the title and the container,
 * stores them in the activity's fields and routes clicks on the back arrow to onViewClicked.
 * unbind clears those fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.lorsatec.android.loanmarket.black;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  /**
   * Keeps the back arrow view so unbind can detach its click listener after the activity's fields
   * are cleared.
   */
  private View view2131231167;

  @UiThread
  public BlackActivity_ViewBinding(BlackActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackActivity_ViewBinding(final BlackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.subheader_back, "field 'subheaderBack' and method 'onViewClicked'");
    target.subheaderBack = Utils.castView(view, R.id.subheader_back, "field 'subheaderBack'", ImageView.class);
    view2131231167 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subheaderTitle = Utils.findRequiredViewAsType(source, R.id.subheader_title, "field 'subheaderTitle'", TextView.class);
    target.black_container = Utils.findRequiredViewAsType(source, R.id.black_container, "field 'black_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subheaderBack = null;
    target.subheaderTitle = null;
    target.black_container = null;

    view2131231167.setOnClickListener(null);
    view2131231167 = null;
  }
}
