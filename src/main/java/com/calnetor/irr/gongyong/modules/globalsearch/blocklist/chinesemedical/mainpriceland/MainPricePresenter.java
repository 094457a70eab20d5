/*
 * Drives the herb trade-price chart screen. It reads a price bean from the launch intent, picks
 * its first indicator, builds the period lists for that indicator's frequency and asks the model
 * for detail data. The model reports back through networkFinished, which hands the response to
 * DataMonitoringDetailsCache for parsing. The cache then signals mDataAnalysisHandler, which
 * stores the parsed bean in mSlotDataBean and redraws the chart. The indicator and period popups
 * show lists built here, and the user's picks come back through slotDataCellClick and
 * periodPopupWindowClick; onCreate must run first because it sets mContext and mMaiPriceBean.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.mainpriceland;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.ChineseMedicalMainPriceBean;
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalItem;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.TimeUtil;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class MainPricePresenter implements IContract.IMainPricePresenter {
    private final IContract.IMainPriceView mPriceView;
    private final MainPriceModel mModel;

    /**
     * Set only from the intent extra; initData runs only when it is non-null.
     */
    private ChineseMedicalMainPriceBean mMaiPriceBean;

    //指标和数据源
    private DataChartUtils.DataChartBean mSlotDataBean;

    //当前选择的指标和频度
    private UpperMedicinalItem mCurrentIndicItem;


    //日期周期选择
    private ConstantUtils.EMonthType mCurSelectMonthType;
    //当前频度，缺省为日
    private String mCurfrequencyStr;
    /**
     * -1 means no period has been picked, so the frequency's default month type is used;
     * formatCurPeriodIndex fills in the real position when the period popup first opens.
     */
    private int mCurPeriodIndex = -1;
    //当前支持的时间周期列表
    private List<ConstantUtils.EMonthType> mCurrMonthList;
    //周期列表
    private List<SimpleStringListViewBean> mCurrFrequencyList;

    //指标列表弹窗配置
    private int mCurIndicIndex;
    /**
     * Built once on the first showSlotDataPopWindow call and reused after that; its order follows
     * getIndicDataList, so a popup position maps straight back to an indicator.
     */
    private List<SimpleStringListViewBean> mIndicList = null;

    /**
     * Reused across redraws; setChartData replaces only its values.
     */
    private ChartBean mChartBean;
    private Context mContext;

    MainPricePresenter(IContract.IMainPriceView priceView) {
        mPriceView = priceView;
        // The model gets this presenter as its callback, so its results arrive in networkFinished
        // and onErrorResponse.
        mModel = new MainPriceModel(this);
    }

    @Override
    public void onCreate(Context context, Intent intent) {
        mContext = context;
        handIntent(intent);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void handIntent(Intent intent) {
        mMaiPriceBean = intent.getParcelableExtra("bundle_medical_price_info");
        if(mMaiPriceBean != null){
            initData();
        }
    }


    private void initData(){
        mPriceView.setLandName(mMaiPriceBean.getHerbName() + mContext.getString(R.string.trade_price));
        if(!GlobalUtil.checkListEmpty(mMaiPriceBean.getIndicDataList())){
            mCurrentIndicItem = mMaiPriceBean.getIndicDataList().get(0);
            mPriceView.setChooseDataName(mCurrentIndicItem.getIndicName());
            mPriceView.setChartTypeName(mContext.getString(R.string.line_chart_type));
            // A missing frequency falls back to "日", the same default that slotDataCellClick uses.
            mCurfrequencyStr = mCurrentIndicItem.getFrequency() != null ? mCurrentIndicItem.getFrequency() : "日";
            // With an explicit index, formatPeriodData below takes the month type from the new
            // list instead.
            if(mCurPeriodIndex < 0){
                mCurSelectMonthType = DataChartUtils.analysisDefaultFrequencyMonthType(mCurfrequencyStr);
            }
            formatPeriodData(mCurfrequencyStr);
            mPriceView.setPeriodName(mCurSelectMonthType.getDesc());
            requestDataDetail();
        }
    }

    private void requestDataDetail() {
        // The selected month type travels with the request; the response comes back through
        // networkFinished.
        mModel.requestDataDetail(mCurrentIndicItem.getIndicID(), mCurrentIndicItem.getPeriodDate(),
                mCurrentIndicItem.getFrequency(), false, null, mCurSelectMonthType);
    }

    @Override
    public void showPeriodPopupWindow() {
        // Resolves the index lazily by matching descriptions; if nothing matches, it stays -1.
        if(mCurPeriodIndex == -1){
            formatCurPeriodIndex();

        }
        mPriceView.setPeriodListInfo(mCurrFrequencyList, mCurPeriodIndex);
    }

    @Override
    public void showSlotDataPopWindow() {
        if(mIndicList == null){
            mIndicList = new ArrayList<>();
            if(!GlobalUtil.checkListEmpty(mMaiPriceBean.getIndicDataList())){
                for (UpperMedicinalItem upperMedicinalItem : mMaiPriceBean.getIndicDataList()) {
                    SimpleStringListViewBean bean = new SimpleStringListViewBean();
                    bean.setContent(upperMedicinalItem.getIndicName());
                    // The group ID carries the indicator ID alongside the display name.
                    bean.setGroupID(upperMedicinalItem.getIndicID());
                    mIndicList.add(bean);
                }
            }
        }
        // mCurIndicIndex starts at 0, which matches initData's choice of the first indicator.
        mPriceView.setSlotDataChooseListInfo(mIndicList, mCurIndicIndex);
    }

    @Override
    public void periodPopupWindowClick(int index) {
        // index is a position in mCurrFrequencyList and must line up with mCurrMonthList. Only the
        // cached mSlotDataBean is redrawn; before data arrives the pick only names the period.
        mCurPeriodIndex = index;
        mCurSelectMonthType = mCurrMonthList.get(mCurPeriodIndex);
        mPriceView.setPeriodName(mCurSelectMonthType.getDesc());
        if (mSlotDataBean != null) {
            setChartData();
        }
    }

    @Override
    public void slotDataCellClick(int index) {
        // Picking the indicator that is already selected sends no new request.
        if(index == mCurIndicIndex){
            return;
        }
        mCurIndicIndex = index;
        if(!GlobalUtil.checkListEmpty(mMaiPriceBean.getIndicDataList())){
            mCurrentIndicItem = mMaiPriceBean.getIndicDataList().get(mCurIndicIndex);
            // Period lists are rebuilt only when the frequency changes. For an item with a null
            // frequency the comparison is also false, so the state resets to "日" even if it was
            // already "日".
            if(!mCurfrequencyStr.equals(mCurrentIndicItem.getFrequency())){
                mCurfrequencyStr = mCurrentIndicItem.getFrequency() != null ? mCurrentIndicItem.getFrequency() : "日";
                // The index is cleared before formatPeriodData so that a stale position is not
                // applied to the new month list.
                mCurPeriodIndex = -1;
                mCurSelectMonthType = DataChartUtils.analysisDefaultFrequencyMonthType(mCurfrequencyStr);
                formatPeriodData(mCurfrequencyStr);
                mPriceView.setPeriodName(mCurSelectMonthType.getDesc());
            }

            mPriceView.setChooseDataName(mCurrentIndicItem.getIndicName());
            requestDataDetail();
        }
    }

    @Override
    public void setChartTypeClick() {
        // Redraws from the cached data; setChartData always sets chart type 1.
        setChartData();
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int status, String message) {
        // Responses with a negative status are ignored.
        if(status >= 0){
            // "/whitelist/data" and any other URL parse with the response frequency's default
            // month type; only "/whitelist/data_all" uses ALL_TYPE.
            if("/whitelist/data".equals(url)){
                DataDetailNewProto.DataDetailNewList dataDetailNewList = mModel.getDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(dataDetailNewList,
                        DataChartUtils.analysisDefaultFrequencyMonthType(dataDetailNewList.getFrequency()), mDataAnalysisHandler);
            }else if("/whitelist/data_all".equals(url)){
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(mModel.getDetailNewList(),
                        ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);
            }else {
                DataDetailNewProto.DataDetailNewList dataDetailNewList = mModel.getDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(dataDetailNewList,
                        DataChartUtils.analysisDefaultFrequencyMonthType(dataDetailNewList.getFrequency()), mDataAnalysisHandler);
            }
        }

    }

    @Override
    public void onErrorResponse(String url, String errorCode, String msg, Throwable e) {

    }

    private void setChartData() {
        String maxValue;
        String minValue;
        if (mChartBean == null) {
            mChartBean = new ChartBean();
        }
        mChartBean.setIndicType(6);
        mChartBean.setChartType(1);

        // The selected period's getMonth value sets the window for max/min and for the x labels.
        int dayCount = mCurSelectMonthType.getMonth();

        Float fmax;
        Float fmin;

        DataChartUtils.DataMaxMin dataMaxMin = mSlotDataBean.getDataMaxMin();
        maxValue = dataMaxMin.getMax(dayCount);
        minValue = dataMaxMin.getMin(dayCount);
        // "--" is replaced with "0.00" so that Float.valueOf below gets a number.
        if ("--".equals(maxValue)) {
            maxValue = "0.00";
        }
        if ("--".equals(minValue)) {
            minValue = "0.00";
        }
        fmax = Float.valueOf(maxValue);
        fmin = Float.valueOf(minValue);

        DataChartUtils.SingleLine<Entry> singleLine = mSlotDataBean.getSingleLine();

        List periodDateList = getPeroid(dayCount, singleLine);
        int periodSize = periodDateList.size();
        int allSize = singleLine.getYVals().size();
        // The points are taken from the tail of the data. For example, 100 points with 30 period
        // labels give startIndex 70, and points 70..99 are re-indexed as x 0..29.
        int startIndex = allSize - periodSize;

        List<Entry> values = new ArrayList<>();
        List<BarEntry> barValues = new ArrayList<>();
        // If there are more labels than points, startIndex is negative, so the chart gets the x
        // labels with no values.
        if (startIndex >= 0 && startIndex < allSize) {

            List<Entry> valueList = singleLine.getYVals().subList(startIndex, allSize);
            int index = 0;
            for(Entry entry : valueList){
                // This changes the cached entries in place, so the label persists across redraws.
                entry.setData("价格:");
                BarEntry barEntry = new BarEntry(index++, entry.getY(), entry.getData());
                barValues.add(barEntry);
                // The same BarEntry objects fill both lists, so the line and bar views share x
                // indices 0..n-1.
                values.add(barEntry);
            }
        }
        mChartBean.setXValues(periodDateList);
        mChartBean.setOperateValues(values);
        mChartBean.setGetOperateBarValues(barValues);

        mPriceView.setChartData(mChartBean, mSlotDataBean.getDataUnit(), fmax, fmin);
    }

    private List getPeroid(int dayCount, DataChartUtils.SingleLine singleLine){
        // The x labels for the last dayCount window come from the SingleLine.
        return singleLine.getXValsByTime(dayCount);
    }

    //周期 月、日
    private void formatPeriodData(String type){
        mCurrFrequencyList = DataChartUtils.getFrequencyList(type);
        mCurrMonthList = DataChartUtils.getMonthTypeList(type);
        // The month type is taken from the list only when an explicit index exists; otherwise the
        // caller's default is kept.
        if(!GlobalUtil.checkListEmpty(mCurrMonthList) && mCurPeriodIndex >= 0){
            mCurSelectMonthType = mCurrMonthList.get(mCurPeriodIndex);
        }
    }



    private void formatCurPeriodIndex(){
        if(mCurrFrequencyList != null && mCurSelectMonthType != null){
            int index = 0;
            for (SimpleStringListViewBean simpleStringListViewBean : mCurrFrequencyList) {
                // Matching uses display text, so the frequency list entries must equal the
                // EMonthType descriptions.
                if(simpleStringListViewBean.getContent().equals(mCurSelectMonthType.getDesc())){
                    mCurPeriodIndex = index;
                    return;
                }
                index++;
            }
        }
    }


    /**
     * A Handler built without a Looper argument uses the constructing thread's looper, so
     * handleMessage runs on that thread.
     */
    private final Handler mDataAnalysisHandler = new Handler(){
        @Override
        public synchronized void handleMessage(Message msg) {
            // The message carries the cache key under "id"; the parsed bean is read from
            // DataMonitoringDetailsCache.
            String dataId = msg.getData().getString("id");
            //接口请求时已经提前转换好
            mSlotDataBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(dataId);
            setChartData();
           // The latest value is formatted by GlobalUtil.dF and followed by the data unit.
           mPriceView.setLatestValue(GlobalUtil.dF(mSlotDataBean.getLastData().getDataValue()) + mSlotDataBean.getDataUnit());
            mPriceView.setDataBottomValue(mSlotDataBean.getDataSource(), mSlotDataBean.getDataFrequency(),
                    TimeUtil.timestampToYearMonthDate(mSlotDataBean.getLastData().getTimestamp(),"yyyy-MM-dd" ));
        }
    };
}
