/*
 * Shows a card with a fund flow bar chart for one security. Each holder starts with a height of 1
 * and shows a loading view. setContent makes one request, turns the response into a chart loader,
 * expands the item and hands the loader to the chart. Detaching disposes the request, and
 * attaching calls resumeRequest, which starts again only when no request is held and the last one
 * had not ended.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.fundflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_chart.moneyflow.MoneyFlowDataLoader;
import com.calnetor.iia.module_common.base.bean.BaseIiaBean;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.servicestock_api.bean.FundFlowBean;
import com.calnetor.iia.stockmarket.common.Request;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCardHolder;

import io.reactivex.functions.Function;

public class FundFlowCard extends BaseCard<Object> {

    public FundFlowCard(Context context, String secId, String secName) {
        super(context, secId, secName);
    }

    /**
     * One Request per card, used by each holder for the fund flow call.
     */
    private Request mRequest = new Request();

    @Override
    protected BaseHolder<Object> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder parent) {
        return new Holder(context, view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return com.calnetor.iia.stockmarket.R.layout.stockmarket_view_stockdetail_main_disc_card_fundflow;
    }

    @Override
    public void onViewRecycled(BaseRecyclerHolder<Object> holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseRecyclerHolder<Object> holder) {
        // Disposing here also sets mObserver to null, which resumeRequest checks on the next
        // attach.
        Holder mHolder = (Holder) holder.getHolder();
        if (mHolder != null) {
            mHolder.onDestroy();
        }
    }

    /**
     * Starts the request again if it was disposed before it finished.
     */
    @Override
    public void onViewAttachedToWindow(BaseRecyclerHolder<Object> holder) {
        super.onViewAttachedToWindow(holder);
        Holder mHolder = (Holder) holder.getHolder();
        if (mHolder != null) {
            mHolder.resumeRequest();
        }
    }

    class Holder extends BaseCardHolder<Object> {

        @BindView(com.calnetor.iia.stockmarket.R.id.money_flow_chart)
        FundFlowChartWrapper mWrapper;

        /**
         * Subscription of the running request; it is null before the first request and after
         * onDestroy.
         */
        private BaseNetObserver<MoneyFlowDataLoader> mObserver;

        /**
         * Set when a request completes or fails, and cleared at each setContent. While it is set,
         * resumeRequest does not request again.
         */
        private boolean mFinished;

        public Holder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);

            // height 1 until the data has loaded
            itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        /**
         * The last loader built from a successful response. It is kept when a later response
         * fails.
         */
        private MoneyFlowDataLoader mDataLoader;

        @Override
        protected void setContent(Context context, Object o) {
            // Clears the flag first, so that a detach during this request lets the next attach
            // retry.
            mFinished = false;
            mWrapper.showLoading();
            mObserver = mRequest.getFundFlow(getSecId())
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .map(new Function<BaseIiaBean<FundFlowBean>, MoneyFlowDataLoader>() {
                        @Override
                        public MoneyFlowDataLoader apply(BaseIiaBean<FundFlowBean> bean) {
                            // A failed response leaves mDataLoader unchanged. If no earlier loader
                            // exists, the map returns null, which RxJava 2 reports as an error, so
                            // doError runs.
                            if (bean.isSuccess()) {
                                mDataLoader = new MoneyFlowDataLoader(mContext, bean.getData());
                            }
                            return mDataLoader;
                        }
                    })
            .subscribeWith(new BaseNetObserver<MoneyFlowDataLoader>() {
                @Override
                public void doNext(MoneyFlowDataLoader loader) {
                    // Expands the item from its placeholder height of 1 and makes it visible
                    // before the bars are drawn.
                    ViewGroup.LayoutParams layoutParams = getLayoutView().getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getLayoutView().setLayoutParams(layoutParams);
                    getLayoutView().setVisibility(View.VISIBLE);

                    mWrapper.setLoader(loader);
                }

                @Override
                public void doError(Throwable e) {
                    // Marks the request as ended so that a reattach does not retry; the item keeps
                    // its height of 1.
                    mFinished = true;
                    mWrapper.hideLoading();
                    mWrapper.clear();
                }

                @Override
                public void doComplete() {
                    // After a completed load, a later detach clears mObserver, but this flag stops
                    // the next attach from requesting again.
                    mFinished = true;
                    mWrapper.hideLoading();
                }
            });
        }

        public void onDestroy() {
            if (mObserver != null && !mObserver.isDisposed()) {
                mObserver.dispose();
            }
            mObserver = null;
        }

        /**
         * Restarts only when onDestroy cleared the observer and the request had not ended. For
         * example, a detach in the middle of a load leads to a new request on the next attach.
         */
        void resumeRequest() {
            if (mObserver == null && !mFinished) {
                setContent(mContext, null);
            }
        }
    }
}
