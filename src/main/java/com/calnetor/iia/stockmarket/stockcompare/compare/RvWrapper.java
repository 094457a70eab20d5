/*
 * Shows a stock's industry comparison as fixed header rows above a peer list. The constructor lays
 * out the title row from COLUMNS. start requests the comparison for the current level, and setBean
 * fills the stock's row, its rank row and the peer list. Every row is a set of equal-width text
 * cells that fillRow builds in COLUMNS order, so the rows line up column by column. Only one
 * request is kept: a new start or onDestroy disposes the previous one.
 */
package com.calnetor.iia.stockmarket.stockcompare.compare;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.stockmarket.common.IService;
import com.calnetor.iia.stockmarket.stockcompare.common.bean.StockComparingBean;
import com.calnetor.iia.stockmarket.stockcompare.common.bean.StockComparingBean.StockComparisonDataInfoBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableObserver;

/**
 * The industry comparison table of a stock: a title row of the indicators, the stock's own row,
 * its rank in the industry by each indicator, then its peers in the list.
 */
public class RvWrapper extends BaseRecyclerWrapper<StockComparisonDataInfoBean.DataListBean> {

    /** Indicator code (the server's key) and its title, in column order. */
    private static final String[][] COLUMNS = {
            {"marketValue", "总市值"}, {"closePrice", "收盘价"}, {"PE", "PE(TTM)"}, {"PB", "PB(MRQ)"}};

    View mTitleContainer;
    View mStockContainer;
    View mRankContainer;

    private final IService mService = ApiServiceGenerator.INSTANCE.createService(IService.class);
    private final String mStockCode;
    /**
     * Kept as a raw type; start casts it to the answer's type so the request follows the page's
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycleTransformer;
    /**
     * Only start reads this, so setLevel takes effect on the next start.
     */
    private int mLevel;
    /**
     * Holds the request in flight, if any. It is disposed before a new request starts so that an
     * earlier answer cannot overwrite a later one.
     */
    private DisposableObserver<StockComparingBean> mObserver;

    /**
     * level is the industry classification's level the peers come from (3, 2 or 1); moduleId is
     * the tracking module of the page that holds the table.
     */
    public RvWrapper(@NonNull Context context, @NonNull View parent, int moduleId, int level, String stockCode,
                     LifecycleTransformer lifecycleTransformer) {
        super(context, parent, EThemeColor.LIGHT);
        // The title row is filled only after this call, because fillRow uses mTitleContainer.
        new RvWrapper_ViewBinding(this, parent);
        mLevel = level;
        mStockCode = stockCode;
        mLifecycleTransformer = lifecycleTransformer;
        List<String> titles = new ArrayList<>();
        // An empty first cell sits above the name column, so the titles align with the indicator
        // cells of the other rows.
        titles.add("");
        for (String[] column : COLUMNS) {
            titles.add(column[1]);
        }
        fillRow((ViewGroup) mTitleContainer, titles);
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    /** Requests the comparison again; the table shows loading until it answers. */
    @SuppressWarnings("unchecked")
    public void start() {
        if (mObserver != null) {
            mObserver.dispose();
        }
        showLoading();
        // Joins the codes in column order, giving "marketValue,closePrice,PE,PB".
        StringBuilder columns = new StringBuilder();
        for (String[] column : COLUMNS) {
            columns.append(columns.length() == 0 ? "" : ",").append(column[0]);
        }
        // The request is built from the stock code, the current level and exactly the columns the
        // table shows.
        mObserver = mService.getStockComparingData(CommonConfig.INSTANCE.getIntelligenceSubUrl(), mStockCode, mLevel, columns.toString())
                .compose(RxJavaUtils.<StockComparingBean>observableIoToMain())
                .compose((LifecycleTransformer<StockComparingBean>) mLifecycleTransformer)
                .subscribeWith(new DisposableObserver<StockComparingBean>() {
                    @Override
                    public void onNext(StockComparingBean bean) {
                        StockComparisonDataInfoBean info = bean.getStockComparisonDataInfo();
                        // A missing info object or an empty list counts as no data, so setBean can
                        // rely on there being at least one entry.
                        if (info == null || info.getDataList() == null || info.getDataList().isEmpty()) {
                            onNoDataFail();
                        } else {
                            setBean(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onNetFail(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The first entry of the data list is the stock itself, the others its peers. */
    public void setBean(StockComparisonDataInfoBean bean) {
        List<StockComparisonDataInfoBean.DataListBean> dataList = bean.getDataList();
        StockComparisonDataInfoBean.DataListBean stock = dataList.get(0);
        fillRow((ViewGroup) mStockContainer, cells(stock.getStockName(), stock.getDataItem()));
        List<String> ranks = new ArrayList<>();
        ranks.add("行业排名");
        Map<String, Integer> rankInfo = bean.getRankInfo();
        for (String[] column : COLUMNS) {
            // A missing rank map, or a missing rank for a column, shows "--". For example,
            // rankInfo {PE: 3} gives the cells --, --, 3, --.
            Integer rank = rankInfo == null ? null : rankInfo.get(column[0]);
            ranks.add(rank == null ? "--" : String.valueOf(rank));
        }
        fillRow((ViewGroup) mRankContainer, ranks);
        // Copies the tail, so with a single entry the list is empty and only the stock's own rows
        // show.
        List<StockComparisonDataInfoBean.DataListBean> peers = new ArrayList<>(dataList.subList(1, dataList.size()));
        setList(peers);
        onNormal();
    }

    private static List<String> cells(String name, Map<String, Double> values) {
        List<String> cells = new ArrayList<>();
        cells.add(name);
        for (String[] column : COLUMNS) {
            cells.add(NumberFormatUtils.anyNumber2StringWithUnit(values == null ? null : values.get(column[0])));
        }
        return cells;
    }

    /** One text per cell, the cells sharing the row's width alike. */
    private static void fillRow(ViewGroup row, List<String> cells) {
        // Clearing first lets the same row be refilled when setBean runs again or a holder is
        // rebound.
        row.removeAllViews();
        for (String cell : cells) {
            TextView text = new TextView(row.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(cell);
            // A width of 0 with weight 1 splits the row evenly, so each of the five cells takes a
            // fifth.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // The row starts empty; its holder adds the cells on each bind.
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    protected BaseHolder<StockComparisonDataInfoBean.DataListBean> createItemHolder(Context context, View view, int viewType,
                                                                                   RecyclerView.ViewHolder viewHolder) {
        return new BaseHolder<StockComparisonDataInfoBean.DataListBean>(context, view) {
            @Override
            protected void setContent(Context context, StockComparisonDataInfoBean.DataListBean bean) {
                // The cells are rebuilt on every bind, so a recycled row never keeps the previous
                // peer's texts.
                fillRow((ViewGroup) view, cells(bean.getStockName(), bean.getDataItem()));
            }
        };
    }

    @Override
    public void onDestroy() {
        // The request is disposed before the base teardown, so no answer arrives at a destroyed
        // table.
        if (mObserver != null) {
            mObserver.dispose();
        }
        super.onDestroy();
    }
}
