/*
 * Page presenter for one order tab. It requests orders for its state, drops items whose goods type
 * is "imageText", and pushes the result or an empty/error state into the page view. Cancelling an
 * order sends a request, refreshes, and posts an OrderListEvent whatever the outcome. Every
 * registered presenter (one per tab) receives that event and clears its rows. Bus registration
 * happens in the constructor and must be paired with onDestroy, which the fragment calls.
 */
package com.calnetor.irr.my.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.inter.contract.IStatusContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.statusview.PayStatusView;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.my.common.bean.OrderBean;
import com.calnetor.irr.my.common.bean.OrderListNetBean;
import com.calnetor.irr.my.common.network.Request;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class Presenter extends BasePagePresenter<OrderBean> {

    private Request mRequest;
    private OrderStateEnum mStateEnum;

    public Presenter(Context context, IPageContract.IPageView<OrderBean> view, OrderStateEnum stateEnum, LifecycleTransformer transformer) {
        super(context, view, transformer);
        // Registration is what lets onStateChanged receive OrderListEvent; onDestroy undoes it.
        BusManager.getBus().register(this);
        mRequest = new Request();
        mStateEnum = stateEnum;
    }


    /**
     * Runs for every live presenter, including the one that posted. Clearing the rows means the
     * next startRequest finds an empty list and shows the loading view again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onStateChanged(OrderListEvent event) {
        if (!CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.getList().clear();
            mPageView.notifyDataSetChanged();
        }
    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {
        BusManager.getBus().unregister(this);
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        // The loading view appears only when no rows are shown, so a refresh or the next page
        // keeps existing rows on screen.
        if (CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.showLoading();
        }

        // The state code comes from the enum, so the ALL tab sends an empty string.
        Observable<List<OrderBean>> observable = mRequest.requestOrderList(curPage, pageSize, "app,weixin", mStateEnum.getState(), "order")
                .map(new Function<BasePay2Bean<OrderListNetBean>, List<OrderBean>>() {
                    @Override
                    public List<OrderBean> apply(BasePay2Bean<OrderListNetBean> bean) throws Exception {
                        //简单处理错误码
                        if (bean.getCode() < 0 || bean.getData() == null) {
                            return null;
                        }

                        List<OrderBean> list = bean.getData().getList();
                        if (!CollectionUtils.isEmpty(list)) {
                            Iterator<OrderBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                OrderBean lOrderBean = iterator.next();
                                // Items are removed through the iterator to avoid
                                // ConcurrentModificationException, and the same list is returned.
                                // For example, 3 orders with one "imageText" give 2; if all 3 are
                                // "imageText", the empty list leads to onEmptyData.
                                if ("imageText".equals(lOrderBean.getGoodsType())) {
                                    iterator.remove();
                                }
                            }
                            return bean.getData().getList();
                        } else {
                            // A null or empty server list becomes an empty list and goes to
                            // onEmptyData.
                            return new ArrayList<>();
                        }
                    }
                });

        observable.compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<OrderBean>>() {
                    @Override
                    public void doNext(List<OrderBean> orderBeans) {
                        mPageView.hideLoading();
                        if (!CollectionUtils.isEmpty(orderBeans)) {
                            // The base onSuccess receives the rows already shown plus the new
                            // batch, and its result replaces the view's list.
                            mPageView.setList(onSuccess(mPageView.getList(), orderBeans, 1000));
                        } else {
                            onEmptyData();
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        mPageView.hideLoading();
                        mPageView.onNetFail(e);
                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    /**
     * A null or empty uuid sends no request.
     */
    void onCancel(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            mRequest.requestCancelOrder(uuid)
                    .map(new Function<BaseRrpBean, Boolean>() {
                        @Override
                        public Boolean apply(BaseRrpBean bean) throws Exception {
                            // A code of 0 or more counts as a successful cancel.
                            return bean.getCode() >= 0;
                        }
                    })
                    .compose(getLifecycleTransformer())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<Boolean>() {
                        @Override
                        public void doNext(Boolean aBoolean) {
                            // Success and failure both refresh and post the event, so every tab's
                            // list is cleared; only the toast text differs.
                            onRefresh();
                            BusManager.getBus().post(new OrderListEvent(uuid));

                            if (aBoolean) {
                                Toast toast = Toast.makeText(getContext(), "取消订单成功", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            } else {
                                Toast toast = Toast.makeText(getContext(), "取消订单失败", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            // A network error is handled the same way as a rejected cancel:
                            // refresh, notify all tabs, and show the failure toast.
                            onRefresh();
                            BusManager.getBus().post(new OrderListEvent(uuid));

                            Toast toast = Toast.makeText(getContext(), "取消订单失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        @Override
                        public void doComplete() {

                        }
                    });
        }

    }

    @Override
    public boolean isAllLoaded() {
        // Reports every page as loaded, whatever the size of the response.
        return true;
    }

    /**
     * Shows no-data first. If the page view is a BaseRecyclerWrapper holding a PayStatusView, that
     * view gets its text and a jump to the mall home.
     */
    private void onEmptyData() {
        mPageView.onNoDataFail();
        // Page views of any other type get only the generic no-data state.
        if (mPageView instanceof BaseRecyclerWrapper) {
            IStatusContract.IStatusView view = ((BaseRecyclerWrapper<?>) mPageView).getStatusView();
            if (view instanceof PayStatusView) {
                final PayStatusView payStatusView = (PayStatusView) view;
                payStatusView.onEmptyData(55, "暂无相关订单", "逛逛萝卜商城");
                payStatusView.setOnJumpClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    ARouter.getInstance().build("/mall/home").navigation();
                });
            }
        }
    }
}
