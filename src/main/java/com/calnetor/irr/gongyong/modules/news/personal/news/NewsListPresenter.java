/*
 * Loads pages of news for one tab of a news list and hands them to the page view. Tab 0 is a
 * recommendation feed built from the names of the main stock group, and it refreshes whenever the
 * self-selected stock bus emits. Every other tab fetches news for the keywords of one
 * subscription, looked up at tab position minus two. start decides whether to load; startRequest
 * builds one result observer and routes it to sendGetRecommendNews or sendGetSubscribeNews; that
 * observer turns the response into NewsBean rows, reports how many are new through
 * sendListCountChanged, and merges them into the view's list.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.news.holder.NewsBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoNetBean;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BasePagePresenter<NewsBean> {
    private NewsListModel mModel = new NewsListModel(NewsApiService.class);
    private IStringBeanListContract.IStringBeanPageView<NewsBean> mView;

    /**
     * Chooses the feed for this presenter: 0 means recommended news, any other value means a
     * subscription tab. It also decides whether rows get a relative-day label.
     */
    private int mTabPosition = 0;
    private DisposableObserver mStockChangeObserver;
    /**
     * Keywords of the subscription that was last loaded, compared in start to skip reloading when
     * the tab's subscription has not changed; it stays null for tab 0.
     */
    private String mLastSubscription;


    NewsListPresenter(Context context, IStringBeanListContract.IStringBeanPageView<NewsBean> pageView,
                      LifecycleTransformer lifecycleTransformer, int position) {
        super(context, pageView, lifecycleTransformer);
        mView = pageView;
        mTabPosition = position;
        if (mTabPosition == 0) {
            // the recommend tab reloads whenever the self-selected stocks change
            SelfSelectStockDataManager mStocksManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
            // This subscription is not tied to the lifecycle transformer, so it lives until
            // onDestroy disposes it. Errors from the bus are ignored.
            mStockChangeObserver = mStocksManager.getBus()
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // Any event at all reloads the recommendations from the first page,
                            // because the request is built from the current main stock group.
                            onRefresh();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void start() {
        if (mTabPosition == 0) {
            // The recommend tab loads only when the view holds nothing yet, so returning to a
            // filled tab keeps its rows and scroll state.
            if (mView.getList() == null || mView.getList().isEmpty()) {
                mView.showLoading();
                startRequest(getCurPage(), getPageSize());
            }
        } else {
            // Subscription tabs sit two places after their index in the subscription list. For
            // example, tab 3 reads subscription 1.
            NewsSubscriptionDataManager.NewsSubscriptionDataBean bean = NewsSubscriptionDataManager.INSTANCE.getDataByPotion(mTabPosition - 2);
            if (bean != null) {
                // The first visit records the keywords and loads the current page. Later visits
                // reload from scratch through onRefresh only when the keywords differ, so editing
                // a subscription shows fresh results without a duplicate load.
                if (TextUtils.isEmpty(mLastSubscription)) {
                    mLastSubscription = bean.getKeywords();
                    mView.showLoading();
                    startRequest(getCurPage(), getPageSize());
                } else {
                    if (bean.getKeywords().equals(mLastSubscription)) {
                        return;
                    }
                    mLastSubscription = bean.getKeywords();
                    mView.showLoading();
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void onCellClicked(NewsBean newsInfoBean) {

    }

    @Override
    public void onDestroy() {
        // Only tab 0 creates this observer, so the null check covers subscription tabs.
        if (mStockChangeObserver != null) {
            mStockChangeObserver.dispose();
        }
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        // One observer serves both feeds, so conversion and error handling stay the same for
        // recommended and subscription news.
        DisposableObserver<NewsInfoNetBean> resultObserver = new DisposableObserver<NewsInfoNetBean>() {
            @Override
            public void onNext(NewsInfoNetBean newsInfoNetBean) {
                // A negative code, a missing page or a missing list all take the failure path,
                // which hides the loading state and passes null to onFail.
                if (newsInfoNetBean.getCode() < 0) {
                    onError(null);
                    return;
                }
                NewsInfoNetBean.InfoNewsPageBean infoNewsPage = newsInfoNetBean.getInfoNewsPage();
                if (infoNewsPage == null || infoNewsPage.getList() == null) {
                    onError(null);
                    return;
                }

                List<NewsInfoBean> infoNewsList = infoNewsPage.getList();
                List<NewsBean> newsBeans = new ArrayList<>();
                for (NewsInfoBean infoBean : infoNewsList) {
                    NewsBean newsBean = new NewsBean();
                    newsBean.setId(infoBean.getInfoNewsId());
                    newsBean.setPublishTime(infoBean.getPublishtime());
                    newsBean.setTitle(infoBean.getTitle());
                    newsBean.setBottomLeft(infoBean.getSource());
                    // Only subscription tabs show how many days ago an item was published;
                    // recommended rows leave the bottom-right text unset.
                    if (mTabPosition != 0) {
                        newsBean.setBottomRight(GlobalUtil.getDayFromTodayString(infoBean.getPublishtime(), true));
                    }
                    List<String> imgUrls = infoBean.getImgUrls();
                    // Image URLs are copied only when there is at least one, so rows without
                    // images keep the NewsBean default.
                    if (imgUrls != null && !imgUrls.isEmpty()) {
                        newsBean.setImageUrls(imgUrls);
                    }
                    newsBeans.add(newsBean);
                }
                // The count of new items must be computed before setList below, because it
                // compares against the list the view holds before this page is merged in.
                sendListCountChanged(mView.getList(), newsBeans);
                // BasePagePresenter.onSuccess combines the current list, the new page and the
                // server total into the list the view shows.
                mView.setList(onSuccess(mView.getList() , newsBeans , infoNewsPage.getTotal()));
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                onFail(e);
            }

            @Override
            public void onComplete() {

            }
        };
        if (mTabPosition == 0) {
            sendGetRecommendNews(curPage, pageSize, resultObserver);
        } else {
            sendGetSubscribeNews(curPage, pageSize, resultObserver);
        }
    }

    /**
     * Reports to the view how many rows of a new page were not already listed. With no previous
     * list, every row counts.
     */
    private void sendListCountChanged(List<NewsBean> oldList, List<NewsBean> newList) {
        if (oldList != null && newList != null) {
            // A snapshot of the old list is taken now, because the comparison runs later after the
            // io-to-main hop, when the view's list already includes the new page.
            final List<NewsBean> copyList = new ArrayList<>();
            copyList.addAll(oldList);
            Single.just(newList)
                    .compose(RxJavaUtils.singleIoToMain())
                    .subscribe(new DisposableSingleObserver<List<NewsBean>>() {
                        @Override
                        public void onSuccess(List<NewsBean> newsBeans) {
                            // count only the news not already in the previous list
                            int sameCount = 0;
                            // Each new item is matched by id against the snapshot. For example,
                            // old ids 1, 2, 3 and new ids 3, 4 give sameCount 1 and a reported
                            // count of 1.
                            for (NewsBean newsBean : newsBeans) {
                                for (NewsBean oldBean : copyList) {
                                    if (newsBean.getId() == oldBean.getId()) {
                                        sameCount += 1;
                                        break;
                                    }
                                }
                            }
                            mView.onListAddCount(newsBeans.size() - sameCount);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            // A null new list is reported as zero additions.
            mView.onListAddCount(newList != null ? newList.size() : 0);
        }
    }

    private void sendGetSubscribeNews(int pageNow, int pageSize , DisposableObserver<NewsInfoNetBean> resultObserver) {
        // Nothing is requested unless this is a subscription tab with keywords recorded by start.
        // In that case the result observer never fires.
        if (mTabPosition > 0 && !TextUtils.isEmpty(mLastSubscription)) {
            Observable<NewsInfoNetBean> observable;
            // The first page goes through fetchSubscribeNewsRequest, and every later page goes
            // through fetchSubscribeNewsRequestNoCache.
            if (pageNow == 1) {
                observable = ((NewsApiService) mModel.getService()).fetchSubscribeNewsRequest(Config.ConfigUrlType.MOBILE.getUrl(),
                        mLastSubscription, pageNow, pageSize);
            } else {
                observable = ((NewsApiService) mModel.getService()).fetchSubscribeNewsRequestNoCache(Config.ConfigUrlType.MOBILE.getUrl(),
                        mLastSubscription, pageNow, pageSize);
            }
            observable.compose(RxJavaUtils.observableIoToMain())
                    .compose(getLifecycleTransformer())
                    .subscribeWith(resultObserver);
        }
    }

    private void sendGetRecommendNews(int curPage, int pageSize, DisposableObserver<NewsInfoNetBean> resultObserver) {
        // The recommendation request sends the names of the stocks in the main group. If that
        // group is null or empty, the request is still sent with an empty list.
        List<SelfStockBean> stockBeans = StockGroupManager.getInstance().getMainGroupStockList();
        List<String> secList = new ArrayList<>();
        if (stockBeans != null && !stockBeans.isEmpty()) {
            for (SelfStockBean stockBean : stockBeans) {
                secList.add(stockBean.name);
            }
        }
        mModel.sendGetRecommendNewsList(curPage, pageSize, secList)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribeWith(resultObserver);
    }
}
