/*
 * Fills eighteen view fields of a ChargeActivity and attaches ten debounced click listeners, each
 * passing the clicked view to target.onViewClicked, which must branch on its id. Four click
 * sources are also fields: the back image, charge_operate, charge_protocal_1 and
 * charge_protocal_3. Six are click-only and are held through the View fields here. Every lookup
 * throws IllegalStateException if its id is absent or has the wrong class, so the layout must
 * contain all of them. unbind clears the fields first, then detaches the listeners.
 */
package com.lorsatec.android.loanmarket.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Binds ChargeActivity's views by id and routes its clicks to onViewClicked.
 */
public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the binding has already
   * been cleared.
   */
  private ChargeActivity target;

  private View subheaderBackView;

  private View chargeOperateView;

  private View chargeProtocal1View;

  private View chargeProtocal3View;

  private View chargeLay1View;

  private View chargeLayProtocal1View;

  private View chargeProtocal2View;

  private View chargeLayProtocal3View;

  private View chargeProtocal4View;

  private View chargeProtocalView;

  /**
   * Binds against the window's decor view, so it only works once setContentView has placed the
   * layout. If called earlier, the first lookup throws.
   */
  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Use this form with an explicit root view; every id looked up below must be inside it.
   */
  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // The text only shapes the exception message; it names both the field and the click method
    // bound to this id.
    view = Utils.findRequiredView(source, R.id.subheader_back, "field 'headerLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before the field is set. The id is
    // subheader_back while the field is headerLeft, so search by id when tracing it.
    target.headerLeft = Utils.castView(view, R.id.subheader_back, "field 'headerLeft'", ImageView.class);
    subheaderBackView = view;
    // After one click is handled, clicks on any debounced view are ignored until a posted
    // re-enable runs on the main thread. A double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with the view type checked. These views get no listener, so unbind only has to
    // clear their fields.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.subheader_title, "field 'headerTitle'", TextView.class);
    target.charge_lay_body_1 = Utils.findRequiredViewAsType(source, R.id.charge_lay_body_1, "field 'charge_lay_body_1'", LinearLayout.class);
    target.charge_name = Utils.findRequiredViewAsType(source, R.id.charge_name, "field 'charge_name'", TextView.class);
    target.charge_idcard = Utils.findRequiredViewAsType(source, R.id.charge_idcard, "field 'charge_idcard'", TextView.class);
    target.charge_phone = Utils.findRequiredViewAsType(source, R.id.charge_phone, "field 'charge_phone'", TextView.class);
    target.charge_orderno = Utils.findRequiredViewAsType(source, R.id.charge_orderno, "field 'charge_orderno'", TextView.class);
    target.charge_lay_body_2 = Utils.findRequiredViewAsType(source, R.id.charge_lay_body_2, "field 'charge_lay_body_2'", LinearLayout.class);
    target.charge_body_text = Utils.findRequiredViewAsType(source, R.id.charge_body_text, "field 'charge_body_text'", TextView.class);
    target.charge_feetype = Utils.findRequiredViewAsType(source, R.id.charge_feetype, "field 'charge_feetype'", TextView.class);
    target.charge_fee = Utils.findRequiredViewAsType(source, R.id.charge_fee, "field 'charge_fee'", TextView.class);
    target.charge_tip = Utils.findRequiredViewAsType(source, R.id.charge_tip, "field 'charge_tip'", TextView.class);
    target.charge_lay_paytype = Utils.findRequiredViewAsType(source, R.id.charge_lay_paytype, "field 'charge_lay_paytype'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.charge_operate, "field 'charge_operate' and method 'onViewClicked'");
    target.charge_operate = Utils.castView(view, R.id.charge_operate, "field 'charge_operate'", TextView.class);
    chargeOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field progressWidget maps to id charge_progress. The view must be a ProgressWidget or a
    // subclass of it, or the cast check throws.
    target.progressWidget = Utils.findRequiredViewAsType(source, R.id.charge_progress, "field 'progressWidget'", ProgressWidget.class);
    target.charge_lay_feetype = Utils.findRequiredViewAsType(source, R.id.charge_lay_feetype, "field 'charge_lay_feetype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.charge_protocal_1, "field 'charge_protocal_1' and method 'onViewClicked'");
    target.charge_protocal_1 = Utils.castView(view, R.id.charge_protocal_1, "field 'charge_protocal_1'", ImageView.class);
    chargeProtocal1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_protocal_3, "field 'charge_protocal_3' and method 'onViewClicked'");
    target.charge_protocal_3 = Utils.castView(view, R.id.charge_protocal_3, "field 'charge_protocal_3'", ImageView.class);
    chargeProtocal3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the activity gets no field for this view, and the kept View is what
    // unbind uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.charge_lay_1, "method 'onViewClicked'");
    chargeLay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_lay_protocal_1, "method 'onViewClicked'");
    chargeLayProtocal1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // charge_protocal_2 and charge_protocal_4 are click-only, while charge_protocal_1 and
    // charge_protocal_3 are also fields, so not every numbered id maps to a field.
    view = Utils.findRequiredView(source, R.id.charge_protocal_2, "method 'onViewClicked'");
    chargeProtocal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_lay_protocal_3, "method 'onViewClicked'");
    chargeLayProtocal3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_protocal_4, "method 'onViewClicked'");
    chargeProtocal4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_protocal, "method 'onViewClicked'");
    chargeProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this once, when the activity's views go away. It clears the fields on the target and then
   * detaches every listener, so no click can reach onViewClicked afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // A second call finds target null and throws rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references; it does not remove the views from
    // the window.
    target.headerLeft = null;
    target.headerTitle = null;
    target.charge_lay_body_1 = null;
    target.charge_name = null;
    target.charge_idcard = null;
    target.charge_phone = null;
    target.charge_orderno = null;
    target.charge_lay_body_2 = null;
    target.charge_body_text = null;
    target.charge_feetype = null;
    target.charge_fee = null;
    target.charge_tip = null;
    target.charge_lay_paytype = null;
    target.charge_operate = null;
    target.progressWidget = null;
    target.charge_lay_feetype = null;
    target.charge_protocal_1 = null;
    target.charge_protocal_3 = null;

    // Each listener holds the activity through its captured target, so removing the listeners ends
    // that link from every view.
    subheaderBackView.setOnClickListener(null);
    subheaderBackView = null;
    chargeOperateView.setOnClickListener(null);
    chargeOperateView = null;
    chargeProtocal1View.setOnClickListener(null);
    chargeProtocal1View = null;
    chargeProtocal3View.setOnClickListener(null);
    chargeProtocal3View = null;
    chargeLay1View.setOnClickListener(null);
    chargeLay1View = null;
    chargeLayProtocal1View.setOnClickListener(null);
    chargeLayProtocal1View = null;
    chargeProtocal2View.setOnClickListener(null);
    chargeProtocal2View = null;
    chargeLayProtocal3View.setOnClickListener(null);
    chargeLayProtocal3View = null;
    chargeProtocal4View.setOnClickListener(null);
    chargeProtocal4View = null;
    chargeProtocalView.setOnClickListener(null);
    chargeProtocalView = null;
  }
}
