/*
 * Loads a stock's news page by page from the news service and feeds the results into the page
 * view. It shows loading only when the list is empty, runs the call on an IO thread with results
 * delivered on the main thread, and ends the call with the given lifecycle. On a non-negative
 * response code it merges the new items through onSuccess with the reported total. A cell click
 * routes to the news detail and sends a click tracking event.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.news;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news_api.INewsService;
import com.calnetor.iia.news_api.bean.StockNewsBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class Presenter extends BasePagePresenter<StockNewsBean.InformationListBean.InformationBean> {

    private StockBean mStockBean;

    @Autowired
    INewsService mNewsService;

    Presenter(Context context, IPageContract.IPageView<StockNewsBean.InformationListBean.InformationBean> pageView, StockBean stockBean, LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
        mStockBean = stockBean;
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void startRequest(int startPage, int pageSize) {
        if (mNewsService != null && mStockBean != null) {
            // Loading is shown only while the list is empty, so fetching further pages keeps the
            // current rows on screen without a spinner.
            if (CollectionUtils.isEmpty(mPageView.getList())) {
                mPageView.showLoading();
            }
            mNewsService.getStockNews(mStockBean.getCode(), startPage, pageSize)
                    .compose(RxJavaUtils.<StockNewsBean>observableIoToMain())
                    .compose(getLifecycleTransformer())
                    .subscribe(new DisposableObserver<StockNewsBean>() {
                        @Override
                        public void onNext(StockNewsBean bean) {
                            mPageView.hideLoading();
                            // A negative code counts as a failure and goes to this observer's own
                            // onError with the server message, so it ends in the same net-fail
                            // display as a network error.
                            if (bean.getCode() >= 0) {
                                List<StockNewsBean.InformationListBean.InformationBean> list = bean.getInformationList().getInformation();
                                // onSuccess receives the current list, the new items and the total
                                // count, and its result replaces the view's list.
                                mPageView.setList(onSuccess(mPageView.getList(), list, bean.getInformationList().getCount()));
                            } else {
                                onError(new Throwable(bean.getMessage()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mPageView.hideLoading();
                            mPageView.onNetFail(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void start() {
        // Starts from the current page and page size held by the base class.
        startRequest(getCurPage(), getPageSize());
    }


    @Override
    public void onCellClicked(final StockNewsBean.InformationListBean.InformationBean itemData) {
        // Opens the detail route with the item id as a string, the same form NewsFragment uses for
        // read marks.
        ARouter.getInstance().build("/news/information/detail")
                .withString("id", String.valueOf(itemData.getInfoId()))
                .navigation();

        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(8)
                .setPageId(12)
                .setName("新闻Cell点击")
                .setClickId(1)
                .build());
    }

    @Override
    public void onDestroy() {

    }
}
