/*
 * Shows a card for one security that loads a financing summary and a list of chart points
 * together, and reveals the card only when both have arrived. Each holder starts with a height of
 * 1. setContent requests data until a result has been stored. request combines both network calls
 * with zip, and its observer fills the chart and the texts, then lets the item wrap its content.
 * Detaching the view disposes the running request, and attaching it again can start a new one.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_chart.financingsecurity.FinancingSecurityDataLoader;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.Request;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCardHolder;

import io.reactivex.Observable;

public class FinancingCard extends BaseCard<Object> {

    public FinancingCard(Context context, String secId, String secName) {
        super(context, secId, secName);
    }

    /**
     * Shared by every holder this card creates; request() uses it for both network calls.
     */
    private Request mRequest = new Request();

    @Override
    protected BaseHolder<Object> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder parent) {
        return new Holder(context, view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.stockmarket_view_stockdetail_main_disc_card_financing;
    }

    @Override
    public void onViewDetachedFromWindow(BaseRecyclerHolder<Object> holder) {
        // Stops the running request so that its callbacks no longer update a view that has left
        // the window; afterwards the holder's mObserver is null.
        Holder holder1 = (Holder) holder.getHolder();
        if (holder1 != null) {
            holder1.onDestroy();
        }
    }

    /**
     * Requests again when a detach disposed the request before it finished.
     */
    @Override
    public void onViewAttachedToWindow(BaseRecyclerHolder<Object> holder) {
        super.onViewAttachedToWindow(holder);
        Holder holder1 = (Holder) holder.getHolder();
        // mObserver is null only before the first request or after onDestroy. Even then,
        // setContent skips the request when mBean already holds a loaded result.
        if (holder1 != null && holder1.mObserver == null) {
            holder1.setContent(mContext, null);
        }
    }

    /**
     * Holds one card's views and its loaded result. Once a successful load sets mBean, later
     * setContent calls no longer request.
     */
    class Holder extends BaseCardHolder<Object> {

        private CardHolderBean mBean;

        @BindView(R.id.financing_security_chart)
        FinancingChartWrapper mWrapper;
        private final TextView mTvSubContent;
        private final TextView mTvTD;
        private final TextView mTvBigData;
        /**
         * Subscription of the current request; it is non-null from the start of a request until
         * onDestroy disposes it.
         */
        private BaseNetObserver<CardHolderBean> mObserver;
        private final TextView mTvCommunityActive;

        public Holder(Context context, View itemView) {
            super(context, itemView);
            // ButterKnife fills mWrapper through the generated binding; the four text views are
            // looked up by hand below.
            ButterKnife.bind(this, itemView);
            mTvSubContent = itemView.findViewById(R.id.tv_sub_content);
            mTvTD = itemView.findViewById(R.id.tv_td);
            mTvBigData = itemView.findViewById(R.id.tv_big_data);
            mTvCommunityActive = itemView.findViewById(R.id.tv_community_active);

            // height 1 until the data has loaded
            itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        @Override
        protected void setContent(Context context, Object o) {
            // The argument is ignored, because all content comes from the network.
            if (mBean == null) {
                request();
            }
        }

        /**
         * Does nothing for a null bean. The rank and trade counts are formatted into string
         * templates, and the post count is shown as a plain number.
         */
        private void setFinancingWords(FinancingBean bean) {
            if (bean != null) {
                mTvSubContent.setText(bean.getWords());
                mTvTD.setText(String.format(mContext.getString(R.string.month_on_list), bean.getRankTimes()));
                mTvBigData.setText(String.format(mContext.getString(R.string.month_accur), bean.getTradeTimes()));
                mTvCommunityActive.setText(String.valueOf(bean.getPostNum()));
            }
        }

        private void request() {
            // Without a security id nothing is requested, so the card stays at its height of 1.
            if (!TextUtils.isEmpty(getSecId())) {
                // Disposes any earlier subscription first, so only one request at a time writes to
                // this holder.
                onDestroy();
                // zip waits for both calls and pairs their results, so the card is filled once,
                // with both parts.
                mObserver = Observable.zip(
                        mRequest.getFinancingInfo(getSecId()),
                        mRequest.getFinancingChart(getSecId()),
                        (baseIiaBean, financingChartBeanBaseIiaBean) -> {
                            // Both responses must succeed and carry data, and the chart list must
                            // hold at least one point. Otherwise null is returned, which RxJava 2
                            // rejects as an error, so doError runs instead of doNext.
                            if (baseIiaBean.isSuccess() && financingChartBeanBaseIiaBean.isSuccess()
                                    && baseIiaBean.getData() != null && financingChartBeanBaseIiaBean.getData() != null
                                    && financingChartBeanBaseIiaBean.getData().size() > 0) {
                                FinancingSecurityDataLoader loader = new FinancingSecurityDataLoader(mContext, financingChartBeanBaseIiaBean.getData());
                                return new CardHolderBean(baseIiaBean.getData(), loader);
                            }
                            return null;
                        })
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribeWith(new BaseNetObserver<CardHolderBean>() {
                            @Override
                            public void doNext(CardHolderBean bean) {
                                // Storing the bean makes later setContent and reattach calls skip
                                // the request.
                                mBean = bean;

                                mWrapper.setLoader(mBean.getLoader());
                                setFinancingWords(mBean.getFinancingBean());
                                mWrapper.hideLoading();
                                // Only here does the item grow from its placeholder height of 1 to
                                // the height of its content.
                                ViewGroup.LayoutParams layoutParams = getLayoutView().getLayoutParams();
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                getLayoutView().setLayoutParams(layoutParams);
                            }

                            @Override
                            public void doError(Throwable e) {
                                // On failure the item keeps its height of 1, so the card stays
                                // collapsed.
                                mWrapper.hideLoading();
                                mWrapper.clear();
                            }

                            @Override
                            public void doComplete() {
                            }
                        });
            }
        }

        /**
         * Can be called repeatedly. Setting mObserver to null is what lets onViewAttachedToWindow
         * start a new request.
         */
        protected void onDestroy() {
            if (mObserver != null && !mObserver.isDisposed()) {
                mObserver.dispose();
            }
            mObserver = null;
        }
    }
}
