/*
 * Binds one sub-company row. It finds the name TextView, the three figure TextViews and a divider
 * in the row view. setContent then writes the name, and writes each amount as a label, the number
 * formatted by GlobalUtil and a currency unit. The holder either inflates its own row layout or
 * wraps a view that the list supplies.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class MainBusinessCompanyViewHolder implements IBaseViewHold<MainBusinessCompanyBean> {

    TextView mTvCompanyName;
    TextView mTvIncome;
    TextView mTvProfit;
    TextView mTvExpend;

    View mViewDivider;

    private Context mContext;
    private View mRootView;

    /**
     * Inflates its own row from item_main_business_company; with a null context nothing is
     * inflated and getRootView returns null.
     */
    public MainBusinessCompanyViewHolder(Context context) {
        if(null != context){
            mContext = context;
            mRootView = View.inflate(context,R.layout.item_main_business_company,null);
            initView();
        }

    }

    /**
     * Wraps an existing row view; the context is stored even when null, but the child views are
     * looked up only when it is non-null.
     */
    public MainBusinessCompanyViewHolder(Context context,View v) {
        mContext = context;
        if(null != context){
            mRootView = v;
            initView();
        }
    }

    /**
     * Requires mRootView to be set; if an id is missing from the layout, that field stays null.
     */
    private void initView(){
        mTvCompanyName = (TextView)mRootView.findViewById(R.id.tv_company_name);
        mTvIncome = (TextView)mRootView.findViewById(R.id.tv_income);
        mTvProfit = (TextView)mRootView.findViewById(R.id.tv_profit);
        mTvExpend = (TextView)mRootView.findViewById(R.id.tv_expend);
        mViewDivider = mRootView.findViewById(R.id.view_divider);

    }

    @Override
    public void setContent(int position, MainBusinessCompanyBean holdCompanyBean) {
        // A null bean leaves whatever the views already show unchanged.
        if (holdCompanyBean != null) {
            mTvCompanyName.setText(holdCompanyBean.getCompanyName());
            //保费收入
            mTvIncome.setText(this.mContext.getString(R.string.baofei_income) + GlobalUtil.getChineseDoubleToString0(holdCompanyBean.getPremium()) + this.mContext.getString(R.string.unit_yuan));
            //投资收益
            mTvProfit.setText(this.mContext.getString(R.string.invest_profit) + GlobalUtil.getChineseDoubleToString0(holdCompanyBean.getInvestIncome()) + this.mContext.getString(R.string.unit_yuan));
            //支出
            mTvExpend.setText(this.mContext.getString(R.string.pay_expend) + GlobalUtil.getChineseDoubleToString0(holdCompanyBean.getCompensationExpense()) + this.mContext.getString(R.string.unit_yuan));
        }

    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visiable) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
        // divider.
        mViewDivider.setVisibility(visiable);
    }

}
