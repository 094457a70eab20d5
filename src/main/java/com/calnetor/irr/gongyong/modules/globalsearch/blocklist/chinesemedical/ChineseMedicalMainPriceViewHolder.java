/*
 * Shows one herb's price history as a line chart inside a search result card, with a picker for
 * switching between the herb's indicators. setContent selects the first indicator and calls
 * requestDataDetail. The network layer reports back through networkFinished, which passes the
 * service's detail list to DataMonitoringDetailsCache together with mDataAnalysisHandler. The
 * handler then takes the finished chart bean from that cache and calls setChartData. Picking
 * another indicator in the dialog repeats the same request path, and onErrorResponse only clears
 * the chart's loading state.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.SearchChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.marker.MarkerInfoFormatter;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale.popup.SingleStrWithCancelDialog;
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalItem;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class ChineseMedicalMainPriceViewHolder implements IBaseViewHold<ChineseMedicalMainPriceBean>,
        NetCallBack, NetCallBack.InitService, CallBackListener {

    private Context mContext;
    private View mRootView;

    TextView mTvName;
    TextView mTvShaixuan;
    SearchChartContainer mViewChart;
    View mViewDivider;

    private DataDetailService mService;

    private SingleStrWithCancelDialog mMedicinalDialog;
    private DataDetailManager mRequestManager;
    /**
     * Chart data for the selected indicator, replaced from the cache each time the handler runs;
     * while it is null, setChartData draws nothing.
     */
    private DataChartUtils.DataChartBean mDataChartBean;
    private ChineseMedicalMainPriceBean mMaiPriceBean;
    private UpperMedicinalItem mCurrentIndicItem;
    /**
     * Indicator names in the same order as getIndicDataList, so a position picked in the dialog
     * indexes both lists alike.
     */
    private List<String> mDialogStringList;
    /**
     * Index of the selected indicator in the bean's list; callbackMethod compares against it so
     * that picking the current indicator again sends no request.
     */
    private int mCurFeqPostion;

    /**
     * With a null context nothing is inflated and every view field stays null, so getRootView
     * returns null and setContent returns early at its mViewChart check.
     */
    public ChineseMedicalMainPriceViewHolder(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;
        mRootView = View.inflate(mContext, R.layout.item_chinese_medical_main_price, null);
        mTvName = (TextView)mRootView.findViewById(R.id.tv_name);
        mTvShaixuan = (TextView)mRootView.findViewById(R.id.tv_shaixuan);
        mViewChart = (SearchChartContainer) mRootView.findViewById(R.id.view_chart);
        mViewDivider = (View)mRootView.findViewById(R.id.view_divider);
        // Both buttons route to onClick, which branches on the view id.
        mRootView.findViewById(R.id.ll_choose_btn).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.iv_jump_land).setOnClickListener(this::onClick);
    }

    @Override
    public void setContent(int id, ChineseMedicalMainPriceBean data) {
        if (data == null) {
            return ;
        }
        if (mViewChart == null) {
            return;
        }
        mMaiPriceBean = data;
        // mChart must be set here because setChartData, reached later through the handler, draws
        // on it.
        mChart = mViewChart.getChart();
        mTvName.setText(data.getHerbName());
        // With no indicators, no selection, dialog list or request is made, and the chart is left
        // as it was.
        if (!GlobalUtil.checkListEmpty(data.getIndicDataList())) {
            mCurrentIndicItem = data.getIndicDataList().get(0);
            mTvShaixuan.setText(mCurrentIndicItem.getIndicName());
            mCurFeqPostion = 0;

            mDialogStringList = new ArrayList<>();
            for (UpperMedicinalItem item : data.getIndicDataList()) {
                mDialogStringList.add(item.getIndicName());
            }

            requestDataDetail();
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visibility) {
        mViewDivider.setVisibility(visibility);
    }


    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this holder, and setChartData runs on that thread. Each message must carry the cache
     * key under "id" in its data bundle.
     */
    private final Handler mDataAnalysisHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String id = b.getString("id");
            mDataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(id);
            setChartData();
        }
    };

    SearchChart mChart;

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_choose_btn) {
            if (mMedicinalDialog == null) {
                mMedicinalDialog = new SingleStrWithCancelDialog(mContext);
                mMedicinalDialog.setBackListener(this);
            }
            // The dialog is built once and reused, but its list is reset on every open so that it
            // matches the latest setContent.
            mMedicinalDialog.setList(mDialogStringList);
            mMedicinalDialog.show();
        } else if (id == R.id.iv_jump_land) {
            ARouter.getInstance()
                    .build("/search/chinese/medical/price/land")
                    .withParcelable("bundle_medical_price_info", mMaiPriceBean)
                    .navigation();
        }
        // Both analytics trackers are told of every click, whichever branch ran.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void callbackMethod(Object obj) {
        // obj is the position picked in the dialog. Picking the current position does nothing; any
        // other position updates the label and re-requests the data.
        Integer pos = (Integer) obj;
        if (pos != mCurFeqPostion) {
            mCurFeqPostion = pos;
            mCurrentIndicItem = mMaiPriceBean.getIndicDataList().get(mCurFeqPostion);
            mTvShaixuan.setText(mCurrentIndicItem.getIndicName());
            requestDataDetail();
        }
    }

    private DataDetailManager getRequestManager() {
        if(mRequestManager == null) {
            mRequestManager = new DataDetailManager();
        }
        return mRequestManager;
    }

    /**
     * Requests the selected indicator's detail using today and the date
     * GlobalUtil.getLastMonthDate returns for 12. This holder is passed both as the result
     * callback and as the service provider. The lifecycle argument is the context only when it
     * implements LifecycleProvider, otherwise null.
     */
    private void requestDataDetail() {
        String date = GlobalUtil.nowDate();
        String date9 = GlobalUtil.getLastMonthDate(date, 12);
        getRequestManager().dataDetailRequest(this, mCurrentIndicItem.getIndicID(),
                date, null, false,
                date9, this, mContext instanceof LifecycleProvider ? (LifecycleProvider)mContext : null, null);
    }

    private void setChartData() {
        int mCurrentType = ConstantUtils.EMonthType.ALL_TYPE.getMonth();
        if (mDataChartBean != null) {
            List<MPLine> lineList = new ArrayList<>();

            DataChartUtils.DataMaxMin dataMaxMin = mDataChartBean.getDataMaxMin();

            float max, min;
            // A "--" bound is parsed as 0.00, so a series that reports no max or min gets 0 for
            // that side of the axis.
            max = Float.valueOf("--".equals(dataMaxMin.getMax(mCurrentType)) ? "0.00" : dataMaxMin.getMax(mCurrentType));
            min = Float.valueOf("--".equals(dataMaxMin.getMin(mCurrentType)) ? "0.00" : dataMaxMin.getMin(mCurrentType));

            DataChartUtils.SingleLine<Entry> totalLine = mDataChartBean.getSingleLine();

            List<String> peroidStr = getPeroid(mCurrentType, totalLine);

            int xperiodSize = peroidStr.size();
            int xAllSize = totalLine.getYVals().size();
            // Only the last xperiodSize points are drawn, so the values line up with the labels.
            // For example, 30 points and 12 labels give startindex 18 and the sublist 18..30. With
            // more labels than points startindex is negative, and with no labels it equals
            // xAllSize; in both cases basedatas stays empty.
            int startindex = xAllSize - xperiodSize;
            List<Entry> basedatas = new ArrayList<>();
            if (startindex >= 0 && startindex < xAllSize) {
                // subList is a view over the cached line's list, so setData below changes the
                // cached entries themselves.
                basedatas = totalLine.getYVals().subList(startindex, xAllSize);
                for (Entry entry : basedatas) {
                    entry.setData("价格");
                }
            }

            MPLine baseLine = new MPLine.Builder()
                    .setName("line_base")
                    .setColor(ChartConstant.COLOR_BASE)
                    .setValues(basedatas)
                    .setMode(LineDataSet.Mode.LINEAR)
                    .setUnit(mCurrentIndicItem.getUnit() != null ? mCurrentIndicItem.getUnit() : "")
                    .setTag("data")
                    .setDependency(YAxis.AxisDependency.LEFT)
                    .build();

            lineList.add(baseLine);

            // The bounds ChartTool computes from max, min and 1.2f become the left axis minimum
            // and maximum.
            float[] axisMaxmin = ChartTool.getXAxisMaxmin(max, min, 1.2f, true);

            mChart.setLeftAxisValue(0, axisMaxmin[0], axisMaxmin[1], null);

            mChart.setLabels(peroidStr);

            mChart.setLines(lineList);
            mChart.setVisibility(View.VISIBLE);
            mChart.setMarkerType(MarkerInfoFormatter.EMarkerViewType.MEDIA_TYPE);
            mChart.show();

            // Reached only when chart data exists; the null case leaves the loading state as it
            // is.
            mViewChart.hideLoading();
        }
    }

    private List<String> getPeroid(int type, DataChartUtils.SingleLine totalLine) {
        List<String> peroidStr = totalLine.getXValsByTime(type);
        return peroidStr;
    }

    @Override
    public void networkFinished(String interfacePath, BaseBusinessProcess process, int code, String msg) {
        // Only a non-negative code for the "/whitelist/data" path starts analysis. The analysis
        // uses ONE_YEAR_TYPE and finishes by sending a message to mDataAnalysisHandler.
        if (code >= 0) {
            if ("/whitelist/data".equals(interfacePath)) {
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(mService.getDetailNewList(), ConstantUtils.EMonthType.ONE_YEAR_TYPE, mDataAnalysisHandler);
            }
        }
    }

    @Override
    public void onErrorResponse(String interfacePath, String message, String errorMsg, Throwable exception) {
        if (mViewChart != null) {
            mViewChart.hideLoading();
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new DataDetailService();
        }
        return mService;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5,
     * truncated to 28.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
