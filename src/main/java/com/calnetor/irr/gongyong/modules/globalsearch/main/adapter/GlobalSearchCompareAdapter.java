/*
 * Feeds a ListView with a combined search result page: an optional stock quote header, then
 * sections of data matches, announcements and news, each introduced by a title row. setListMessage
 * copies the three result lists and records whether a stock result exists. In strong-match mode it
 * also builds the section labels and the absolute position of each section title. getCount,
 * getItemViewType and getView all read these shared fields to map a list position back to a
 * section and an index within it. With strong match off, no titles are built and every row takes
 * the news layout, indexed directly by position. The stock header can add the ticker to the
 * self-selected list, either in a local list or through a group popup, and a tap on it opens the
 * stock detail page.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.comm.view.ImageToast;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.StockGroupAddPopWindow;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchCompareAdapter extends BaseAdapter {

    /**
     * Row kinds returned by getItemViewType; their values 0 to 4 must stay below getViewTypeCount.
     */
    private static final int TYPE_STOCK = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_DATA = 2;
    private static final int TYPE_NEWS = 3;
    private static final int TYPE_ANNOUNCE = 4;
    /**
     * Result lists owned by the adapter; setListMessage clears and refills them, so the caller's
     * list objects are not kept.
     */
    private List<SearchResultProto.DataSearchResult> mDataArray = new ArrayList<>();
    private List<SearchResultDetailProto.AnnouncementSearchResult> mAnnounceArray = new ArrayList<>();
    private List<SearchResultDetailProto.InfoNewsSearchResult> mNewsArray = new ArrayList<>();
    private Context mContext;
    /**
     * Section header labels in display order (data, announcement, news), holding only the sections
     * that have rows; getView picks a title by its index in this list.
     */
    private List<String> mArrayList = new ArrayList<>();
    /**
     * When true, one extra stock header row takes position 0 and every other row shifts down by
     * one.
     */
    private boolean mHaveStock = false;
    private SearchResultDetailProto.MobileStockSearchResult mStockSearchResult;
    private StockDao mStockDao;
    /**
     * Absolute positions of each section's title row, set only by a strong-match setListMessage. A
     * section with no rows can share a position with another title; for example, the announcement
     * title is 0 when there are no announcements.
     */
    private int mDataTitlePosition;
    private int mAnnounceTitlePosition;
    private int mNewsTitlePosition;
    private boolean mIsStrongMatch;


    /**
     * Local self-selected stock list used when no user token is present; mIsExist records whether
     * the last add found the stock already there.
     */
    private SelfSelectStockDataManager mDataManager;
    private boolean mIsExist = false;
    /**
     * Created on the first signed-in add click and reused afterwards.
     */
    private StockGroupAddPopWindow mPopWindow;

    public GlobalSearchCompareAdapter(Context context) {
        this.mContext = context;
        // The sync data for the TICKER type is cast here, so construction throws
        // ClassCastException if that entry is of another type.
        mDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
    }

    /**
     * Replaces all content; a null list counts as empty. A null stock result only clears
     * mHaveStock, so the previous stock object stays in mStockSearchResult but is no longer shown.
     */
    public void setListMessage(List<SearchResultProto.DataSearchResult> tempDataArray,
                               List<SearchResultDetailProto.AnnouncementSearchResult> tempAnnounceArray,
                               List<SearchResultDetailProto.InfoNewsSearchResult> tempNewsArray,
                               SearchResultDetailProto.MobileStockSearchResult stockSearchResult, boolean isStrongMatch) {
        mDataArray.clear();
        mAnnounceArray.clear();
        mNewsArray.clear();
        this.mIsStrongMatch = isStrongMatch;
        if (tempDataArray != null) {
            mDataArray.addAll(tempDataArray);
        }
        if (tempAnnounceArray != null) {
            mAnnounceArray.addAll(tempAnnounceArray);
        }
        if (tempNewsArray != null) {
            mNewsArray.addAll(tempNewsArray);
        }

        if (stockSearchResult != null) {
            mStockSearchResult = stockSearchResult;
            mHaveStock = true;
        } else
            mHaveStock = false;

        // Labels are rebuilt on every call but filled only in strong-match mode, so with strong
        // match off the list stays empty and adds no rows to getCount.
        mArrayList.clear();
        if (isStrongMatch) {
            if (mDataArray.size() > 0)
                mArrayList.add(BaseApp.getInstance().getString(R.string.related_data));
            if (mAnnounceArray.size() > 0)
                mArrayList.add(BaseApp.getInstance().getString(R.string.related_announcement));
            if (mNewsArray.size() > 0)
                mArrayList.add(BaseApp.getInstance().getString(R.string.related_news));
            // Example: a stock plus 2 data, 0 announcements and 3 news gives data title 1,
            // announcement title 0 and news title 1+2+1 = 4. The rows are then 0 stock, 1 data
            // title, 2 to 3 data, 4 news title and 5 to 7 news. The +1 counts a section's own
            // title only when it has items.
            mDataTitlePosition = mHaveStock ? 1 : 0;
            // With no announcements the announcement title is placed at 0, which is already the
            // stock row or the first title, so it never produces a row of its own.
            if (mAnnounceArray.size() <= 0) {
                mAnnounceTitlePosition = 0;
                mNewsTitlePosition = mDataTitlePosition + mDataArray.size() + (mDataArray.size() > 0 ? 1 : 0);
            } else {
                // Example without a stock: 0 data, 2 announcements and 1 news give announcement
                // title 0 and news title 0+2+1 = 3, so rows 1 to 2 are announcements and row 4 is
                // the news item.
                mAnnounceTitlePosition = mDataTitlePosition + mDataArray.size() + (mDataArray.size() > 0 ? 1 : 0);
                mNewsTitlePosition = mAnnounceTitlePosition + mAnnounceArray.size() + (mAnnounceArray.size() > 0 ? 1 : 0);
            }
        }
        // Makes the ListView query getCount and getView again with the new positions.
        notifyDataSetChanged();
    }

    /**
     * Returns the value from the last strong-match setListMessage; a non-strong call leaves the
     * earlier value in place.
     */
    public int getDataTitlePosition() {
        return mDataTitlePosition;
    }

    public int getAnnounceTitlePosition() {
        return mAnnounceTitlePosition;
    }

    public int getNewsTitlePosition() {
        return mNewsTitlePosition;
    }

    @Override
    public int getCount() {
        // One row per label and per result, plus the stock header when present. With strong match
        // off mArrayList is empty, so the count is just the three list sizes plus the stock row.
        return mHaveStock ? (mArrayList.size() + mDataArray.size() + mAnnounceArray.size() + mNewsArray.size() + 1) : (mArrayList.size() + mDataArray.size() + mAnnounceArray.size() + mNewsArray.size());
    }

    @Override
    public Object getItem(int position) {
        // Row objects are not exposed; getView reads the lists itself, so getItem is null and
        // getItemId is 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Defaults to news, so with strong match off every row, the stock row included, uses the
        // news layout.
        int type = TYPE_NEWS;
        if (mIsStrongMatch) {
            // Stock is tested first because position 0 can also equal the parked announcement
            // title. The later checks run from the last section backwards: past the news title
            // means news, past the announcement title means announcement, otherwise data. The size
            // checks stop a parked or unused title position from claiming rows of an empty
            // section.
            if (mHaveStock && position == 0) {
                type = TYPE_STOCK;
            } else if (position == mDataTitlePosition
                    || position == mAnnounceTitlePosition
                    || position == mNewsTitlePosition)
                type = TYPE_TITLE;
            else if (position > mNewsTitlePosition && mNewsArray.size() > 0)
                type = TYPE_NEWS;
            else if (position > mAnnounceTitlePosition && mAnnounceArray.size() > 0)
                type = TYPE_ANNOUNCE;
            else
                type = TYPE_DATA;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover all five TYPE_ values, since ListView keeps one recycle pool per type and
        // expects every type to be below this count.
        return 5;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView comes from the pool of the same view type, so each case can cast the tag to
        // its own holder type.
        switch (getItemViewType(position)) {
            case TYPE_STOCK: {
                StockViewHolder stockViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_comprehensive_stockhead, parent, false);
                    stockViewHolder = new StockViewHolder(convertView);
                    convertView.setTag(stockViewHolder);
                    // Auto-fit sizing is turned on only once, when the header view is first
                    // inflated.
                    stockViewHolder.mTvAddText.setAutoFitTextSize(true);
                } else {
                    stockViewHolder = (StockViewHolder) convertView.getTag();
                }
                // The add-in line shows the names of the stock groups that already hold this
                // ticker.
                StockGroupManager groupManager = StockGroupManager.getInstance();

                stockViewHolder.mTvStock.setText(mStockSearchResult.getStockRealTimeData().getStockName()
                        + "  " + mStockSearchResult.getStockRealTimeData().getTickerSymbol());
                stockViewHolder.mTvAddin.setText(groupManager.getNamesInGroupByTicker(mStockSearchResult.getStockRealTimeData().getTickerSymbol(), true));

                //停牌状态处理
                if (mStockSearchResult.getStockRealTimeData().getSuspension() != 1) {
                    // While trading, the background is red for a rise, green for a fall and
                    // neutral when the change is zero.
                    stockViewHolder.mTvStopPlate.setVisibility(View.GONE);
                    if (mStockSearchResult.getStockRealTimeData().getValueDelta() > 0) {
                        stockViewHolder.mTvPriceArrow.setImageResource(R.drawable.ic_arrow_up_white);
                        stockViewHolder.mTvRiseArrow.setImageResource(R.drawable.ic_arrow_up_white);
                        stockViewHolder.mLlBgview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_R1));
                    } else if (mStockSearchResult.getStockRealTimeData().getValueDelta() < 0) {
                        stockViewHolder.mTvPriceArrow.setImageResource(R.drawable.ic_arrow_down_white);
                        stockViewHolder.mTvRiseArrow.setImageResource(R.drawable.ic_arrow_down_white);
                        stockViewHolder.mLlBgview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_G2));
                    } else {
                        stockViewHolder.mLlBgview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_H10));
                    }
                    stockViewHolder.mTvStockprice.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getLastPrice()));
                    stockViewHolder.mTvPriceValue.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getValueDelta()));
                    // priceDelta is scaled by 100 before formatting, so 0.0123 becomes 1.23 and is
                    // shown with a percent sign.
                    stockViewHolder.mTvRiseValue.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getPriceDelta() * 100) + "%");
                    stockViewHolder.mTvOpen.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getOpenPrice()));
                    stockViewHolder.mTvTomorrow.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getPreClosePrice()));
                    stockViewHolder.mTvMaxHigh.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getHighestPrice()));
                    stockViewHolder.mTvMinLow.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getLowestPrice()));
                } else {
                    // Suspended stocks show only the last price; the other fields show the no-data
                    // text and the suspension label becomes visible.
                    stockViewHolder.mLlBgview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_H10));
                    stockViewHolder.mTvPriceArrow.setVisibility(View.INVISIBLE);
                    stockViewHolder.mTvRiseArrow.setVisibility(View.INVISIBLE);
                    stockViewHolder.mTvStopPlate.setVisibility(View.VISIBLE);
                    String noData = BaseApp.getInstance().getString(R.string.no_data);
                    stockViewHolder.mTvStockprice.setText(GlobalUtil.dF(mStockSearchResult.getStockRealTimeData().getLastPrice()));
                    stockViewHolder.mTvPriceValue.setText(noData);
                    stockViewHolder.mTvRiseValue.setText(noData);
                    stockViewHolder.mTvOpen.setText(noData);
                    stockViewHolder.mTvTomorrow.setText(noData);
                    stockViewHolder.mTvMaxHigh.setText(noData);
                    stockViewHolder.mTvMinLow.setText(noData);
                }
                // Listeners are set again on every bind and read mStockSearchResult at click time,
                // so a recycled header acts on the current result.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores taps when there is no stock or its ticker is empty.
                        if (mStockSearchResult == null || mStockSearchResult.getStockRealTimeData()
                                .getTickerSymbol().length() <= 0)
                            return;
                        gotoStockDetail(mStockSearchResult.getStockRealTimeData().getTickerSymbol());
                    }
                });
                stockViewHolder.mLlAddClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mStockSearchResult == null || mStockSearchResult.getStockRealTimeData()
                                .getTickerSymbol().length() <= 0)
                            return;
                        String ticker = mStockSearchResult.getStockRealTimeData().getTickerSymbol();
                        // The DAO is created on the first add click. findBean may return null, in
                        // which case the secID falls back to an empty string.
                        if (mStockDao == null) {
                            mStockDao = new StockDao(mContext);
                        }
                        StocksBean stocksBean = mStockDao.findBean(ticker);
                        // An empty access token is treated as signed out. The stock then goes to
                        // the front of the local list unless the list already contains it, and a
                        // toast follows.
                        if (CurrentUser.getInstance().getAccess_token().isEmpty()) {
                            SelfStockBean bean = new SelfStockBean();
                            bean.name = mStockSearchResult.getStockRealTimeData().getTickerSymbol();
                            bean.secID = stocksBean != null ? stocksBean.secID : "";
                            if (mDataManager.contains(bean)) {
                                mIsExist = true;
                            } else {
                                mDataManager.add(0, bean, true);
                                mIsExist = false;
                            }
                            isExist();
                        } else {
                            // Signed in: the reused popup receives the ticker and secID, and lets
                            // the user choose groups.
                            if (mPopWindow == null) {
                                mPopWindow = new StockGroupAddPopWindow(mContext);
                            }
                            mPopWindow.setTickerCode(ticker, stocksBean != null ? stocksBean.secID : "");
                            // new Handler() binds to the looper of the clicking thread, and shows
                            // the popup 150 ms later. It is shown only when the context is a
                            // BaseActivity.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                if (mContext instanceof BaseActivity) {
                                    mPopWindow.showPopupWindow((BaseActivity) mContext);
                                }
                                }
                            }, 150);
                        }

                    }
                });
            }
            break;
            case TYPE_ANNOUNCE: {
                AnnounceViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_announce, parent, false);
                    holder = new AnnounceViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (AnnounceViewHolder) convertView.getTag();
                }
                // Subtracts the title position and one for the title row itself; for example,
                // announcement title 3 and position 5 give index 1. An index beyond the list
                // leaves the recycled view unchanged.
                int announcePositon = mIsStrongMatch ? position - mAnnounceTitlePosition - 1 : position;
                if (announcePositon < mAnnounceArray.size()) {
                    SearchResultDetailProto.AnnouncementSearchResult data = mAnnounceArray.get(announcePositon);
                    // A non-empty highlight title is rendered by IRASpannableString with the R1
                    // color for the marked parts; otherwise the plain title is shown.
                    if (!GlobalUtil.checkStringEmpty(data.getHighlightTitle()))
                        holder.mTvTitle.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1)).getSpannableText(data.getHighlightTitle()));
                    else
                        holder.mTvTitle.setText(data.getTitle());
                    holder.mTvDate.setText(GlobalUtil.getNewsCellByDate(data.getPublishTime()));
                    // Reset to visible first because a recycled view may still have it hidden; it
                    // is hidden only under the last announcement.
                    holder.mVLine.setVisibility(View.VISIBLE);
                    if (announcePositon == (mAnnounceArray.size() - 1))
                        holder.mVLine.setVisibility(View.GONE);
                }
            }
            break;
            case TYPE_NEWS: {
                NewsViewHolder newsViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_news, parent, false);
                    newsViewHolder = new NewsViewHolder(convertView);
                    convertView.setTag(newsViewHolder);
                } else {
                    newsViewHolder = (NewsViewHolder) convertView.getTag();
                }
                // Same mapping as announcements; with strong match off the position is used
                // directly, so rows past the news list stay unbound.
                int newsPositon = mIsStrongMatch ? position - mNewsTitlePosition - 1 : position;
                if (newsPositon < mNewsArray.size()) {
                    SearchResultDetailProto.InfoNewsSearchResult data = mNewsArray.get(newsPositon);
                    if (!GlobalUtil.checkStringEmpty(data.getHighlightTitle())) {
                        newsViewHolder.mTvTitle.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1)).getSpannableText(data.getHighlightTitle()));
                    } else {
                        newsViewHolder.mTvTitle.setText(data.getTitle());
                    }
                    // Shows only the first highlighted body fragment. An empty list hides the
                    // content line, and a null list leaves it as it was.
                    if (data.getHighlightBodyList() != null) {
                        if (data.getHighlightBodyList().size() <= 0) {
                            newsViewHolder.mTvContent.setVisibility(View.GONE);
                        } else {
                            newsViewHolder.mTvContent.setVisibility(View.VISIBLE);
                            newsViewHolder.mTvContent.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1)).getSpannableText(data.getHighlightBodyList().get(0)));
                        }
                    }
                    newsViewHolder.mTvSource.setText(data.getSource());
                    newsViewHolder.mTvDate.setText(GlobalUtil.getNewsCellDate(data.getPublishtime()));
                }
            }
            break;
            case TYPE_DATA: {
                DataViewHolder dataViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.global_search_comprehensive_item_data, parent, false);
                    dataViewHolder = new DataViewHolder(convertView);
                    convertView.setTag(dataViewHolder);
                } else {
                    dataViewHolder = (DataViewHolder) convertView.getTag();
                }
                // Always offset from the data title, even outside strong match, because data rows
                // only occur in strong-match mode.
                int dataPositon = position - mDataTitlePosition - 1;
                if (dataPositon < mDataArray.size()) {
                    SearchResultProto.DataSearchResult info = mDataArray.get(dataPositon);
                    // Shows a "--" placeholder when the match has no highlighted title.
                    if (!GlobalUtil.checkStringEmpty(info.getTitleWithHighlightTag()))
                        dataViewHolder.mTvItemtext.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1)).getSpannableText(info.getTitleWithHighlightTag()));
                    else
                        dataViewHolder.mTvItemtext.setText("--");
                }
            }
            break;
            case TYPE_TITLE: {
                TitleViewHolder titleViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.global_search_comprehensive_itemhead, parent, false);
                    titleViewHolder = new TitleViewHolder(convertView);
                    convertView.setTag(titleViewHolder);
                } else {
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                }
                // The divider is reset to visible on each bind, then hidden for whichever header
                // comes first.
                titleViewHolder.mViewDivider.setVisibility(View.VISIBLE);
                String title;
                // The row at the data title position takes label 0 even when data is empty,
                // because label 0 is then the first section that is present, either announcement
                // or news.
                if (position == mDataTitlePosition) {//数据
                    title = mArrayList.get(0);
                    titleViewHolder.mViewDivider.setVisibility(View.GONE);
                } else if (position == mAnnounceTitlePosition) {//公告
                    // With data rows the announcement title follows the data title at index 1.
                    // Otherwise it is index 0.
                    if (mDataArray.size() > 0)
                        title = mArrayList.get(1);
                    else {
                        title = mArrayList.get(0);//公告
                        titleViewHolder.mViewDivider.setVisibility(View.GONE);
                    }
                } else {//新闻
                    // The news label is always last in mArrayList, so its index follows the label
                    // count: 3 labels give index 2 and 2 give 1. A lone label is also the first
                    // header, so its divider is hidden.
                    if (mArrayList.size() == 3) {//3个
                        title = mArrayList.get(2);
                    } else if (mArrayList.size() == 2) {//2个
                        title = mArrayList.get(1);
                    } else {//1个
                        title = mArrayList.get(0);
                        titleViewHolder.mViewDivider.setVisibility(View.GONE);
                    }
                }
                titleViewHolder.mTvSecitonTitle.setText(title);
            }
            break;
        }
        return convertView;
    }

    /**
     * Row views are bound by ButterKnife from ids in com.calnetor.irr.R. The holder is stored as
     * the view's tag so recycled views skip rebinding.
     */
    static class StockViewHolder {
        /**
         * Views of the stock quote header; mTvAddin lists the groups holding the ticker, and
         * mLlAddClick is the tap area that adds the stock.
         */
        @BindView(com.calnetor.irr.R.id.tv_stock)
        TextView mTvStock;
        @BindView(com.calnetor.irr.R.id.tv_stockprice)
        TextView mTvStockprice;
        @BindView(com.calnetor.irr.R.id.tv_price_arrow)
        ImageView mTvPriceArrow;
        @BindView(com.calnetor.irr.R.id.tv_price_value)
        TextView mTvPriceValue;
        @BindView(com.calnetor.irr.R.id.tv_rise_arrow)
        ImageView mTvRiseArrow;
        @BindView(com.calnetor.irr.R.id.tv_rise_value)
        TextView mTvRiseValue;
        @BindView(com.calnetor.irr.R.id.tv_open)
        TextView mTvOpen;
        @BindView(com.calnetor.irr.R.id.tv_tomorrow)
        TextView mTvTomorrow;
        @BindView(com.calnetor.irr.R.id.tv_max_high)
        TextView mTvMaxHigh;
        @BindView(com.calnetor.irr.R.id.tv_min_low)
        TextView mTvMinLow;
        @BindView(com.calnetor.irr.R.id.tv_addin)
        TextView mTvAddin;
        @BindView(com.calnetor.irr.R.id.ll_bgview)
        LinearLayout mLlBgview;
        @BindView(com.calnetor.irr.R.id.ll_add_click)
        LinearLayout mLlAddClick;
        @BindView(com.calnetor.irr.R.id.tv_add_text)
        AutoFontSizeTextView mTvAddText;
        @BindView(com.calnetor.irr.R.id.tv_stop_plate)
        TextView mTvStopPlate;

        StockViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Section header row: label text plus a divider that getView hides on the first header.
     */
    static class TitleViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_secitonTitle)
        TextView mTvSecitonTitle;
        @BindView(com.calnetor.irr.R.id.view_divider)
        View mViewDivider;
        @BindView(com.calnetor.irr.R.id.img_right)
        ImageView mImgRight;

        TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Single-line row showing one highlighted data match title.
     */
    static class DataViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_itemtext)
        TextView mTvItemtext;

        DataViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * mVLine separates announcements and is hidden under the last one.
     */
    static class AnnounceViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_title)
        TextView mTvTitle;
        @BindView(com.calnetor.irr.R.id.tv_date)
        TextView mTvDate;
        @BindView(com.calnetor.irr.R.id.tv_source)
        TextView mTvSource;
        @BindView(com.calnetor.irr.R.id.v_line)
        View mVLine;

        AnnounceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * News row with title, optional highlighted body fragment, source and date.
     */
    static class NewsViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_title)
        TextView mTvTitle;
        @BindView(com.calnetor.irr.R.id.tv_content)
        TextView mTvContent;
        @BindView(com.calnetor.irr.R.id.tv_source)
        TextView mTvSource;
        @BindView(com.calnetor.irr.R.id.tv_date)
        TextView mTvDate;

        NewsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens the stock detail route through ARouter, passing the ticker as the stockCode extra;
     * empty tickers do nothing.
     */
    private void gotoStockDetail(String tickerSymbol) {
        if (!GlobalUtil.checkStringEmpty(tickerSymbol))
            ARouter.getInstance()
                    .build("/home/stock/detail")
                    .withString("stockCode", tickerSymbol)
                    .navigation();
    }


    /**
     * mIsExist comes from the signed-out add path; both branches show the add-succeeded toast with
     * the success image.
     */
    private void isExist() {
        if (mIsExist) {
            ImageToast.createToast(mContext, mContext.getString(R.string.add_succeed), ImageToast.SUCCESS_IMAGE).show();
        } else {
            ImageToast.createToast(mContext, mContext.getString(R.string.add_succeed), ImageToast.SUCCESS_IMAGE).show();
        }
    }
}
