/*
 * Pairs the screen callbacks that the forecast-card presenter drives with the model's two
 * requests. The recommended tickers are fetched first, and then the forecasts for a comma-joined
 * ticker list built from them.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import com.calnetor.irr.gongyong.comm.mvp.IBaseContract;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceRecommendBean;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceReportBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract of the forecast-card entry screen.
 */
public interface IContract {

    interface IView extends IBaseContract.IBaseView {
        /** Section titles (String) each followed by its cards. */
        void showList(List<Object> list);

        /**
         * Shown when the reply's list comes out empty.
         */
        void showEmptyView();

        void showErrorToast();

        void showLoadingView();

        void hideLoadingView();
    }

    interface IModel extends IBaseContract.IBaseModel {
        /**
         * ticker holds several tickers joined by commas, not a single one.
         */
        Observable<IntelligenceReportBean> getReportListDetails(String ticker);

        Observable<IntelligenceRecommendBean> getRecommendCard();
    }
}
