/*
 * Looks up two header views by id during construction, throwing IllegalStateException if either is
 * missing or has the wrong type. Only the back image gets a debounced click listener. unbind
 * clears both fields on the activity, detaches that listener, and refuses a second call.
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

/**
 * Binds MobileActivity's header views and routes the back click to onViewClicked.
 */
public class MobileActivity_ViewBinding implements Unbinder {
  private MobileActivity target;

  private View subheaderBackView;

  /**
   * Binds against the activity window's decor view, so it only works after setContentView has
   * placed the layout. If called earlier, the first lookup throws.
   */
  @UiThread
  public MobileActivity_ViewBinding(MobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileActivity_ViewBinding(final MobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.subheader_back, "field 'subheaderBack' and method 'onViewClicked'");
    target.subheaderBack = Utils.castView(view, R.id.subheader_back, "field 'subheaderBack'", ImageView.class);
    subheaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no listener, so it is not kept in this binding and only its field needs
    // clearing in unbind.
    target.subheaderTitle = Utils.findRequiredViewAsType(source, R.id.subheader_title, "field 'subheaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subheaderBack = null;
    target.subheaderTitle = null;

    subheaderBackView.setOnClickListener(null);
    subheaderBackView = null;
  }
}
