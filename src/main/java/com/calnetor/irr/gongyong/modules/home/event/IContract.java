/*
 * Groups the view, presenter and model contracts for the announcement event list. The view takes a
 * page of SelfStockEventBean results along with stock code, page count, dates and title. It also
 * supplies the current date range and a lifecycle transformer. The presenter is attached with an
 * event type and can restart its request or detach. The model fetches results by date range, page
 * and size, and returns data lists per type.
 */
package com.calnetor.irr.gongyong.modules.home.event;

import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.baseapp.view.inter.INetFail;
import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;

public class IContract {
    interface IView extends ILoadingView, INetFail {
        void setView(
                String stockCode,
                int totalPage,
                String beginDate,
                String endDate,
                String title,
                ArrayList<SelfStockEventBean> result);

        void refreshList();

        void clearOldData();

        String getBeginDate();

        String getEndDate();

        LifecycleTransformer<ResultProto.Result> bindLifecycle();
    }

    interface IPresenter {
        void attachView(int type);

        void restartRequest();

        void DetachView();
    }

    interface IModel {
        ArrayList<? extends SelfStockEventBean.BaseBean> getDataList(int type);

        void setInfoEventsPage(EventsForStocksProto.EventsForStocksInfo page);

        Observable<ResultProto.Result> fetchAnnounceEventList(
                String beginDate, String endDate, String currentPage, int size);
    }
}
