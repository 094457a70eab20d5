/*
 * Binds the horizontal scroll view, recycler view and status view of a ConceptFragment from a
 * layout root and releases them again. The constructor looks each view up by id and writes it into
 * the fragment's fields; unbind, allowed once per binding, sets the same fields back to null.
 */
package com.calnetor.iia.stockmarket.marketv2.arearank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.stockmarket.R;

public class ConceptFragment_ViewBinding implements Unbinder {
  private ConceptFragment target;

  @UiThread
  public ConceptFragment_ViewBinding(ConceptFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the quoted field name in the
    // message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_details_container, "field 'mScrollView'", ListenerHorizontalScrollView.class);
    target.mCommonRecyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'mCommonRecyclerview'", RecyclerView.class);
    target.mCommonStatusView = Utils.findRequiredViewAsType(source, R.id.common_status_view, "field 'mCommonStatusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConceptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mCommonRecyclerview = null;
    target.mCommonStatusView = null;
  }
}
