/*
 * Drives a landscape chart screen for one express-industry indicator. onCreate reads the indicator
 * info, indicator type and market from the intent and gives the info to the model; compareData
 * then sets the labels, builds the period and stat-type lists and asks for detail data.
 * networkFinished routes each successful response by tag: express-info responses run compareData
 * again, and data responses go to DataMonitoringDetailsCache for analysis, which hands the result
 * to mDataAnalysisHandler. The handler redraws the chart and the latest-value labels. Period and
 * stat-type picks change shared fields (mCurPeriodIndex, mCurSelectMonthType, mStatType) that
 * later compareData and setChartData runs read.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.expressindustry1;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExpressInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.TimeUtil;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the landscape view; the view it gets is kept for its whole life and all UI updates
 * go through it.
 */
class ExpressIndustryLandPresneter implements Icontract.IndustryPresenter {
    private final Icontract.IndustryLandView mView;

    /**
     * Built from the application context from Utils, not from the Context later passed to
     * onCreate.
     */
    private final ExpressIndustryModel mModel;

    /**
     * Created lazily on the first setChartData call and then reused, so each redraw overwrites the
     * same bean.
     */
    private ChartBean mChartBean;

    private String mIndicType;
    private String mMarketType;

    //当前指标统计口径
    private String mStatType = "";
    //时间
    private ConstantUtils.EMonthType mCurSelectMonthType;
    //频率
    private String mCurfrequencyStr;
    private List<SimpleStringListViewBean> mCurrFrequencyList;
    private List<ConstantUtils.EMonthType> mCurrMonthList;

    //最新一条数据
    private DataChartUtils.DataChartBean mSlotDataBean;

    /**
     * -1 means no period picked yet. getPeriodIndex then derives the index from the month type,
     * and formatPeriodData applies it only when it is 0 or more.
     */
    private int mCurPeriodIndex = -1;
    /**
     * Position in mCurrStatList of the info's current stat type. If no entry matches, it keeps its
     * previous value, which starts at 0.
     */
    private int mCurStatIndex;

    //所有指标统计口径list
    private final List<SimpleStringListViewBean> mCurrStatList = new ArrayList<>();

    ExpressIndustryLandPresneter(Icontract.IndustryLandView view) {
        mView = view;
        mModel = new ExpressIndustryModel(Utils.getContext());
    }


    /**
     * 解析数据后再处理ui
     **/
    private final Handler mDataAnalysisHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message message) {
            // The analysed result is looked up in the cache by the "id" string in the message
            // bundle.
            String analysisId = message.getData().getString("id");
            // Once set, periodPopwindowClick can redraw the chart directly instead of only
            // updating the period label.
            mSlotDataBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(analysisId);
            setChartData();
            //显示最新一条数据
            mView.setLasetValue(GlobalUtil.dF(mSlotDataBean.getLastData().getDataValue()) + mSlotDataBean.getDataUnit());
            //来源  频度  统计时间
            mView.setDataBottomValue(mSlotDataBean.getDataSource(), mSlotDataBean.getDataFrequency(),
                    TimeUtil.timestampToYearMonthDate(mSlotDataBean.getLastData().getTimestamp(), "yyyy-MM-dd"));
        }
    };

    @Override
    public void onCreate(Context context, Intent intent) {
        // onResume does nothing, so all setup happens here from the launching intent.
        handIntent(intent);
    }

    @Override
    public void onResume() {

    }

    /**
     * Null type or market strings become empty. Without the "bundle_express_info" extra, initData
     * never runs, so no labels are set and no request is sent.
     */
    private void handIntent(Intent intent) {
        KMapExpressInfoProto.KMapExpressIndicDataInfo dataInfo = (KMapExpressInfoProto.KMapExpressIndicDataInfo) intent.getSerializableExtra("bundle_express_info");
        mIndicType = intent.getStringExtra("bundle_express_indic");
        mMarketType = intent.getStringExtra("bundle_express_market");
        if (mIndicType == null) {
            mIndicType = "";
        }
        if (mMarketType == null) {
            mMarketType = "";
        }
        if (dataInfo != null) {
            mModel.setExpressIndicDataInfo(dataInfo);
            initData();
        }
    }

    private void initData() {
        // getTitleString dereferences the info without a null check, which is why this runs only
        // after setExpressIndicDataInfo.
        mView.setTitleValue(mModel.getTitleString());
        compareData();
    }


    /**
     * 数据重塑 Chartbean
     */
    private void compareData() {
        // An empty frequency from the model is treated as monthly ("月").
        mCurfrequencyStr = GlobalUtil.checkStringEmpty(mModel.getFrequency()) ? "月" : mModel.getFrequency();

        // The frequency-based default month type applies only while no period has been picked.
        if (mCurPeriodIndex < 0) {
            mCurSelectMonthType = DataChartUtils.analysisDefaultFrequencyMonthType(mCurfrequencyStr);
        }
        // Monthly and yearly data always start at FIVE_YEAR_TYPE, even after the default above.
        if ("月".equals(mCurfrequencyStr) || "年".equals(mCurfrequencyStr)) {
            mCurSelectMonthType = ConstantUtils.EMonthType.FIVE_YEAR_TYPE;
        }

        // This runs after the month-type defaults above. When the user has chosen a period (index
        // >= 0), that index overrides them when it fits the month list for the new frequency.
        formatPeriodData(mCurfrequencyStr);

        //键名
        mView.setPeriodName(mCurSelectMonthType.getDesc());
        // Both the chart-type label and the "latest" key label use the info's current stat type.
        mView.setChartTypeName(mModel.getExpressIndicDataInfo().getStatType());
        mView.setLasetNewsKey("最新" + mModel.getExpressIndicDataInfo().getStatType() + ":");
        // Joined with a full-width semicolon, the same separator the model's getChooseString uses.
        mView.setChooseValue(mIndicType + "；" + mMarketType);

        // Cleared first because compareData runs again after every express-info response, and the
        // list would otherwise grow.
        mCurrStatList.clear();
        for (int i = 0; i < mModel.getExpressIndicDataInfo().getStatTypesCount(); i++) {
            String statTypes = mModel.getExpressIndicDataInfo().getStatTypes(i);
            SimpleStringListViewBean listViewBean = new SimpleStringListViewBean();
            listViewBean.setContent(statTypes);
            // Marks the entry that equals the active stat type so the stat picker can preselect
            // it.
            if (statTypes.equals(mModel.getExpressIndicDataInfo().getStatType())) {
                mCurStatIndex = i;
            }
            mCurrStatList.add(listViewBean);
        }

        //请求时间 指标 时长
        requestDataDetail();
    }

    /**
     * 选取时间点击
     */
    @Override
    public void periodPopwindowClick(int position) {
        // position must be a valid index into mCurrMonthList. It is kept so that the next
        // compareData reapplies it through formatPeriodData.
        mCurPeriodIndex = position;
        mCurSelectMonthType = mCurrMonthList.get(position);
        mView.setPeriodName(mCurSelectMonthType.getDesc());
        // Before the first analysis result arrives, only the label changes; the handler draws the
        // chart later with the new month type.
        if (mSlotDataBean != null) {
            setChartData();
        }
    }

    @Override
    public int getPeriodIndex() {
        // Resolved by matching frequency-list contents to the month type's description. It stays
        // -1 if the lists are not built yet or nothing matches.
        if (mCurPeriodIndex == -1) {
            formatCurPeriodIndex();
        }
        return mCurPeriodIndex;
    }

    @Override
    public int getFirstStatIndex() {
        return mCurStatIndex;
    }

    @Override
    public void setChooseFirstData() {
        mView.setChooseFirstType(mIndicType, mMarketType);
    }

    @Override
    public void statTypePopwindowClick(String data) {
        // Empty picks and repeats of the current stat type are ignored, which avoids a duplicate
        // request.
        if (GlobalUtil.checkStringEmpty(data) || data.equals(mStatType)) {
            return;
        }
        mStatType = data;

        // The new stat type is sent with the indicator type and market of the info currently held.
        reqeustDataExpressInfo();
    }

    @Override
    public void chooseCallback(ConstantUtils.EExpressIndicType indicType, ConstantUtils.EExpressMarketType marketType) {
        // Keeps the popup's content strings, so setChooseFirstData later preselects the same
        // choice; the current stat type is sent with them.
        mIndicType = indicType.getContent();
        mMarketType = marketType.getContent();

        mModel.requestExpressInfo(this, mIndicType, mMarketType, mStatType);
    }

    @Override
    public List<SimpleStringListViewBean> getStatTypeBeanList() {
        return mCurrStatList;
    }

    @Override
    public List<SimpleStringListViewBean> getCurrFrequencyList() {
        return mCurrFrequencyList;
    }

    /**
     * Scans in list order, so the first entry whose content equals the month description wins.
     */
    private void formatCurPeriodIndex() {
        if (mCurrFrequencyList == null || mCurSelectMonthType == null) {
            return;
        }
        int index = 0;
        for (SimpleStringListViewBean bean : mCurrFrequencyList) {
            if (bean.getContent().equals(mCurSelectMonthType.getDesc())) {
                mCurPeriodIndex = index;
                return;
            }
            index++;
        }
    }

    @Override
    public void onErrorResponse(String tag, String errcode, String errMsg, Throwable e) {

    }

    /**
     * Only positive codes are handled. onErrorResponse is empty, so a failed request leaves the
     * screen as it was.
     */
    @Override
    public void networkFinished(String tag, BaseBusinessProcess process, int code, String msg) {
        // Http 请求成功后的回调处理
        if (code > 0 && mModel != null) {
            // An express-info response only re-runs compareData, which in turn requests the detail
            // data for the updated indicator.
            if ("/whitelist/express/data".equals(tag)) {
                if (mModel.getExpressIndicDataInfo() == null) {
                    return;
                }
                compareData();
            } else if ("/whitelist/data".equals(tag)) {
                DataDetailNewProto.DataDetailNewList detailNewList = mModel.getDataDetailNewList();
                // "/whitelist/data" and unknown tags are handled the same way: the month type
                // comes from the response's own frequency. "/whitelist/data_all" analyses with
                // ALL_TYPE instead.
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail
                        (detailNewList, DataChartUtils.analysisDefaultFrequencyMonthType(detailNewList.getFrequency()), mDataAnalysisHandler);
            } else if ("/whitelist/data_all".equals(tag)) {
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail
                        (mModel.getDataDetailNewList(), ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);
            } else {
                DataDetailNewProto.DataDetailNewList detailNewList = mModel.getDataDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail
                        (detailNewList, DataChartUtils.analysisDefaultFrequencyMonthType(detailNewList.getFrequency()), mDataAnalysisHandler);
            }
        }
    }

    /**
     * The lists depend on the frequency, so they are rebuilt whenever compareData runs.
     */
    private void formatPeriodData(String frequency) {
        mCurrFrequencyList = DataChartUtils.getFrequencyList(frequency);
        mCurrMonthList = DataChartUtils.getMonthTypeList(frequency);
        // The bounds check makes a saved index that is too large for the new frequency's month
        // list leave the month type as already set.
        if (!GlobalUtil.checkListEmpty(mCurrMonthList) && mCurPeriodIndex >= 0 && mCurPeriodIndex < mCurrMonthList.size()) {
            mCurSelectMonthType = mCurrMonthList.get(mCurPeriodIndex);
        }
    }


    private void reqeustDataExpressInfo() {
        mModel.requestExpressInfo(this, mModel.getExpressIndicDataInfo().getIndicType(), mModel.getExpressIndicDataInfo().getMarket(), mStatType);
    }

    private void requestDataDetail() {
        // The indicator ID is sent as a string, with an empty market, no company ID and
        // indicFreqFlag false.
        mModel.requestDataDetail(this, String.valueOf(mModel.getExpressIndicDataInfo().getIndicID()), "", mCurfrequencyStr, false, null, mCurSelectMonthType);
    }

    private void setChartData() {
        if (mChartBean == null) {
            mChartBean = new ChartBean();
        }
        mChartBean.setIndicType(6);
        mChartBean.setChartType(1);
        //填充数据
        int months = mCurSelectMonthType.getMonth();
        DataChartUtils.DataMaxMin dataMaxMin = mSlotDataBean.getDataMaxMin();
        //最大值和最小值
        float max = Float.valueOf("--".equals(dataMaxMin.getMax(months)) ? "0.00" : dataMaxMin.getMax(months));
        float min = Float.valueOf("--".equals(dataMaxMin.getMin(months)) ? "0.00" : dataMaxMin.getMin(months));

        //折线数据
        DataChartUtils.SingleLine<Entry> singleLine = mSlotDataBean.getSingleLine();
        //X轴的timeStamp
        List xValues = getPeroid(months, singleLine);
        List<Entry> dataEntries = new ArrayList<>();
        List<BarEntry> barEntries = new ArrayList<>();
        int length = xValues.size();
        int yvalLength = singleLine.getYVals().size();
        // Keeps the last y values, as many as there are x values. For example, 60 y values and 12
        // x values give startIndex 48: entries 48–59 become bars 0–11. More x values than y
        // values, or no x values, make the check fail and leave both lists empty.
        int startIndex = yvalLength - length;
        if (startIndex >= 0 && startIndex < yvalLength) {
            List<Entry> subEntries = singleLine.getYVals().subList(startIndex, yvalLength);
            int index = 0;
            for (Entry entry : subEntries) {
                // This changes the Entry objects inside the cached single line itself, not copies.
                entry.setData("值");
                BarEntry barEntry = new BarEntry(index, entry.getY(), entry.getData());
                barEntries.add(barEntry);
                // The same BarEntry objects fill both lists, so the line values and the bar values
                // hold the same points.
                dataEntries.add(barEntry);
                index++;
            }

        }

        mChartBean.setXValues(xValues);
        mChartBean.setOperateValues(dataEntries);
        mChartBean.setGetOperateBarValues(barEntries);

        mView.setChartData(mChartBean, mSlotDataBean.getDataUnit(), max, min);
    }

    private List getPeroid(int months, DataChartUtils.SingleLine singleLine) {
        List newXValues;
        newXValues = singleLine.getXValsByTime(months);
        return newXValues;
    }

}
