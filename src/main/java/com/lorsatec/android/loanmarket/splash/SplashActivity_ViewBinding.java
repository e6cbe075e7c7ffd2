/*
 * Finds SplashActivity's countdown text, error widget and version text under a root view by id,
 * storing them in the activity's fields. The countdown and error views forward their clicks to the
 * activity's single onClick through debouncing listeners. unbind nulls the fields and detaches
 * both listeners, and throws if it is called twice.
 */
package com.lorsatec.android.loanmarket.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;

/**
 * Binds SplashActivity's views by id and routes the countdown and error clicks to onClick.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Held so unbind can remove the listener after the activity's field has been nulled.
   */
  private View adShowtimeView;

  private View layErrorView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // This uses the decor view as the root, so setContentView must run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The countdown text is also a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.ad_showtime, "field 'ad_showtime' and method 'onClick'");
    target.ad_showtime = Utils.castView(view, R.id.ad_showtime, "field 'ad_showtime'", TextView.class);
    adShowtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler; the activity distinguishes them by the id of p0.
        target.onClick(p0);
      }
    });
    // The id layError feeds the errorWidget field, and castView checks that the view really is an
    // ErrorWidget.
    view = Utils.findRequiredView(source, R.id.layError, "field 'errorWidget' and method 'onClick'");
    target.errorWidget = Utils.castView(view, R.id.layError, "field 'errorWidget'", ErrorWidget.class);
    layErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display only; this view gets no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.ad_showtime = null;
    target.errorWidget = null;
    target.tvVersion = null;

    // Both anonymous listeners capture target, so removing them releases the activity from these
    // views.
    adShowtimeView.setOnClickListener(null);
    adShowtimeView = null;
    layErrorView.setOnClickListener(null);
    layErrorView = null;
  }
}
