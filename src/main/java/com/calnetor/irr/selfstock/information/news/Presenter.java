/*
 * Fetches pages of news for the stocks in the current self-stock group and passes them to a paged
 * list view. start asks for the current page. startRequest first checks that the group has stocks,
 * then builds the request according to login state. It maps the response to its item list while
 * recording the server's total, and delivers the result on the main thread under the view's
 * lifecycle. The merged list comes from the base class's onSuccess, which receives the existing
 * items, the new page and mTotalSize.
 */
package com.calnetor.irr.selfstock.information.news;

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
import com.calnetor.irr.selfstock.common.bean.SelfStockNewsNetBean;
import com.calnetor.irr.selfstock.common.net.Request;
import com.calnetor.irr.selfstock.information.Utils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class Presenter extends BasePagePresenter<SelfStockNewsNetBean.DataBean.ListBean> {
    private final Request mRequest;
    /**
     * Total item count from the last usable response. It is written inside the map step and read
     * in doNext for the same response, when the page goes to onSuccess.
     */
    private int mTotalSize;


    /**
     * Filled by ARouter's inject call in the constructor, so it stays null until that call runs.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    public Presenter(Context context, IPageContract.IPageView<SelfStockNewsNetBean.DataBean.ListBean> pageView,
                     LifecycleTransformer transformer) {
        super(context, pageView, transformer);
        // Must run before any request, because startRequest uses mSelfStockService without a null
        // check.
        ARouter.getInstance().inject(this);
        mRequest = new Request();
    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // The loading indicator is shown only while nothing is listed, so loading later pages
        // keeps the existing items visible.
        if (CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.showLoading();
        }

        // A group with no stocks has nothing to fetch news for. The request is skipped and the
        // view goes straight to its no-data state.
        if (CollectionUtils.isEmpty(mSelfStockService.getSelfStockList(mSelfStockService.getCurGroup().getGroupId()))) {
            mPageView.hideLoading();
            mPageView.onNoDataFail();
            return;
        }

        // logged-in users query by group id, guests by the group's ticker list
        Observable<SelfStockNewsNetBean> observable;
        if (User.INSTANCE.isLogin()) {
            observable = mRequest.fetchNewsByStockGroup(page, pageSize, null, mSelfStockService.getCurGroup().getGroupId());
        } else {
            observable = mRequest.fetchNewsByStockGroup(page, pageSize, Utils.getTickers(
                    mSelfStockService.getSelfStockList(mSelfStockService.getCurGroup().getGroupId())), null);
        }

        if (observable != null) {
            observable.map(new Function<SelfStockNewsNetBean, List<SelfStockNewsNetBean.DataBean.ListBean>>() {
                @Override
                public List<SelfStockNewsNetBean.DataBean.ListBean> apply(SelfStockNewsNetBean resultBean) {
                    // A negative code or a missing data block counts as no usable result.
                    if (null != resultBean && resultBean.getCode() >= 0 && null != resultBean.getData()) {
                        SelfStockNewsNetBean.DataBean dataBean = resultBean.getData();
                        // Stored before the list is returned, so the total is already set when
                        // doNext hands it to onSuccess.
                        mTotalSize = dataBean.getTotal();
                        return dataBean.getList();
                    }
                    return null;
                }
            })
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(getLifecycleTransformer())
                    .subscribe(new BaseNetObserver<List<SelfStockNewsNetBean.DataBean.ListBean>>() {

                        @Override
                        public void doError(Throwable throwable) {
                            mPageView.hideLoading();
                            mPageView.onNetFail(throwable);
                        }

                        @Override
                        public void doNext(List<SelfStockNewsNetBean.DataBean.ListBean> beanList) {
                            mPageView.hideLoading();
                            if (!CollectionUtils.isEmpty(beanList)) {
                                // A non-empty page is merged into the current list by the base
                                // class using the stored total. An empty page shows the no-data
                                // state instead.
                                mPageView.setList(onSuccess(mPageView.getList(), beanList, mTotalSize));
                            } else {
                                mPageView.onNoDataFail();
                            }
                        }

                        @Override
                        public void doComplete() {
                        }
                    });
        }
    }
}
