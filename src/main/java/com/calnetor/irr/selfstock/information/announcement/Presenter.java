/*
 * Loads pages of announcements for the stocks in the current self-stock group and pushes them into
 * a paged list view. start asks for the current page. startRequest checks that the group has
 * stocks, then picks a request keyed by group id when logged in or by ticker list otherwise. It
 * maps the response to its list and total and hands the list to the view. The total is held in a
 * field that the map step writes and the subscriber reads, so the two stream steps share that
 * state.
 */
package com.calnetor.irr.selfstock.information.announcement;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.selfstock.common.bean.SelfStockAnnouncementNetBean;
import com.calnetor.irr.selfstock.common.net.Request;
import com.calnetor.irr.selfstock.information.Utils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.List;

/**
 * mSelfStockService is filled by ARouter injection in the constructor and is null before that
 * call.
 */
class Presenter extends BasePagePresenter<SelfStockAnnouncementNetBean.DataBean.ListBean> {

    @Autowired
    ISelfStockService mSelfStockService;
    private final Request mRequest;
    /**
     * Total item count from the latest usable response, passed to onSuccess with each page.
     */
    private int mTotalSize;

    Presenter(Context context, IPageContract.IPageView<SelfStockAnnouncementNetBean.DataBean.ListBean> view, LifecycleTransformer lifecycleTransformer) {
        super(context, view, lifecycleTransformer);
        ARouter.getInstance().inject(this);
        mRequest = new Request();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int pageIndex, int pageItemNum) {
        // The spinner shows only when nothing is listed yet, so later pages load without covering
        // the list.
        if (CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.showLoading();
        }

        // With no stocks in the group there is nothing to query, so no request is made and the
        // no-data state shows at once.
        if (CollectionUtils.isEmpty(mSelfStockService.getSelfStockList(mSelfStockService.getCurGroup().getGroupId()))) {
            mPageView.hideLoading();
            mPageView.onNoDataFail();
            return;
        }

        Observable<SelfStockAnnouncementNetBean> observable;
        // Logged-in users are queried by group id with null tickers; guests send the tickers of
        // the group's stock list and a null group id.
        if (User.INSTANCE.isLogin()) {
            observable = mRequest.fetchAnnouncementsByTicker(pageIndex, pageItemNum, null, mSelfStockService.getCurGroup().getGroupId());
        } else {
            observable = mRequest.fetchAnnouncementsByTicker(pageIndex, pageItemNum, Utils.getTickers(mSelfStockService.getSelfStockList(mSelfStockService.getCurGroup().getGroupId())), null);
        }
        if (null != observable) {
            observable
                    .map(announcementNetBean -> {
                        // A negative code, a null response or null data counts as no result.
                        if (null == announcementNetBean || announcementNetBean.getCode() < 0 || announcementNetBean.getData() == null) {
                            return null;
                        }
                        SelfStockAnnouncementNetBean.DataBean data = announcementNetBean.getData();
                        // Written before the list is emitted, so doNext reads the total of this
                        // same response.
                        mTotalSize = data.getTotal();
                        return data.getList();
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(getLifecycleTransformer())
                    .subscribe(new BaseNetObserver<List<SelfStockAnnouncementNetBean.DataBean.ListBean>>() {
                        @Override
                        public void doNext(List<SelfStockAnnouncementNetBean.DataBean.ListBean> result) {
                            mPageView.hideLoading();
                            // An empty page ends in onNoDataFail even when earlier pages are
                            // already shown.
                            if (!CollectionUtils.isEmpty(result)) {
                                mPageView.setList(Presenter.this.onSuccess(mPageView.getList(), result, mTotalSize));
                            } else {
                                mPageView.onNoDataFail();
                            }
                        }

                        @Override
                        public void doError(Throwable ex) {
                            mPageView.hideLoading();
                            mPageView.onNetFail(ex);
                        }

                        @Override
                        public void doComplete() {
                        }
                    });
        }
    }
}
