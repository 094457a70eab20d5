/*
 * Loads the orders for one order state page by page into a page view, drops image-text goods from
 * each page, and sets up an empty state when nothing is left. Order cancellation uses the same
 * request object. Whatever the cancel result, it refreshes and posts an OrderListEvent on the bus,
 * and onStateChanged answers that event by clearing the shown rows. The constructor registers with
 * the bus, so onDestroy must be called to unregister.
 */
package com.calnetor.irr.my.pay.order;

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

import io.reactivex.functions.Function;

class Presenter extends BasePagePresenter<OrderBean> {

    /**
     * Created once in the constructor and shared by the list request and the cancel request.
     */
    private Request mRequest;
    /**
     * Its state value filters which orders the list request asks for, and it stays fixed for the
     * presenter's life.
     */
    private OrderStateEnum mStateEnum;

    public Presenter(Context context, IPageContract.IPageView<OrderBean> view, OrderStateEnum stateEnum, LifecycleTransformer transformer) {
        super(context, view, transformer);
        // Registering here keeps onStateChanged subscribed from construction until onDestroy. If
        // onDestroy is skipped, the presenter stays registered on the bus.
        BusManager.getBus().register(this);
        mRequest = new Request();
        mStateEnum = stateEnum;
    }

    /**
     * Runs on the main thread because it touches the view's list and adapter. Any OrderListEvent
     * clears the rows, whatever uuid it carries, so the next load starts from an empty list and
     * shows loading again.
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
        // Requests the current page at the page size, both of which the base presenter keeps.
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {
        BusManager.getBus().unregister(this);
    }

    @Override
    protected void startRequest(int page, int size) {
        // Loading is shown only over an empty list, so loading a further page or refreshing over
        // existing rows keeps those rows visible.
        if (CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.showLoading();
        }
        // The two fixed strings are sent as given, along with the state filter. The response is
        // unwrapped and filtered before it reaches the view.
        mRequest.requestOrderList(page, size, "app,weixin", mStateEnum.getState(), "order")
                .map((Function<BasePay2Bean<OrderListNetBean>, List<OrderBean>>) basePay2OrderListNetWorkBean -> {
                    // In RxJava 2, returning null from map fails the stream with a
                    // NullPointerException. So a missing body, a negative code or missing data
                    // ends in doError instead of doNext.
                    if (basePay2OrderListNetWorkBean == null || basePay2OrderListNetWorkBean.getCode() < 0
                            || basePay2OrderListNetWorkBean.getData() == null) {
                        return null;
                    }
                    List<OrderBean> list = basePay2OrderListNetWorkBean.getData().getList();
                    // An empty page maps to an empty list, which doNext turns into the empty state
                    // rather than an error.
                    if (CollectionUtils.isEmpty(list)) {
                        return new ArrayList<>();
                    }

                    // Removes rows in place through the iterator, so the response list must be
                    // mutable. For goods types course, imageText and tool, the page keeps course
                    // and tool. If every row is image-text, the now-empty list goes to
                    // onEmptyData.
                    Iterator<OrderBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        OrderBean next = iterator.next();
                        //过滤图文直播商品
                        if ("imageText".equals(next.getGoodsType())) {
                            iterator.remove();
                        }
                    }
                    // Returns the same list object that was just filtered.
                    return basePay2OrderListNetWorkBean.getData().getList();
                })
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<OrderBean>>() {
                    @Override
                    public void doNext(List<OrderBean> orderBeans) {
                        // Loading is hidden before either branch, so the rows or the empty state
                        // replace it.
                        mPageView.hideLoading();
                        if (!CollectionUtils.isEmpty(orderBeans)) {
                            // The view's list becomes whatever onSuccess builds from the current
                            // rows and this page.
                            mPageView.setList(onSuccess(mPageView.getList(), orderBeans, 1000));
                        } else {
                            onEmptyData();
                        }
                    }

                    @Override
                    public void doComplete() {
                    }

                    @Override
                    public void doError(Throwable e) {
                        mPageView.hideLoading();
                        // Failed requests and unusable responses rejected by the map both end
                        // here.
                        mPageView.onNetFail(e);
                    }
                });
    }

    /**
     * A null or empty uuid does nothing: no request, no refresh and no event.
     */
    void onCancel(final String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        // Success means a non-null response whose code is zero or more.
        mRequest.requestCancelOrder(uuid)
                .map(basePay2OrderListNetWorkBean ->
                        basePay2OrderListNetWorkBean != null && basePay2OrderListNetWorkBean.getCode() >= 0)
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<Boolean>() {
                    @Override
                    public void doNext(Boolean aBoolean) {
                        // The refresh and the event run before the toast and on both outcomes, so
                        // the list reloads even when the server refused the cancel.
                        onRefresh();
                        BusManager.getBus().post(new OrderListEvent(uuid));

                        if (aBoolean) {
                            Toast toast = Toast.makeText(getContext(), "取消订单成功", Toast.LENGTH_SHORT);
                            {
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        } else {
                            Toast toast = Toast.makeText(getContext(), "取消订单失败", Toast.LENGTH_SHORT);
                            {
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }
                    }

                    @Override
                    public void doComplete() {
                    }

                    @Override
                    public void doError(Throwable e) {
                        // A failed call still refreshes and posts the event, as doNext does,
                        // before telling the user the cancel failed.
                        onRefresh();
                        BusManager.getBus().post(new OrderListEvent(uuid));
                        Toast toast = Toast.makeText(getContext(), "取消订单失败", Toast.LENGTH_SHORT);
                        {
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
    }

    /**
     * Always reports no data to the view first. The empty-state text and jump button are set only
     * when the view is a BaseRecyclerWrapper whose status view is a PayStatusView; otherwise only
     * onNoDataFail applies.
     */
    private void onEmptyData() {
        mPageView.onNoDataFail();

        if (mPageView instanceof BaseRecyclerWrapper) {
            IStatusContract.IStatusView statusView = ((BaseRecyclerWrapper<?>) mPageView).getStatusView();
            if (statusView instanceof PayStatusView) {
                PayStatusView payStatusView = (PayStatusView) statusView;
                payStatusView.onEmptyData(55, "暂无相关订单", "逛逛萝卜商城");
                // The jump button routes to the mall home path.
                payStatusView.setOnJumpClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    ARouter.getInstance().build("/mall/home").navigation();
                });
            }
        }
    }

    /**
     * Returns true unconditionally, so this presenter reports the list as fully loaded whatever
     * the last page held.
     */
    @Override
    public boolean isAllLoaded() {
        return true;
    }
}
