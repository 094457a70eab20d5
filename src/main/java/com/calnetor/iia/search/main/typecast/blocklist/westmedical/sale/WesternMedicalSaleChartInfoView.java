/*
 * Fetches a drug's sales-trend data for the block's entity and draws one chart from it. The chart
 * pairs year-on-year percentages with yearly sales converted to units of ten thousand. The request
 * starts in onCreate, with results delivered on the main thread and tied to the view's lifecycle.
 * onNext turns the response's typed value lists into chart points and passes them to the chart
 * widget that createHeadView looked up. Failures are ignored, so the chart simply stays empty.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.sale;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.utils.SearchTimeUtils;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleChartBean;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleLoader;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 销售额
 */
public class WesternMedicalSaleChartInfoView extends BaseSimpleTitleView {
    /**
     * Chart widget looked up in createHeadView; it must be assigned before onNext runs, because
     * onNext calls show on it without a null check.
     */
    WesternMedicalSaleWrapper salesChart;

    /**
     * The fixed title and disabled "more" entry are defaults; onCreate replaces the title with the
     * block item's own title.
     */
    public WesternMedicalSaleChartInfoView(Context context) {
        super(context);
        setTitle("销售额");
        setMoreEnable(false);
    }

    @Override
    public void onCreate() {
        setTitle(getKMapBlockItem().getTitle());

        // The entity id from the block item's properties selects which drug's sales trend the
        // server returns.
        getRequest()
                .getWesternMedicineSaleTrendInfo(getKMapBlockItem().getProperties().getEntityId())
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {

                    @Override
                    public void onNext(ResultProto.Result result) {

                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesInfo infoRsp = result.getKMapWesternMedicineSalesInfo();
                        // One point list is shared by every type item in the loop, so points added
                        // for one key stay visible when later keys are handled.
                        List<WesternMedicalSaleChartBean.DataInfo> infoList = new ArrayList<>();
                        for (KMapWesternMedicineInfoProto.KMapWesternMedicineSalesTypeItem kMapWesternMedicineSalesTypeItem : infoRsp.getFieldValueListList()) {
                            String key = kMapWesternMedicineSalesTypeItem.getKey();
                            WesternMedicalSaleChartBean bean = new WesternMedicalSaleChartBean();
                            bean.setSaleUnit("万元");
                            bean.setSlaePctUnit("%");

                            // Each yoy value creates a new point carrying its timestamp and
                            // percentage; this is the only branch that adds points to the list.
                            if (TextUtils.equals("yoy", key)) { // 同比
                                if (kMapWesternMedicineSalesTypeItem.getValueItemList() != null) {
                                    List<KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem> dataItemList = kMapWesternMedicineSalesTypeItem.getValueItemList();
                                    for (int i = 0; i < dataItemList.size(); i++) {
                                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem dataItem = dataItemList.get(i);
                                        if (dataItem != null) {
                                            String curDate = dataItem.getCurrDate();
                                            WesternMedicalSaleChartBean.DataInfo dataInfo = new WesternMedicalSaleChartBean.DataInfo();
                                            // currDate must hold at least ten characters, or
                                            // substring throws; those first ten are parsed as a
                                            // yyyy-MM-dd day and stored as epoch milliseconds.
                                            dataInfo.setTs(SearchTimeUtils.formatDateToMillionSecond(curDate.substring(0, 10), "yyyy-MM-dd", Locale.CHINESE));
                                            dataInfo.setSalePct(dataItem.getValue());
                                            infoList.add(dataInfo);
                                        }
                                    }
                                }
                            }
                            // Yearly sales are matched to existing points by index, so the yoy
                            // item must come before this one in the response; if it doesn't, the i
                            // < size guard drops every value.
                            if (TextUtils.equals("yearSales", key)) { // 销售额（年度）
                                if (kMapWesternMedicineSalesTypeItem.getValueItemList() != null) {
                                    List<KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem> dataItemList = kMapWesternMedicineSalesTypeItem.getValueItemList();
                                    for (int i = 0; i < dataItemList.size(); i++) {
                                        KMapWesternMedicineInfoProto.KMapWesternMedicineSalesValueItem dataItem = dataItemList.get(i);
                                        if (dataItem != null) {
                                            double value = dataItem.getValue();
                                            if (i < infoList.size()) {
                                                // Converts raw sales to the 万元 unit set on the bean,
                                                // for example 1,250,000 / 10000 = 125.0.
                                                infoList.get(i).setSale((float) (value / 10000));
                                            }
                                        }
                                    }
                                }
                            }
                            // show runs once per type item, each time with the whole list as built
                            // so far; the last call draws the final data.
                            bean.setInfos(infoList);
                            salesChart.show(new WesternMedicalSaleLoader(mContext, bean));
                            onViewCompleted();
                        }
                    }

                    // Errors are swallowed, leaving the chart unset and onViewCompleted never
                    // called.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    protected View createHeadView(ViewGroup viewGroup) {
        // Inflated without a parent, so layout params come from the caller that attaches the
        // returned view.
        View mHeadView = View.inflate(mContext, R.layout.global_search_west_sale_chart, null);
        salesChart = (WesternMedicalSaleWrapper) mHeadView.findViewById(R.id.sales_chart);
        return mHeadView;
    }

}
