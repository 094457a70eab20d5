/*
 * Drives the ranking list: a RecyclerView whose length is the presenter's server total, filled
 * sparsely from the latest SparseArray page. Positions that aren't loaded show a placeholder row.
 * Scroll state controls polling: any movement stops the presenter, and coming to rest restarts it
 * at the first visible position, while each scroll refreshes the "last visible/total" counter.
 * Every row holds a horizontal scroll view for its number columns, and all rows are kept at one
 * shared offset. setBeanPresenter must be called before the list lays out or scrolls, since the
 * adapter and scroll listener read the presenter directly.
 */
package com.calnetor.iia.stockmarket.marketv2.hsrank;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.inter.contract.IBeanContract;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.base.adapter.BaseRecyclerAdapter;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.textview.TwoTextView;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean;
import com.calnetor.iia.stockmarket.common.utils.StockUtils;
import com.calnetor.iia.stockmarket.common.view.ScrollItemData;
import com.calnetor.iia.stockmarket.common.view.ScrollTopHeaderView;
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum;
import com.calnetor.irr.rrp_api.conformance.IConformanceService;

import java.text.MessageFormat;

class RvWrapper extends BaseRecyclerWrapper<HsMarketRankNetBean.DataBean> implements IBeanContract.IBeanView<SparseArray<HsMarketRankNetBean.DataBean>>,
        ListenerHorizontalScrollView.HorizontalScrollViewChangedListener {
    private final TextView mTvCount;//底部个数显示
    private Presenter mPresenter;
    /**
     * Shared horizontal offset for every row's number columns. Any row's scroll sets it, and rows
     * pick it up as they are bound.
     */
    private int mCellScrollX;
    /**
     * Holds only the latest page; positions outside its keys render as placeholder rows.
     */
    private SparseArray<HsMarketRankNetBean.DataBean> mRankBean;
    private ICellScrollListener mCellScrollListener;
    private final MarketTabEnum mMarketRankType;//排行类型
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Read once from the conformance service and false when none is found. It chooses the route a
     * row tap opens.
     */
    private boolean isShenYan = false;

    RvWrapper(Context context, View iView, EThemeColor themeColor,MarketTabEnum rankType) {
        super(context, iView, themeColor);
        mTvCount = iView.findViewById(R.id.tv_list_count);
        mMarketRankType = rankType;
        IConformanceService service = ARouter.getInstance().navigation(IConformanceService.class);
        if (service != null) {
            isShenYan = service.getConformanceConfigByKey("shen_yan_cai_fu", false);
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // The cast requires the base class to have installed a LinearLayoutManager.
        mLinearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // For example, coming to rest with row 57 first on screen restarts polling for
                // rows 57 to 77.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPresenter.start(findFirstVisibleItemPosition());
                }
                // Dragging and settling both stop polling, so no new page replaces mRankBean while
                // the list moves.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    mPresenter.stop();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The counter is refreshed on every scroll event and made visible if it was gone.
                mTvCount.setText(getCurPositionAndTotal());

                if (mTvCount.getVisibility() == View.GONE) {
                    mTvCount.setVisibility(View.VISIBLE);
                }
            }
        });
        setRecyclerPool(0, 20);
    }

    protected void initRvScroll() {
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * The layout manager returns -1 when nothing is visible; it is mapped to 0 so start never gets
     * a negative index.
     */
    protected int findFirstVisibleItemPosition() {
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        return position < 0 ? 0 : position;
    }

    /**
     * Builds "shown/total" from the last visible row. Last index 19 with total 1000 gives
     * "20/1000"; with total 15 the count is clamped, giving "15/15".
     */
    protected String getCurPositionAndTotal() {
        StringBuilder sb = new StringBuilder();
        int lastVisiblePosition = mLinearLayoutManager.findLastVisibleItemPosition() + 1;
        int stockTotal = mPresenter.getStockTotalCount();
        if (lastVisiblePosition < 0) {
            lastVisiblePosition = 0;
        }
        if (lastVisiblePosition > stockTotal) {
            lastVisiblePosition = stockTotal;
        }
        sb.append(lastVisiblePosition).append("/").append(stockTotal);
        return sb.toString();
    }

    public void setCellScrollListener(ICellScrollListener scrollListener) {
        mCellScrollListener = scrollListener;
    }

    public void setBeanPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected RvWrapper.Adapter createAdapter() {
        return new Adapter();
    }

    @Override
    protected BaseHolder<HsMarketRankNetBean.DataBean> createItemHolder(Context context, View rootView, int viewType, RecyclerView.ViewHolder viewHolder) {
        return new Holder(context, rootView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.stockmarket_item_market_rank, parent, false);
    }

    /**
     * Replaces the whole page and rebinds every row. The item count comes from the presenter,
     * which has already taken the new total.
     */
    @Override
    public void setBean(SparseArray<HsMarketRankNetBean.DataBean> rankBean) {
        mRankBean = rankBean;
        notifyDataSetChanged();
    }

    /**
     * One row's horizontal scroll is copied to all other attached rows and then reported to the
     * outside listener.
     */
    @Override
    public void onScrollChanged(HorizontalScrollView source, int scrollX, int scrollY, int oldX, int oldY) {
        setCellScrollX(scrollX, source);
        if (mCellScrollListener != null) {
            mCellScrollListener.onCellScrollXChanged(scrollX);
        }
    }

    /**
     * The source row is skipped because it already sits at scrollX. Only attached children are
     * moved here; rows bound later catch up in setContent.
     */
    protected void setCellScrollX(int scrollX, HorizontalScrollView source) {
        mCellScrollX = scrollX;
        int childCount = getRecyclerView().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getRecyclerView().getChildAt(i);
            if (child == null || child == source) {
                continue;
            }
            ListenerHorizontalScrollView sv = child.findViewById(R.id.sv_container);
            if (sv == null)
                continue;
            sv.scrollTo(mCellScrollX, 0);
        }
    }

    /**
     * Each row registers the wrapper as its scroll listener, and taps on both the row and its
     * scroll container go to onClick.
     */
    class Holder extends BaseHolder<HsMarketRankNetBean.DataBean> implements View.OnClickListener {
        TwoTextView mTtvStock;
        ScrollTopHeaderView mScrollTopHeaderView;
        ListenerHorizontalScrollView mSvContainer;

        Holder(Context context, View rootView) {
            super(context, rootView);
            mTtvStock = rootView.findViewById(R.id.ttv_stock);
            mScrollTopHeaderView = rootView.findViewById(R.id.ll_container);
            mSvContainer = rootView.findViewById(R.id.sv_container);
            mSvContainer.setOnScrollViewChangedListener(RvWrapper.this);
            mSvContainer.setSmoothScrollingEnabled(false);
            mSvContainer.setFlingVelocityX(10);
            rootView.setOnClickListener(this);
            mSvContainer.setOnClickListener(this);
            mScrollTopHeaderView.initTextItem(10);

            mTtvStock.setFirstTextColor(SkinColorUtils.getSkinColor(mContext, "tc_title_3"));
            mTtvStock.setSecondTextColor(SkinColorUtils.getSkinColor(mContext, "tc_cell_stock_code"));
        }

        /**
         * Left empty: the adapter binds through the two-argument overload below.
         */
        @Override
        protected void setContent(Context context, HsMarketRankNetBean.DataBean data) {
        }

        protected void setContent(HsMarketRankNetBean.DataBean bean, int position) {
            // A recycled row may still hold another offset. The scroll to the shared one is then
            // posted to run on the UI thread after this bind.
            if (mSvContainer.getScrollX() != mCellScrollX) {
                mSvContainer.post(() -> mSvContainer.scrollTo(mCellScrollX, mSvContainer.getScrollY()));
            }

            // The current page has no row at this position, so the columns are reset and both
            // texts show the no-data string.
            if (bean == null) {
                mScrollTopHeaderView.initChildItem();
                mTtvStock.setFirstText(RvWrapper.this.getContext().getString(R.string.no_data));
                mTtvStock.setSecondText(RvWrapper.this.getContext().getString(R.string.no_data));
                return;
            }
            mTtvStock.setFirstText(bean.getName());
            if (!TextUtils.isEmpty(bean.getTicker())) {
                // The suffix from the first dot on is dropped, so "123456.XX" shows "123456". A
                // ticker that starts with a dot or has none is shown whole.
                int index = bean.getTicker().indexOf(".");
                mTtvStock.setSecondText(index > 0 ? bean.getTicker().substring(0, index) : bean.getTicker());
            } else {
                mTtvStock.setSecondText("");
            }

            // The sign of the change percent picks the rise, fall or flat color, which the price
            // column also uses.
            int itemColor = getUpDownStopColor(RvWrapper.this.getContext(), bean.getChangePct());
            // The HS tab gets twelve columns, with a score column third that shows "--" when the
            // score is null. Other tabs get the same columns without it, eleven in all. Volume is
            // cast to long before the integer division by 100, so 12345 becomes 123.
            if (mMarketRankType == MarketTabEnum.HS) {
                Double score = bean.getScore();
                mScrollTopHeaderView.setTextItemList(
                        new ScrollItemData(NumberFormatUtils.number2Round(bean.getLastPrice()), itemColor).setItemWidth(ScreenUtils.dp2px(80)),
                        new ScrollItemData(StockUtils.formatPercent(bean.getChangePct()), getUpDownStopColor(RvWrapper.this.getContext(), bean.getChangePct())).setItemWidth(ScreenUtils.dp2px(90)),
                        new ScrollItemData(score != null ? MessageFormat.format("{0}分", NumberFormatUtils.number2Round(score, true)) : "--", 0).setItemWidth(ScreenUtils.dp2px(80)),
                        new ScrollItemData(bean.getIndustry(), 0).setGravity(Gravity.LEFT),
                        new ScrollItemData(NumberFormatUtils.anyNumber2StringWithPercent(bean.getTurnoverRate()), 0).setItemWidth(ScreenUtils.dp2px(67)),
                        new ScrollItemData(NumberFormatUtils.number2VolumeString((long) bean.getVolume() / 100), 0),
                        new ScrollItemData(NumberFormatUtils.number2StringWithUnit(bean.getValue()), 0),
                        new ScrollItemData(NumberFormatUtils.number2Round(bean.getVr()), 0),
                        new ScrollItemData(StockUtils.formatPercent(bean.getChangeSpeed()), getUpDownStopColor(RvWrapper.this.getContext(), bean.getChangeSpeed())),
                        new ScrollItemData(NumberFormatUtils.number2StringWithUnit(bean.getPeTtm()), 0),
                        new ScrollItemData(NumberFormatUtils.anyNumber2StringWithUnit(bean.getMarketValue()), 0),
                        new ScrollItemData(NumberFormatUtils.anyNumber2StringWithUnit(bean.getNegMarketValue()), 0));
            } else {
                mScrollTopHeaderView.setTextItemList(
                        new ScrollItemData(NumberFormatUtils.number2Round(bean.getLastPrice()), itemColor).setItemWidth(ScreenUtils.dp2px(80)),
                        new ScrollItemData(StockUtils.formatPercent(bean.getChangePct()), getUpDownStopColor(RvWrapper.this.getContext(), bean.getChangePct())).setItemWidth(ScreenUtils.dp2px(90)),
                        new ScrollItemData(bean.getIndustry(), 0).setGravity(Gravity.LEFT),
                        new ScrollItemData(NumberFormatUtils.anyNumber2StringWithPercent(bean.getTurnoverRate()), 0).setItemWidth(ScreenUtils.dp2px(67)),
                        new ScrollItemData(NumberFormatUtils.number2VolumeString((long) bean.getVolume() / 100), 0),
                        new ScrollItemData(NumberFormatUtils.number2StringWithUnit(bean.getValue()), 0),
                        new ScrollItemData(NumberFormatUtils.number2Round(bean.getVr()), 0),
                        new ScrollItemData(StockUtils.formatPercent(bean.getChangeSpeed()), getUpDownStopColor(RvWrapper.this.getContext(), bean.getChangeSpeed())),
                        new ScrollItemData(NumberFormatUtils.number2StringWithUnit(bean.getPeTtm()), 0),
                        new ScrollItemData(NumberFormatUtils.anyNumber2StringWithUnit(bean.getMarketValue()), 0),
                        new ScrollItemData(NumberFormatUtils.anyNumber2StringWithUnit(bean.getNegMarketValue()), 0));
            }
        }


        @Override
        public void onClick(View v) {
            // getBean is null for placeholder rows, so they ignore taps. A non-null bean means
            // mRankBean was set when the row was bound.
            if (getBean() != null) {

                StringBuilder sb = new StringBuilder();
                int size = mRankBean.size();

                // Collects the loaded page's tickers in key order, comma-separated and skipping
                // null entries. The detail route gets them as its tickers list.
                for (int i = 0; i < size; i++) {
                    HsMarketRankNetBean.DataBean bean = mRankBean.valueAt(i);
                    if (bean != null) {
                        sb.append(bean.getTicker());
                        if (i != size - 1) {
                            sb.append(",");
                        }
                    }
                }
                // With the flag set, the diagnose route gets the raw ticker and name. Otherwise
                // the detail route gets the ticker passed through getTickerById, plus the page
                // list.
                if (isShenYan) {
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v1")
                            .withString("ticker", getBean().getTicker())
                            .withString("stockName", getBean().getName())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", StockUtils.getTickerById(getBean().getTicker()))
                            .withString("tickers", sb.toString())
                            .navigation();
                }

                // Tracked for both routes, after navigation starts.
                ClickTrackInfo trackInfo = new ClickTrackInfo();
                trackInfo.setModuleId(2L);
                trackInfo.setPageId(4L);
                trackInfo.setName("个股");
                trackInfo.setClickId(2L);
                Tracking.INSTANCE.getHelper().clickTrack(trackInfo);
            }
        }
    }

    /**
     * Positive maps to the rise color, negative to the fall color and zero to the default color,
     * each looked up from the current skin.
     */
    private int getUpDownStopColor(Context context, double value) {
        int color = 0;
        if (value > 0) {
            color = SkinColorUtils.getSkinColor(context, "tc_market_zhang");
        } else if (value < 0) {
            color = SkinColorUtils.getSkinColor(context, "tc_market_die");
        } else {
            color = SkinColorUtils.getSkinColor(context, "tc_market_default");
        }
        return color;
    }


    class Adapter extends BaseRecyclerAdapter<HsMarketRankNetBean.DataBean> {


        Adapter() {
        }

        /**
         * Returns the server total, not the page size, so the list has its full length and rows
         * outside the page bind as placeholders.
         */
        @Override
        public int getItemCount() {
            return mPresenter.getStockTotalCount();
        }

        @Override
        public BaseRecyclerHolder<HsMarketRankNetBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerHolder<HsMarketRankNetBean.DataBean> holder;
            // Returns null when the wrapper's RecyclerView field is not set.
            if (mRecyclerView != null) {
                View rootView = createItemView(mRecyclerView.getContext(), parent, viewType);
                holder = new BaseRecyclerHolder<>(rootView, null);
                BaseHolder baseHolder = createItemHolder(mContext, rootView, viewType, holder);
                holder.setHolder(baseHolder);
            } else {
                holder = null;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerHolder<HsMarketRankNetBean.DataBean> holder, int position) {
            Holder itemHolder = (Holder) holder.getHolder();
            if (mRankBean != null) {
                // SparseArray.get returns null for keys outside the page, which falls through to
                // the placeholder bind below.
                HsMarketRankNetBean.DataBean bean = mRankBean.get(position);
                if (bean != null) {
                    itemHolder.setBean(bean);
                    itemHolder.setContent(bean, position);
                    return;
                }
            }
            itemHolder.setBean(null);
            itemHolder.setContent(null, position);

        }

    }


    /**
     * Receives the shared horizontal offset each time a row scrolls.
     */
    interface ICellScrollListener {
        void onCellScrollXChanged(int scrollX);
    }


}
