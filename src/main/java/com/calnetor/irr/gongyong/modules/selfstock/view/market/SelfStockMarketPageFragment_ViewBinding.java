/*
 * Binds the fragment's layout to its view fields and sends clicks from the new-price header, the
 * change-rate header and the add button to the fragment's onClick. The constructor finds each view
 * by id under source, and a missing view or a view of the wrong type stops the bind with an
 * exception. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once per binding, because a second call throws.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.OptionalStockChart;

public class SelfStockMarketPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SelfStockMarketPageFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View mHeaderNewPriceView;

  private View mHeaderChangeRateView;

  private View mStockAddView;

  /**
   * source is the root view to search. The quoted strings name the field or method and go into the
   * exception message when a required view is absent.
   */
  @UiThread
  public SelfStockMarketPageFragment_ViewBinding(final SelfStockMarketPageFragment target,
      View source) {
    this.target = target;

    target.mSlidingHeaderView = Utils.findRequiredViewAsType(source, R.id.sliding_header_view, "field 'mSlidingHeaderView'", SlidingItemView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mLlSlidingHeader = Utils.findRequiredViewAsType(source, R.id.ll_sliding_header, "field 'mLlSlidingHeader'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.optional_stock_chart, "field 'mChart'", OptionalStockChart.class);
    target.mPbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'mPbProgressBar'", ProgressBar.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading_, "field 'mLlLoading'", LinearLayout.class);
    target.mRbBtnOne = Utils.findRequiredViewAsType(source, R.id.rb_btn_one, "field 'mRbBtnOne'", RadioButton.class);
    target.mRbBtnTwo = Utils.findRequiredViewAsType(source, R.id.rb_btn_two, "field 'mRbBtnTwo'", RadioButton.class);
    target.mRbBtnThree = Utils.findRequiredViewAsType(source, R.id.rb_btn_three, "field 'mRbBtnThree'", RadioButton.class);
    target.mRbBtnFour = Utils.findRequiredViewAsType(source, R.id.rb_btn_four, "field 'mRbBtnFour'", RadioButton.class);
    target.mRgAllStocks = Utils.findRequiredViewAsType(source, R.id.rg_all_stocks, "field 'mRgAllStocks'", RadioGroup.class);
    target.mSbdSlidingView = Utils.findRequiredViewAsType(source, R.id.sbd_sliding_view, "field 'mSbdSlidingView'", SlideBottomDrawer.class);
    // A single lookup serves both the field and the listener, so the cast and the click wiring
    // always refer to the same view instance.
    View view = Utils.findRequiredView(source, R.id.header_new_price, "field 'mBtnNewPrice' and method 'onClick'");
    target.mBtnNewPrice = Utils.castView(view, R.id.header_new_price, "field 'mBtnNewPrice'", TextView.class);
    mHeaderNewPriceView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, so the fragment has to tell the views
        // apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_change_rate, "field 'mBtnChange' and method 'onClick'");
    target.mBtnChange = Utils.castView(view, R.id.header_change_rate, "field 'mBtnChange'", TextView.class);
    mHeaderChangeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStockListView = Utils.findRequiredViewAsType(source, R.id.stock_list_view, "field 'mStockListView'", CListView.class);
    view = Utils.findRequiredView(source, R.id.stock_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.stock_add, "field 'mIvAdd'", ImageView.class);
    mStockAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAddBg = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'mLlAddBg'", LinearLayout.class);
    target.mLlSortHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mLlSortHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared before any other work, which makes a
    // second unbind fail at the null check.
    SelfStockMarketPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingHeaderView = null;
    target.mIvArrow = null;
    target.mLlSlidingHeader = null;
    target.mChart = null;
    target.mPbProgressBar = null;
    target.mLlLoading = null;
    target.mRbBtnOne = null;
    target.mRbBtnTwo = null;
    target.mRbBtnThree = null;
    target.mRbBtnFour = null;
    target.mRgAllStocks = null;
    target.mSbdSlidingView = null;
    target.mBtnNewPrice = null;
    target.mBtnChange = null;
    target.mStockListView = null;
    target.mIvAdd = null;
    target.mLlAddBg = null;
    target.mLlSortHeader = null;

    // Clearing the listeners means these views no longer hold the anonymous listeners, and those
    // listeners capture the fragment.
    mHeaderNewPriceView.setOnClickListener(null);
    mHeaderNewPriceView = null;
    mHeaderChangeRateView.setOnClickListener(null);
    mHeaderChangeRateView = null;
    mStockAddView.setOnClickListener(null);
    mStockAddView = null;
  }
}
