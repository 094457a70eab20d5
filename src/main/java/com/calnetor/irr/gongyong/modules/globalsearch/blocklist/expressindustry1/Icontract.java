package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.expressindustry1;

import android.content.Context;
import android.content.Intent;

import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.List;

/**
 * Contract of the express industry chart in landscape: the screen, its presenter and the model that
 * sends the presenter's requests.
 */
public interface Icontract {

    interface IndustryLandView {
        void setTitleValue(String title);

        void setPeriodName(String periodName);

        void setChartTypeName(String chartTypeName);

        void setLasetNewsKey(String key);

        void setLasetValue(String value);

        void setChooseValue(String value);

        void setChooseFirstType(String indicType, String marketType);

        void setDataBottomValue(String source, String frequency, String date);

        void setChartData(ChartBean chartBean, String unit, float max, float min);
    }

    interface IndustryPresenter extends NetCallBack {
        void onCreate(Context context, Intent intent);

        void onResume();

        /** A period of the period list was picked. */
        void periodPopwindowClick(int position);

        int getPeriodIndex();

        int getFirstStatIndex();

        /** Shows the indicator and market chosen so far in the filter window. */
        void setChooseFirstData();

        /** A statistic type was picked. */
        void statTypePopwindowClick(String data);

        /** The filter window chose an indicator and a market. */
        void chooseCallback(ConstantUtils.EExpressIndicType indicType, ConstantUtils.EExpressMarketType marketType);

        List<SimpleStringListViewBean> getStatTypeBeanList();

        List<SimpleStringListViewBean> getCurrFrequencyList();
    }

    interface IndustryModel {
        void requestExpressInfo(NetCallBack callBack, String type, String market, String statType);

        void requestDataDetail(NetCallBack callBack, String indicator, String market, String frequency,
                               boolean indicFreqFlag, String companyId, ConstantUtils.EMonthType monthType);
    }
}
