package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.mainpriceland;

import android.content.Context;
import android.content.Intent;

import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;

import java.util.List;

/**
 * Contract of the herb price chart in landscape: the screen and its presenter.
 */
public interface IContract {

    interface IMainPriceView {
        void setLandName(String name);

        void setChooseDataName(String name);

        void setChartTypeName(String name);

        void setPeriodName(String name);

        void setPeriodListInfo(List<SimpleStringListViewBean> list, int selectIndex);

        void setSlotDataChooseListInfo(List<SimpleStringListViewBean> list, int selectIndex);

        void setChartData(ChartBean chartBean, String unit, Float max, Float min);

        void setLatestValue(String value);

        void setDataBottomValue(String source, String frequency, String date);
    }

    interface IMainPricePresenter extends NetCallBack {
        void onCreate(Context context, Intent intent);

        void onResume();

        void handIntent(Intent intent);

        void showPeriodPopupWindow();

        void showSlotDataPopWindow();

        /** A period of the period list was picked. */
        void periodPopupWindowClick(int index);

        /** An indicator of the indicator list was picked. */
        void slotDataCellClick(int index);

        /** The chart type was switched. */
        void setChartTypeClick();
    }
}
