/*
 * Binds the views of the indicator search screen with Butter Knife and wires its two buttons. The
 * first constructor uses the activity's decor view as the root, and the second looks up ten views
 * under that root. Clear-history and close share one listener target, onViewClicked. unbind nulls
 * every field and then detaches both click listeners through the views this binding kept.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.listview.HeightLimitListView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.TagGroup;

public class IndicatorSearchActivity_ViewBinding implements Unbinder {
  private IndicatorSearchActivity target;

  /**
   * Kept apart from target.mClearHistoryBtn because unbind nulls the target's fields first and
   * still needs this view to remove its listener.
   */
  private View clearHistoryBtnView;

  private View tvCloseBtnView;

  @UiThread
  public IndicatorSearchActivity_ViewBinding(IndicatorSearchActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorSearchActivity_ViewBinding(final IndicatorSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mInputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'mInputText'", CEditText.class);
    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
    target.mHotSearchContainer = Utils.findRequiredViewAsType(source, R.id.hotSearchContainer, "field 'mHotSearchContainer'", LinearLayout.class);
    target.mSubListTitle = Utils.findRequiredViewAsType(source, R.id.subListTitle, "field 'mSubListTitle'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.clearHistoryBtn, "field 'mClearHistoryBtn' and method 'onViewClicked'");
    target.mClearHistoryBtn = Utils.castView(view, R.id.clearHistoryBtn, "field 'mClearHistoryBtn'", TextView.class);
    clearHistoryBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onViewClicked, so that method must tell them apart by the
        // View it receives.
        target.onViewClicked(p0);
      }
    });
    target.mSubListContainer = Utils.findRequiredViewAsType(source, R.id.subListContainer, "field 'mSubListContainer'", LinearLayout.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.searchResultLayout, "field 'mSearchResultLayout'", FrameLayout.class);
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'mHistoryList'", HeightLimitListView.class);
    target.mRecommendListContainer = Utils.findRequiredViewAsType(source, R.id.list_contianer, "field 'mRecommendListContainer'", LinearLayout.class);
    // The same view is looked up first, then cast, so the stored field and the listener view are
    // one object.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvCloseBtn' and method 'onViewClicked'");
    target.mTvCloseBtn = Utils.castView(view, R.id.tv_close, "field 'mTvCloseBtn'", TextView.class);
    tvCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputText = null;
    target.mTagGroup = null;
    target.mHotSearchContainer = null;
    target.mSubListTitle = null;
    target.mClearHistoryBtn = null;
    target.mSubListContainer = null;
    target.mSearchResultLayout = null;
    target.mHistoryList = null;
    target.mRecommendListContainer = null;
    target.mTvCloseBtn = null;

    // Listeners are removed only after the fields are nulled, which works because these views are
    // held here. Without this step the listeners would keep referencing the activity through
    // target.
    clearHistoryBtnView.setOnClickListener(null);
    clearHistoryBtnView = null;
    tvCloseBtnView.setOnClickListener(null);
    tvCloseBtnView = null;
  }
}
