/*
 * Attaches a WesternMedicalSaleDetailActivity to its views. Two expandable texts, a chart wrapper,
 * an arrow image and three text views are looked up by id and written into the activity's fields.
 * unbind sets all seven back to null. The one-argument constructor searches the activity's whole
 * window, and the two-argument one searches whatever root it is given.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.salesdetail.WestmedicalSaleDetailWrapper;

public class WesternMedicalSaleDetailActivity_ViewBinding implements Unbinder {
  private WesternMedicalSaleDetailActivity target;

  @UiThread
  public WesternMedicalSaleDetailActivity_ViewBinding(WesternMedicalSaleDetailActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity's
    // content view is set; before that, the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WesternMedicalSaleDetailActivity_ViewBinding(WesternMedicalSaleDetailActivity target,
      View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", ExpandableTextView.class);
    target.mTvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'mTvMedicineName'", ExpandableTextView.class);
    // The class argument is checked at lookup, so the view under view_chart must be a
    // WestmedicalSaleDetailWrapper or binding throws IllegalStateException.
    target.viewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'viewChart'", WestmedicalSaleDetailWrapper.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.tvContent0 = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'tvContent0'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicalSaleDetailActivity target = this.target;
    // A binding whose target is already null has been unbound, and calling unbind again throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvMedicineName = null;
    target.viewChart = null;
    target.imgRightArrow = null;
    target.tvContent0 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
  }
}
