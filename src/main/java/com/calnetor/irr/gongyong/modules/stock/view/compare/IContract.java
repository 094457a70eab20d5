/*
 * Groups the view, presenter and model interfaces of the stock-comparison MVP screen. The
 * presenter loads the report types and the comparison table, and the view receives the header,
 * rows, rank and merged values.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import com.calnetor.irr.gongyong.comm.mvp.IBaseContract;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.HeaderBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.ReportTypeBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean;

import io.reactivex.Observable;

import java.util.List;

public class IContract {

    interface IView extends IBaseContract.IBaseView {
        void showCurrent(List<String> mergeValues);

        void showFilter();

        void showHeader(List<HeaderBean> titles);

        void showList(List<StockComparingBean.StockComparisonDataInfoBean.DataListBean> items);

        void showRank(List<String> noTitleRank);
    }

    interface IPresenter extends IBaseContract.IBasePresenter {

        void getData(String levelSelection, int maxLength);

        void getType(String levelSelection);
    }

    interface IModel extends IBaseContract.IBaseModel {
        /**
         * The argument order here puts ticker last. StockComparingService.getStockComparingData
         * takes ticker first and the server before it, so an implementation must map each argument
         * explicitly.
         */
        Observable<StockComparingBean> getStockComparingData(String level, String type, String year, String column, String ticker);

        Observable<ReportTypeBean> getStockComparingReportType(String ticker);
    }
}
