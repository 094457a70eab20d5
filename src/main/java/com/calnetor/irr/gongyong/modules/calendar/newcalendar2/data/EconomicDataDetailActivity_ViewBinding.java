/*
 * Wires fifteen view fields of EconomicDataDetailActivity to views in its layout and releases them
 * on unbind. Binding happens in the constructor: each field is filled in order by an id lookup
 * under the source view, with its type checked against the declared class. unbind reverses this by
 * nulling the same fields, using the target reference as a one-shot guard. The activity's content
 * must already be in place before construction, since the lookups start from the window's decor
 * view and a missing view makes the constructor throw.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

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
import com.calnetor.iia.module_common.view.ExpandableTextView;

public class EconomicDataDetailActivity_ViewBinding implements Unbinder {
  private EconomicDataDetailActivity target;

  @UiThread
  public EconomicDataDetailActivity_ViewBinding(EconomicDataDetailActivity target) {
    // Uses the window's decor view as the root so that every id in the activity's content is
    // reachable; a null target fails here on getWindow.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicDataDetailActivity_ViewBinding(EconomicDataDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, and the quoted field name goes into that message; fields bound before
    // such a failure stay set.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.tvEventPublish = Utils.findRequiredViewAsType(source, R.id.tv_event_publish, "field 'tvEventPublish'", ExpandableTextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.tvValueBefore = Utils.findRequiredViewAsType(source, R.id.tv_value_before, "field 'tvValueBefore'", ExpandableTextView.class);
    target.tvValueForecast = Utils.findRequiredViewAsType(source, R.id.tv_value_forecast, "field 'tvValueForecast'", ExpandableTextView.class);
    target.tvValuePublish = Utils.findRequiredViewAsType(source, R.id.tv_value_publish, "field 'tvValuePublish'", ExpandableTextView.class);
    target.tvEventDesc = Utils.findRequiredViewAsType(source, R.id.tv_event_desc, "field 'tvEventDesc'", ExpandableTextView.class);
    target.clvData = Utils.findRequiredViewAsType(source, R.id.clv_data, "field 'clvData'", CListView.class);
    target.clvNews = Utils.findRequiredViewAsType(source, R.id.clv_news, "field 'clvNews'", CListView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
    target.mLvNoDataContainer = Utils.findRequiredViewAsType(source, R.id.lv_noDataContainer, "field 'mLvNoDataContainer'", LinearLayout.class);
    target.mTvDataLoad = Utils.findRequiredViewAsType(source, R.id.tv_data_load, "field 'mTvDataLoad'", TextView.class);
    target.mTvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_noData_1, "field 'mTvNoData1'", TextView.class);
    target.mLvNoDataContainer1 = Utils.findRequiredViewAsType(source, R.id.lv_noDataContainer1, "field 'mLvNoDataContainer1'", LinearLayout.class);
    target.mTvDataLoad1 = Utils.findRequiredViewAsType(source, R.id.tv_data_load_1, "field 'mTvDataLoad1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicDataDetailActivity target = this.target;
    // Throws if the bindings were already cleared; nulling target first makes any later call hit
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvEventPublish = null;
    target.tvEventDate = null;
    target.tvValueBefore = null;
    target.tvValueForecast = null;
    target.tvValuePublish = null;
    target.tvEventDesc = null;
    target.clvData = null;
    target.clvNews = null;
    target.mTvNoData = null;
    target.mLvNoDataContainer = null;
    target.mTvDataLoad = null;
    target.mTvNoData1 = null;
    target.mLvNoDataContainer1 = null;
    target.mTvDataLoad1 = null;
  }
}
