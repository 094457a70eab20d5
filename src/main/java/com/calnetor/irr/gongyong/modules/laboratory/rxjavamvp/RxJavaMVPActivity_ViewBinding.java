/*
 * Binds the three views of RxJavaMVPActivity. The constructor looks up the title bar and the two
 * chart wrappers by id under the given root, checks each view's type, and stores them in the
 * activity's package-visible fields. unbind nulls those fields and refuses a second call.
 */
package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.IndicChartWrapper;

public class RxJavaMVPActivity_ViewBinding implements Unbinder {
  private RxJavaMVPActivity target;

  @UiThread
  public RxJavaMVPActivity_ViewBinding(RxJavaMVPActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RxJavaMVPActivity_ViewBinding(RxJavaMVPActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mChartWrapper = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChartWrapper'", IndicChartWrapper.class);
    target.mChart1Wrapper = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart1Wrapper'", IndicChartWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeat call throws, while the fields
    // are still nulled through the copy.
    RxJavaMVPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mChartWrapper = null;
    target.mChart1Wrapper = null;
  }
}
