/*
 * Shows one car model row: bindData keeps the bean and writes its name, sales count and guided
 * price into three text views. A click on the header area opens the "/search/car/chart" route
 * carrying that bean.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.car;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.search.main.typecast.blocklist.car.MainCarModelBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MainCarModelViewHolder {
    TextView mTvCarModelName;
    TextView mTvSalesNum;
    TextView mTvSalesPrice;

    private MainCarModelBean mCarModelBean;

    public MainCarModelViewHolder(Context context, View view){
        mTvCarModelName = (TextView) view.findViewById(R.id.tv_stock_ticker);
        mTvSalesNum = (TextView) view.findViewById(R.id.tv_market_value);
        mTvSalesPrice = (TextView) view.findViewById(R.id.tv_pe);

        // The click target is the header container, not the whole row. onClick sends whatever bean
        // the last bindData stored, so a model is passed only once bindData has run.
        view.findViewById(R.id.ll_senior_manager_header).setOnClickListener(this::onClick);
    }

    public void bindData(MainCarModelBean bean){
        mCarModelBean = bean;

        mTvCarModelName.setText(mCarModelBean.getName());
        mTvSalesNum.setText(String.valueOf(mCarModelBean.getSalesNum()));
        // The guided price goes through NumberFormatUtils.number2Round, while the sales number is
        // shown as its plain decimal string.
        mTvSalesPrice.setText(NumberFormatUtils.number2Round(mCarModelBean.getGuidedPrice()));
    }

    public void onClick(View view){
        ARouter.getInstance().build("/search/car/chart")
                .withParcelable("bundle_car_type_info",mCarModelBean)
                .navigation();
        // Navigation starts first, and then the click is reported to both analytics trackers.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
