/*
 * Loads a paged feed for either a column id or a keyword. start shows loading, sets the header
 * from column info or from a keyword placeholder, then requests the first page. Paging is driven
 * by a cursor of the last item's publish time and id, not by the start and limit arguments. The
 * shared observer tags new items, advances the cursor, and updates hasMore. Empty and
 * network-failure states appear only when nothing has been loaded yet.
 */
package com.calnetor.irr.home.homev2.column;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.common.FeedRequest;
import com.calnetor.irr.home.common.bean.ColumnInfoNetBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

class Presenter extends BasePagePresenter<FeedListBean.DataBean.ListBean> {
    /**
     * A value above zero selects column mode, which takes precedence over the keyword.
     */
    private int mRoboColumnId;
    private String mTargetKeyword;

    private FeedRequest mRequest = new FeedRequest();
    private boolean mHasMore = true;

    /**
     * Cursor fields: both are zero for the first request and are moved to the last item of each
     * page received.
     */
    private long mLastTs;
    private long mLastId;
    /**
     * Combined list after the latest page; failure states show only while it is null or empty.
     */
    private List<FeedListBean.DataBean.ListBean> mSuccessList;

    private IContract.IView mHostView;

    /**
     * Column mode; the keyword stays null.
     */
    Presenter(Context context, IPageContract.IPageView<FeedListBean.DataBean.ListBean> view, IContract.IView hostView, int id, LifecycleTransformer transformer) {
        super(context, view, transformer);

        mHostView = hostView;
        mRoboColumnId = id;
    }

    /**
     * Keyword mode; the id stays 0, so the keyword branches are taken.
     */
    Presenter(Context context, IPageContract.IPageView<FeedListBean.DataBean.ListBean> view, IContract.IView hostView, String keyWord, LifecycleTransformer transformer) {
        super(context, view, transformer);
        mHostView = hostView;
        mTargetKeyword = keyWord;
    }

    @Override
    public void start() {
        mPageView.showLoading();
        if (mRoboColumnId > 0) {
            requestColumnInfo();
        } else {
            // Keyword mode has no column info request, so the header gets a placeholder name:
            // keyword "abc" gives "#abc#".
            ColumnInfoNetBean.DataBean fakeData = new ColumnInfoNetBean.DataBean();
            fakeData.setName(String.format("#%s#", mTargetKeyword));
            mHostView.setColumnInfo(fakeData);
        }
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {

    }

    private void requestColumnInfo () {
        mRequest.getColumnInfo(mRoboColumnId).compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<ColumnInfoNetBean>() {
                    @Override
                    public void doNext(ColumnInfoNetBean netBean) {
                        // Only a positive code counts as success; other responses and errors leave
                        // the header unchanged.
                        if (netBean.getCode() > 0) {
                            ColumnInfoNetBean.DataBean info = netBean.getData();
                            if (info != null) {
                                mHostView.setColumnInfo(info);
                            }
                        }
                    }

                    @Override
                    public void doComplete() {

                    }

                    @Override
                    public void doError(Throwable e) {

                    }
                });
    }

    @Override
    protected void startRequest(int start, int limit) {
        if (mRoboColumnId > 0) {
            if (CollectionUtils.isEmpty(mPageView.getList())) {
                mPageView.showLoading();
            }
            mRequest.getColumnFeedList(mLastTs, String.valueOf(mLastId), mRoboColumnId)
                    .compose(getLifecycleTransformer())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(createObserver());
        } else if (!TextUtils.isEmpty(mTargetKeyword)) {
            if (CollectionUtils.isEmpty(mPageView.getList())) {
                mPageView.showLoading();
            }
            mRequest.getTargetFeedList(mLastTs, String.valueOf(mLastId), mTargetKeyword)
                    .compose(getLifecycleTransformer())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(createObserver());
        } else {
            mPageView.onNoDataFail();
        }
    }

    @NonNull
    private BaseNetObserver<FeedListBean> createObserver() {
        return new BaseNetObserver<FeedListBean>() {
            @Override
            public void doNext(FeedListBean feedListBean) {
                // A failed code or missing data returns without changes; doComplete then shows
                // no-data if nothing was loaded before.
                if (feedListBean.getCode() <= 0 || feedListBean.getData() == null) {
                    return;
                }

                // hasMore is updated before the empty check, so an empty final page still ends
                // paging.
                mHasMore = feedListBean.getData().isHasMore();
                List<FeedListBean.DataBean.ListBean> dataList = feedListBean.getData().getList();
                if (CollectionUtils.isEmpty(dataList)) {
                    return;
                }

                for (FeedListBean.DataBean.ListBean bean : dataList) {
                    bean.setRoboColumn(true);
                }
                // The last item becomes the next cursor; a last item with time 1000 and id 42
                // makes the next request send 1000 and "42".
                FeedListBean.DataBean.ListBean lastBean = dataList.get(dataList.size() - 1);
                mLastTs = lastBean.getPublishTime();
                mLastId = lastBean.getId();
                // The base-class onSuccess result over the current and new items is stored and
                // shown.
                mSuccessList = onSuccess(mPageView.getList(), dataList, Integer.MAX_VALUE);
                mPageView.setList(mSuccessList);

            }

            @Override
            public void doError(Throwable e) {
                mPageView.hideLoading();
                // If items were already loaded, an error keeps them on screen instead of showing
                // the failure state.
                if (mSuccessList == null || mSuccessList.isEmpty()) {
                    mPageView.onNetFail(e);
                }
            }

            @Override
            public void doComplete() {
                mPageView.hideLoading();
                if (mSuccessList == null || mSuccessList.isEmpty()) {
                    mPageView.onNoDataFail();
                }
            }
        };
    }

    @Override
    public boolean isAllLoaded() {
        // True once the server reports that no more items are available.
        return !mHasMore;
    }
}
