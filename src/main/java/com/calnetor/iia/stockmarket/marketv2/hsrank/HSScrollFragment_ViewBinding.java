/*
 * Fills the four view fields of an HSScrollFragment from a layout root and empties them on unbind.
 * The constructor keeps the fragment and assigns each field from a required lookup; unbind drops
 * the stored fragment first and nulls the same four fields, so the constructor must run before
 * unbind, and unbind only once.
 */
package com.calnetor.iia.stockmarket.marketv2.hsrank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.view.ScrollTopHeaderView;

public class HSScrollFragment_ViewBinding implements Unbinder {
  private HSScrollFragment target;

  @UiThread
  public HSScrollFragment_ViewBinding(HSScrollFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another class, naming the field
    // in the message.
    target.mScrollTopHeaderView = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mScrollTopHeaderView'", ScrollTopHeaderView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_details_container, "field 'mScrollView'", ListenerHorizontalScrollView.class);
    target.mCommonRecyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'mCommonRecyclerview'", RecyclerView.class);
    target.mCommonStatusView = Utils.findRequiredViewAsType(source, R.id.common_status_view, "field 'mCommonStatusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSScrollFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollTopHeaderView = null;
    target.mScrollView = null;
    target.mCommonRecyclerview = null;
    target.mCommonStatusView = null;
  }
}
