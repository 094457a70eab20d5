/*
 * ButterKnife binding for RobotCard. The constructor finds four required views by id in the source
 * view and assigns them to the card's package-visible fields; the lookup fails if a view is
 * missing or has the wrong type. unbind clears those fields.
 */
package com.calnetor.iia.stockmarket.market.hs.main.forcast;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.market.hs.common.view.TitleAndRightView;

public class RobotCard_ViewBinding implements Unbinder {
  private RobotCard target;

  @UiThread
  public RobotCard_ViewBinding(RobotCard target) {
    // With only a target, the card itself is the source view searched for the ids.
    this(target, target);
  }

  @UiThread
  public RobotCard_ViewBinding(RobotCard target, View source) {
    this.target = target;

    target.mTrvStockNews = Utils.findRequiredViewAsType(source, R.id.trv_stock_news, "field 'mTrvStockNews'", TitleAndRightView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mViewStubForecast = Utils.findRequiredViewAsType(source, R.id.view_stub_forecast, "field 'mViewStubForecast'", ViewStub.class);
    target.mViewStubStareDisc = Utils.findRequiredViewAsType(source, R.id.view_stub_stare_disc, "field 'mViewStubStareDisc'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotCard target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrvStockNews = null;
    target.mTvContent = null;
    target.mViewStubForecast = null;
    target.mViewStubStareDisc = null;
  }
}
