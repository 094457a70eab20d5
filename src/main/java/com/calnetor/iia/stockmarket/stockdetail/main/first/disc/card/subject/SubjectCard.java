/*
 * Loads the themes the stock belongs to into the card's single item, asking by stock code, and
 * shows each theme's name above its relation text. The Holder keeps the item 1 pixel high until an
 * answer brings at least one theme. It then adds one row per theme to mLlItems and lets the item
 * wrap its content. Detaching the view from the window cancels a request that is still pending.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.subject;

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
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.Request;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.BaseCardHolder;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The themes (subjects) the stock belongs to, each with how it relates to the theme. Like the
 * other cards it stays 1 pixel high until the answer holds a theme.
 */
public class SubjectCard extends BaseCard<Object> {

    /**
     * Shared by every Holder this card creates, since Holder is an inner class.
     */
    private final Request mRequest = new Request();

    public SubjectCard(Context context, String stockCode, String secId) {
        super(context, stockCode, secId);
    }

    @Override
    protected BaseHolder<Object> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder parent) {
        return new Holder(context, view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.stockmarket_view_stockdetail_main_disc_card_subject;
    }

    /**
     * A request cancelled here leaves mLlItems empty, so the holder's next setContent asks again.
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
         * The latest request's subscription, replaced each time setContent asks.
         */
        private Disposable mDisposable;

        Holder(Context context, View itemView) {
            super(context, itemView);
            mLlItems = itemView.findViewById(R.id.ll_subject_item);
            itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        /** Asks while no theme is shown. */
        @Override
        protected void setContent(Context context, Object o) {
            // Existing rows mean the themes are already shown. Without this return, every rebind
            // would add another copy of each theme.
            if (mLlItems.getChildCount() > 0) {
                return;
            }
            // Asks by the stock code, where the short-rise card asks by the sec id.
            mDisposable = mRequest.getF10ConceptionThemeData(getStockCode())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new BaseIiaNetObserver<BaseRoboBean<List<F10ConceptionThemeNetBean>>>() {
                        @Override
                        public void onSuccess(BaseRoboBean<List<F10ConceptionThemeNetBean>> bean) {
                            List<F10ConceptionThemeNetBean> themes = bean.getData();
                            // Unlike the short-rise card, there is no success flag to test here.
                            // Only a null or empty list leaves the item at 1 pixel with no rows,
                            // so the next bind asks again.
                            if (themes == null || themes.isEmpty()) {
                                return;
                            }
                            for (F10ConceptionThemeNetBean theme : themes) {
                                // Each theme gets its own row. The unattached inflate gives the
                                // row mLlItems's layout params, and the row is attached only once
                                // both texts are filled.
                                View row = LayoutInflater.from(mContext).inflate(R.layout.stockmarket_item_stockdetail_disc_card_row, mLlItems, false);
                                ((TextView) row.findViewById(R.id.tv_title)).setText(theme.getThemeName());
                                ((TextView) row.findViewById(R.id.tv_content)).setText(theme.getRelDesc());
                                mLlItems.addView(row);
                            }
                            // Grows the item once, after all rows are in place; for example, four
                            // themes give four rows and a height that wraps them.
                            ViewGroup.LayoutParams layoutParams = getLayoutView().getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            getLayoutView().setLayoutParams(layoutParams);
                        }
                    });
        }

        void onDestroy() {
            // Disposes only a subscription that is still live, then clears the field, so repeated
            // calls change nothing further.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
    }
}
