/*
 * Binds EBusinessActivity's header views. The back arrow is stored as subheaderBack and also wired
 * to onViewClicked through a debouncing listener; the title view is bound as well. unbind clears
 * both fields and the listener, and it throws if called twice.
 */
package com.lorsatec.android.loanmarket.black;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;

public class EBusinessActivity_ViewBinding implements Unbinder {
  private EBusinessActivity target;

  private View subheaderBackView;

  @UiThread
  public EBusinessActivity_ViewBinding(EBusinessActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EBusinessActivity_ViewBinding(final EBusinessActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.subheader_back, "field 'subheaderBack' and method 'onViewClicked'");
    target.subheaderBack = Utils.castView(view, R.id.subheader_back, "field 'subheaderBack'", ImageView.class);
    subheaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subheaderTitle = Utils.findRequiredViewAsType(source, R.id.subheader_title, "field 'subheaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBusinessActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subheaderBack = null;
    target.subheaderTitle = null;

    // Clearing the listener removes the arrow's reference to the activity.
    subheaderBackView.setOnClickListener(null);
    subheaderBackView = null;
  }
}
