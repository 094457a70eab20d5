/*
 * Declares the model, presenter and view roles for the finance valuation screen as nested
 * interfaces extending the base contract types. The model hands back Observables for band history
 * and indicator data. The presenter reacts to top and bottom tab and child-tab changes and to
 * start. The view takes chart data and loading or empty states, keyed by list type and tab
 * position.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

import com.calnetor.irr.gongyong.comm.mvp.IBaseContract;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.IndicBean;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.PEBand;

import io.reactivex.Observable;

import java.util.List;

public class IContract {

    /**
     * The nested interfaces have no access modifier, so only classes in this package can implement
     * or reference them.
     */
    interface IModel extends IBaseContract.IBaseModel {

        Observable<PEBand> getHistoryData(String category, String ticker, String visual);

        Observable<IndicBean> getIndicData(String indicId);
    }

    interface IPresenter extends IBaseContract.IBasePresenter {

        void onTopTabChanged(int position);

        void onTopChildTabChanged(int parentPosition, int childPosition);

        void onBottomTabChanged(int position);

        void onBottomChildTabChanged(int position);

        void start();
    }

    interface IView extends IBaseContract.IBaseView {

        void refreshTopChartView(int dataType, int visual, int listType, String unit, String value, DataSlotBean data);

        void refreshBottomChartView(int position, String unit, List<PEBand.PEBandInfoBean.DataListBean> dataList);

        void showLoadingView(int listType, int tabPosition);

        void hideLoadingView(int listType, int tabPosition);

        void showEmptyView(int listType, int tabPosition);
    }
}
