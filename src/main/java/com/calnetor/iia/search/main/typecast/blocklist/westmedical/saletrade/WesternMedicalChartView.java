/*
 * Shows a drug's sales trend in one chart that a radio group switches between two series. One
 * series is quarterly sales with month-on-month growth; the other is yearly sales with
 * year-on-year growth. getchartInfo asks for the entity's sales data and builds both beans from
 * one response, storing them in fields. It then draws the month-on-month series first. The radio
 * listener set up in the constructor redraws the chart from whichever stored bean matches the
 * checked button. It also updates the growth-rate label and sends the change to two analytics
 * trackers.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.saletrade;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.utils.SearchTimeUtils;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleChartBean;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleLoader;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 销售趋势
 */
public class WesternMedicalChartView extends BaseSimpleTitleView {
    /**
     * Chart, radio group and label come from createHeadView; the two beans stay null until the
     * first response arrives.
     */
    WesternMedicalSaleWrapper chart;
    RadioGroup rgGroup;
    TextView tvQuota1;
    WesternMedicalSaleChartBean yearBean;
    WesternMedicalSaleChartBean momBean;

    /**
     * bindRgData reads rgGroup, so the head view must already be built when the constructor
     * reaches that call.
     */
    public WesternMedicalChartView(Context context) {
        super(context);
        setTitle("销售趋势");
        setMoreEnable(false);
        onViewCompleted();
        bindRgData();
    }

    /**
     * onViewCompleted is called right after the request starts, without waiting for data, so the
     * view counts as complete even if the request fails.
     */
    @Override
    public void onCreate() {
        getchartInfo();
        onViewCompleted();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    protected View createHeadView(ViewGroup viewGroup) {
        // Layout holding the chart, the mom/yoy radio buttons and the growth-rate label.
        View mHeadView = View.inflate(mContext, R.layout.global_search_sale_trade, null);
        chart = (WesternMedicalSaleWrapper) mHeadView.findViewById(R.id.chart);
        rgGroup = (RadioGroup) mHeadView.findViewById(R.id.rg_group);
        tvQuota1 = (TextView) mHeadView.findViewById(R.id.tv_quota_1);
        return mHeadView;
    }

    private void bindRgData() {

        // The label changes on every check, but the chart redraws only if its bean exists; a
        // switch made before data arrives updates the text and leaves the chart as it was.
        rgGroup.setOnCheckedChangeListener((checkedGroup, checkedId) -> {
            if(checkedId == R.id.btn_mom_data) {
                tvQuota1.setText(this.mContext.getString(R.string.search_mom_growth_rate));
                if (momBean != null) {
                    chart.show(new WesternMedicalSaleLoader(WesternMedicalChartView.this.mContext, momBean));
                }
            }else if(checkedId == R.id.btn_yoy_data) {
                tvQuota1.setText(this.mContext.getString(R.string.search_yoy_growth_rate));
                // Unlike the mom branch, this one also requires a non-null info list.
                if (yearBean != null&& yearBean.getInfos()!=null) {
                    chart.show(new WesternMedicalSaleLoader(WesternMedicalChartView.this.mContext, yearBean));
                }
            }
            // Both trackers receive every check change, including ones that don't redraw the
            // chart.
            ViewClickHookAop.trackRadioGroup(checkedGroup, checkedId);
            SensorsDataAutoTrackHelper.trackRadioGroup(checkedGroup, checkedId);
        });
    }

    /**
     * Builds both series from one response: seasonSales creates mom points and mom fills their
     * percentages, while yoy creates year points and yearSales fills their sales.
     */
    private void getchartInfo() {

        getRequest()
                .getWesternMedicineSaleTrendInfo(getKMapBlockItem().getProperties().getEntityId())
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {

                    @Override
                    public void onNext(ResultProto.Result result) {

                        // Fresh beans replace the stored ones on each response, so the radio
                        // listener always shows the latest data.
                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesInfo infoRsp = result.getKMapWesternMedicineSalesInfo();
                        yearBean = new WesternMedicalSaleChartBean();
                        yearBean.setSaleUnit("万元");
                        yearBean.setSlaePctUnit("%");
                        List<WesternMedicalSaleChartBean.DataInfo> yearInfoList = new ArrayList<>();

                        momBean = new WesternMedicalSaleChartBean();
                        momBean.setSaleUnit("万元");
                        momBean.setSlaePctUnit("%");
                        List<WesternMedicalSaleChartBean.DataInfo> momInfoList = new ArrayList<>();
                        // Type items are handled in response order, and the index-matching
                        // branches depend on that order.
                        for (KMapWesternMedicineInfoProto.KMapWesternMedicineSalesTypeItem kMapWesternMedicineSalesTypeItem : infoRsp.getFieldValueListList()) {
                            String key = kMapWesternMedicineSalesTypeItem.getKey();
                            // Each quarterly value creates a new mom point; the date needs at
                            // least ten characters, read as yyyy-MM-dd.
                            if (TextUtils.equals("seasonSales", key)) { // 季度线
                                if (kMapWesternMedicineSalesTypeItem.getValueItemList() != null) {
                                    List<KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem> dataItemList = kMapWesternMedicineSalesTypeItem.getValueItemList();
                                    for (int i = 0; i < dataItemList.size(); i++) {
                                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem dataItem = dataItemList.get(i);
                                        if (dataItem != null) {
                                            String curDate = dataItem.getCurrDate();
                                            WesternMedicalSaleChartBean.DataInfo dataInfo = new WesternMedicalSaleChartBean.DataInfo();
                                            dataInfo.setTs(SearchTimeUtils.formatDateToMillionSecond(curDate.substring(0,10), "yyyy-MM-dd", Locale.CHINESE));
                                            // Sales are scaled to 万元, for example 3,400,000 /
                                            // 10000 = 340.0.
                                            dataInfo.setSale((float) (dataItem.getValue() / 10000));
                                            momInfoList.add(dataInfo);
                                        }
                                    }
                                }
                            }
                            // The mom percentages go onto seasonSales points with the same index,
                            // so seasonSales must come earlier in the response; extra or early mom
                            // values are dropped by the size check.
                            if (TextUtils.equals("mom", key)) { // 环比
                                if (kMapWesternMedicineSalesTypeItem.getValueItemList() != null) {
                                    List<KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem> dataItemList = kMapWesternMedicineSalesTypeItem.getValueItemList();
                                    for (int i = 0; i < dataItemList.size(); i++) {
                                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem dataItem = dataItemList.get(i);
                                        if (dataItem != null) {
                                            double value = dataItem.getValue();

                                            if (i < momInfoList.size()) {
                                                momInfoList.get(i).setSalePct(dataItem.getValue());
                                            }
                                        }
                                    }
                                }
                            }
                            // Each yoy value creates a year point holding its timestamp and
                            // percentage, in the same way that seasonSales creates mom points.
                            if (TextUtils.equals("yoy", key)) { // 同比
                                if (kMapWesternMedicineSalesTypeItem.getValueItemList() != null) {
                                    List<KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem> dataItemList = kMapWesternMedicineSalesTypeItem.getValueItemList();
                                    for (int i = 0; i < dataItemList.size(); i++) {
                                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem dataItem = dataItemList.get(i);
                                        if (dataItem != null) {
                                            String curDate = dataItem.getCurrDate();
                                            WesternMedicalSaleChartBean.DataInfo dataInfo = new WesternMedicalSaleChartBean.DataInfo();
                                            dataInfo.setTs(SearchTimeUtils.formatDateToMillionSecond(curDate.substring(0, 10), "yyyy-MM-dd", Locale.CHINESE));
                                            dataInfo.setSalePct(dataItem.getValue());
                                            yearInfoList.add(dataInfo);
                                        }
                                    }
                                }
                            }
                            // The yearly sales go onto yoy points with the same index, so yoy must
                            // come first; otherwise yearInfoList is still empty and every value is
                            // skipped.
                            if (TextUtils.equals("yearSales", key)) { // 销售额（年度）
                                if (kMapWesternMedicineSalesTypeItem.getValueItemList() != null) {
                                    List<KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem> dataItemList = kMapWesternMedicineSalesTypeItem.getValueItemList();
                                    for (int i = 0; i < dataItemList.size(); i++) {
                                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem dataItem = dataItemList.get(i);
                                        if (dataItem != null) {
                                            double value = dataItem.getValue();
                                            if (i < yearInfoList.size()) {
                                                yearInfoList.get(i).setSale((float) (value / 10000));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Keeps only the last four quarterly points, for example six points become
                        // subList(2, 6), which holds indices 2 to 5.
                        if (momInfoList.size() > 4) {
                            // subList returns a view backed by the original list and does not copy
                            // it.
                            List<WesternMedicalSaleChartBean.DataInfo> dataInfos = momInfoList.subList(momInfoList.size() - 4, momInfoList.size());
                            momInfoList = dataInfos;
                        }

                        // The year series is not trimmed, so it keeps every point built from the
                        // response.
                        momBean.setInfos(momInfoList);
                        yearBean.setInfos(yearInfoList);

                        // The month-on-month series is drawn first whatever button is checked;
                        // later switches go through the radio listener.
                        chart.show(new WesternMedicalSaleLoader(WesternMedicalChartView.this.mContext, momBean));
                    }

                    // Errors are ignored, so both beans stay null and the chart is never drawn.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
