/*
 * Binds views from a RankingOrganizationFragment's layout into its fields and clears them on
 * unbind, with the parent binding run first on construction and last on unbind.
 */
package com.calnetor.irr.gongyong.modules.report.rank.ranking.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.RankingOrganizationDetailListView;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.common.AbstractRankingDetailFragment_ViewBinding;

public class RankingOrganizationFragment_ViewBinding extends AbstractRankingDetailFragment_ViewBinding {
  private RankingOrganizationFragment target;

  @UiThread
  public RankingOrganizationFragment_ViewBinding(RankingOrganizationFragment target, View source) {
    super(target, source);
    this.target = target;

    // Only four ids are needed here: ll_filter_0, ll_filter_1, lv_detail and txt_filter_0. A
    // missing id or wrong view class makes the lookup throw IllegalStateException naming the
    // quoted field.
    target.mLlFilter0 = Utils.findRequiredViewAsType(source, R.id.ll_filter_0, "field 'mLlFilter0'", RelativeLayout.class);
    target.mLlFilter1 = Utils.findRequiredViewAsType(source, R.id.ll_filter_1, "field 'mLlFilter1'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'mListView'", RankingOrganizationDetailListView.class);
    target.mTxtFilter0 = Utils.findRequiredViewAsType(source, R.id.txt_filter_0, "field 'mTxtFilter0'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingOrganizationFragment target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFilter0 = null;
    target.mLlFilter1 = null;
    target.mListView = null;
    target.mTxtFilter0 = null;

    super.unbind();
  }
}
