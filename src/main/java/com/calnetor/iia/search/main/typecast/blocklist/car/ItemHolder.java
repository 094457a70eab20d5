/*
 * Shows one car model as a list row of three text views: its name, sales number and rounded guided
 * price. Tapping the row opens the car-model detail route with the bound bean as the "carInfo"
 * extra.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.search.R;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ItemHolder extends BaseHolder<MainCarModelBean> {

    TextView mTvValue01;
    TextView mTvValue02;
    TextView mTvValue03;

    public ItemHolder(Context context, View itemView) {
        super(context, itemView);
        mTvValue01 = itemView.findViewById(R.id.tv_value_01);
        mTvValue02 = itemView.findViewById(R.id.tv_value_02);
        mTvValue03 = itemView.findViewById(R.id.tv_value_03);

        // Any tap within 500 ms of an accepted tap is dropped, so a double tap opens one detail
        // page. getBean() is read at click time, so the route gets the last bound bean, and the
        // cast needs that bean to implement Parcelable.
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> ARouter.getInstance().build("/searchv2/car/main/model/detail").withParcelable("carInfo", (Parcelable) getBean()).navigation());
    }

    @Override
    protected void setContent(Context context, MainCarModelBean mainCarModelBean) {
        // With a null bean the three views keep the text they already had.
        if (mainCarModelBean != null) {
            mTvValue01.setText(mainCarModelBean.getName());
            mTvValue02.setText(String.valueOf(mainCarModelBean.getSalesNum()));
            mTvValue03.setText(NumberFormatUtils.number2Round(mainCarModelBean.getGuidedPrice()));
        }
    }
}
