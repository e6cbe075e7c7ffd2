/*
 * Fills LoanFragment's refresh layout, second recycler view, error widget and progress widget from
 * a root view, and sends debounced taps on the error view to the fragment's onClick. unbind clears
 * those fields, detaches the one listener, and throws if it is called a second time.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Binds LoanFragment's views by id and routes the error click to onClick.
 */
public class LoanFragment_ViewBinding implements Unbinder {
  private LoanFragment target;

  /**
   * Held so unbind can remove the click listener from the error view.
   */
  private View errorView;

  @UiThread
  public LoanFragment_ViewBinding(final LoanFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Looked up once as a plain View so the same instance both fills errorWidget after the cast
    // and carries the click listener.
    view = Utils.findRequiredView(source, R.id.error, "field 'errorWidget' and method 'onClick'");
    target.errorWidget = Utils.castView(view, R.id.error, "field 'errorWidget'", ErrorWidget.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressWidget = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressWidget'", ProgressWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView2 = null;
    target.errorWidget = null;
    target.progressWidget = null;

    errorView.setOnClickListener(null);
    errorView = null;
  }
}
