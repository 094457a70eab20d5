/*
 * Looks up the four views of ResearchDataFragment by id in the inflated layout and writes them
 * straight into its fields, then nulls them on unbind. The constructor must run before the
 * fragment uses those fields.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class ResearchDataFragment_ViewBinding implements Unbinder {
  private ResearchDataFragment target;

  @UiThread
  public ResearchDataFragment_ViewBinding(ResearchDataFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type fails here instead of
    // leaving the field null.
    target.mLvSearchData = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvSearchData'", CListView.class);
    target.mTextView_searchDataResult = Utils.findRequiredViewAsType(source, R.id.tv_search_data_result, "field 'mTextView_searchDataResult'", TextView.class);
    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.net_state, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    target.vSearchDataResultLines = Utils.findRequiredView(source, R.id.v_search_data_result_lines, "field 'vSearchDataResultLines'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchDataFragment target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSearchData = null;
    target.mTextView_searchDataResult = null;
    target.mNoInquiryContainer = null;
    target.vSearchDataResultLines = null;
  }
}
