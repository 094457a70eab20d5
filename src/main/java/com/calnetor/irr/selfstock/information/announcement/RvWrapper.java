/*
 * Shows announcement rows in a recycler list and handles taps on them. The constructor injects the
 * announce service and adds a one-pixel divider inset 15dp on each side. Every row uses view type
 * 0, which inflates the announcement item layout and builds a Holder. Holder.setContent fills the
 * stock tag, the title and the relative publish time, and colours the title by its read state in
 * the announce service. A row tap opens the detail page, marks the id read and sets the bean
 * again, while a tap on the ticker tag opens that stock's page.
 */
package com.calnetor.irr.selfstock.information.announcement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.rrp_api.announce.IAnnounceService;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.bean.SelfStockAnnouncementNetBean;
import com.calnetor.irr.selfstock.information.common.KeyValueView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Acts as its own click listener: each Holder is created with this wrapper, so row taps come back
 * to onHolderClicked.
 */
class RvWrapper extends BaseMoreRecyclerWrapper<SelfStockAnnouncementNetBean.DataBean.ListBean> implements BaseClickHolder.IClickListener<SelfStockAnnouncementNetBean.DataBean.ListBean> {

    @Autowired
    IAnnounceService mAnnounceService;

    RvWrapper(Context context, View view) {
        super(context, view, EThemeColor.LIGHT);
        ARouter.getInstance().inject(this);

        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H2))
                .margin(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15))
                .size(1)
                .build();
        // The divider is added only when the base wrapper supplies a recycler view.
        if (getRecyclerView() != null) {
            getRecyclerView().addItemDecoration(dividerItemDecoration);
        }
    }

    @Override
    protected int getItemViewType(int position, SelfStockAnnouncementNetBean.DataBean.ListBean listBean) {
        // A single row kind; createItemView and createItemHolder return null for any other type.
        return 0;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return LayoutInflater.from(context).inflate(R.layout.selfstock_information_item_announcement, parent, false);

            default:
                return null;
        }
    }

    @Override
    protected BaseHolder<SelfStockAnnouncementNetBean.DataBean.ListBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        switch (viewType) {
            case 0:
                return new Holder(context, view, this);

            default:
                return null;
        }
    }

    @Override
    public void onHolderClicked(BaseHolder<SelfStockAnnouncementNetBean.DataBean.ListBean> holder) {
        // The id goes as a string both to the detail route and to the read store, so both use the
        // same key.
        String id = String.valueOf(holder.getBean().getId());
        ARouter.getInstance().build("/information/detail").withString("id", id).navigation();
        mAnnounceService.setAnnounceReaded(id);
        // Set again after the id is marked read, so the title colour chosen in setContent can
        // follow the new read state.
        holder.setBean(holder.getBean());


        // Logs the tap with fixed module, page and click ids.
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(1L)
                .setPageId(4L)
                .setClickId(1L)
                .setName("公告Cell点击")
                .build());
    }

    class Holder extends BaseClickHolder<SelfStockAnnouncementNetBean.DataBean.ListBean> {
        AppCompatTextView mTvTitle;
        AppCompatTextView mTvTime;
        KeyValueView mKvTicker;
        /**
         * Last bound bean; the ticker click listener reads it, so that listener follows whichever
         * row is currently bound.
         */
        private SelfStockAnnouncementNetBean.DataBean.ListBean mBean;

        Holder(Context context, View itemView, IClickListener<SelfStockAnnouncementNetBean.DataBean.ListBean> listener) {
            super(context, itemView, listener);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mKvTicker = itemView.findViewById(R.id.kv_ticker);
            // Set once per holder rather than on each bind; the stock id is taken from mBean at
            // click time.
            RxJavaUtils.viewClick(mKvTicker, v -> {
                ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", mBean.getStockid())
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        protected void setContent(Context context, SelfStockAnnouncementNetBean.DataBean.ListBean bean) {
            if (bean != null) {
                mBean = bean;

                // Both stay "--" when the bean has no market info, and the value colour is then
                // left as it was.
                String tagKey = "--";
                String tagValue = "--";
                if (bean.getStockMarketInfo() != null) {
                    SelfStockAnnouncementNetBean.DataBean.ListBean.StockMarketInfoBean stockBean = bean.getStockMarketInfo();
                    // Suspension is checked first: a suspended stock shows 停牌 even if its list
                    // status is DE.
                    if (stockBean.getSuspension() != null && stockBean.getSuspension() == 1) {//停牌
                        tagValue = "停牌";
                        tagKey = stockBean.getStockName();
                    } else if (stockBean.getListStatus() != null && "DE".equalsIgnoreCase(stockBean.getListStatus())) {//退市
                        tagValue = "退市";
                        tagKey = stockBean.getStockName();
                    } else {
                        tagKey = stockBean.getStockName();
                        // Change text: null, NaN or infinite shows "--"; otherwise the formatter's
                        // percent text, with "+" added only above zero, so 1.5 gets a leading plus
                        // while 0 and -1.5 do not.
                        if (stockBean.getChangePct() == null || Double.isNaN(stockBean.getChangePct()) || Double.isInfinite(stockBean.getChangePct())) {
                            tagValue = "--";
                        } else {
                            tagValue = NumberFormatUtils.anyNumber2StringWithPercent(stockBean.getChangePct());
                        }
                        if (stockBean.getChangePct() != null && !Double.isNaN(stockBean.getChangePct()) && !Double.isInfinite(stockBean.getChangePct()) && stockBean.getChangePct() > 0) {
                            tagValue = "+" + tagValue;
                        }
                    }
                    // Colour comes from the change value even for suspended or delisted stocks:
                    // above zero R7, below zero G3, zero or unusable H20.
                    if (stockBean.getChangePct() == null || Double.isNaN(stockBean.getChangePct()) || Double.isInfinite(stockBean.getChangePct())) {
                        mKvTicker.setValueColor(ContextCompat.getColor(mContext, R.color.color_H20));
                    } else if (stockBean.getChangePct() > 0) {
                        mKvTicker.setValueColor(ContextCompat.getColor(mContext, R.color.color_R7));
                    } else if (stockBean.getChangePct() < 0) {
                        mKvTicker.setValueColor(ContextCompat.getColor(mContext, R.color.color_G3));
                    } else {
                        mKvTicker.setValueColor(ContextCompat.getColor(mContext, R.color.color_H20));
                    }
                }
                mKvTicker.setKeyAndValue(tagKey, tagValue);
                mTvTitle.setText(bean.getTitle());
                // The publish date is shown relative to today via TimeUtils.
                mTvTime.setText(TimeUtils.getDayFromTodayString(bean.getPublishDate(), true));
                // Read state is looked up by the same string id that onHolderClicked stores.
                boolean isReaded = mAnnounceService.isAnnounceReaded(String.valueOf(bean.getId()));
                mTvTitle.setTextColor(ContextCompat.getColor(mContext, isReaded ? R.color.color_H5 : R.color.color_H9));
            }
        }
    }
}
