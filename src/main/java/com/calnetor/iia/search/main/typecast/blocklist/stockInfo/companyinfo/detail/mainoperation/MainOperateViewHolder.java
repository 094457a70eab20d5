/*
 * Holds the right-hand row of the main-operation table: income, its percentage, cost and its
 * percentage. bindData stores the bean and then fills the four text views.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.mainoperation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.search.R;

class MainOperateViewHolder {
    MainOperateBean mHolderBean;
    protected Context mContext ;

    TextView mTvIncoming;
    TextView mTvProportion;
    TextView mTvCost;
    TextView mTvCostProp;
    private View mContentView;

    /**
     * Plain data holder filled by the fragment from the response. mainService is shown in the left
     * column, and the other four values are shown in this row.
     */
    public static class MainOperateBean{

        private double mainOperIncome;
        private double mainOperProfitPct;
        private double mainOperCost;
        private double mainOperCostPac;
        private String mainService;

        public String getMainService() {
            return mainService;
        }

        public void setMainService(String mainService) {
            this.mainService = mainService;
        }

        public double getMainOperIncome() {
            return mainOperIncome;
        }

        public void setMainOperIncome(double mainOperIncome) {
            this.mainOperIncome = mainOperIncome;
        }

        public double getMainOperProfitPct() {
            return mainOperProfitPct;
        }

        public void setMainOperProfitPct(double mainOperProfitPct) {
            this.mainOperProfitPct = mainOperProfitPct;
        }

        public double getMainOperCost() {
            return mainOperCost;
        }

        public void setMainOperCost(double mainOperCost) {
            this.mainOperCost = mainOperCost;
        }

        public double getMainOperCostPac() {
            return mainOperCostPac;
        }

        public void setMainOperCostPac(double mainOperCostPac) {
            this.mainOperCostPac = mainOperCostPac;
        }
    }

     MainOperateViewHolder(View view){

        mTvIncoming = (TextView)view.findViewById(R.id.tv_incoming);
        mTvProportion = (TextView)view.findViewById(R.id.tv_proportion);
        mTvCost = (TextView)view.findViewById(R.id.tv_cost);
        mTvCostProp = (TextView)view.findViewById(R.id.tv_cost_proportion);
        mContext = view.getContext();
        mContentView = view;
    }



    /**
     * The bean must be stored before setupData, because setupData reads mHolderBean rather than
     * its own parameter.
     */
    public void bindData(MainOperateBean holderBean){
        mHolderBean = holderBean;
        setupData(holderBean);
    }


    public View getContentView(){
        return mContentView;
    }

    void setupData(MainOperateBean bean) {
        // Income and cost are divided by 10000 before rounding, so 1234567 becomes 123.4567 before
        // number2Round formats it.
        mTvIncoming.setText(NumberFormatUtils.number2Round(mHolderBean.getMainOperIncome()/10000f));
        // Percentage values are not scaled; they are rounded and placed into the percent format
        // string.
        mTvProportion.setText(String.format(getString(R.string.search_percent_str_ofs), NumberFormatUtils.number2Round(mHolderBean.getMainOperProfitPct())));
        mTvCost.setText(NumberFormatUtils.number2Round(mHolderBean.getMainOperCost()/10000f));
        mTvCostProp.setText(String.format(getString(R.string.search_percent_str_ofs), NumberFormatUtils.number2Round(mHolderBean.getMainOperCostPac())));

    }


    /**
     * Strings are resolved through the row view's context, which is captured in the constructor.
     */
    protected String getString(int resId) {
        return mContext.getString(resId);
    }

}
