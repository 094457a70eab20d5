/*
 * Loads the hot-news list page by page, merges it with a list cached in shared preferences, and
 * pushes the merged list to the view. The constructor restores the cache, and start shows it and
 * then calls onRefresh, which moves to the next page each time. getRequestObservable turns each
 * response into only the items whose ids are not yet held, adding them to mNewsBeans at the front
 * on refresh and at the end otherwise. getRequestObserver then either chains another page or
 * reports through onSuccess and saves the cache. mNewsBeans, mClientDate and the current page are
 * shared by these steps and written to preferences together.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news.hot;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.news.holder.NewsBean;
import com.calnetor.irr.gongyong.modules.news.personal.news.NewsApiService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ProtocolStringList;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

class HotNewsPresenter extends BasePagePresenter<NewsBean> {

    /**
     * Preference keys for the cached list as JSON, the last page, and the server's data time.
     */
    private final String HOT_NEWS_SP_SAVE_KEY_LIST = "HOT_NEWS_SP_SAVE_KEY_LIST";
    private final String HOT_NEWS_SP_SAVE_KEY_PAGE_NUM = "HOT_NEWS_SP_SAVE_KEY_PAGE_NUM";
    private final String HOT_NEWS_SP_SAVE_KEY_CLIENT_DATE = "HOT_NEWS_SP_SAVE_KEY_CLIENT_DATE";

    private IStringBeanListContract.IStringBeanPageView<NewsBean> mView;
    private boolean isRefreshing = false;
    private BaseNetModel<NewsApiService> mMode;
    /**
     * Data time of the last response, sent with each request; a response with a different value
     * restarts paging.
     */
    private String mClientDate = "";
    private List<NewsBean> mNewsBeans = new ArrayList<>();
    HotNewsPresenter(Context context, IStringBeanListContract.IStringBeanPageView<NewsBean> view,
                            LifecycleTransformer lifecycleTransformer) {
        // 10 is the page size passed to the base pager; the cache is read here so start can show
        // it at once.
        super(context,view, 10, lifecycleTransformer);
        mView = view;
        mMode = new BaseNetModel<>(NewsApiService.class);
        getListFromSp();
    }

    @Override
    public void start() {
        mView.setList(mNewsBeans);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        // The page is never reset here, so each refresh asks for the page after the current one.
        setCurPage(getCurPage() + 1);
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isAllLoaded() {
        // Always reports that more can be loaded.
        return false;
    }

    private Observable<List<NewsBean>> getRequestObservable() {
        return mMode.observePb(mMode.getService().getNewsPopularityList(Config.ConfigUrlType.MOBILE.getUrl(),
                mClientDate, getCurPage()).compose(getLifecycleTransformer())).map(new Function<ResultProto.Result, List<NewsBean>>() {
            @Override
            public List<NewsBean> apply(ResultProto.Result result) throws Exception {
                List<NewsBean> list = new ArrayList<>();

                InfoNewsListProto.HotInfoNewsList hotInfoNewsList = result.getHotInfoNewsList();
                List<InfoNewsProto.InfoNews> infoNewsList = hotInfoNewsList.getInfoNewsList();

                // When the server's data time differs from the stored one, the page is set to 1
                // and the new time is kept, so the next onRefresh asks for page 2.
                if(!hotInfoNewsList.getDataTime().equals(mClientDate)) {
                    setCurPage(1);
                    mClientDate = hotInfoNewsList.getDataTime();
                }

                // Duplicates are found by comparing each incoming id with every held bean, so the
                // cost grows with the product of both list sizes.
                for(InfoNewsProto.InfoNews infoNews : infoNewsList) {
                    boolean isRepeat = false;

                    if (mNewsBeans != null && !mNewsBeans.isEmpty()) {
                        for(NewsBean oldBean : mNewsBeans) {
                            if(infoNews.getInfoNewsId() == oldBean.getId()) {
                                isRepeat = true;
                                break;
                            }
                        }
                    }

                    if(!isRepeat) {
                        NewsBean newsBean = new NewsBean();
                        newsBean.setId(infoNews.getInfoNewsId());
                        newsBean.setPublishTime(infoNews.getPublishtime());
                        newsBean.setTitle(infoNews.getTitle());
                        newsBean.setBottomLeft(infoNews.getSource());
                        ProtocolStringList imgUrls = infoNews.getImgUrlsList();
                        if(!imgUrls.isEmpty()) {
                            for(String url : imgUrls) {
                                newsBean.addImageUrl(url);
                            }
                        }
                        list.add(newsBean);
                    }
                }

                // The shared list is updated here, before the observer sees the batch, so
                // onSuccess and the cache read mNewsBeans rather than the returned list.
                if (isRefreshing) {
                    mNewsBeans.addAll(0, list);
                } else {
                    mNewsBeans.addAll(list);
                }

                // Only the new, deduplicated items are returned, and their count drives the
                // observer's choice.
                return list;
            }
        });
    }

    private DisposableObserver<List<NewsBean>> getRequestObserver(){
        return new DisposableObserver<List<NewsBean>>() {
            @Override
            public void onNext(List<NewsBean> newsBeans) {

                // Too few new items: request the next page right away
                if(newsBeans.size() < 8 && newsBeans.size() != 0) {
                    // The chained request asks for the next page and leaves isRefreshing set. For
                    // example, 5 new items stay hidden until a later batch has 0 or at least 8.
                    setCurPage(getCurPage() + 1);
                    getRequestObservable().subscribeWith(getRequestObserver());
                    return;
                }

                // onSuccess ignores its arguments and returns a copy of mNewsBeans.
                List<NewsBean> outList = onSuccess(mNewsBeans, newsBeans, -1);

                // An empty batch leaves both the saved cache and the shown list unchanged.
                if(!newsBeans.isEmpty()) {
                    saveListToSp();

                    mView.setList(outList);
                }

                // The count is reported even when it is zero.
                mView.onListAddCount(newsBeans.size());
            }

            @Override
            public void onError(Throwable e) {
                // Clears the refresh flag, so a following load that is not a refresh appends
                // instead of prepending.
                isRefreshing = false;
                mView.hideLoading();
                onFail(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        // The page arguments go unused; the request reads the current page and mClientDate itself.
        getRequestObservable().subscribeWith(getRequestObserver());
    }

    @Override
    public List<NewsBean> onSuccess(List<NewsBean> oldList, List<NewsBean> addOnList, int maxSize) {
        if (mPageView != null) {
            // Ends whichever refresh or load-more state the flag selects, then clears it; the
            // empty-data check looks at the whole held list, not the latest batch.
            if (isRefreshing) {
                mPageView.onRefreshComplete();
            } else {
                mPageView.onMoreComplete();
            }
            isRefreshing = false;

            if (mNewsBeans == null || mNewsBeans.isEmpty()) {
                mPageView.onNoDataFail();
            } else {
                mPageView.onNormal();
            }
        }
        // A copy is returned so the view's list is a separate object from mNewsBeans.
        List<NewsBean> outList = new ArrayList<>();
        outList.addAll(mNewsBeans);
        return outList;
    }

    private void saveListToSp() {
        // Single.just(1) only carries the writes through singleIoToMain; the emitted value is
        // unused.
        Single.just(1).compose(RxJavaUtils.<Integer>singleIoToMain()).subscribe(new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer o) {
                if(mNewsBeans != null) {
                    SPUtils.put(mContext, HOT_NEWS_SP_SAVE_KEY_LIST, GsonUtils.createGsonString(mNewsBeans));
                    SPUtils.put(mContext, HOT_NEWS_SP_SAVE_KEY_PAGE_NUM, getCurPage());
                    // An empty data time is not written, so a previously stored one is kept.
                    if(!TextUtils.isEmpty(mClientDate)) {
                        SPUtils.put(mContext, HOT_NEWS_SP_SAVE_KEY_CLIENT_DATE, mClientDate);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void getListFromSp() {
        String listStr = (String) SPUtils.get(mContext, HOT_NEWS_SP_SAVE_KEY_LIST, "");
        if(!TextUtils.isEmpty(listStr)) {
            mNewsBeans  = new Gson().fromJson(listStr, new TypeToken<List<NewsBean>>() {}.getType());

            // Keep only the cached news published today
            if(mNewsBeans != null && !mNewsBeans.isEmpty()) {
                // Server time, not device time, decides which day counts as today.
                String today = GlobalUtil.formatMillionSecond(AppTimeManager.INSTANCE.getServerTimeStamp(), "yyyyMMdd");

                List<NewsBean> list = new ArrayList<>();
                for(NewsBean bean : mNewsBeans) {
                    String beanDay = GlobalUtil.formatMillionSecond(bean.getPublishTime(), "yyyyMMdd");
                    // A bean published on any other day formats to a different yyyyMMdd string and
                    // is dropped.
                    if(today.equals(beanDay)) {
                        list.add(bean);
                    }
                }

                mNewsBeans = list;
            }
        }

        String clientDate = (String) SPUtils.get(mContext, HOT_NEWS_SP_SAVE_KEY_CLIENT_DATE, "");
        if(!TextUtils.isEmpty(clientDate)) {
            mClientDate = clientDate;
        }

        // saveListToSp stores the page as an Integer; 1 is the default when nothing is stored.
        Integer pageNum = (Integer) SPUtils.get(mContext, HOT_NEWS_SP_SAVE_KEY_PAGE_NUM, 1);
        // A stored page of 1 keeps the base default. A stored 3 sets page 3, and the first
        // onRefresh then requests 4.
        if(pageNum > 1) {
            setCurPage(pageNum);
        }
    }
}
