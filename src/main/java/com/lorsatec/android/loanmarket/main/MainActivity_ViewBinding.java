/*
 * Finds MainActivity's views under a root view by id and stores them in the activity's fields. The
 * four tab layouts also get debouncing click listeners that forward to the activity's single
 * onClick. unbind reverses this: it nulls every field and detaches the four listeners, and it may
 * run only once. The one-argument constructor uses the window's decor view as the root; the
 * two-argument one lets a caller choose another root.
 */
package com.lorsatec.android.loanmarket.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;

/**
 * Binds MainActivity's views by id and routes the four bottom tabs to onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and so doubles as the marker that bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the listener after those
   * fields are nulled.
   */
  private View layHomeView;

  private View layLoanView;

  private View layOrderView;

  private View layMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view only contains these ids after setContentView, so binding earlier makes the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This view is both a field and a click source, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.layHome, "field 'layHome' and method 'onClick'");
    target.layHome = Utils.castView(view, R.id.layHome, "field 'layHome'", LinearLayout.class);
    layHomeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs share one handler; the activity tells them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layLoan, "field 'layLoan' and method 'onClick'");
    target.layLoan = Utils.castView(view, R.id.layLoan, "field 'layLoan'", LinearLayout.class);
    layLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layOrder, "field 'layOrder' and method 'onClick'");
    target.layOrder = Utils.castView(view, R.id.layOrder, "field 'layOrder'", LinearLayout.class);
    layOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layMy, "field 'layMy' and method 'onClick'");
    target.layMy = Utils.castView(view, R.id.layMy, "field 'layMy'", LinearLayout.class);
    layMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored; none of them gets a listener.
    target.bottom_home = Utils.findRequiredViewAsType(source, R.id.bottom_home, "field 'bottom_home'", TextView.class);
    target.bottom_loan = Utils.findRequiredViewAsType(source, R.id.bottom_loan, "field 'bottom_loan'", TextView.class);
    target.bottom_order = Utils.findRequiredViewAsType(source, R.id.bottom_order, "field 'bottom_order'", TextView.class);
    target.bottom_my = Utils.findRequiredViewAsType(source, R.id.bottom_my, "field 'bottom_my'", TextView.class);
    target.bottom_home_image = Utils.findRequiredViewAsType(source, R.id.bottom_home_image, "field 'bottom_home_image'", ImageView.class);
    target.bottom_loan_image = Utils.findRequiredViewAsType(source, R.id.bottom_loan_image, "field 'bottom_loan_image'", ImageView.class);
    target.bottom_order_image = Utils.findRequiredViewAsType(source, R.id.bottom_order_image, "field 'bottom_order_image'", ImageView.class);
    target.bottom_my_image = Utils.findRequiredViewAsType(source, R.id.bottom_my_image, "field 'bottom_my_image'", ImageView.class);
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_title'", TextView.class);
    target.header_location = Utils.findRequiredViewAsType(source, R.id.header_location, "field 'header_location'", TextView.class);
    target.header_right = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'header_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.viewPager = null;
    target.layHome = null;
    target.layLoan = null;
    target.layOrder = null;
    target.layMy = null;
    target.bottom_home = null;
    target.bottom_loan = null;
    target.bottom_order = null;
    target.bottom_my = null;
    target.bottom_home_image = null;
    target.bottom_loan_image = null;
    target.bottom_order_image = null;
    target.bottom_my_image = null;
    target.header_title = null;
    target.header_location = null;
    target.header_right = null;

    // Each anonymous listener captures the final target, so detaching it stops the tab views from
    // keeping the activity reachable.
    layHomeView.setOnClickListener(null);
    layHomeView = null;
    layLoanView.setOnClickListener(null);
    layLoanView = null;
    layOrderView.setOnClickListener(null);
    layOrderView = null;
    layMyView.setOnClickListener(null);
    layMyView = null;
  }
}
