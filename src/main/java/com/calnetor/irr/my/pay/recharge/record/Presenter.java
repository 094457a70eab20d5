/*
 * Loads the user's recharge records and feeds them to a list view. Each start or startRequest call
 * runs one fetch through Request, delivered on the main thread and tied to the screen's lifecycle.
 * A reply either fills the list or switches the view's status area to its empty state, and
 * failures are handled the same way as an empty reply.
 */
package com.calnetor.irr.my.pay.recharge.record;

import android.content.Context;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.inter.contract.IStatusContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.base.wrapper.BaseStatusWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.statusview.PayStatusView;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.my.common.bean.RechargeRecordBean;
import com.calnetor.irr.my.common.network.Request;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

public class Presenter extends BasePagePresenter<RechargeRecordBean> {
    private Request mRequest;

    public Presenter(Context context, IPageContract.IPageView<RechargeRecordBean> pageView, LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
        mRequest = new Request();
    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        requestRechargeList();
    }

    private void requestRechargeList() {
        // The loading indicator appears only while the list has no rows, so a refresh over
        // existing records keeps them visible.
        if (CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.showLoading();
        }

        // The lifecycle transformer ends the subscription with the bound screen, and
        // observableIoToMain runs the request off the main thread and delivers results on it.
        mRequest.fetchRechargeList()
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BasePay2Bean<List<RechargeRecordBean>>>() {

                    @Override
                    public void doNext(BasePay2Bean<List<RechargeRecordBean>> bean) {
                        mPageView.hideLoading();
                        mPageView.onRefreshComplete();
                        // Success depends on the message text being exactly SUCCESS, not on a
                        // status code. Any other message, like an empty or null content list, ends
                        // in onEmptyData.
                        if ("SUCCESS".equals(bean.getMessage())) {
                            List<RechargeRecordBean> rechargeBeanList = bean.getContent();
                            if (CollectionUtils.isEmpty(rechargeBeanList)) onEmptyData();
                            else mPageView.setList(rechargeBeanList);
                        } else {
                            onEmptyData();
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        mPageView.hideLoading();
                        mPageView.onRefreshComplete();
                        onEmptyData();
                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    /**
     * The empty state is shown only when the page view is a BaseStatusWrapper whose status view is
     * a PayStatusView, which gets the value 90 and the fixed message. For any other view this does
     * nothing.
     */
    private void onEmptyData() {
        if (mPageView instanceof BaseStatusWrapper) {
            IStatusContract.IStatusView wrapper = ((BaseStatusWrapper) mPageView).getStatusView();
            if (wrapper instanceof PayStatusView) {
                ((PayStatusView) wrapper).onEmptyData(90, "暂无充值记录");
            }
        }
    }

    @Override
    public void onDestroy() {

    }
}
