/*
 * Renders each themed-news entry in a recycler list and routes taps from it. The constructor turns
 * the tab position into a tracking page id once, and both click paths report that id. setContent
 * fills one row from a ThemedNewsBean: theme name, event label, scaled hot index, a change
 * percentage coloured by sign, up to three stock names, and a rank badge for the first three
 * positions. A throttled row tap logs a click and then opens the theme detail route. A stock-name
 * tap opens the stock detail route for the matching entry in the stock list that setContent last
 * stored.
 */
package com.calnetor.iia.theme.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.theme.R;
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

class RvWrapper extends BaseRecyclerWrapper<ThemedNewsBean> {

    /**
     * Page id sent with every click event from this list; it stays at 2 when the tab position is
     * outside 0 to 3.
     */
    private int mPageId = 2;
    private final int mTabPosition;

    RvWrapper(Context context, View containerView, int tabPosition) {
        super(context, containerView, EThemeColor.LIGHT);
        mTabPosition = tabPosition;

        // Must run after mTabPosition is assigned, since the mapping reads it; for example, tab
        // position 2 gives page id 4.
        initTrack();
    }

    // Maps the tab position to the tracking page id
    private void initTrack() {
        switch (mTabPosition) {
            case 0:
                mPageId = 2;
                break;
            case 1:
                mPageId = 3;
                break;
            case 2:
                mPageId = 4;
                break;
            case 3:
                mPageId = 5;
                break;
            default:
                break;
        }
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies the layout params.
        return LayoutInflater.from(context).inflate(R.layout.theme_item_themed_news_list, parent, false);
    }

    @Override
    protected BaseHolder<ThemedNewsBean> createItemHolder(Context context, View containerView, int viewType, RecyclerView.ViewHolder holder) {
        // viewType and the passed holder are ignored, so every row gets the same holder type over
        // the same layout.
        return new ViewHolder(context, containerView);
    }

    public class ViewHolder extends BaseHolder<ThemedNewsBean> {

        View mItemContainer;
        TextView mTvThemeNumber;
        TextView mTvThemeName;
        TextView mTvEventType;
        TextView mTvHotDegree;
        TextView mTvChangePac;
        TextView mTvStock0;
        TextView mTvStock1;
        TextView mTvStock2;
        /**
         * Resolved once per holder in initView and picked in setContent by the sign of the market
         * change.
         */
        private int mR1Color, mG2Color, mH9Color;

        /**
         * Written by setContent and read by onViewClick, so a stock tap always uses the list of
         * the bean bound most recently.
         */
        private List<ThemedNewsBean.ThemeStockListBean> mStockList;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            setLayoutView(itemView);
            initView(itemView);
            // throttleFirst lets only the first tap in each 500 ms window through. doOnNext logs
            // the click before the subscriber runs, so the click is tracked even when navigation
            // is then skipped.
            RxView.clicks(mItemContainer).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .doOnNext(o -> Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(11L)
                            .setPageId(mPageId)
                            .setName("cell点击")
                            .setClickId(1).build()))
                    .subscribe(o -> {
                        // The bean is read when the tap arrives, not when the holder is built, so
                        // a recycled holder opens the entry it shows now.
                        ThemedNewsBean.BasicInfoBean basicInfo = getBean().getBasicInfo();
                        if (basicInfo != null) {
                            long id = basicInfo.getThemeId();
                            int interval = getBean().getInterval();
                            // The theme id and interval are both sent as strings, for example id
                            // 42 becomes "42".
                            ARouter.getInstance()
                                    .build("/theme/news/detail")
                                    .withString("id", String.valueOf(id))
                                    .withString("interval", String.valueOf(interval))
                                    .navigation();
                        }
                    });
        }

        private void initView(View itemView) {
            mItemContainer = itemView.findViewById(R.id.itemContainer);
            mTvThemeNumber = itemView.findViewById(R.id.tv_themeNumber);
            mTvThemeName = itemView.findViewById(R.id.tv_themeName);
            mTvEventType = itemView.findViewById(R.id.tv_eventType);
            mTvHotDegree = itemView.findViewById(R.id.tv_hotDegree);
            mTvChangePac = itemView.findViewById(R.id.tv_changePac);
            mTvStock0 = itemView.findViewById(R.id.tv_stock_0);
            mTvStock1 = itemView.findViewById(R.id.tv_stock_1);
            mTvStock2 = itemView.findViewById(R.id.tv_stock_2);

            mR1Color = ContextCompat.getColor(itemView.getContext(), R.color.color_R3);
            mG2Color = ContextCompat.getColor(itemView.getContext(), R.color.color_G3);
            mH9Color = ContextCompat.getColor(itemView.getContext(), R.color.color_90W1);

            // All three stock views share one handler, which tells them apart by view id.
            mTvStock0.setOnClickListener(this::onViewClick);
            mTvStock1.setOnClickListener(this::onViewClick);
            mTvStock2.setOnClickListener(this::onViewClick);
        }

        @Override
        protected void setContent(Context context, ThemedNewsBean info) {

            ThemedNewsBean.BasicInfoBean basicInfo = info.getBasicInfo();
            // The list is kept for onViewClick; a null or empty list leaves every stock slot
            // hidden.
            mStockList = info.getThemeStockList();

            if (basicInfo == null) {
                // Without basic info the text views are cleared so a recycled holder shows nothing stale.
                mTvThemeName.setText("");
                mTvEventType.setText("");
                mTvHotDegree.setText("");
                mTvChangePac.setText("");
            } else {
                mTvThemeName.setText(basicInfo.getThemeName());
                // A null or empty event shows "--" after the label; otherwise the text is trimmed
                // first.
                mTvEventType.setText("事件驱动："
                        .concat(TextUtils.isEmpty(basicInfo.getEvent()) ? "--" : basicInfo.getEvent().trim()));
                // The hot index is multiplied by 10000 before rounding, so 0.0123 is passed as
                // 123.0.
                mTvHotDegree.setText(NumberFormatUtils.number2Round(basicInfo.getCurHotIndex() * 10000.0, true));

                double curMktDelta = basicInfo.getCurMktDelta();
                String strChange;

                // Positive, zero and negative changes each get their own colour. Only the positive
                // case adds a sign itself, because the formatter's output for negative values is
                // used as it stands.
                if (curMktDelta > 0) {
                    mTvChangePac.setTextColor(mR1Color);
                    strChange = "+".concat(NumberFormatUtils.number2StringWithPercent(curMktDelta));
                } else if (curMktDelta == 0) {
                    mTvChangePac.setTextColor(mH9Color);
                    strChange = NumberFormatUtils.number2StringWithPercent(curMktDelta);
                } else {
                    mTvChangePac.setTextColor(mG2Color);
                    strChange = NumberFormatUtils.number2StringWithPercent(curMktDelta);
                }

                mTvChangePac.setText(strChange);
            }

            // Every slot is hidden first so a recycled row never keeps stock names from a longer
            // list it showed before.
            mTvStock0.setVisibility(View.GONE);
            mTvStock1.setVisibility(View.GONE);
            mTvStock2.setVisibility(View.GONE);

            if (mStockList != null && !mStockList.isEmpty()) {

                // Only indices 0 to 2 have a view. With five stocks, the first three are shown and
                // the rest are skipped by the default branch.
                for (int i = 0; i < mStockList.size(); i++) {
                    ThemedNewsBean.ThemeStockListBean bean = mStockList.get(i);
                    switch (i) {
                        case 0:
                            mTvStock0.setVisibility(View.VISIBLE);
                            mTvStock0.setText(bean.getSecShortName());
                            break;
                        case 1:
                            mTvStock1.setVisibility(View.VISIBLE);
                            mTvStock1.setText(bean.getSecShortName());
                            break;
                        case 2:
                            mTvStock2.setVisibility(View.VISIBLE);
                            mTvStock2.setText(bean.getSecShortName());
                            break;
                        default:
                            break;
                    }
                }
            }

            // The badge is made visible again because an earlier bind of this holder may have
            // hidden it.
            mTvThemeNumber.setVisibility(View.VISIBLE);
            // Positions 0, 1 and 2 show ranks 1, 2 and 3; any other position hides the badge.
            switch (info.getPosition()) {
                case 0:
                    mTvThemeNumber.setText("1");
                    break;
                case 1:
                    mTvThemeNumber.setText("2");
                    break;
                case 2:
                    mTvThemeNumber.setText("3");
                    break;
                default:
                    mTvThemeNumber.setVisibility(View.GONE);
                    break;
            }
        }

        private void onViewClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_stock_0) {
                // The view id picks the list index matching the slot that setContent filled, so
                // slot 1 opens the ticker of the second stock.
                setPostcard(mStockList.get(0).getTickerSymbol()).navigation();
            } else if (id == R.id.tv_stock_1) {
                setPostcard(mStockList.get(1).getTickerSymbol()).navigation();
            } else if (id == R.id.tv_stock_2) {
                setPostcard(mStockList.get(2).getTickerSymbol()).navigation();
            }

            // The stock click is logged after navigation, whichever of the three views was tapped.
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(11L)
                    .setPageId(mPageId)
                    .setName("股票点击")
                    .setClickId(2)
                    .build());
            // Both auto-tracking helpers receive the tapped view, since this listener is set by
            // method reference.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private Postcard setPostcard(String ticker) {
            // Builds the stock detail route from the ticker; the caller still has to call
            // navigation().
            Postcard postcard = ARouter.getInstance().build("/stock/detail");
            postcard.withString("ticker", ticker);
            // The market is always XSHE_XSHG, whatever the ticker.
            postcard.withString("market", EStockMarket.XSHE_XSHG.toString());
            return postcard;
        }
    }
}
