/*
 * Connects OrderFragment's four view fields to the views of its inflated layout when
 * ButterKnife.bind runs, and clears them again on unbind through the Unbinder the fragment keeps.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each view is looked up by id and checked against the field's type; the quoted field name
    // appears only in the failure message when a view is missing or of the wrong type.
    target.order_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipeRefreshLayout, "field 'order_swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.order_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'order_recyclerView'", RecyclerView.class);
    target.order_progress = Utils.findRequiredViewAsType(source, R.id.order_progress, "field 'order_progress'", ProgressWidget.class);
    target.order_error = Utils.findRequiredViewAsType(source, R.id.order_error, "field 'order_error'", ErrorWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // The target is cleared first, so a second unbind fails with IllegalStateException. Nulling
    // the fields stops the fragment from holding its views after the binding ends.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_swipeRefreshLayout = null;
    target.order_recyclerView = null;
    target.order_progress = null;
    target.order_error = null;
  }
}
