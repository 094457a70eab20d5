/*
 * Contract for the financing dialog. The model exposes two Result requests, the presenter loads
 * chart data for a ticker, and the view receives the merged FinancingChartBean list to draw.
 */
package com.calnetor.irr.gongyong.modules.stock.view.rongquan;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.comm.mvp.IBaseContract;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.FinancingChartBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 融资融券弹窗
 */
public interface IContract {
    interface IModel extends IBaseContract.IBaseModel {
        Observable<ResultProto.Result> stockMktEqudHistoryRequest(final String ticker);
        /**
         * The second and third parameters bound the financing date range; the presenter passes the
         * dates from GlobalUtil.beforeDate() and GlobalUtil.nowDate().
         */
        Observable<ResultProto.Result> stockEquityTradeRequest(final String ticker , final String startTime, final String endDate);
    }

    interface IView extends IBaseContract.IBaseView {
        /**
         * The presenter calls this only with a non-empty list, after loading has been hidden.
         */
        void show(List<FinancingChartBean> dataList);
    }

    interface IPresenter extends IBaseContract.IBasePresenter {
        void getChartData(String ticker);
    }
}
