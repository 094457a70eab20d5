/*
 * Loads the user's collected report data tables one page per request and hands the merged list
 * back to the page view. start() calls onRefresh(), the base presenter then calls startRequest
 * with a page number, and each answer goes through onSuccess with the view's current list, the new
 * rows and the server's total; setList then replaces the view's list. Errors go to onFail. Each
 * request is bound to the lifecycle transformer and its result is observed on the main thread.
 */
package com.calnetor.irr.gongyong.modules.user.collection.reportdata;

import android.content.Context;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.comm.beans.response.ReportDataFavoriteListBean;
import com.calnetor.irr.gongyong.comm.network.Request;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Pages through the collected report data tables (favorite type 14, the type the table picture
 * screen saves them under).
 */
class Presenter extends BasePagePresenter<ReportDataFavoriteListBean.DataBean.ListBean> {

    private static final int FAVORITE_TYPE_REPORT_DATA = 14;

    private final Request mRequest = new Request();

    Presenter(Context context, IPageContract.IPageView<ReportDataFavoriteListBean.DataBean.ListBean> view,
              LifecycleTransformer lifecycleTransformer) {
        super(context, view, lifecycleTransformer);
    }

    @Override
    public void start() {
        onRefresh();
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // Only the favorite type and the page number are sent; pageSize is not passed on, so the
        // server decides how many rows a page holds.
        mRequest.fetchFavoriteList(FAVORITE_TYPE_REPORT_DATA, page)
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<ReportDataFavoriteListBean>() {
                    @Override
                    public void doNext(ReportDataFavoriteListBean bean) {
                        ReportDataFavoriteListBean.DataBean data = bean.getData();
                        // A missing data block is handled as an empty page with total 0, so the
                        // view still gets a list back through onSuccess rather than the call being
                        // treated as failed.
                        if (data == null) {
                            mPageView.setList(onSuccess(mPageView.getList(), null, 0));
                        } else {
                            mPageView.setList(onSuccess(mPageView.getList(), data.getList(), data.getTotal()));
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        onFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
    }
}
