/*
 * Shows a stock's last twelve months of heat on two charts. Each chart pairs monthly heat bars
 * (news heat on one, social heat on the other) with a line of a monthly closing price. Loading
 * runs in a fixed order: the social-info history response is grouped into monthly totals by
 * parseHeatList, and only then is the market-history request sent. Its response is reduced to one
 * snapshot per month by parseStockList, joined to the totals by "yyyy-MM" string in mergeData, and
 * drawn. mHeatList and mStockPriceList carry the two halves between those callbacks, and
 * isFirstEnter keeps the loading overlay from being shown twice for one load.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.mpcharts.Constant;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.HeatMoveChart;
import com.calnetor.irr.gongyong.modules.stock.model.StockPollHeatMovesService;
import com.calnetor.irr.gongyong.modules.stock.model.bean.HotSocialTotalBean;
import com.calnetor.irr.gongyong.modules.stock.model.bean.HotSocialTotalItem;
import com.calnetor.irr.gongyong.modules.stock.model.bean.StockDetailHeatBean;
import com.calnetor.irr.gongyong.modules.stock.model.bean.TickRTSnapshotBean;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class StockDetailHeatFragment extends StockDetailBaseFragment{

    /**
     * Created lazily by initService. networkFinished reads both parsed responses from it and
     * treats a null service as a failed load.
     */
    private StockPollHeatMovesService mHeatService;

    /**
     * Monthly heat totals from the first response, at most twelve and in response order. It must
     * be filled before the price response arrives so that mergeData has something to join.
     */
    private List<HotSocialTotalBean> mHeatList = new ArrayList<>();
    /**
     * At most twelve monthly price snapshots in response order. It is replaced as a whole on each
     * price response.
     */
    private List<TickRTSnapshotBean> mStockPriceList = new ArrayList<>();

    @BindView(R.id.hmc_news_heat)
    HeatMoveChart mNewsChart;
    @BindView(R.id.hmc_social_chart)
    HeatMoveChart mSocialChart;

    @BindView(R.id.ll_loading_)
    LinearLayout mNewsLoading;
    @BindView(R.id.ll_loading_social)
    LinearLayout mSocialLoading;

    /**
     * True until the loading overlay has been shown for the current load. resetView and onVisible
     * both clear it after showing the overlay, so a reset that already started a request is not
     * followed by a second showLoadingView when the page becomes visible.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.stock_heatmoves_activity;
    }

    @Override
    public void resetView(boolean needRequest) {
        // Re-arms the first-visit flag, then clears both charts; the null checks allow this to run
        // before the views are bound.
        isFirstEnter = true;
        if(mNewsChart != null){
            mNewsChart.clear();
        }
        if(mSocialChart != null) {
            mSocialChart.clear();
        }
        // When a request will follow, the overlay is shown now and the flag is cleared so that
        // onVisible does not show it again.
        if(needRequest){
            showLoadingView();
            isFirstEnter = false;
        }
    }

    /**
     * Joins heat months with price snapshots whose "yyyy-MM" strings are equal; the result follows
     * heatList's order and carries the close price. A month with no snapshot is dropped, and a
     * month matching two snapshots yields two entries. Both inputs hold at most twelve items, so
     * the nested scan makes at most 144 comparisons.
     */
    private List<StockDetailHeatBean> mergeData(List<HotSocialTotalBean> heatList,List<TickRTSnapshotBean> stockPriceList){
        List<StockDetailHeatBean> stockDetailHeatBeanList = new ArrayList<>();
        for(int i = 0;i < heatList.size();i++){
            for(int j = 0;j < stockPriceList.size();j++){
                HotSocialTotalBean socialTotalBean = heatList.get(i);
                TickRTSnapshotBean snapshotBean = stockPriceList.get(j);
                if(TextUtils.equals(socialTotalBean.getDateStr(),snapshotBean.getFormatDate())){
                    StockDetailHeatBean stockDetailHeatBean = new StockDetailHeatBean();
                    stockDetailHeatBean.setFormatDate(socialTotalBean.getDateStr());
                    stockDetailHeatBean.setStockNewsHeat(socialTotalBean.getStockNewsHeat());
                    stockDetailHeatBean.setSocialHeat(socialTotalBean.getSocialHeat());
                    stockDetailHeatBean.setStockPrice(snapshotBean.getClosePrice());
                    stockDetailHeatBeanList.add(stockDetailHeatBean);
                }
            }
        }
        return stockDetailHeatBeanList;
    }

    /**
     * When the page becomes visible, shows the loading overlay at most once per load, then lets
     * the base class handle visibility.
     */
    @Override
    protected void onVisible(boolean userVisibleHint) {
        if (userVisibleHint) {
            mScrollView.setListView(null);
            if(isFirstEnter){
                showLoadingView();
                isFirstEnter = false;
            }
        }
        super.onVisible(userVisibleHint);
    }

    /**
     * Handles both responses of the two-step load. A null service or a non-positive code ends the
     * load by hiding the overlay, so the charts show the no-data text.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        hideWaitDialog();
        if (mHeatService == null || code <= 0) {
            hideLoadingView();
            return;
        }

        if ("/whitelist/stock/socialInfo/history".equals(operationType)) {
            parseHeatList(mHeatService.getHeatmovesList());
            // The price request is sent only after the heat list is parsed, so mHeatList is ready
            // when the second response arrives.
            sendStockMktEqudRequest();
        } else if ("/whitelist/stock/mktEqud/history".equals(operationType)) {
            parseStockList(mHeatService.getStockPriceList());
            if(mHeatList != null && mStockPriceList != null){
                List<StockDetailHeatBean> mStockHeatList = mergeData(mHeatList,mStockPriceList);
                hideLoadingView();
                // The overlay is hidden before drawing. An empty join leaves the charts without
                // entries, showing the no-data text.
                if(mStockHeatList.size() > 0){
                    refreshNewsChart(mStockHeatList);
                    refreshSocialChart(mStockHeatList);
                }
            }
        }
    }

    /**
     * Fills twelve x slots. Slot i holds the i-th merged month as a price-line point and a
     * news-heat bar, each carrying the bean as its data. With five merged months, slots 0 to 4 get
     * entries and slots 5 to 11 stay empty.
     */
    private void refreshNewsChart(List<StockDetailHeatBean> stockHeatList){
        final ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        // Up to 12 monthly points on the X axis
        for (int i = 0; i < 12; i++) {
            if(i < stockHeatList.size()){
                StockDetailHeatBean stockDetailHeatBean = stockHeatList.get(i);
                xVals.add(stockHeatList.get(i).getFormatDate());
                yVals1.add(new Entry(i, (float) stockDetailHeatBean.getStockPrice(),stockDetailHeatBean));
                yVals2.add(new BarEntry(i, stockDetailHeatBean.getStockNewsHeat(),stockDetailHeatBean));
            }else{
                xVals.add("");
            }
        }

        ArrayList<MPLine> lines = new ArrayList<>();

        MPLine line = new MPLine.Builder()
                .setName("line_base")
                .setColor(Constant.COLOR_Y3)
                .setValues(yVals1)
                .build();

        lines.add(line);
        ArrayList<MPBar> bars = new ArrayList<>();
        MPBar bar1 = new MPBar.Builder()
                .setName("bar_base")
                .setColor(Constant.COLOR_B9)
                .setValues(yVals2)
                .build();
        bars.add(bar1);
        mNewsChart.setLeftAxisValue(0, Float.MAX_VALUE, 0, null);
        mNewsChart.setRightAxisValue(0, Float.MAX_VALUE, 0, null);
        mNewsChart.setLines(lines);
        mNewsChart.setBars(bars);
        mNewsChart.show();
    }

    /**
     * Works like refreshNewsChart, but the bars show social heat and use a different colour.
     */
    private void refreshSocialChart(List<StockDetailHeatBean> stockHeatList){
        final ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        // Up to 12 monthly points on the X axis
        for (int i = 0; i < 12; i++) {
            if(i < stockHeatList.size()){
                StockDetailHeatBean stockDetailHeatBean = stockHeatList.get(i);
                xVals.add(stockHeatList.get(i).getFormatDate());
                yVals1.add(new Entry(i, (float) stockDetailHeatBean.getStockPrice(),stockDetailHeatBean));
                yVals2.add(new BarEntry(i, stockDetailHeatBean.getSocialHeat(),stockDetailHeatBean));
            }else{
                xVals.add("");
            }
        }

        ArrayList<MPLine> lines = new ArrayList<>();

        MPLine line = new MPLine.Builder()
                .setName("line_base")
                .setColor(Constant.COLOR_Y3)
                .setValues(yVals1)
                .build();

        lines.add(line);
        ArrayList<MPBar> bars = new ArrayList<>();
        MPBar bar1 = new MPBar.Builder()
                .setName("bar_base")
                .setColor(Constant.COLOR_B10)
                .setValues(yVals2)
                .build();
        bars.add(bar1);
        mSocialChart.setLeftAxisValue(0, Float.MAX_VALUE, 0, null);
        mSocialChart.setRightAxisValue(0, Float.MAX_VALUE, 0, null);
        mSocialChart.setLines(lines);
        mSocialChart.setBars(bars);
        mSocialChart.show();
    }

    /**
     * A failed request also ends the load, so the overlay is hidden after the base handling.
     */
    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        hideLoadingView();
    }

    /**
     * Groups consecutive records by the month of their timestamp into running news and social
     * totals. It emits one item per month, labelled with its "yyyy-MM" prefix. For example,
     * records in months 01, 01 and 02 with news heat 3, 2 and 5 give a month 01 total of 5 and a
     * month 02 total of 5; the 02 item is emitted by the last-record branch. An empty list yields
     * no items.
     */
    private void parseHeatList(List<StockSocialInfoItemProto.StockSocialInfoItem> sendList){
        int newsTotal = 0;
        int socialTotal = 0;
        String infoDate;
        String yearMonthStr = "";
        int data;
        int month = 0;
        List<HotSocialTotalItem> newsLists = new ArrayList<>();
        List<HotSocialTotalItem> socialLists = new ArrayList<>();
        for (int i = 0; i < sendList.size(); i++) {
            StockSocialInfoItemProto.StockSocialInfoItem hotInfo = sendList.get(i);

            infoDate = GlobalUtil.formatMillionSecond(hotInfo.getTimestamp(),"yyyy-MM-dd");
            // Characters 5 to 7 of "yyyy-MM-dd" are the two-digit month.
            String infoMonthStr = infoDate.substring(5, 7);

            // month is 0 only before the first record, since parsed months run from 1 to 12, so
            // that record opens the first group.
            if (month == 0){
                yearMonthStr = infoDate;
                month = Integer.valueOf(infoMonthStr);
            }

            data = Integer.valueOf(infoMonthStr);
            if (month == data) {
                newsTotal += hotInfo.getStockNewsHeat();
                socialTotal += hotInfo.getSocialHeat();

                // The last record closes its month here, because no later record will reach the
                // else branch to close it.
                if(i == sendList.size() - 1){
                    String lastInfoDate;
                    lastInfoDate = GlobalUtil.formatMillionSecond(hotInfo.getTimestamp(),"yyyy-MM-dd");
                    HotSocialTotalItem newItem = new HotSocialTotalItem();
                    HotSocialTotalItem socialItem = new HotSocialTotalItem();
                    newItem.totalCount = newsTotal;
                    socialItem.totalCount = socialTotal;
                    newItem.dateString = lastInfoDate.substring(0, 7);
                    socialItem.dateString = lastInfoDate.substring(0, 7);
                    newsLists.add(newItem);
                    socialLists.add(socialItem);
                }
            }else{
                // A month change closes the previous group, labelled with the date saved when that
                // group opened.
                HotSocialTotalItem newItem = new HotSocialTotalItem();
                HotSocialTotalItem socialItem = new HotSocialTotalItem();
                newItem.totalCount = newsTotal;
                socialItem.totalCount = socialTotal;
                newItem.dateString = yearMonthStr.substring(0, 7);
                socialItem.dateString = yearMonthStr.substring(0, 7);

                newsLists.add(newItem);
                socialLists.add(socialItem);

                // Starts the new group with this record's values and remembers its month and date.
                newsTotal = 0;
                socialTotal = 0;
                newsTotal += hotInfo.getStockNewsHeat();
                socialTotal += hotInfo.getSocialHeat();
                month = Integer.valueOf(infoMonthStr);
                yearMonthStr = infoDate;

                // the last record opens a new month: close that month too
                if(i == sendList.size() - 1){
                    HotSocialTotalItem lastNewsItem = new HotSocialTotalItem();
                    HotSocialTotalItem lastSocialItem = new HotSocialTotalItem();
                    lastNewsItem.totalCount = newsTotal;
                    lastSocialItem.totalCount = socialTotal;
                    lastNewsItem.dateString = infoDate.substring(0, 7);
                    lastSocialItem.dateString = infoDate.substring(0, 7);
                    newsLists.add(lastNewsItem);
                    socialLists.add(lastSocialItem);
                }
            }
        }
        List<HotSocialTotalItem> newsList;
        List<HotSocialTotalItem> socialList;
        // Only the twelve most recent groups are kept. subList returns a view of the tail, and the
        // two lists always have equal length because items are added to both together.
        if (newsLists.size() <= 12){
            newsList = newsLists;
            socialList = socialLists;
        }else{
            newsList = newsLists.subList(newsLists.size() - 12,newsLists.size());
            socialList = socialLists.subList(socialLists.size() - 12,socialLists.size());
        }

        mHeatList = formatData(newsList,socialList);
    }

    /**
     * Pairs the news and social items at the same index into one bean. It relies on both lists
     * having the same length and month order, which parseHeatList provides by adding to both
     * together.
     */
    private List<HotSocialTotalBean> formatData(List<HotSocialTotalItem> newsList,List<HotSocialTotalItem> socialList){
        List<HotSocialTotalBean> hotSocialTotalList = new ArrayList<>();
        for(int i = 0;i < newsList.size();i++){
            HotSocialTotalItem newsItem = newsList.get(i);
            HotSocialTotalItem socailItem = socialList.get(i);
            HotSocialTotalBean hotSocialBean = new HotSocialTotalBean();
            hotSocialBean.setDateStr(newsItem.dateString);
            hotSocialBean.setSocialHeat(socailItem.totalCount);
            hotSocialBean.setStockNewsHeat(newsItem.totalCount);
            hotSocialTotalList.add(hotSocialBean);
        }
        return hotSocialTotalList;
    }

    /**
     * Walks the snapshots from last to first and keeps the first one met in each run of the same
     * month, with a "yyyy-MM" label and its close price. The kept snapshots are then put back in
     * response order, at most twelve of them. For example, trade months 01, 01, 02, 02 from first
     * to last keep the second 01 and the second 02 record, stored as [01, 02].
     */
    private void parseStockList(List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> sendList){
        int data;
        int month= 0;
        List<TickRTSnapshotBean> tempList = new ArrayList<>();
        for (int i = sendList.size() - 1; i >= 0; i--) {
            TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot info = sendList.get(i);
            String infoDate;
                infoDate = GlobalUtil.formatMillionSecond(info.getTradeDate(), "yyyy-MM-dd");
            String infoMonthStr = infoDate.substring(5, 7);
            data = Integer.valueOf(infoMonthStr);
            // month starts at 0, so the first snapshot visited is always kept.
            if (month != data){
                month = data;
                TickRTSnapshotBean tickRTSnapshotBean = new TickRTSnapshotBean();
                tickRTSnapshotBean.ticker = info.getTicker();
                tickRTSnapshotBean.shortNM = info.getShortNM();
                tickRTSnapshotBean.freshTimestamp = info.getFreshTimestamp();
                tickRTSnapshotBean.change = info.getChange();
                tickRTSnapshotBean.changePct = info.getChangePct();
                tickRTSnapshotBean.openPrice = info.getOpenPrice();
                tickRTSnapshotBean.prevClosePrice = info.getPrevClosePrice();
                tickRTSnapshotBean.lastPrice = info.getLastPrice();
                tickRTSnapshotBean.highPrice = info.getHighPrice();
                tickRTSnapshotBean.lowPrice = info.getLowPrice();
                tickRTSnapshotBean.volume = info.getVolume();
                tickRTSnapshotBean.marketVal = info.getMarketVal();
                tickRTSnapshotBean.pe = info.getPe();
                tickRTSnapshotBean.turnoverRate = info.getTurnoverRate();
                tickRTSnapshotBean.ticker = info.getTicker();
                tickRTSnapshotBean.suspension = info.getSuspension();
                tickRTSnapshotBean.tradeDate = info.getTradeDate();
                tickRTSnapshotBean.setFormatDate(infoDate.substring(0, 7));
                tickRTSnapshotBean.closePrice = info.getClosePrice();
                tempList.add(tickRTSnapshotBean);
            }
        }
        List<TickRTSnapshotBean> newPriceList = new ArrayList<>();
        // Inserting at index 0 reverses tempList back to response order. Once twelve are held, the
        // remaining months nearer the start of the response are skipped.
        for (int i = 0;i < tempList.size();i++){
            if(newPriceList.size() < 12){
                newPriceList.add(0,tempList.get(i));
            }
        }
        mStockPriceList = newPriceList;
    }

    /**
     * Sends the second request of the load for the same ticker. Nothing is sent when no request
     * manager is set.
     */
    private void sendStockMktEqudRequest() {
        if (mRequestManager != null) {
            mRequestManager.sendMktEqudHistoryGetRequest(this, mTicker, this, this);
        }
    }

    /**
     * Returns the same service on every call, so responses land where networkFinished reads them.
     */
    @Override
    public BaseBusinessProcess initService() {
        if (mHeatService == null) {
            mHeatService = new StockPollHeatMovesService();
        }
        return mHeatService;
    }

    /**
     * Blanks the no-data text while loading so it does not show under the overlay, then redraws
     * both charts.
     */
    private void showLoadingView(){
        mNewsChart.setNoDataText("");
        mSocialChart.setNoDataText("");
        mNewsLoading.setVisibility(View.VISIBLE);
        mSocialLoading.setVisibility(View.VISIBLE);
        mNewsChart.invalidate();
        mSocialChart.invalidate();
    }

    private void hideLoadingView(){
        // Skipped when the fragment is not attached to its activity.
        if(isAdded()) {
            mNewsChart.setNoDataText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.default_no_data));
            mSocialChart.setNoDataText(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.default_no_data));
            mNewsLoading.setVisibility(View.GONE);
            mSocialLoading.setVisibility(View.GONE);
            mNewsChart.invalidate();
            mSocialChart.invalidate();
        }
    }
}
