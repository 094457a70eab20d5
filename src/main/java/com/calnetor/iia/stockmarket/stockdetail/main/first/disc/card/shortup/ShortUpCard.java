/*
 * Loads the stock's short-term rises into the card's single item, and grows the item only when
 * there is something to show. The Holder starts the item 1 pixel high. Its setContent asks the
 * shared Request by sec id, inflates one row per rise into mLlItems, and then lets the item wrap
 * its content. The card cancels the holder's pending request when the view leaves the window.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.shortup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseIiaNetObserver;
import com.calnetor.iia.module_common.base.bean.BaseIiaBean;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.Request;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCardHolder;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The stock's short-term rises of the day, the newest first: the time and what moved. Like the
 * other cards it stays 1 pixel high until the answer holds a rise.
 */
public class ShortUpCard extends BaseCard<Object> {

    /**
     * Created with the card and used by every Holder the card makes, since Holder is an inner
     * class.
     */
    private final Request mRequest = new Request();

    public ShortUpCard(Context context, String stockCode, String secId) {
        super(context, stockCode, secId);
    }

    @Override
    protected BaseHolder<Object> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder parent) {
        return new Holder(context, view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.stockmarket_view_stockdetail_main_disc_card_shortup;
    }

    /**
     * Disposing here drops an answer that arrives after the view has left the window. If no rows
     * had been added yet, the next setContent asks again.
     */
    @Override
    public void onViewDetachedFromWindow(BaseRecyclerHolder<Object> holder) {
        if (holder.getHolder() instanceof Holder) {
            ((Holder) holder.getHolder()).onDestroy();
        }
    }

    class Holder extends BaseCardHolder<Object> {
        private final LinearLayout mLlItems;
        /**
         * The subscription of the latest request; onDestroy disposes it and clears it.
         */
        private Disposable mDisposable;

        Holder(Context context, View itemView) {
            super(context, itemView);
            mLlItems = itemView.findViewById(R.id.ll_short_up_item);
            itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        /** Asks while no rise is shown. */
        @Override
        protected void setContent(Context context, Object o) {
            // Rows from an earlier answer mean the card is already filled. Returning keeps a
            // rebind from asking again and appending the same rises twice.
            if (mLlItems.getChildCount() > 0) {
                return;
            }
            mDisposable = mRequest.getShortUp(getSecId())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new BaseIiaNetObserver<BaseIiaBean<List<ShortUpBean>>>() {
                        @Override
                        public void onSuccess(BaseIiaBean<List<ShortUpBean>> bean) {
                            List<ShortUpBean> rises = bean.getData();
                            // A failed flag, a null list or an empty one adds nothing and leaves
                            // the item 1 pixel high, so a later bind will ask once more.
                            if (!bean.isSuccess() || rises == null || rises.isEmpty()) {
                                return;
                            }
                            for (ShortUpBean rise : rises) {
                                // Inflating with mLlItems as parent, but not attached, gives the
                                // row that container's layout params. addView attaches the row
                                // only after both texts are set.
                                View row = LayoutInflater.from(mContext).inflate(R.layout.stockmarket_item_stockdetail_disc_card_row, mLlItems, false);
                                ((TextView) row.findViewById(R.id.tv_title)).setText(rise.getFormatTs());
                                ((TextView) row.findViewById(R.id.tv_content)).setText(rise.getContent());
                                mLlItems.addView(row);
                            }
                            // Done after the loop so the item grows once. Setting the params back
                            // makes the view lay out again at its new height, for example with
                            // three rows for three rises.
                            ViewGroup.LayoutParams layoutParams = getLayoutView().getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            getLayoutView().setLayoutParams(layoutParams);
                        }
                    });
        }

        void onDestroy() {
            // Only a live subscription is disposed, so a second call, or a call before any
            // request, just clears the field.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
    }
}
