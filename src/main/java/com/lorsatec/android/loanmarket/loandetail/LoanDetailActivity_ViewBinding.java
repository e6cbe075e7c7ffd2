/*
 * Connects a LoanDetailActivity to its layout. The constructor looks up seventeen views by id and
 * stores them in the activity's fields. It then gives five more views a click listener that
 * forwards every click to the activity's onClick. unbind reverses both steps and may run only once
 * per binding. The layout must already be set when the constructor runs, or the required lookups
 * fail.
 */
package com.lorsatec.android.loanmarket.loandetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import me.gujun.android.taggroup.TagGroup;

/**
 * Keeps the activity until unbind, so unbind can clear exactly the fields and listeners the
 * constructor set.
 */
public class LoanDetailActivity_ViewBinding implements Unbinder {
  private LoanDetailActivity target;

  /**
   * These five View fields each keep one clickable view found in the constructor, so unbind can
   * detach its listener later.
   */
  private View view2131230945;

  private View view2131230869;

  private View view2131231167;

  private View view2131230870;

  private View view2131230863;

  @UiThread
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailActivity_ViewBinding(final LoanDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each view is saved to its own field before its
    // listener is set.
    View view;
    target.progressWidget = Utils.findRequiredViewAsType(source, R.id.loan_detail_progress, "field 'progressWidget'", ProgressWidget.class);
    target.errorWidget = Utils.findRequiredViewAsType(source, R.id.loan_detail_error, "field 'errorWidget'", ErrorWidget.class);
    target.detail_logo = Utils.findRequiredViewAsType(source, R.id.detail_logo, "field 'detail_logo'", SimpleDraweeView.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.detail_tags = Utils.findRequiredViewAsType(source, R.id.detail_tags, "field 'detail_tags'", TagGroup.class);
    target.detail_loanMoney = Utils.findRequiredViewAsType(source, R.id.detail_loanMomey, "field 'detail_loanMoney'", TextView.class);
    target.detail_money = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detail_money'", TextView.class);
    target.detail_period = Utils.findRequiredViewAsType(source, R.id.detail_period, "field 'detail_period'", TextView.class);
    target.detail_days_unit = Utils.findRequiredViewAsType(source, R.id.detail_days_unit, "field 'detail_days_unit'", TextView.class);
    target.detail_rate = Utils.findRequiredViewAsType(source, R.id.detail_rate, "field 'detail_rate'", TextView.class);
    target.detail_fasttime = Utils.findRequiredViewAsType(source, R.id.detail_fasttime, "field 'detail_fasttime'", TextView.class);
    target.detail_meterial = Utils.findRequiredViewAsType(source, R.id.detail_meterials, "field 'detail_meterial'", RecyclerView.class);
    target.detail_rate_unit = Utils.findRequiredViewAsType(source, R.id.detail_rate_unit, "field 'detail_rate_unit'", TextView.class);
    target.detail_days = Utils.findRequiredViewAsType(source, R.id.detail_days, "field 'detail_days'", TextView.class);
    target.detail_back = Utils.findRequiredViewAsType(source, R.id.detail_back, "field 'detail_back'", TextView.class);
    target.detail_return_name = Utils.findRequiredViewAsType(source, R.id.detail_return_name, "field 'detail_return_name'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.subheader_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layError, "method 'onClick'");
    view2131230945 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick. All five listeners call the same onClick, which has to tell the views apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_lay_money, "method 'onClick'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subheader_back, "method 'onClick'");
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_lay_period, "method 'onClick'");
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_apply, "method 'onClick'");
    view2131230863 = view;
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
    LoanDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call stops at the check above instead of
    // touching the views again.
    this.target = null;

    target.progressWidget = null;
    target.errorWidget = null;
    target.detail_logo = null;
    target.detail_title = null;
    target.detail_tags = null;
    target.detail_loanMoney = null;
    target.detail_money = null;
    target.detail_period = null;
    target.detail_days_unit = null;
    target.detail_rate = null;
    target.detail_fasttime = null;
    target.detail_meterial = null;
    target.detail_rate_unit = null;
    target.detail_days = null;
    target.detail_back = null;
    target.detail_return_name = null;
    target.headerTitle = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding the activity after unbind.
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
  }
}
