/*
 * Shows one car model row. The constructor inflates the row layout and binds its fields through
 * ButterKnife. setContent writes the name, sales number and guided price. setBottomLineVisible
 * toggles the divider. Callers get the row to add to a parent through getRootView.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.iia.search.main.typecast.blocklist.car.MainCarModelBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 月度运营情况 - 车型 ViewHolder
 */
public class MonthOperateSimpleViewHolder implements IBaseViewHold<MainCarModelBean> {

  private Context mContext;
  private View mRootView;

  @BindView(R.id.tv_stock_ticker)
  TextView mTvCarName;
  @BindView(R.id.tv_market_value)
  TextView mTvSalesNum;
  @BindView(R.id.tv_pe)
  TextView mTvSalesPrice;
  @BindView(R.id.view_divider)
  View mViewDivider;
  @BindView(R.id.ll_senior_manager_header)
  LinearLayout mLlContainer;

  public MonthOperateSimpleViewHolder(Context context) {
    // With a null context nothing is inflated or bound, so getRootView returns null and the view
    // fields stay null.
    if (context != null) {
      mContext = context;
      mRootView = View.inflate(mContext, R.layout.item_relative_service_company, null);
      // ButterKnife.bind fills the @BindView fields above from the freshly inflated root view.
      ButterKnife.bind(this, mRootView);
    }
  }

  @Override
  public void setContent(int position, MainCarModelBean bean) {
    // A null bean leaves the previous texts in place rather than clearing them.
    if (bean != null) {
      mTvCarName.setText(bean.getName());
      mTvSalesNum.setText(String.valueOf(bean.getSalesNum()));
      mTvSalesPrice.setText(NumberFormatUtils.number2Round(bean.getGuidedPrice()));
    }
  }

  @Override
  public View getRootView() {
    return mRootView;
  }

  @Override
  public void setBottomLineVisible(int visible) {
    // visible is expected to be one of View.VISIBLE, View.INVISIBLE or View.GONE.
    mViewDivider.setVisibility(visible);
    // VdsAgent is notified of the same visibility value right after it is applied.
    VdsAgent.onSetViewVisibility(mViewDivider, visible);
  }

}
