/*
 * Binds IndexTwoFragment's RecyclerView field from an inflated view and clears that field again on
 * unbind. It keeps the target so that unbind can be called once.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatec.android.loanmarket.R;

public class IndexTwoFragment_ViewBinding implements Unbinder {
  private IndexTwoFragment target;

  @UiThread public IndexTwoFragment_ViewBinding(IndexTwoFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
    // RecyclerView, and the quoted field name appears in that message.
    target.indexTwoRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.index_two_recyclerView, "field 'indexTwoRecyclerView'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    IndexTwoFragment target = this.target;
    // A second unbind call finds the target already cleared and throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTwoRecyclerView = null;
  }
}
