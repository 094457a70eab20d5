/*
 * Binds the related-news activity's views to its fields and routes clicks on the data-choosing row
 * to the activity's onClick, then undoes both on unbind. The constructor must run after the
 * activity's layout is set, since each required lookup throws when its id is missing. Unbind may
 * run only once.
 */
package com.calnetor.irr.gongyong.modules.slot.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class DataDetailRelateNewsActivity_ViewBinding implements Unbinder {
  private DataDetailRelateNewsActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view1940;

  @UiThread
  public DataDetailRelateNewsActivity_ViewBinding(DataDetailRelateNewsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailRelateNewsActivity_ViewBinding(final DataDetailRelateNewsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_annouce, "field 'mListView'", CListView.class);
    target.mTvShowData = Utils.findRequiredViewAsType(source, R.id.tv_show_data, "field 'mTvShowData'", TextView.class);
    target.mImgShowArrow = Utils.findRequiredViewAsType(source, R.id.img_show_arrow, "field 'mImgShowArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_data, "field 'mLlChooseData' and method 'onClick'");
    target.mLlChooseData = Utils.castView(view, R.id.ll_choose_data, "field 'mLlChooseData'", LinearLayout.class);
    view1940 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailRelateNewsActivity target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNoInquiryContainer = null;
    target.mListView = null;
    target.mTvShowData = null;
    target.mImgShowArrow = null;
    target.mLlChooseData = null;

    // Removing the listener stops the row from calling back into the released activity.
    view1940.setOnClickListener(null);
    view1940 = null;
  }
}
