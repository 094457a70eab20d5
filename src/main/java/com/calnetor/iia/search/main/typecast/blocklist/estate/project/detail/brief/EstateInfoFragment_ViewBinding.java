/*
 * Binds a project information fragment's six TextView labels and one ExpandableTextView to views
 * under the source view it is given, and releases them on unbind. A fragment has no window, so the
 * caller must supply the inflated root. unbind clears the stored target first and throws if called
 * again.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.project.detail.brief;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

public class EstateInfoFragment_ViewBinding implements Unbinder {
  private EstateInfoFragment target;

  @UiThread
  public EstateInfoFragment_ViewBinding(EstateInfoFragment target, View source) {
    this.target = target;

    // Each of these lookups demands a TextView, so replacing one in the layout with another class
    // fails at bind time.
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvFloorArea = Utils.findRequiredViewAsType(source, R.id.tv_floorArea, "field 'mTvFloorArea'", TextView.class);
    target.mTvBuildingArea = Utils.findRequiredViewAsType(source, R.id.tv_buildingArea, "field 'mTvBuildingArea'", TextView.class);
    target.mTvOwnershipPeriod = Utils.findRequiredViewAsType(source, R.id.tv_ownershipPeriod, "field 'mTvOwnershipPeriod'", TextView.class);
    target.mTvGreeningRate = Utils.findRequiredViewAsType(source, R.id.tv_greeningRate, "field 'mTvGreeningRate'", TextView.class);
    target.mTvPlotRatio = Utils.findRequiredViewAsType(source, R.id.tv_plotRatio, "field 'mTvPlotRatio'", TextView.class);
    // This field alone is typed ExpandableTextView, and the lookup checks for that class.
    target.mTvPeripheralMatching = Utils.findRequiredViewAsType(source, R.id.tv_peripheralMatching, "field 'mTvPeripheralMatching'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstateInfoFragment target = this.target;
    // A repeated unbind throws here, so the caller must unbind once and only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to views after the binding is
    // released.
    target.mTvProjectName = null;
    target.mTvFloorArea = null;
    target.mTvBuildingArea = null;
    target.mTvOwnershipPeriod = null;
    target.mTvGreeningRate = null;
    target.mTvPlotRatio = null;
    target.mTvPeripheralMatching = null;
  }
}
