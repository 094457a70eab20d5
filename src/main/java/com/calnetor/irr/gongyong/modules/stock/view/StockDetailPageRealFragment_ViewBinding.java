/*
 * Finds twenty-three child views of a StockDetailPageRealFragment layout by id, stores each in a
 * field of that fragment, and clears them all on unbind. The constructor must run on the UI thread
 * with the inflated root as source. The held target is the only state: while it is set the binding
 * is live, and once unbind clears it, any further unbind throws.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CPullToRefreshScrollView;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class StockDetailPageRealFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null until unbind, which clears it.
   */
  private StockDetailPageRealFragment target;

  @UiThread
  public StockDetailPageRealFragment_ViewBinding(StockDetailPageRealFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view is not of the given
    // class, and the quoted field description appears in that error. A layout that drops or
    // retypes one of these views therefore fails here, not later with a null field.
    target.mSdvStockDetailInfo = Utils.findRequiredViewAsType(source, R.id.sdv_stock_detail_info, "field 'mSdvStockDetailInfo'", StockDetailsInformationView.class);
    target.mTvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'mTvOpenPrice'", TextView.class);
    target.mTvHighestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highest_price, "field 'mTvHighestPrice'", TextView.class);
    target.mTvChangePac = Utils.findRequiredViewAsType(source, R.id.tv_change_pac, "field 'mTvChangePac'", TextView.class);
    target.mTvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao, "field 'mTvChengjiao'", TextView.class);
    target.mTvClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_close_price, "field 'mTvClosePrice'", TextView.class);
    target.mTvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'mTvLowestPrice'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mTvZhenfu = Utils.findRequiredViewAsType(source, R.id.tv_zhenfu, "field 'mTvZhenfu'", TextView.class);
    target.mLlFloatView = Utils.findRequiredViewAsType(source, R.id.ll_float_view, "field 'mLlFloatView'", LinearLayout.class);
    target.mTvCurrTime = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'mTvCurrTime'", TextView.class);
    target.mTvTimeLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_line_price, "field 'mTvTimeLinePrice'", TextView.class);
    target.mTvTimeLineChangePac = Utils.findRequiredViewAsType(source, R.id.tv_time_line_changePac, "field 'mTvTimeLineChangePac'", TextView.class);
    target.mTvTimeLineChange = Utils.findRequiredViewAsType(source, R.id.tv_time_line_change, "field 'mTvTimeLineChange'", TextView.class);
    target.mTvTimeLineChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_time_line_chengjiao, "field 'mTvTimeLineChengjiao'", TextView.class);
    target.mLlTimeLineFloatView = Utils.findRequiredViewAsType(source, R.id.ll_time_line_float_view, "field 'mLlTimeLineFloatView'", LinearLayout.class);
    target.mSvScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview_container, "field 'mSvScrollView'", CPullToRefreshScrollView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // The id keeps the exact spelling ll_stock_detial_contianer, which must match the layout
    // resource character for character.
    target.llStockDetialContainer = Utils.findRequiredViewAsType(source, R.id.ll_stock_detial_contianer, "field 'llStockDetialContainer'", LinearLayout.class);
    // Two tab layouts and two ViewPagers are only stored here; nothing in this class connects a
    // tab layout to a pager.
    target.mMarketTabLayout = Utils.findRequiredViewAsType(source, R.id.marketTabLayout, "field 'mMarketTabLayout'", DYTabLayout.class);
    target.mVpMarket = Utils.findRequiredViewAsType(source, R.id.vp_market, "field 'mVpMarket'", ViewPager.class);
    target.mRelativeTabLayout = Utils.findRequiredViewAsType(source, R.id.relativeTabLayout, "field 'mRelativeTabLayout'", DYTabLayout.class);
    target.mVpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'mVpDetails'", ViewPager.class);
  }

  /**
   * Reverses the constructor by clearing every field it set, in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    StockDetailPageRealFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each instance
    // may be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the binding is marked cleared
    // before any field is touched.
    this.target = null;

    // From here on the fragment holds no references to these views; code that reads any of these
    // fields after unbind gets null.
    target.mSdvStockDetailInfo = null;
    target.mTvOpenPrice = null;
    target.mTvHighestPrice = null;
    target.mTvChangePac = null;
    target.mTvChengjiao = null;
    target.mTvClosePrice = null;
    target.mTvLowestPrice = null;
    target.mTvChange = null;
    target.mTvZhenfu = null;
    target.mLlFloatView = null;
    target.mTvCurrTime = null;
    target.mTvTimeLinePrice = null;
    target.mTvTimeLineChangePac = null;
    target.mTvTimeLineChange = null;
    target.mTvTimeLineChengjiao = null;
    target.mLlTimeLineFloatView = null;
    target.mSvScrollView = null;
    target.mTitleBar = null;
    target.llStockDetialContainer = null;
    target.mMarketTabLayout = null;
    target.mVpMarket = null;
    target.mRelativeTabLayout = null;
    target.mVpDetails = null;
  }
}
