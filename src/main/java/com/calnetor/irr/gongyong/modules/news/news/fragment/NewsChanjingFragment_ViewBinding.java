/*
 * Connects a NewsChanjingFragment to its inflated layout. The constructor looks up eleven views in
 * the source view, stores each in a field of the fragment, and sends clicks on the ll_class
 * container and the tv_btn_refresh button to the fragment's onClick. unbind undoes this exactly
 * once: it nulls the fragment's view fields and detaches both click listeners.
 */
package com.calnetor.irr.gongyong.modules.news.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class NewsChanjingFragment_ViewBinding implements Unbinder {
  private NewsChanjingFragment target;

  /**
   * Keeps the ll_class view so unbind can remove the click listener attached to it.
   */
  private View view2131756049;

  /**
   * Keeps the tv_btn_refresh view for the same reason; this view gets a click listener but no
   * field on the fragment.
   */
  private View view2131756869;

  @UiThread
  public NewsChanjingFragment_ViewBinding(final NewsChanjingFragment target, View source) {
    this.target = target;

    View view;
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    // One lookup serves both the mLlClass field and the click binding, so the description names
    // both in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'mLlClass' and method 'onClick'");
    target.mLlClass = Utils.castView(view, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    view2131756049 = view;
    // The debouncing listener drops further clicks until its posted reset runs on the main thread,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTip'", TextView.class);
    target.mViewLocation = Utils.findRequiredView(source, R.id.view_location, "field 'mViewLocation'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_news_tab_two, "field 'mListView'", CListView.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    target.mDrop = Utils.findRequiredViewAsType(source, R.id.drop, "field 'mDrop'", RelativeLayout.class);
    target.mDrop1 = Utils.findRequiredViewAsType(source, R.id.drop1, "field 'mDrop1'", RelativeLayout.class);
    target.mDrop2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'mDrop2'", RelativeLayout.class);
    target.mDropText1 = Utils.findRequiredViewAsType(source, R.id.drop_text_1, "field 'mDropText1'", TextView.class);
    target.mDropText2 = Utils.findRequiredViewAsType(source, R.id.drop_text_2, "field 'mDropText2'", TextView.class);
    // The refresh button is looked up only to attach a click listener, so the description mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_btn_refresh, "method 'onClick'");
    view2131756869 = view;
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
    NewsChanjingFragment target = this.target;
    // Clearing target right after this check marks the binding as spent, so a second unbind throws
    // instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClass = null;
    target.mLlClass = null;
    target.mTvTip = null;
    target.mViewLocation = null;
    target.mListView = null;
    target.mNoInquiryContainer = null;
    target.mDrop = null;
    target.mDrop1 = null;
    target.mDrop2 = null;
    target.mDropText1 = null;
    target.mDropText2 = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    view2131756049.setOnClickListener(null);
    view2131756049 = null;
    view2131756869.setOnClickListener(null);
    view2131756869 = null;
  }
}
