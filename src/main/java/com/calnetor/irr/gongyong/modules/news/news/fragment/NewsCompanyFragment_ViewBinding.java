/*
 * Binds NewsCompanyFragment's four view fields from the inflated layout in the constructor and
 * nulls them in unbind. A second unbind throws IllegalStateException. No click listeners are bound
 * here, because the fragment registers its own in init.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class NewsCompanyFragment_ViewBinding implements Unbinder {
  private NewsCompanyFragment target;

  @UiThread
  public NewsCompanyFragment_ViewBinding(NewsCompanyFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_news_tab_four, "field 'mListView'", CListView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mHideListView = Utils.findRequiredViewAsType(source, R.id.fl_listView, "field 'mHideListView'", FrameLayout.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCompanyFragment target = this.target;
    // Clearing target before the fields are nulled means any later unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvTips = null;
    target.mHideListView = null;
    target.mNoInquiryContainer = null;
  }
}
