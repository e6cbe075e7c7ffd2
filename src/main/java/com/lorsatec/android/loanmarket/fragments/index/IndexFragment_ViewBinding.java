/*
 * Looks up IndexFragment's banner, refresh layout, error, progress and list views under a given
 * root view and stores them in the fragment's fields. It then attaches debounced click listeners
 * that send taps on the error view and the four layout views to the fragment's onClick. The
 * binding keeps its own reference to each clicked view so that unbind can detach the listeners
 * later.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Binds IndexFragment's views by id and routes its clicks to onClick.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept so unbind can remove the listener; the same view is also stored in the fragment as
   * errorWidget.
   */
  private View layErrorView;

  /**
   * lay1, lay2, lay3 and laySeeMore have no fragment field, so these references are the only
   * handle unbind has to detach their listeners.
   */
  private View lay1View;

  private View lay2View;

  private View lay3View;

  private View laySeeMoreView;

  /**
   * Each required lookup throws IllegalStateException, with the quoted description in its message,
   * when the id is missing under source or the view has the wrong type. A layout change therefore
   * fails here rather than as a later null.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_SwiperRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The error view is fetched once as a plain View so the same instance both fills the typed
    // field and carries the click listener.
    view = Utils.findRequiredView(source, R.id.layError, "field 'errorWidget' and method 'onClick'");
    target.errorWidget = Utils.castView(view, R.id.layError, "field 'errorWidget'", ErrorWidget.class);
    layErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressWidget = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressWidget'", ProgressWidget.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
    lay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
    lay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "method 'onClick'");
    lay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySeeMore, "method 'onClick'");
    laySeeMoreView = view;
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
    IndexFragment target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.swipeRefreshLayout = null;
    target.errorWidget = null;
    target.progressWidget = null;
    target.recyclerView = null;

    layErrorView.setOnClickListener(null);
    layErrorView = null;
    lay1View.setOnClickListener(null);
    lay1View = null;
    lay2View.setOnClickListener(null);
    lay2View = null;
    lay3View.setOnClickListener(null);
    lay3View = null;
    laySeeMoreView.setOnClickListener(null);
    laySeeMoreView = null;
  }
}
