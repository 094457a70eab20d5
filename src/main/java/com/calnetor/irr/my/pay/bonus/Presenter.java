/*
 * Loads the bonus list for one bonus type and pushes it into a page view. Both start and
 * startRequest end in requestBonusList, which ignores the page arguments and fetches the whole
 * list in one request. On the stream, the response becomes a plain list that is empty unless the
 * message is "SUCCESS", and available bonuses get an expire-soon flag. The list is then delivered
 * on the main thread, and both an empty result and an error end in the same empty-state view.
 */
package com.calnetor.irr.my.pay.bonus;

import android.content.Context;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.inter.contract.IStatusContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.statusview.PayStatusView;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.my.common.bean.BonusBean;
import com.calnetor.irr.my.common.network.Request;
import com.calnetor.irr.my.utils.MyUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class Presenter extends BasePagePresenter<BonusBean> {
    private EBonusType mBonusType;
    private Request mRequest;

    public Presenter(Context context, IPageContract.IPageView<BonusBean> pageView, EBonusType bonusType, LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
        mBonusType = bonusType;
        mRequest = new Request();
    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int currPage, int pageSize) {
        requestBonusList();
    }

    private void requestBonusList() {
        // The loading view appears only when nothing is listed yet, so a refresh over existing
        // items keeps them on screen.
        if (CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.showLoading();
        }
        // The shared lifecycle transformer is cast to this stream's type so the request is bound
        // to the view's lifecycle.
        mRequest.fetchBonusListByType(mBonusType)
                .compose((LifecycleTransformer<BasePay2Bean<List<BonusBean>>>) getLifecycleTransformer())
                .map(basePayBean -> {
                    List<BonusBean> list = new ArrayList<>();
                    // Any other message gives an empty list, which doNext treats as no data rather
                    // than as an error.
                    if ("SUCCESS".equals(basePayBean.getMessage())) {
                        List<BonusBean> content = basePayBean.getContent();
                        if (!CollectionUtils.isEmpty(content)) {
                            for (BonusBean bonusBean : content) {
                                // Only the AVAILABLE type sets the expire-soon flag, computed from
                                // the expiry value with a window of 15; other types keep the value
                                // the bean came with.
                                if (mBonusType == EBonusType.AVAILABLE) {
                                    bonusBean.setExpireSoon(MyUtils.
                                            isExpireSoon(bonusBean.getExpiresOn(), 15));
                                }
                                list.add(bonusBean);
                            }
                        }
                    }
                    return list;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<BonusBean>>() {
                    @Override
                    public void doNext(List<BonusBean> list) {
                        mPageView.hideLoading();
                        mPageView.onRefreshComplete();
                        if (list.isEmpty()) {
                            onEmptyData();
                        } else {
                            // The list size is passed as the total, so the page base class is told
                            // the whole list arrived in this one load.
                            mPageView.setList(onSuccess(null, list, list.size()));
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        mPageView.hideLoading();
                        mPageView.onRefreshComplete();
                        // A failed request shows the same empty state as an empty list, with no
                        // separate error view.
                        onEmptyData();
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    @Override
    public boolean isAllLoaded() {
        return super.isAllLoaded();
    }

    private void onEmptyData() {
        // The empty state is shown only when the page view is a BaseRecyclerWrapper whose status
        // view is a PayStatusView; otherwise nothing is shown.
        if (mPageView instanceof BaseRecyclerWrapper) {
            IStatusContract.IStatusView statusView = ((BaseRecyclerWrapper<?>) mPageView).getStatusView();
            if (statusView instanceof PayStatusView) {
                ((PayStatusView) statusView).onEmptyData(50, "暂无相关奖励金");
            }
        }
    }

    @Override
    public void onDestroy() {
    }
}
