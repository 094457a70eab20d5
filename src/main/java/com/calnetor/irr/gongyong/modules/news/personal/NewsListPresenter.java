/*
 * Loads paged news for one tab. Position 0 shows recommended news built from the names of the
 * stocks in the main group. Each higher position shows news matching the keywords of subscription
 * entry position-1. start decides whether a first load is needed, and startRequest builds one
 * observer that either merges a page into the view's list through onSuccess or reports onFail. For
 * tab 0 only, the constructor listens on the stock manager's bus so that any stock change calls
 * onRefresh, and onDestroy disposes that listener.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoNetBean;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BasePagePresenter<NewsInfoBean> {

    private NewsListModel mModel;
    private IStringBeanListContract.IStringBeanPageView<NewsInfoBean> mView;
    /**
     * 0 is the recommendation tab. A value n greater than 0 maps to subscription entry n-1.
     */
    private int mTabPosition = 0;
    /**
     * Set only when the tab position is 0, so it stays null on subscription tabs.
     */
    private DisposableObserver mStockChangeObserver;
    /**
     * Keywords of the last subscription request, sent as the "input" query. They stay empty until
     * start first runs on a subscription tab.
     */
    private String mLastSubscription;

    NewsListPresenter(Context context, IStringBeanListContract.IStringBeanPageView<NewsInfoBean> view, LifecycleTransformer lifecycleTransformer, int position) {
        super(context, view, lifecycleTransformer);
        mModel = new NewsListModel(NewsApiService.class);
        mView = view;
        mTabPosition = position;
        if (mTabPosition == 0) {
            // Assumes the sync data for TICKER is a SelfSelectStockDataManager, since it is cast
            // directly.
            SelfSelectStockDataManager mStocksManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
            // Every bus emission triggers onRefresh. Errors and completion are ignored.
            mStockChangeObserver = mStocksManager.getBus()
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(Object o) {
                            onRefresh();
                        }
                    });
        }
    }

    @Override
    public void start() {
        //开始的时候再请求数据
        if (mTabPosition == 0) {
            // Loads only when the view has no items yet, so returning to the tab does not fetch
            // again.
            if (mView.getList() == null || mView.getList().isEmpty()) {
                mView.showLoading();
                startRequest(getCurPage(), getPageSize());
            }
        } else {
            // The tab index is offset by one, so tab 2 reads entry 1. A null entry means nothing
            // is loaded.
            NewsSubscriptionDataManager.NewsSubscriptionDataBean bean = NewsSubscriptionDataManager.INSTANCE.getDataByPotion(mTabPosition - 1);
            if (bean != null) {
                // On the first visit the keywords are remembered and the current page is
                // requested.
                if (TextUtils.isEmpty(mLastSubscription)) {
                    mLastSubscription = bean.getKeywords();
                    mView.showLoading();
                    startRequest(getCurPage(), getPageSize());
                } else {
                    // On later visits a request is made only when the keywords changed, through
                    // onRefresh. The same keywords leave the list as it is.
                    if (!bean.getKeywords().equals(mLastSubscription)) {
                        mLastSubscription = bean.getKeywords();
                        mView.showLoading();
                        onRefresh();
                    }
                }
            }
        }

    }

    @Override
    public void onCellClicked(NewsInfoBean newsInfoBean) {

    }

    @Override
    public void onDestroy() {
        if (mStockChangeObserver != null) {
            mStockChangeObserver.dispose();
        }
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        DisposableObserver<NewsInfoNetBean> resultObserver = new DisposableObserver<NewsInfoNetBean>() {
            @Override
            public void onNext(NewsInfoNetBean newsInfoNetBean) {
                // A negative code takes the same path as a stream error.
                if (newsInfoNetBean.getCode() < 0) {
                    onError(null);
                    return;
                }
                NewsInfoNetBean.InfoNewsPageBean infoNewsPage = newsInfoNetBean.getInfoNewsPage();
                if (infoNewsPage != null && infoNewsPage.getList() != null) {
                    List<NewsInfoBean> infoNewsList = infoNewsPage.getList();
                    // Only recommendation results are flagged as recommended, item by item.
                    if (mTabPosition == 0 && infoNewsList != null) {
                        for (NewsInfoBean bean : infoNewsList) {
                            bean.setRecommend(true);
                        }
                    }
                    // onSuccess from the base presenter combines the current list, the new page
                    // and the server's total. The result replaces the view's list.
                    mView.setList(onSuccess(mView.getList(), infoNewsList, infoNewsPage.getTotal()));
                    mView.hideLoading();
                } else {
                    // A missing page or a missing list is reported as a failure.
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the spinner before the base presenter handles the failure.
                mView.hideLoading();
                onFail();
            }

            @Override
            public void onComplete() {

            }
        };
        // Both branches feed the same observer, so results are handled the same way for every tab.
        if (mTabPosition == 0) {
            //请求推荐新闻
            sendGetRecommendNews(curPage, pageSize, resultObserver);
        } else {
            //请求订阅列表
            sendGetSubscribeNews(curPage, pageSize, resultObserver);
        }
    }

    private void sendGetSubscribeNews(int pageNow, int pageSize, DisposableObserver<NewsInfoNetBean> resultObserver) {
        // If this check fails, nothing subscribes and resultObserver never receives a callback.
        if (mTabPosition > 0 && !TextUtils.isEmpty(mLastSubscription)) {
            mModel.getService().fetchSubscribeNewsRequest(Config.ConfigUrlType.MOBILE.getUrl(), mLastSubscription, pageNow, pageSize)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(getLifecycleTransformer())
                    .subscribeWith(resultObserver);
        }
    }

    private void sendGetRecommendNews(int curPage, int pageSize, DisposableObserver<NewsInfoNetBean> resultObserver) {
        // An empty or null main group gives an empty secList, which is still sent.
        List<SelfStockBean> stockBeans = StockGroupManager.getInstance().getMainGroupStockList();
        List<String> secList = new ArrayList<>();
        if (stockBeans != null && !stockBeans.isEmpty()) {
            for (SelfStockBean stockBean : stockBeans) {
                secList.add(stockBean.name);
            }
        }
        // Subscribed through the same transformers as the subscription request, including the
        // presenter's lifecycle transformer.
        mModel.sendGetRecommendNewsList(curPage, pageSize, secList)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribeWith(resultObserver);
    }
}
