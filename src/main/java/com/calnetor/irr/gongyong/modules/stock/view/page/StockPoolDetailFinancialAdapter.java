/*
 * Feeds a ListView with an optional chart header row followed by up to three sections of
 * label/value rows built from protobuf financial data. Callers push data in through
 * setZhinengBinMessage (pie groups), setMeiGuMessage (line-chart series) and setFdmtSearchMessage
 * (statement rows). changeTickerResetData and both of those push methods except setMeiGuMessage
 * recompute the section title positions with setPosition and call notifyDataSetChanged. getView
 * uses those positions to pick one of three row types. The header row reads shared state that the
 * click handlers change before asking for a rebind: the selected tab in mchartId, the group index
 * mTag_ and the current group mCurData_.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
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
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.bdb.rrp.common.pb.bean.FdmtSearchProto;
import com.calnetor.bdb.rrp.common.pb.bean.FinancialIndicListProto;
import com.calnetor.bdb.rrp.common.pb.bean.MainOperIncomeListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.StockFinacingLineChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.listener.OnChartHighlightListener;
import com.calnetor.irr.gongyong.modules.stock.finance.business.FinanceReportFragment;
import com.calnetor.irr.gongyong.modules.stock.view.caibao.CaiBaoDialogActivity;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that the header row's four tabs, two arrows and pie detail
 * area all go to one handler, onClick, which branches on the clicked view's id.
 */
public class StockPoolDetailFinancialAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * Starts as an empty string and is replaced by the constructor only when the argument is
     * non-null, while setTicker assigns whatever it receives; the value is read when a section
     * title is clicked and sent as a route extra.
     */
    private String mTicker = "";
    /**
     * Null when the two-argument constructor is used; it is only read to lock and unlock the
     * fragment's scroll view around chart long presses, and each use checks it for null first.
     */
    private FinanceReportFragment mFragment;
    /**
     * Set the first time setZhinengBinMessage finds a non-empty group list and is never reset, so
     * later loads keep the group the user picked.
     */
    private boolean isSetTag;
    private List<StockPoolDetailFinancialBean> profitsList = new ArrayList<>();
    private List<StockPoolDetailFinancialBean> debtList = new ArrayList<>();
    private List<StockPoolDetailFinancialBean> cashList = new ArrayList<>();
    /**
     * Holds one header per section that produced rows, always in income, balance sheet, cash flow
     * order; getView maps title positions to indexes on the assumption of that order.
     */
    private List<StockPoolDetailFinancialBean> titleList = new ArrayList<>();
    /**
     * When true, position 0 is the chart header row, getCount adds one, and every section shifts
     * down by one position.
     */
    private boolean hasZhiNeng;

    /**
     * Each series holds one Entry per element of areaList with x equal to that element's index,
     * which lets a chart highlight's x value be used directly as an index back into areaList.
     */
    private ArrayList<Entry> yMGSYValsList = new ArrayList<>();
    private ArrayList<Entry> yMGJZCValsList = new ArrayList<>();
    private ArrayList<Entry> yYYSRValsList = new ArrayList<>();
    /**
     * Extremes of each series over the current areaList, seeded from its first element in
     * setMeiGuMessage and padded outward by setChartData to form the left axis range.
     */
    private float mgsyMaxV;
    private float mgjzcMaxV;
    private float yysrMaxV;
    private float mgsyMinV;
    private float mgjzcMinV;
    private float yysrMinV;

    /**
     * View id of the selected header tab: R.id.one shows the pie and its legend, while two, three
     * and four show the line chart for one of the three series.
     */
    private int mchartId = R.id.one;

    /**
     * Adapter positions of the three section titles, recomputed by setPosition; debtTitlePositon
     * is -1 when the balance sheet section is empty.
     */
    private int profitTitlePosition;
    private int debtTitlePositon;
    private int cashTitlePositon;
    /**
     * getItemViewType returns these values, and they must stay within 0 to getViewTypeCount() - 1
     * for ListView view recycling to work.
     */
    private static final int TYPE_ZHINENG = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Index into mChartDatas_ of the group the pie shows; the arrow buttons move it by one, and it
     * stays within the list's bounds.
     */
    private int mTag_;
    /**
     * Only groups whose inner list is non-empty are kept, so every index reachable through mTag_
     * has at least one slice.
     */
    private List<MainOperIncomeListProto.MainOperIncomeList.MainOperList> mChartDatas_ = new ArrayList<>();
    /**
     * Group at mTag_ as of the last in-range setdata call; the pie and the detail click both read
     * it, and it keeps its old value when setdata's index is out of range.
     */
    private MainOperIncomeListProto.MainOperIncomeList.MainOperList mCurData_;
    /**
     * Line chart points in chart order; the last element supplies the figures shown in the header
     * when nothing is long-pressed.
     */
    private List<FinancialIndicListProto.FinancialIndicList.FinancialIndic> areaList = new ArrayList<>();
    /**
     * Built on the first pie bind and reused afterwards; its six colors match the at most six
     * slices setBinData produces.
     */
    private ArrayList<Integer> mColors;

    /**
     * A null ticker leaves mTicker as the empty string, so the title click never sends null from
     * this path.
     */
    public StockPoolDetailFinancialAdapter(Context context, String ticker, FinanceReportFragment fragment) {
        mContext = context;
        mFragment = fragment;
        if (ticker != null) {
            mTicker = ticker;
        }
    }

    /**
     * Replaces only the ticker, and does it without a null check; changeTickerResetData is what
     * clears the data shown for the old ticker.
     */
    public void setTicker(String ticker) {
        mTicker = ticker;
    }

    /**
     * Without a fragment, long presses on the line chart still highlight points but cannot stop
     * the surrounding scroll view.
     */
    public StockPoolDetailFinancialAdapter(Context context, String ticker) {
        this(context, ticker, null);
    }

    /**
     * Empties the series, statement rows and titles, and puts the tab back on the pie.
     * mChartDatas_, mTag_, mCurData_ and isSetTag are kept; setting hasZhiNeng to false hides the
     * header until setZhinengBinMessage is called again. setPosition must run before
     * notifyDataSetChanged so the positions match the now-empty lists.
     */
    public void changeTickerResetData() {
        areaList.clear();
        yYYSRValsList.clear();
        yMGJZCValsList.clear();
        yMGSYValsList.clear();
        profitsList.clear();
        debtList.clear();
        cashList.clear();
        titleList.clear();
        hasZhiNeng = false;
        mchartId = R.id.one;
        setPosition();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the three line series and their extremes from one list. A null or empty list leaves
     * every earlier series and extreme in place. The method does not notify the adapter, so the
     * new series are drawn on the next rebind of the header row.
     */
    public void setMeiGuMessage(List<FinancialIndicListProto.FinancialIndicList.FinancialIndic> list) {
        if (list != null && !list.isEmpty()) {
            areaList.clear();
            areaList.addAll(list);
            yYYSRValsList.clear();
            yMGJZCValsList.clear();
            yMGSYValsList.clear();
            for (int i = 0; i < areaList.size(); i++) {
                FinancialIndicListProto.FinancialIndicList.FinancialIndic data = areaList.get(i);
                // Seeding from the first element, not from zero, keeps all-negative or
                // all-positive data from getting zero as a false extreme.
                if (i == 0) {
                    mgsyMaxV = (float) data.getEPS();
                    mgsyMinV = (float) data.getEPS();
                    mgjzcMaxV = (float) data.getNAssetsPS();
                    mgjzcMinV = (float) data.getNAssetsPS();
                    yysrMaxV = (float) data.getRevenue();
                    yysrMinV = (float) data.getRevenue();
                }
                // The full proto object is attached to each Entry as its data, and x is the loop
                // index, which keeps chart x values and areaList indexes the same.
                yMGSYValsList.add(new Entry(i, (float) data.getEPS(), data));
                yMGJZCValsList.add(new Entry(i, (float) data.getNAssetsPS(), data));
                yYYSRValsList.add(new Entry(i, (float) data.getRevenue(), data));
                // Each value is cast to float before it is compared, so the extremes match what
                // the chart plots; for example EPS values 0.5, 1.2 and 0.8 leave mgsyMinV 0.5 and
                // mgsyMaxV 1.2.
                if (((float) data.getEPS()) > mgsyMaxV) {
                    mgsyMaxV = (float) data.getEPS();
                }
                if (((float) data.getEPS()) < mgsyMinV) {
                    mgsyMinV = (float) data.getEPS();
                }
                if (((float) data.getNAssetsPS()) > mgjzcMaxV) {
                    mgjzcMaxV = (float) data.getNAssetsPS();
                }
                if (((float) data.getNAssetsPS()) < mgjzcMinV) {
                    mgjzcMinV = (float) data.getNAssetsPS();
                }
                if (((float) data.getRevenue()) > yysrMaxV) {
                    yysrMaxV = (float) data.getRevenue();
                }
                if (((float) data.getRevenue()) < yysrMinV) {
                    yysrMinV = (float) data.getRevenue();
                }
            }
        }
    }

    /**
     * A non-empty list turns the header row on and replaces the kept groups; a null or empty list
     * turns it off but leaves mChartDatas_ and mCurData_ as they were. Positions are recomputed
     * and the adapter is notified in both cases.
     */
    public void setZhinengBinMessage(List<MainOperIncomeListProto.MainOperIncomeList.MainOperList> list) {
        if (list != null && !list.isEmpty()) {
            hasZhiNeng = true;
            mChartDatas_.clear();
            for (MainOperIncomeListProto.MainOperIncomeList.MainOperList mainOper : list) {
                // Groups with no inner items are dropped. If every group is dropped, the header
                // still shows with both arrows hidden, and the pie keeps the previous mCurData_.
                if (mainOper.getMainOperList() != null && !mainOper.getMainOperList().isEmpty()) {
                    mChartDatas_.add(mainOper);
                }
            }

            if (!mChartDatas_.isEmpty()) {
                // isSetTag is never cleared, so only the first non-empty load moves mTag_ 0 to
                // the last group; an out-of-range mTag_ always moves there. Later loads otherwise
                // keep whatever mTag_ the user chose.
                if (mTag_ <= 0 || mTag_ >= mChartDatas_.size()) {
                    if (!isSetTag || mTag_ >= mChartDatas_.size()) {
                        mTag_ = mChartDatas_.size() - 1;
                        isSetTag = true;
                    }
                }
                // Updates mCurData_ before the rebind, so the pie and the detail click both see
                // the group mTag_ now points to.
                setdata(mTag_);
            }
        } else {
            hasZhiNeng = false;
        }
        setPosition();
        notifyDataSetChanged();
    }

    /**
     * Turns up to three statements into label/value rows. Each detail gives one row, plus a second
     * row named with the tongbi string appended when it has a yoy value. Income statement values
     * are formatted with yiWan, and the other two with yiWanMoney. A null argument leaves that
     * section empty.
     */
    public void setFdmtSearchMessage(FdmtSearchProto.FdmtSearch isFdmtSearch, FdmtSearchProto.FdmtSearch bsFdmtSearch, FdmtSearchProto.FdmtSearch cfFdmtSearch) {
        // Rows are collected in local lists and swapped in together at the end, so the shown lists
        // and the title positions change in one step.
        List<StockPoolDetailFinancialBean> tempProfitsArray = new ArrayList<>();
        List<StockPoolDetailFinancialBean> tempdebtArray = new ArrayList<>();
        List<StockPoolDetailFinancialBean> tempcashArray = new ArrayList<>();
        List<StockPoolDetailFinancialBean> titleArray = new ArrayList<>();
        if (isFdmtSearch != null) {
            for (int i = 0; i < isFdmtSearch.getDatasList().size(); i++) {
                FdmtSearchProto.FdmtSearchDetailList inerList = isFdmtSearch.getDatasList().get(i);
                for (int j = 0; j < inerList.getInerDatasList().size(); j++) {
                    FdmtSearchProto.FdmtSearchDetail deatail = inerList.getInerDatasList().get(j);
                    StockPoolDetailFinancialBean bean = new StockPoolDetailFinancialBean(deatail.getName(), GlobalUtil.yiWan(deatail.getValue()));
                    tempProfitsArray.add(bean);

                    if (deatail.hasYoy()) {
                        String content;
                        // A yoy that is present but NaN shows as "--" instead of a number followed
                        // by "%".
                        if (Double.isNaN(deatail.getYoy())) {
                            content = "--";
                        } else {
                            content = GlobalUtil.dF(deatail.getYoy()) + "%";
                        }
                        StockPoolDetailFinancialBean bean1 = new StockPoolDetailFinancialBean(deatail.getName() + mContext.getString(R.string.tongbi), content);
                        tempProfitsArray.add(bean1);
                    }
                }
            }
            // A section title is added only when its statement produced at least one row, so
            // titleList.size() equals the number of non-empty sections.
            if (tempProfitsArray.size() > 0) {
                titleArray.add(new StockPoolDetailFinancialBean(mContext.getString(R.string.stock_pool_finance_report_is), getTitleDate(isFdmtSearch.getPeriodDate())));
            }
        }
        if (bsFdmtSearch != null) {
            for (int i = 0; i < bsFdmtSearch.getDatasList().size(); i++) {
                FdmtSearchProto.FdmtSearchDetailList inerList = bsFdmtSearch.getDatasList().get(i);
                for (int j = 0; j < inerList.getInerDatasList().size(); j++) {
                    FdmtSearchProto.FdmtSearchDetail deatail = inerList.getInerDatasList().get(j);
                    StockPoolDetailFinancialBean bean = new StockPoolDetailFinancialBean(deatail.getName(), GlobalUtil.yiWanMoney(deatail.getValue()));
                    tempdebtArray.add(bean);
                    if (deatail.hasYoy()) {
                        String content;
                        if (Double.isNaN(deatail.getYoy())) {
                            content = "--";
                        } else {
                            content = GlobalUtil.dF(deatail.getYoy()) + "%";
                        }
                        StockPoolDetailFinancialBean bean1 = new StockPoolDetailFinancialBean(deatail.getName() + mContext.getString(R.string.tongbi), content);
                        tempdebtArray.add(bean1);
                    }
                }
            }
            if (tempdebtArray.size() > 0) {
                titleArray.add(new StockPoolDetailFinancialBean(mContext.getString(R.string.stock_pool_finance_report_bs), getTitleDate(bsFdmtSearch.getPeriodDate())));
            }
        }

        if (cfFdmtSearch != null) {
            for (int i = 0; i < cfFdmtSearch.getDatasList().size(); i++) {
                FdmtSearchProto.FdmtSearchDetailList inerList = cfFdmtSearch.getDatasList().get(i);
                for (int j = 0; j < inerList.getInerDatasList().size(); j++) {
                    FdmtSearchProto.FdmtSearchDetail deatail = inerList.getInerDatasList().get(j);
                    StockPoolDetailFinancialBean bean = new StockPoolDetailFinancialBean(deatail.getName(), GlobalUtil.yiWanMoney(deatail.getValue()));
                    tempcashArray.add(bean);
                    if (deatail.hasYoy()) {
                        String content;
                        if (Double.isNaN(deatail.getYoy())) {
                            content = "--";
                        } else {
                            content = GlobalUtil.dF(deatail.getYoy()) + "%";
                        }
                        StockPoolDetailFinancialBean bean1 = new StockPoolDetailFinancialBean(deatail.getName() + mContext.getString(R.string.tongbi), content);
                        tempcashArray.add(bean1);
                    }
                }
            }
            if (tempcashArray.size() > 0) {
                titleArray.add(new StockPoolDetailFinancialBean(mContext.getString(R.string.stock_pool_finance_report_cf), getTitleDate(cfFdmtSearch.getPeriodDate())));
            }
        }
        // Clearing and refilling the lists here, and not swapping references, keeps the fields
        // final in practice while replacing all their contents.
        profitsList.clear();
        debtList.clear();
        cashList.clear();
        titleList.clear();
        profitsList.addAll(tempProfitsArray);
        debtList.addAll(tempdebtArray);
        cashList.addAll(tempcashArray);
        titleList.addAll(titleArray);
        // Must run before notifyDataSetChanged, because getCount, getItemViewType and getView all
        // read the positions it computes.
        setPosition();
        notifyDataSetChanged();
    }

    /**
     * Converts a period string into year text plus a report-period label. Only 10-character
     * strings are parsed; any other length returns an empty string. Characters 0 to 3 are taken as
     * the year and 5 to 6 as the month, and Integer.parseInt throws if those two characters are
     * not digits.
     */
    private String getTitleDate(String dateStr) {
        String jiduString = "";
        if (dateStr.length() == 10) {
            String yearString = dateStr.substring(0, 4);
            String monthString = dateStr.substring(5, 7);
            int month = Integer.parseInt(monthString);
            // Month thresholds pick the label: 1 to 3 gives Q1, 4 to 6 half-year, 7 to 9 Q3, and
            // 10 or above the annual label; for example a month of "06" gives the year followed by
            // the half-year string.
            if (month < 4) {
                jiduString = yearString + mContext.getString(R.string.report_of_Q1);
            } else if (month < 7) {
                jiduString = yearString + mContext.getString(R.string.report_of_half_year);
            } else if (month < 10) {
                jiduString = yearString + mContext.getString(R.string.report_of_Q3);
            } else {
                jiduString = yearString + mContext.getString(R.string.report_of_year);
            }
        }
        return jiduString;
    }

    /**
     * Lays the sections out one after another. Each non-empty section takes one title position
     * plus one position per row, and an empty section takes none. For example, with the header on
     * and 4, 3 and 2 rows, the titles fall at 1, 6 and 10.
     */
    private void setPosition() {
        // Set even when the income section is empty; the title slot then falls on the same
        // position as the next section's title.
        profitTitlePosition = hasZhiNeng ? 1 : 0;
        // An empty balance sheet section gets -1 so it can never equal a real position, and the
        // cash title follows the income rows directly.
        if (debtList.size() <= 0) {
            debtTitlePositon = -1;
            cashTitlePositon = profitTitlePosition + profitsList.size() + (profitsList.size() <= 0 ? 0 : 1);
        } else {
            debtTitlePositon = profitTitlePosition + profitsList.size() + (profitsList.size() <= 0 ? 0 : 1);
            cashTitlePositon = debtTitlePositon + debtList.size() + (debtList.size() <= 0 ? 0 : 1);
        }
    }

    @Override
    public int getCount() {
        // Counts every row and every title, plus one for the header; for the 4, 3 and 2 row
        // example with three titles and the header on, that is 13 positions, 0 to 12.
        return hasZhiNeng ? profitsList.size() + debtList.size() + cashList.size() + titleList.size() + 1 : profitsList.size() + debtList.size() + cashList.size() + titleList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so position 0 is always the chart row when hasZhiNeng is
        // true, even if a title position is also 0; all other positions are titles when they match
        // one of the three computed positions.
        return hasZhiNeng && position == 0 ? TYPE_ZHINENG : position == profitTitlePosition || position == debtTitlePositon || position == cashTitlePositon ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover all three TYPE_ constants, or ListView would hand a convertView of the wrong
        // layout to getView.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String content;
        String title;
        View view = convertView;
        // convertView is only reused for rows of the same view type, so each case can cast the tag
        // to its own holder class.
        switch (getItemViewType(position)) {
            case TYPE_ZHINENG:
                ZhiNengViewHolder zhinengViewHolder;
                if (view == null) {
                    // Inflated with no parent, as the title and item rows are too.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_stockpool_detail_financial_zhineng, null);
                    zhinengViewHolder = new ZhiNengViewHolder(view);
                    view.setTag(zhinengViewHolder);

                    zhinengViewHolder.mTvNumber1.setAutoFitTextSize(true);
                    zhinengViewHolder.mTvNumber2.setAutoFitTextSize(true);
                    zhinengViewHolder.mTvNumber3.setAutoFitTextSize(true);
                    zhinengViewHolder.mTvNumber4.setAutoFitTextSize(true);
                    zhinengViewHolder.mTvNumber5.setAutoFitTextSize(true);
                    zhinengViewHolder.mTvNumber6.setAutoFitTextSize(true);

                    // Starts invisible; setBinData makes the pie visible once a current group
                    // exists.
                    zhinengViewHolder.mCtChart1.setVisibility(View.INVISIBLE);
                    zhinengViewHolder.mCtChart1.setDragDecelerationFrictionCoef(0.55f);
                    zhinengViewHolder.mCtChart1.setCenterText("");
                    zhinengViewHolder.mCtChart1.setDrawCenterText(true);
                    zhinengViewHolder.mCtChart1.setHoleRadius(55f);
                    zhinengViewHolder.mCtChart1.setTransparentCircleRadius(20f);
                    zhinengViewHolder.mCtChart1.setRotationAngle(270);
                    zhinengViewHolder.mCtChart1.animateY(1000, Easing.EasingOption.EaseInOutQuad);
                    zhinengViewHolder.mCtChart1.setDescription(null);
                    zhinengViewHolder.mCtChart1.setTransparentCircleAlpha(110);
                    zhinengViewHolder.mCtChart1.setRotationEnabled(false);
                    // Rotation and tap highlighting are off, so the pie stays fixed and only
                    // changes through the arrows or a data reload.
                    zhinengViewHolder.mCtChart1.setHighlightPerTapEnabled(false);

                    // The legend is placed inside the chart on its right side and pulled left by a
                    // negative X offset.
                    Legend l = zhinengViewHolder.mCtChart1.getLegend();
                    l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
                    l.setXEntrySpace(10f);
                    l.setFormSize(10f);
                    l.setYEntrySpace(0f);
                    l.setXOffset(-200f);

                    // The adapter is the click listener for all of these views, and onClick tells
                    // them apart by view id.
                    zhinengViewHolder.mOne.setOnClickListener(this);
                    zhinengViewHolder.mTwo.setOnClickListener(this);
                    zhinengViewHolder.mThree.setOnClickListener(this);
                    zhinengViewHolder.mFour.setOnClickListener(this);

                    zhinengViewHolder.mBtnLeft.setOnClickListener(this);
                    zhinengViewHolder.mBtnRight.setOnClickListener(this);

                    zhinengViewHolder.mLlDetailPie.setOnClickListener(this);

                    // Each clickable child also carries the holder as its tag, so onClick can
                    // reach the sibling views from the clicked one alone.
                    zhinengViewHolder.mOne.setTag(zhinengViewHolder);
                    zhinengViewHolder.mTwo.setTag(zhinengViewHolder);
                    zhinengViewHolder.mThree.setTag(zhinengViewHolder);
                    zhinengViewHolder.mFour.setTag(zhinengViewHolder);
                    zhinengViewHolder.mBtnLeft.setTag(zhinengViewHolder);
                    zhinengViewHolder.mBtnRight.setTag(zhinengViewHolder);

                    // Arrow visibility is recomputed below on every bind; this only sets the
                    // initial state of a new view.
                    zhinengViewHolder.mBtnRight.setVisibility(View.INVISIBLE);
                    initChart(zhinengViewHolder);
                } else {
                    zhinengViewHolder = (ZhiNengViewHolder) view.getTag();
                }
                // Hides the left arrow at the first group and the right arrow at the last; for
                // example, with three groups and mTag_ 2, only the left arrow is visible.
                if (mChartDatas_ != null) {
                    if (mChartDatas_.size() <= 0) {
                        zhinengViewHolder.mBtnRight.setVisibility(View.INVISIBLE);
                        zhinengViewHolder.mBtnLeft.setVisibility(View.INVISIBLE);
                    } else {
                        if (mTag_ <= 0) {
                            zhinengViewHolder.mBtnLeft.setVisibility(View.INVISIBLE);
                        } else {
                            zhinengViewHolder.mBtnLeft.setVisibility(View.VISIBLE);
                        }
                        if (mTag_ == mChartDatas_.size() - 1) {
                            zhinengViewHolder.mBtnRight.setVisibility(View.INVISIBLE);
                        } else {
                            zhinengViewHolder.mBtnRight.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    zhinengViewHolder.mBtnRight.setVisibility(View.INVISIBLE);
                    zhinengViewHolder.mBtnLeft.setVisibility(View.INVISIBLE);
                }
                // Reapplies the selected tab on every bind, because a recycled view may still show
                // another tab's state.
                setZhinengBtnClickUI(mchartId, zhinengViewHolder);
                break;
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder;
                if (view == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_stockpool_detail_financia_title, null);
                    titleViewHolder = new TitleViewHolder(view);
                    view.setTag(titleViewHolder);
                } else {
                    titleViewHolder = (TitleViewHolder) view.getTag();
                }


                // titleList has no gaps, so a title's index is how many non-empty sections come
                // before it. The balance sheet title uses index 1 when an income title exists and
                // 0 otherwise. The cash title uses the last index: 2, 1 or 0.
                if (position == profitTitlePosition) {
                    title = titleList.get(0).getTitle();
                    content = titleList.get(0).getContent();
                } else if (position == debtTitlePositon) {
                    if (titleList.size() >= 2) {
                        title = titleList.get(1).getTitle();
                        content = titleList.get(1).getContent();
                    } else {
                        title = titleList.get(0).getTitle();
                        content = titleList.get(0).getContent();
                    }
                } else if (titleList.size() == 3) {
                    title = titleList.get(2).getTitle();
                    content = titleList.get(2).getContent();
                } else if (titleList.size() == 2) {
                    title = titleList.get(1).getTitle();
                    content = titleList.get(1).getContent();
                } else {
                    title = titleList.get(0).getTitle();
                    content = titleList.get(0).getContent();
                }

                titleViewHolder.mTvSecitonTitle.setText(title);
                titleViewHolder.mTvYear.setText(content);
                break;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder;
                if (view == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_stockpool_detail_financial, null);
                    itemViewHolder = new ItemViewHolder(view);
                    view.setTag(itemViewHolder);
                } else {
                    itemViewHolder = (ItemViewHolder) view.getTag();
                }

                // Rows with no matching list entry show empty text and not stale text from a
                // recycled view.
                title = "";
                content = "";
                // without a balance sheet section the profit rows run up to the cash title
                if (position < debtTitlePositon || (debtTitlePositon < 0 && position < cashTitlePositon)) {
                    // Row index within its section is the position minus the title position minus
                    // one; with the header on, position 3 maps to profitsList index 1.
                    int profitPositon = position - profitTitlePosition - 1;
                    if (profitPositon < profitsList.size()) {
                        title = profitsList.get(profitPositon).getTitle();
                        content = profitsList.get(profitPositon).getContent();
                    }
                } else if (position < cashTitlePositon) {
                    // Balance sheet rows are only reached when debtTitlePositon is not -1, because
                    // the branch above took every position below the cash title otherwise.
                    int debtPositon = position - debtTitlePositon - 1;
                    if (debtPositon < debtList.size()) {
                        title = debtList.get(debtPositon).getTitle();
                        content = debtList.get(debtPositon).getContent();
                    }
                } else {
                    // Everything past the cash title belongs to the cash flow rows.
                    int cashPositon = position - cashTitlePositon - 1;
                    if (cashPositon < cashList.size()) {
                        title = cashList.get(cashPositon).getTitle();
                        content = cashList.get(cashPositon).getContent();
                    }
                }

                itemViewHolder.mTvName.setText(title);
                itemViewHolder.mTvValue.setText(content);
                break;
        }
        // A new listener is set on every bind so it captures this call's position; only title
        // positions act on clicks, and item rows do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == profitTitlePosition || position == debtTitlePositon || position == cashTitlePositon) {
                    int key;
                    // When the income section is empty its title position is shared with the next
                    // section, so the check on profitsList sends the click to that section's key,
                    // 1 or 2.
                    if (position == profitTitlePosition && !profitsList.isEmpty()) {
                        key = 0;
                    } else if (position == debtTitlePositon) {
                        key = 1;
                    } else {
                        key = 2;
                    }
                    // Opens the statement detail route with the current ticker and the tab index,
                    // 0, 1 or 2, matching the clicked section.
                    ARouter.getInstance().build("/home/stock/caibao/detail")
                            .withString("cai_bao_details_activity_ticker_key", mTicker).withInt("cai_bao_details_activity_init_tab_key", key)
                            .navigation();
                }
            }
        });
        return view;
    }

    /**
     * Shared handler for the header row. Tab clicks change mchartId, arrow clicks change mTag_,
     * and the detail area opens a dialog route; each data change ends in refreshView so getView
     * rebinds with the new state.
     */
    @Override
    public void onClick(View v) {
        ZhiNengViewHolder holder;
        int id = v.getId();
        // setZhinengBtnClickUI stores the tab id in mchartId before refreshView rebinds the row
        // from that field.
        if (id == R.id.one || id == R.id.two || id == R.id.three || id == R.id.four) {
            holder = (ZhiNengViewHolder) v.getTag();
            setZhinengBtnClickUI(v.getId(), holder);
            refreshView();
        } else if (id == R.id.btn_left) {
            // The guard keeps mTag_ at 0 or above; the left arrow hides itself on reaching the
            // first group, and the right arrow shows again because a later group now exists.
            if (mTag_ > 0) {
                mTag_--;
                holder = (ZhiNengViewHolder) v.getTag();
                holder.mBtnRight.setVisibility(View.VISIBLE);
                if (mTag_ == 0) {
                    v.setVisibility(View.INVISIBLE);
                }
                holder.mCtChart1.animateY(1000, Easing.EasingOption.EaseInOutQuad);

                refreshView();
            }
        } else if (id == R.id.btn_right) {
            // The mirror of the left arrow: it moves forward only while a later group exists and
            // hides itself on reaching the last one.
            if (mChartDatas_ != null && mChartDatas_.size() - 1 > mTag_) {
                mTag_++;
                holder = (ZhiNengViewHolder) v.getTag();
                holder.mBtnLeft.setVisibility(View.VISIBLE);
                if (mTag_ == mChartDatas_.size() - 1) {
                    v.setVisibility(View.INVISIBLE);
                }
                holder.mCtChart1.animateY(1000, Easing.EasingOption.EaseInOutQuad);
                refreshView();
            }
        } else if (id == R.id.ll_detail_pie) {
            if (mCurData_ != null) {
                // The current group's item list goes through the static field, and only the year
                // goes through the route extras; nothing happens when no group has been selected
                // yet.
                CaiBaoDialogActivity.dataList = mCurData_.getMainOperList();
                String year = "" + mCurData_.getYear();

                ARouter.getInstance().build("/stock/detail/caibao/dialog")
                        .withString("caibao_year_key", year)
                        .navigation();
            }
        }
    }

    /**
     * Changes mCurData_ only when tag_ is a valid index; an out-of-range index keeps the previous
     * group.
     */
    private void setdata(int tag_) {
        if (mChartDatas_ != null && mChartDatas_.size() > tag_) {
            mCurData_ = mChartDatas_.get(tag_);
        }
    }

    /**
     * Syncs mCurData_ with mTag_ before rebinding, so the pie drawn by getView matches the arrows'
     * new index.
     */
    private void refreshView() {
        setdata(mTag_);
        notifyDataSetChanged();
    }

    /**
     * Resets all four tab backgrounds, then highlights the chosen one and switches between the pie
     * panel (one) and the line panel (two, three, four). The chosen id is stored in mchartId,
     * which both later binds and setAreaTitleData read.
     */
    private void setZhinengBtnClickUI(int viewId, ZhiNengViewHolder holder) {
        holder.mOne.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_W1));
        holder.mTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_W1));
        holder.mThree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_W1));
        holder.mFour.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_W1));
        if (viewId == R.id.one) {
            holder.mLlOther.setVisibility(View.GONE);
            holder.mLlZyyw.setVisibility(View.VISIBLE);

            holder.mOne.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_B12));
            holder.mOne.setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));

            holder.mLlDetailPie.setVisibility(View.VISIBLE);
            holder.mLlDetailPie.setVisibility(View.VISIBLE);
            setBinData(holder);
        } else {
            holder.mLlOther.setVisibility(View.VISIBLE);
            holder.mLlZyyw.setVisibility(View.GONE);
            holder.mLlDetailPie.setVisibility(View.GONE);
            holder.mLlDetailPie.setVisibility(View.GONE);
            if (viewId == R.id.two) {
                holder.mTwo.setBackgroundColor(mContext.getResources().getColor(R.color.color_B12));
                holder.mTwo.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvEvetitle.setText(mContext.getString(R.string.earnings_per_share_with_dot));
                setChartData(holder,R.id.two);
            } else if (viewId == R.id.three) {
                holder.mThree.setBackgroundColor(mContext.getResources().getColor(R.color.color_B12));
                holder.mThree.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvEvetitle.setText(mContext.getString(R.string.asset_per_stock_with_dot));
                setChartData(holder,R.id.three);
            } else if (viewId == R.id.four) {
                holder.mFour.setBackgroundColor(mContext.getResources().getColor(R.color.color_B12));
                holder.mFour.setTextColor(mContext.getResources().getColor(R.color.color_H9));
                holder.mTvEvetitle.setText(mContext.getString(R.string.operating_income_with_dot));
                setChartData(holder,R.id.four);
            }
        }
        // Must be assigned before setAreaTitleData below, because that method picks which fields
        // to show from mchartId.
        mchartId = viewId;
        // Fills the line panel's header with the most recent point, the last element of areaList,
        // until a long press selects another.
        if (mchartId != R.id.one && areaList != null && areaList.size() > 0) {
            setAreaTitleData(holder, areaList.get(areaList.size() - 1));
        }
    }

    /**
     * Builds two-line center text: the total, then the year with the sum_of_year string. The first
     * style covers total up to but not including its last character, and that last character takes
     * the second line's smaller, lighter style. A total longer than six characters is scaled by
     * 1.1 and a shorter one by 1.5.
     */
    private SpannableString generateCenterSpannableText(String total, String yearStr) {
        String string1 = total + "\n" + yearStr + mContext.getString(R.string.sum_of_year);
        SpannableString s = new SpannableString(string1);
        if (total.length() > 6) {
            s.setSpan(new RelativeSizeSpan(1.1f), 0, total.length() - 1, 0);
        } else {
            s.setSpan(new RelativeSizeSpan(1.5f), 0, total.length() - 1, 0);
        }
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, total.length() - 1, 0);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_B1)), 0, total.length() - 1, 0);
        s.setSpan(new RelativeSizeSpan(.9f), total.length() - 1, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_H8)), total.length() - 1, s.length(), 0);
        return s;
    }

    /**
     * Draws the pie and its legend for mCurData_, and does nothing while it is null. The total
     * line sums each item's revenue. Slice sizes are absolute ratios divided by their sum. The
     * first five items get their own slices, and any further items are merged into one sixth
     * slice.
     */
    private void setBinData(ZhiNengViewHolder zhiNengHolder) {
        if (mCurData_ != null) {
            zhiNengHolder.mCtChart1.setVisibility(View.VISIBLE);
            List<MainOperIncomeListProto.MainOperIncomeList.MainOperList.MainOper> tempList = mCurData_.getMainOperList();
            ArrayList<MainOperIncomeListProto.MainOperIncomeList.MainOperList.MainOper> dataList = new ArrayList<>();
            double totalMoney = 0.0;
            int i;
            for (i = 0; i < tempList.size(); i++) {
                dataList.add(tempList.get(i));
                totalMoney = totalMoney + tempList.get(i).getRevenue();
            }
            int year = mCurData_.getYear();
            zhiNengHolder.mTvYearText.setText(String.format("%s年总计", year));
            zhiNengHolder.mTvNumberText.setText(GlobalUtil.yiWan(totalMoney));
            // Uses absolute values, so negative ratios still give positive slice sizes and the
            // slices add up to the whole pie.
            Double totalRatio = 0.0;
            for (MainOperIncomeListProto.MainOperIncomeList.MainOperList.MainOper info : dataList) {
                totalRatio += Math.abs(info.getRatio());
            }

            Double other = 0.0;
            ArrayList<Double> values = new ArrayList<>();
            for (i = 0; i < dataList.size(); i++) {
                Double a = Math.abs(dataList.get(i).getRatio());
                // Items from index 5 onward go into other, which is added once, at the last item;
                // for example 8 items give 5 single slices plus 1 merged slice, 6 values in all.
                if (i > 4) {
                    other += Math.abs(dataList.get(i).getRatio());
                    if (i == dataList.size() - 1) {
                        values.add(other / totalRatio);
                    }
                } else {
                    values.add(a / totalRatio);
                }
            }
            int count = values.size();
            ArrayList<PieEntry> yVals1 = new ArrayList<>();
            for (i = 0; i < count; i++) {
                yVals1.add(new PieEntry(values.get(i).floatValue(), i));
            }
            zhiNengHolder.mLlValue1.setVisibility(View.GONE);
            zhiNengHolder.mLlValue2.setVisibility(View.GONE);
            zhiNengHolder.mLlValue3.setVisibility(View.GONE);
            zhiNengHolder.mLlValue4.setVisibility(View.GONE);
            zhiNengHolder.mLlValue5.setVisibility(View.GONE);
            zhiNengHolder.mLlValue6.setVisibility(View.GONE);
            // All six legend rows and the detail link are hidden first, so a group with fewer
            // items does not leave rows from a previous group showing.
            zhiNengHolder.mLlDetailPie.setVisibility(View.INVISIBLE);
            if (count > 0) {
                zhiNengHolder.mLlValue1.setVisibility(View.VISIBLE);
                zhiNengHolder.mTvValue1.setText(dataList.get(0).getItemName());
                // The legend shows the raw ratio times 100, not the normalized slice size, so the
                // two differ when ratios do not add up to 1 or include negatives.
                float radio = (float) dataList.get(0).getRatio() * 100;
                zhiNengHolder.mTvNumber1.setText(GlobalUtil.dF(radio) + "%");
                zhiNengHolder.mLlDetailPie.setVisibility(View.VISIBLE);
            }
            if (count > 1) {
                zhiNengHolder.mLlValue2.setVisibility(View.VISIBLE);
                zhiNengHolder.mTvValue2.setText(dataList.get(1).getItemName());
                float radio = (float) dataList.get(1).getRatio() * 100;
                zhiNengHolder.mTvNumber2.setText(GlobalUtil.dF(radio) + "%");
            }
            if (count > 2) {
                zhiNengHolder.mLlValue3.setVisibility(View.VISIBLE);
                zhiNengHolder.mTvValue3.setText(dataList.get(2).getItemName());
                float radio = (float) dataList.get(2).getRatio() * 100;
                zhiNengHolder.mTvNumber3.setText(GlobalUtil.dF(radio) + "%");
            }
            if (count > 3) {
                zhiNengHolder.mLlValue4.setVisibility(View.VISIBLE);
                zhiNengHolder.mTvValue4.setText(dataList.get(3).getItemName());
                float radio = (float) dataList.get(3).getRatio() * 100;
                zhiNengHolder.mTvNumber4.setText(GlobalUtil.dF(radio) + "%");
            }
            if (count > 4) {
                zhiNengHolder.mLlValue5.setVisibility(View.VISIBLE);
                zhiNengHolder.mTvValue5.setText(dataList.get(4).getItemName());
                float radio = (float) dataList.get(4).getRatio() * 100;
                zhiNengHolder.mTvNumber5.setText(GlobalUtil.dF(radio) + "%");
            }
            if (count > 5) {
                zhiNengHolder.mLlValue6.setVisibility(View.VISIBLE);
                // With exactly six items the sixth slice is just that item, so it is labeled by
                // name and not as other.
                if (dataList.size() == 6) {
                    zhiNengHolder.mTvValue6.setText(dataList.get(5).getItemName());
                    float radio = (float) dataList.get(5).getRatio() * 100;
                    zhiNengHolder.mTvNumber6.setText(GlobalUtil.dF(radio) + "%");
                } else {
                    zhiNengHolder.mTvValue6.setText(mContext.getString(R.string.other_text));
                    // The other row's percentage is 1 minus the first five raw ratios; for example
                    // ratios 0.4, 0.2, 0.1, 0.1 and 0.05 give 15%.
                    float tempOther = 1;
                    for (i = 0; i < dataList.size(); i++) {
                        if (i < 5) {
                            tempOther -= ((float) dataList.get(i).getRatio());
                        }
                    }
                    float radio = tempOther * 100;
                    zhiNengHolder.mTvNumber6.setText(GlobalUtil.dF(radio) + "%");
                }
            }

            ArrayList<String> xVals = new ArrayList<>();
            for (i = 0; i < count + 1; i++) {
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "");
            dataSet.setSliceSpace(0f);

            dataSet.setSelectionShift(5f);
            if (mColors == null) {
                mColors = new ArrayList<>();
                mColors.add(mContext.getResources().getColor(R.color.color_B1));
                mColors.add(mContext.getResources().getColor(R.color.color_B10));
                mColors.add(mContext.getResources().getColor(R.color.color_B11));
                mColors.add(mContext.getResources().getColor(R.color.color_B9));
                mColors.add(mContext.getResources().getColor(R.color.color_G2));
                mColors.add(mContext.getResources().getColor(R.color.color_Y3));
            }
            dataSet.setColors(mColors);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setHighlightEnabled(false);
            // A color with zero alpha makes slice value labels invisible, leaving the legend rows
            // as the only place the percentages appear.
            data.setValueTextColor(0x00FFFFFF);
            zhiNengHolder.mCtChart1.setData(data);
            // Clears any previous highlight, since the pie is redrawn with new data and tap
            // highlighting is off.
            zhiNengHolder.mCtChart1.highlightValues(null);
            zhiNengHolder.mCtChart1.invalidate();
        }
    }

    private void initChart(ZhiNengViewHolder zhiNengHolder) {

    }

    /**
     * Draws the line chart for the tab given by idInt from the series setMeiGuMessage built. The
     * axis range is the series extremes padded outward, and axis labels come from each areaList
     * element's year and quarter. A listener swaps the header figures to the long-pressed point
     * and back.
     */
    private void setChartData(final ZhiNengViewHolder holder, int idInt) {
        final int xCount = areaList.size();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<>();
        float maxfloat = 0, minfloat = 0;
        // An unknown id leaves yVals empty and both bounds at 0.
        if (idInt == R.id.two) {
            maxfloat = mgsyMaxV;
            minfloat = mgsyMinV;
            yVals.addAll(yMGSYValsList);
        } else if (idInt == R.id.three) {
            maxfloat = mgjzcMaxV;
            minfloat = mgjzcMinV;
            yVals.addAll(yMGJZCValsList);
        } else if (idInt == R.id.four) {
            maxfloat = yysrMaxV;
            minfloat = yysrMinV;
            yVals.addAll(yYYSRValsList);
        }
        for (int i = 0; i < xCount; i++) {
            // The year is reduced to two digits and joined with the quarter text, so a 2023 point
            // gets a label starting with 23.
            xVals.add(areaList.get(i).getYear() % 100 + areaList.get(i).getQuarter());
        }
        // Pads the range outward for either sign: a max of 2.0 becomes 2.2 and -1.0 becomes -0.9,
        // while a min of 0.5 becomes 0.45 and -2.0 becomes -2.2; a bound of 0 stays 0.
        if (maxfloat < 0) {
            maxfloat = maxfloat * 0.9f;
        } else {
            maxfloat = maxfloat * 1.1f;
        }
        if (minfloat < 0) {
            minfloat = minfloat * 1.1f;
        } else {
            minfloat = minfloat * 0.9f;
        }

        ArrayList<MPLine> lines = new ArrayList<>();
        lines.add(new MPLine.Builder()
                .setName("line1")
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(yVals)
                .setFill(true)
                .setMax(maxfloat)
                .setMin(minfloat)
                .build());

        // The same padded bounds go to the left axis and to the line, so the line uses the whole
        // axis range.
        holder.mLineAreaChart.setLeftAxisValue(0, maxfloat, minfloat, null);
        holder.mLineAreaChart.setLabels(xVals);
        holder.mLineAreaChart.setLines(lines);
        holder.mLineAreaChart.show();

        holder.mLineAreaChart.setOnChartHighlightListener(new OnChartHighlightListener() {
            @Override
            public void onLongPressStart(Highlight[] hs, int xIndex) {
                // Stops the surrounding scroll view from taking the gesture while the user drags
                // along the chart.
                if (null != mFragment && null != mFragment.getScrollView()) {
                    mFragment.getScrollView().setIsAbsoluteFobidden(true);
                }
                holder.mLineAreaChart.highlightValues(hs);
            }

            @Override
            public void onLongPressEnd() {
                // On release the lock is removed, the highlight is cleared and the header goes
                // back to the latest point; all three steps are skipped when areaList is empty.
                if (null != areaList && !areaList.isEmpty()) {
                    if (null != mFragment && null != mFragment.getScrollView()) {
                        mFragment.getScrollView().setIsAbsoluteFobidden(false);
                    }
                    holder.mLineAreaChart.highlightValues(null);

                    FinancialIndicListProto.FinancialIndicList.FinancialIndic data = areaList.get(areaList.size() - 1);
                    setAreaTitleData(holder, data);
                }
            }

            @Override
            public void onValueSelected(Entry e, Highlight h, boolean isLongPress,int pos) {
                if (isLongPress) {
                    if (areaList != null && areaList.size() > 0) {
                        // The highlight's x is the Entry's index, which setMeiGuMessage made equal
                        // to the point's position in areaList.
                        FinancialIndicListProto.FinancialIndicList.FinancialIndic data = areaList.get((int) h.getX());
                        setAreaTitleData(holder, data);
                    }
                } else {
                    // A plain tap clears the highlight, so only a long press leaves a point
                    // selected.
                    holder.mLineAreaChart.highlightValue(null);
                }
            }
        });
    }

    /**
     * Shows one point's value, year-on-year change, quarter-on-quarter change and label for
     * whichever of tabs two to four mchartId holds; with the pie tab selected, or with a null
     * argument, nothing changes.
     */
    private void setAreaTitleData(ZhiNengViewHolder holder, FinancialIndicListProto.FinancialIndicList.FinancialIndic data) {
        if (null != data && null != holder) {
            if (mchartId == R.id.two) {
                setYoYValue(data.getEpsYoY(), holder);
                setQoQValue(data.getEpsQoQ(), holder);
                setRevenuevalue(data.getEPS(), holder);
                holder.mTvDate.setText(data.getYear() % 100 + data.getQuarter());
            } else if (mchartId == R.id.three) {
                setYoYValue(data.getNAssetsPSYoY(), holder);
                setQoQValue(data.getNAssetsPSQoQ(), holder);
                setRevenuevalue(data.getNAssetsPS(), holder);
                holder.mTvDate.setText(data.getYear() % 100 + data.getQuarter());
            } else if (mchartId == R.id.four) {
                setYoYValue(data.getRevenueYoY(), holder);
                setQoQValue(data.getRevenueQoQ(), holder);
                setRevenuevalue(data.getRevenue(), holder);
                holder.mTvDate.setText(data.getYear() % 100 + data.getQuarter());
            }
        }
    }

    /**
     * Every line tab's value is formatted with yiWanMoney, whether the figure is EPS, net assets
     * per share or revenue.
     */
    private void setRevenuevalue(double revenue, ZhiNengViewHolder holder) {
        holder.mTvEvetitleValue.setText(GlobalUtil.yiWanMoney(revenue));
    }

    /**
     * A positive change gets a + sign and color R1, a negative one a - sign and color G2; zero and
     * NaN fail both comparisons and show "--" in H9.
     */
    private void setYoYValue(double revenue, ZhiNengViewHolder holder) {
        // This text is always replaced by one of the branches below.
        holder.mTvTongbiValue.setText(GlobalUtil.dF(Math.abs(revenue)) + "%");
        if (revenue > 0) {
            holder.mTvTongbiValue.setTextColor(mContext.getResources().getColor(R.color.color_R1));
            holder.mTvTongbiValue.setText("+" + GlobalUtil.dF(Math.abs(revenue)) + "%");
        } else if (revenue < 0) {
            holder.mTvTongbiValue.setTextColor(mContext.getResources().getColor(R.color.color_G2));
            holder.mTvTongbiValue.setText("-" + GlobalUtil.dF(Math.abs(revenue)) + "%");
        } else {
            holder.mTvTongbiValue.setText("--");
            holder.mTvTongbiValue.setTextColor(mContext.getResources().getColor(R.color.color_H9));
        }
    }

    /**
     * Same sign and color rules as setYoYValue, applied to the quarter-on-quarter field.
     */
    private void setQoQValue(double revenue, ZhiNengViewHolder holder) {
        if (revenue > 0) {
            holder.mTvHuanbiValue.setTextColor(mContext.getResources().getColor(R.color.color_R1));
            holder.mTvHuanbiValue.setText("+" + GlobalUtil.dF(Math.abs(revenue)) + "%");
        } else if (revenue < 0) {
            holder.mTvHuanbiValue.setTextColor(mContext.getResources().getColor(R.color.color_G2));
            holder.mTvHuanbiValue.setText("-" + GlobalUtil.dF(Math.abs(revenue)) + "%");
        } else {
            holder.mTvHuanbiValue.setText("--");
            holder.mTvHuanbiValue.setTextColor(mContext.getResources().getColor(R.color.color_H9));
        }
    }


    /**
     * Holds the header row's views, bound by id when ButterKnife.bind runs in the constructor; one
     * holder is stored as the row's tag and on each clickable child.
     */
    static class ZhiNengViewHolder {
        @BindView(com.calnetor.irr.R.id.line_area_chart)
        StockFinacingLineChart mLineAreaChart;
        @BindView(com.calnetor.irr.R.id.tv_date)
        TextView mTvDate;
        @BindView(com.calnetor.irr.R.id.tv_evetitle)
        TextView mTvEvetitle;
        @BindView(com.calnetor.irr.R.id.tv_evetitle_value)
        TextView mTvEvetitleValue;
        @BindView(com.calnetor.irr.R.id.tv_tongbi)
        TextView mTvTongbi;
        @BindView(com.calnetor.irr.R.id.tv_tongbi_value)
        TextView mTvTongbiValue;
        @BindView(com.calnetor.irr.R.id.tv_huanbi)
        TextView mTvHuanbi;
        @BindView(com.calnetor.irr.R.id.tv_huanbi_value)
        TextView mTvHuanbiValue;
        @BindView(com.calnetor.irr.R.id.ll_zyyw)
        LinearLayout mLlZyyw;
        @BindView(com.calnetor.irr.R.id.ll_other)
        LinearLayout mLlOther;
        @BindView(com.calnetor.irr.R.id.one)
        TextView mOne;
        @BindView(com.calnetor.irr.R.id.two)
        TextView mTwo;
        @BindView(com.calnetor.irr.R.id.three)
        TextView mThree;
        @BindView(com.calnetor.irr.R.id.four)
        TextView mFour;
        @BindView(com.calnetor.irr.R.id.ll_item_zhineng)
        LinearLayout mLlItemZhineng;
        @BindView(com.calnetor.irr.R.id.ct_chart1)
        PieChart mCtChart1;
        @BindView(com.calnetor.irr.R.id.tv_yearText)
        TextView mTvYearText;
        @BindView(com.calnetor.irr.R.id.tv_numberText)
        TextView mTvNumberText;
        @BindView(com.calnetor.irr.R.id.ll_value1)
        LinearLayout mLlValue1;
        @BindView(com.calnetor.irr.R.id.ll_value2)
        LinearLayout mLlValue2;
        @BindView(com.calnetor.irr.R.id.ll_value3)
        LinearLayout mLlValue3;
        @BindView(com.calnetor.irr.R.id.ll_value4)
        LinearLayout mLlValue4;
        @BindView(com.calnetor.irr.R.id.ll_value5)
        LinearLayout mLlValue5;
        @BindView(com.calnetor.irr.R.id.ll_value6)
        LinearLayout mLlValue6;
        @BindView(com.calnetor.irr.R.id.tv_value1)
        TextView mTvValue1;
        @BindView(com.calnetor.irr.R.id.tv_number1)
        AutoFontSizeTextView mTvNumber1;
        @BindView(com.calnetor.irr.R.id.tv_value2)
        TextView mTvValue2;
        @BindView(com.calnetor.irr.R.id.tv_number2)
        AutoFontSizeTextView mTvNumber2;
        @BindView(com.calnetor.irr.R.id.tv_value3)
        TextView mTvValue3;
        @BindView(com.calnetor.irr.R.id.tv_number3)
        AutoFontSizeTextView mTvNumber3;
        @BindView(com.calnetor.irr.R.id.tv_value4)
        TextView mTvValue4;
        @BindView(com.calnetor.irr.R.id.tv_number4)
        AutoFontSizeTextView mTvNumber4;
        @BindView(com.calnetor.irr.R.id.tv_value5)
        TextView mTvValue5;
        @BindView(com.calnetor.irr.R.id.tv_number5)
        AutoFontSizeTextView mTvNumber5;
        @BindView(com.calnetor.irr.R.id.tv_value6)
        TextView mTvValue6;
        @BindView(com.calnetor.irr.R.id.tv_number6)
        AutoFontSizeTextView mTvNumber6;
        @BindView(com.calnetor.irr.R.id.v_value6)
        View mVValue6;
        @BindView(com.calnetor.irr.R.id.ll_detail_pie)
        LinearLayout mLlDetailPie;
        @BindView(com.calnetor.irr.R.id.tv_detail)
        TextView mTvDetail;
        @BindView(com.calnetor.irr.R.id.tv_caibao)
        TextView mTvCaibao;
        @BindView(com.calnetor.irr.R.id.tv_caiwu)
        TextView mTvCaiwu;
        @BindView(com.calnetor.irr.R.id.img_right)
        ImageView mImgRight;
        @BindView(com.calnetor.irr.R.id.btn_left)
        LinearLayout mBtnLeft;
        @BindView(com.calnetor.irr.R.id.btn_right)
        LinearLayout mBtnRight;
        @BindView(com.calnetor.irr.R.id.img_left)
        ImageView mImgLeft;

        ZhiNengViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a section title row: the section name and the report period text from getTitleDate.
     */
    static class TitleViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_secitonTitle)
        TextView mTvSecitonTitle;
        @BindView(com.calnetor.irr.R.id.tv_year)
        TextView mTvYear;
        @BindView(com.calnetor.irr.R.id.img_right)
        ImageView mImgRight;

        TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a statement row's label and formatted value.
     */
    static class ItemViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_name)
        TextView mTvName;
        @BindView(com.calnetor.irr.R.id.tv_value)
        TextView mTvValue;

        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Immutable label/content pair used both for statement rows and for section titles, where
     * content carries the report period text; as an inner class, each instance keeps a reference
     * to its adapter.
     */
    private class StockPoolDetailFinancialBean {
        private String mTitle;
        private String mContent;

        public String getTitle() {
            return mTitle;
        }

        public String getContent() {
            return mContent;
        }

        public StockPoolDetailFinancialBean(String title, String content) {
            mTitle = title;
            mContent = content;
        }
    }
}
