/*
 * Binds views from a RankingAnalystFragment's layout into its fields and clears them on unbind.
 * The parent binding runs first in the constructor and last in unbind, and the held target is set
 * once and nulled on the first unbind, so a second call throws.
 */
package com.calnetor.irr.gongyong.modules.report.rank.ranking.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.RankingAnalystDetailListView;
import com.calnetor.irr.gongyong.modules.report.rank.ranking.common.AbstractRankingDetailFragment_ViewBinding;

public class RankingAnalystFragment_ViewBinding extends AbstractRankingDetailFragment_ViewBinding {
  private RankingAnalystFragment target;

  @UiThread
  public RankingAnalystFragment_ViewBinding(RankingAnalystFragment target, View source) {
    // Parent lookups run first, so a missing parent view aborts construction before any of the
    // fields below is set.
    super(target, source);
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing under source or
    // the view is not of the given class.
    target.mLlFilter0 = Utils.findRequiredViewAsType(source, R.id.ll_filter_0, "field 'mLlFilter0'", RelativeLayout.class);
    target.mLlFilter1 = Utils.findRequiredViewAsType(source, R.id.ll_filter_1, "field 'mLlFilter1'", RelativeLayout.class);
    target.mLlFilter2 = Utils.findRequiredViewAsType(source, R.id.ll_filter_2, "field 'mLlFilter2'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'mListView'", RankingAnalystDetailListView.class);
    target.mTxtFilter0 = Utils.findRequiredViewAsType(source, R.id.txt_filter_0, "field 'mTxtFilter0'", TextView.class);
    target.mTxtFilter1 = Utils.findRequiredViewAsType(source, R.id.txt_filter_1, "field 'mTxtFilter1'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingAnalystFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFilter0 = null;
    target.mLlFilter1 = null;
    target.mLlFilter2 = null;
    target.mListView = null;
    target.mTxtFilter0 = null;
    target.mTxtFilter1 = null;

    super.unbind();
  }
}
