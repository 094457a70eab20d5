/*
 * The profile tab's contract: the presenter turns an AnalystNewBean into profile rows and pages
 * through the analyst's predictions, and the view shows either list, an empty state, a loading
 * state or an error.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile;

import com.calnetor.irr.gongyong.comm.mvp.IBaseContract;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.IconStringTagsBean;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.PredictBean;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP contract for the analyst profile tab of the analyst detail screen.
 */
public interface IContract {
    interface IModel extends IBaseContract.IBaseModel {
        /**
         * start and end bound the period; page and size select one page of predictions.
         */
        Observable<PredictBean> getReportListDetails(String id, String start, String end, int page, int size);
    }

    interface IView extends IBaseContract.IBaseView {
        void showProfileList(List<IconStringTagsBean> list);
        void showPredictList(List<IconStringTagsBean> list);
        void showEmptyView();
        void showLoadingView();
        void hideLoadingView();
        void showErrorToast();
    }

    interface IPresenter extends IBaseContract.IBasePresenter {
        /**
         * Builds the profile rows from the already loaded bean, with no request.
         */
        void getProfileList(AnalystNewBean bean);
        /**
         * Starts the paged request whose rows go to showPredictList.
         */
        void startRequestPredictList();
    }
}
