/*
 * Binds the title bar, PE text, two header layouts, list, container and no data view of a
 * RelatedCompanyActivity, and nulls all seven in unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class RelatedCompanyActivity_ViewBinding implements Unbinder {
  private RelatedCompanyActivity target;

  /**
   * Binding with only the activity searches its decor view, so it must follow setContentView.
   * Every lookup below is required and throws IllegalStateException when its id is absent or the
   * view has another type.
   */
  @UiThread
  public RelatedCompanyActivity_ViewBinding(RelatedCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedCompanyActivity_ViewBinding(RelatedCompanyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvPe'", TextView.class);
    target.mLlRelatedCompanyHeader = Utils.findRequiredViewAsType(source, R.id.ll_related_company_header, "field 'mLlRelatedCompanyHeader'", LinearLayout.class);
    // The same R.id.ll_main_car_header is bound to mLlMainCarHeader by UpperMedicinalViewHolder,
    // so renaming the id affects both bindings.
    target.mLlMainCarHeader = Utils.findRequiredViewAsType(source, R.id.ll_main_car_header, "field 'mLlMainCarHeader'", LinearLayout.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mLvListView'", CListView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mViewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mViewNoData'", NetworkAbnormalStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields lets the check above reject a second
    // unbind.
    this.target = null;

    target.mTitleBar = null;
    target.mTvPe = null;
    target.mLlRelatedCompanyHeader = null;
    target.mLlMainCarHeader = null;
    target.mLvListView = null;
    target.mLlContainer = null;
    target.mViewNoData = null;
  }
}
