/*
 * Builds a binding for a fragment's inflated view. The constructor fills the fragment's view
 * fields at once, so they can be used as soon as it returns. A binding serves one target: after
 * unbind the fields are null, and a second unbind throws.
 */
package com.calnetor.irr.gongyong.modules.slot.view.remind.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

/**
 * Binds the four views of LastMonthUpdateFragment on its inflated page; unbind clears them.
 */
public class LastMonthUpdateFragment_ViewBinding implements Unbinder {
  private LastMonthUpdateFragment target;

  @UiThread
  public LastMonthUpdateFragment_ViewBinding(LastMonthUpdateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mHsvTopScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_top_scrollView, "field 'mHsvTopScrollView'", ListenerHorizontalScrollView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_details, "field 'mListView'", CListView.class);
    target.mViewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mViewNoData'", NetworkAbnormalStateView.class);
    target.mLlContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mLlContentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastMonthUpdateFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, which marks this binding as spent.
    this.target = null;

    target.mHsvTopScrollView = null;
    target.mListView = null;
    target.mViewNoData = null;
    target.mLlContentContainer = null;
  }
}
