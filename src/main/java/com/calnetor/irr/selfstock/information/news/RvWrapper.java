/*
 * Shows a paging list of news items whose rows link to the news detail page and to each named
 * stock. The base wrapper gets its row views from createItemView and a Holder for each from
 * createItemHolder. Each Holder gets this wrapper as its click listener, so a row tap returns to
 * onHolderClicked with the holder's bound item. Holder.setContent stores each StockListBean inside
 * the tag it builds, and the tag listener set in the Holder's constructor reads that bean back to
 * find the ticker.
 */
package com.calnetor.irr.selfstock.information.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.iia.module_common.view.stock.StockTagBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.bean.SelfStockNewsNetBean;
import com.calnetor.irr.selfstock.information.common.StockTagGroupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The self stocks' news: title, time and a tag for each stock it names. Tapping a row opens the
 * news, tapping a tag opens the stock.
 */
class RvWrapper extends BaseMoreRecyclerWrapper<SelfStockNewsNetBean.DataBean.ListBean> implements BaseClickHolder.IClickListener<SelfStockNewsNetBean.DataBean.ListBean> {

    /**
     * The light theme goes to the base wrapper. A divider goes between rows, in colour H2 and
     * inset 15 dp on each side.
     */
    RvWrapper(Context context, View view) {
        super(context, view, EThemeColor.LIGHT);
        // The divider is added only when the base wrapper returns a recycler view for the given
        // root view. Otherwise the list has no dividers, but construction still succeeds.
        if (getRecyclerView() != null) {
            getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.color_H2))
                    .margin(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15))
                    .size(1)
                    .build());
        }
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Attaching it to
        // the parent here would give the view a parent twice.
        return LayoutInflater.from(context).inflate(R.layout.selfstock_information_item_news, parent, false);
    }

    @Override
    protected BaseHolder<SelfStockNewsNetBean.DataBean.ListBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        // Passing this wrapper as the listener is what sends row taps to onHolderClicked.
        return new Holder(context, view, this);
    }

    @Override
    public void onHolderClicked(BaseHolder<SelfStockNewsNetBean.DataBean.ListBean> holder) {
        // Routes by the id of the item bound to the tapped row. The detail page gets only the id,
        // not the bean.
        ARouter.getInstance().build("/news/information/detail").withString("id", holder.getBean().getId()).navigation();
    }

    /**
     * An inner class, so each Holder keeps a reference to its wrapper.
     */
    class Holder extends BaseClickHolder<SelfStockNewsNetBean.DataBean.ListBean> {
        final AppCompatTextView mTvTitle;
        final AppCompatTextView mTvTime;
        final StockTagGroupView mTags;

        Holder(Context context, View itemView, IClickListener<SelfStockNewsNetBean.DataBean.ListBean> listener) {
            super(context, itemView, listener);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTags = itemView.findViewById(R.id.stock_tags);
            // The tag listener is set once per holder, not on each bind. It does not hold the
            // stock itself; it reads the stock from whichever tag is tapped, so it stays correct
            // after the row is rebound.
            mTags.setTagClickListener((pos, tag) -> {
                // This cast holds because setContent builds every tag with a StockListBean as its
                // object.
                SelfStockNewsNetBean.DataBean.ListBean.StockListBean stock = (SelfStockNewsNetBean.DataBean.ListBean.StockListBean) tag.getObject();
                ARouter.getInstance().build("/stock/detail").withString("ticker", stock.getTicker()).navigation();
            });
        }

        @Override
        protected void setContent(Context context, SelfStockNewsNetBean.DataBean.ListBean bean) {
            // A null item sets nothing on the row.
            if (bean == null) {
                return;
            }
            mTvTitle.setText(bean.getTitle());
            // The publish date is shown relative to today, not as a raw date.
            mTvTime.setText(TimeUtils.getDayFromTodayString(bean.getPublishDate(), true));
            // A new list is built on each bind. An item with no stock list passes an empty list,
            // so tags from the row's earlier item are replaced, not kept.
            List<StockTagBean> tags = new ArrayList<>();
            if (bean.getStockList() != null) {
                for (SelfStockNewsNetBean.DataBean.ListBean.StockListBean stock : bean.getStockList()) {
                    // Each tag holds the name, the change percentage and the stock bean. The bean
                    // is what the tag click handler reads.
                    tags.add(new StockTagBean(stock.getStockName(), stock.getChangePct(), stock));
                }
            }
            mTags.setView(tags);
        }
    }
}
