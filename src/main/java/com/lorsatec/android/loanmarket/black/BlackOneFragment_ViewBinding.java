/*
 * Binds four LinearLayout rows of a BlackOneFragment from a given root view. Each row's click goes
 * to target.onViewClicked with the clicked view, so that method must tell the rows apart by id.
 * Each row is found with Utils.findRequiredView and type-checked with castView. Both throw
 * IllegalStateException naming the field if the id is missing or the view has another type. The
 * row views are also kept here, so that unbind can detach their listeners after the fragment's
 * fields are cleared.
 */
package com.lorsatec.android.loanmarket.black;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;

/**
 * Binds the four category rows and routes their clicks to onViewClicked.
 */
public class BlackOneFragment_ViewBinding implements Unbinder {
  private BlackOneFragment target;

  private View blackLay1View;

  private View blackLay2View;

  private View blackLay3View;

  private View blackLay4View;

  /**
   * The source must be the inflated fragment layout that holds all four ids. A missing view throws
   * partway through, leaving any earlier rows already bound.
   */
  @UiThread
  public BlackOneFragment_ViewBinding(final BlackOneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black_lay_1, "field 'black_lay_1' and method 'onViewClicked'");
    target.black_lay_1 = Utils.castView(view, R.id.black_lay_1, "field 'black_lay_1'", LinearLayout.class);
    blackLay1View = view;
    // DebouncingOnClickListener drops a click if another debounced click was handled since the
    // last main-thread loop pass. Fast double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_lay_2, "field 'black_lay_2' and method 'onViewClicked'");
    target.black_lay_2 = Utils.castView(view, R.id.black_lay_2, "field 'black_lay_2'", LinearLayout.class);
    blackLay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_lay_3, "field 'black_lay_3' and method 'onViewClicked'");
    target.black_lay_3 = Utils.castView(view, R.id.black_lay_3, "field 'black_lay_3'", LinearLayout.class);
    blackLay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_lay_4, "field 'black_lay_4' and method 'onViewClicked'");
    target.black_lay_4 = Utils.castView(view, R.id.black_lay_4, "field 'black_lay_4'", LinearLayout.class);
    blackLay4View = view;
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
    BlackOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind call fails fast instead of touching cleared
    // fields.
    this.target = null;

    target.black_lay_1 = null;
    target.black_lay_2 = null;
    target.black_lay_3 = null;
    target.black_lay_4 = null;

    blackLay1View.setOnClickListener(null);
    blackLay1View = null;
    blackLay2View.setOnClickListener(null);
    blackLay2View = null;
    blackLay3View.setOnClickListener(null);
    blackLay3View = null;
    blackLay4View.setOnClickListener(null);
    blackLay4View = null;
  }
}
