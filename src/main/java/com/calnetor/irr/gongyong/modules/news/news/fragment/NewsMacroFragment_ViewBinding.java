/*
 * Connects the fragment's view fields to views in the inflated layout and releases them again. The
 * constructor looks up each field by id and requires it to be present with the given type. unbind
 * sets every field back to null and drops the fragment reference, so calling it a second time
 * throws.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class NewsMacroFragment_ViewBinding implements Unbinder {
  private NewsMacroFragment target;

  @UiThread
  public NewsMacroFragment_ViewBinding(NewsMacroFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the message raised when the view is missing or has another
    // type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_news_tab_one, "field 'mListView'", CListView.class);
    target.mHideListView = Utils.findRequiredViewAsType(source, R.id.fl_listView, "field 'mHideListView'", FrameLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    target.mDrop1 = Utils.findRequiredViewAsType(source, R.id.drop1, "field 'mDrop1'", RelativeLayout.class);
    target.mDrop2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'mDrop2'", RelativeLayout.class);
    target.mDropText1 = Utils.findRequiredViewAsType(source, R.id.drop_text_1, "field 'mDropText1'", TextView.class);
    target.mDropText2 = Utils.findRequiredViewAsType(source, R.id.drop_text_2, "field 'mDropText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMacroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mListView = null;
    target.mHideListView = null;
    target.mTvTips = null;
    target.mNoInquiryContainer = null;
    target.mDrop1 = null;
    target.mDrop2 = null;
    target.mDropText1 = null;
    target.mDropText2 = null;
  }
}
