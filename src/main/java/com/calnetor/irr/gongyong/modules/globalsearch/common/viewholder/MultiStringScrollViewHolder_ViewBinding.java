/*
 * Fills a scrolling multi-column row holder with a horizontal scroll view and up to eight text
 * views, and nulls them on unbind. Unlike the fixed-width cell bindings, every lookup here is
 * optional. A layout that defines only some of these ids still binds, and the fields for the
 * missing ids are left null.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class MultiStringScrollViewHolder_ViewBinding implements Unbinder {
  private MultiStringScrollViewHolder target;


  @UiThread
  public MultiStringScrollViewHolder_ViewBinding(MultiStringScrollViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent instead of throwing, so the holder
    // must null-check mHorizontalScrollView and each item field before use. For example, a layout
    // with only tv_item_0 to tv_item_3 leaves mTvItem4 through mTvItem7 null.
    target.mHorizontalScrollView = Utils.findOptionalViewAsType(source, R.id.hsv_scrollView, "field 'mHorizontalScrollView'", ListenerHorizontalScrollView.class);
    target.mTvItem0 = Utils.findOptionalViewAsType(source, R.id.tv_item_0, "field 'mTvItem0'", TextView.class);
    target.mTvItem1 = Utils.findOptionalViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
    target.mTvItem2 = Utils.findOptionalViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
    target.mTvItem3 = Utils.findOptionalViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
    target.mTvItem4 = Utils.findOptionalViewAsType(source, R.id.tv_item_4, "field 'mTvItem4'", TextView.class);
    target.mTvItem5 = Utils.findOptionalViewAsType(source, R.id.tv_item_5, "field 'mTvItem5'", TextView.class);
    target.mTvItem6 = Utils.findOptionalViewAsType(source, R.id.tv_item_6, "field 'mTvItem6'", TextView.class);
    target.mTvItem7 = Utils.findOptionalViewAsType(source, R.id.tv_item_7, "field 'mTvItem7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiStringScrollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mHorizontalScrollView = null;
    target.mTvItem0 = null;
    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.mTvItem3 = null;
    target.mTvItem4 = null;
    target.mTvItem5 = null;
    target.mTvItem6 = null;
    target.mTvItem7 = null;
  }
}
