/*
 * Shows a one-year chart for one indicator of a medicinal item handed in through the intent, and
 * lets the user switch to another indicator of that item. onCreate reads the parcelable extra,
 * picks the first indicator as the default and builds the dialog's name list in the same order.
 * initView sets the title and issues the first request, and the chart listener copies two values
 * and dates into the labels. onClick opens a selection dialog whose chosen position comes back
 * through callbackMethod, which swaps the current indicator and calls requestIndic again.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.slot.SlotDataLoader;
import com.calnetor.iia.search.common.slot.bean.DataChartBean;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.irr.rrp_api.indic.bean.EMonthType;
import com.calnetor.iia.search.common.slot.net.DataListRequest;
import com.calnetor.iia.search.main.common.chart.ChartUtils;
import com.calnetor.iia.search.main.common.chart.chinesemedical.ChineseMedicalChartWrapper;
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalBean;
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalItem;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale.popup.SingleStrWithCancelDialog;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 中药品种指标图表activity
 */
public class ChineseMedicinalUpperChartActivity extends BaseTitleActivity implements CallBackListener{

    /**
     * Item read from the "bundle_medicine_info" extra; stays null when the intent or extra is
     * missing, and then no title, default indicator or request is set up.
     */
    private UpperMedicinalBean mMedicinalBean;
    ChineseMedicalChartWrapper mChartWrapper;
    TextView mTvShaixuan;
    ExpandableTextView mTvPrevPrice;
    ExpandableTextView mTvPrevDate;
    ExpandableTextView mTvLastPrice;
    ExpandableTextView mTvLastDate;

    /**
     * Index into the item's indicator list of the indicator on screen; starts at 0 to match the
     * default, so picking the first entry again triggers no reload.
     */
    private int mCurFrequencyPosition;
    private UpperMedicinalItem mCurrentIndicItem;
    /**
     * Created on the first click and then reused, so its list is the one set at creation.
     */
    private SingleStrWithCancelDialog mMedicinalDialog;
    /**
     * Names follow the indicator list order, which lets a dialog position be used directly as an
     * index into that list.
     */
    private List<String> mDialogStringList;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_chinese_medicinal_upper_chart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvPrevPrice = findViewById(R.id.tv_prev_price);
        mTvPrevDate = findViewById(R.id.tv_prev_date);
        mTvLastPrice = findViewById(R.id.tv_last_price);
        mTvLastDate = findViewById(R.id.tv_last_date);
        mTvShaixuan =  findViewById(R.id.tv_shaixuan);
        mChartWrapper =  findViewById(R.id.chart_wrapper);
        findViewById(R.id.ll_choose_btn).setOnClickListener(v -> {
            onClick();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (getIntent() != null) {
            mMedicinalBean = getIntent().getParcelableExtra("bundle_medicine_info");
            if(mMedicinalBean != null){
                // With an empty or null indicator list the current item and name list stay null,
                // so no default label is shown and no request is made.
                if (!CollectionUtils.isEmpty(mMedicinalBean.getIndicDataList())) {
                    mCurrentIndicItem = mMedicinalBean.getIndicDataList().get(0);
                    mCurFrequencyPosition = 0;
                    mDialogStringList = new ArrayList<>();
                    for(UpperMedicinalItem item:mMedicinalBean.getIndicDataList()){
                        mDialogStringList.add(item.getIndicName());
                    }
                }
            }
        }

        initView();
    }

    private void initView() {
        if (mMedicinalBean != null) {
            mTitleBar.setTitleText(mMedicinalBean.getName() + getString(R.string.search_details_text));
        }
        mTitleBar.setLeftButtonClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if(mCurrentIndicItem != null){//默认指标
            mTvShaixuan.setText(mCurrentIndicItem.getIndicName());
            requestIndic();
        }
        // The chart reports two values and their dates; each value is joined to the current
        // indicator's unit, so after a switch the labels use the new indicator's unit.
        mChartWrapper.setListener((scale1, scale2, date1, date2) -> {
            mTvPrevPrice.setValue(scale1+mCurrentIndicItem.getUnit());
            mTvLastPrice.setValue(scale2+mCurrentIndicItem.getUnit());
            mTvPrevDate.setValue(date1);
            mTvLastDate.setValue(date2);
        });
    }

    public void onClick() {
        if (mMedicinalDialog == null) {
            mMedicinalDialog = new SingleStrWithCancelDialog(this);
            mMedicinalDialog.setList(mDialogStringList);
            mMedicinalDialog.setBackListener(this);
        }
        mMedicinalDialog.show();
    }

    @Override
    public void callbackMethod(Object o) {
        // The dialog passes the chosen position boxed as an Object, unboxed here to an int.
        int position = (int)o;
        // Choosing the indicator already shown is ignored, avoiding a duplicate request.
        if(position != mCurFrequencyPosition){
            mCurFrequencyPosition = position;
            mCurrentIndicItem = mMedicinalBean.getIndicDataList().get(mCurFrequencyPosition);
            mTvShaixuan.setText(mCurrentIndicItem.getIndicName());
            requestIndic();
        }
    }

    private void requestIndic() {
        // Loading is shown before the request so the chart does not keep the previous indicator's
        // data visible while waiting.
        mChartWrapper.showLoading();
        //查询指标数据
        String currentTime = ChartUtils.nowDate();
        DataListRequest request = new DataListRequest();
        // The request carries the indicator id, its frequency and today's date from ChartUtils.
        request.addIndic(mCurrentIndicItem.getIndicID(), mCurrentIndicItem.getFrequency(), currentTime);
        // The loader is asked for a one-year range.
        EMonthType type = EMonthType.ONE_YEAR_TYPE;
        new SlotDataLoader().getSlotDataLoader(request, type).
                flatMap((Function<DataSlotChartBean, ObservableSource<DataSlotChartBean>>) bean -> {
                    // Every chart bean is tagged "中药" before the result is passed on; a bean
                    // without chart beans is passed on unchanged.
                    if (bean != null) {
                        if (bean.getChartBeans() != null) {
                            for (DataChartBean chartBean : bean.getChartBeans()) {
                                chartBean.setTag("中药");
                            }
                        }
                        return Observable.just(bean);
                    }
                    return null;
                })
                .compose(RxJavaUtils.observableIoToMain()).compose(bindToLifecycle())
                .subscribe(new BaseNetObserver<DataSlotChartBean>() {
            @Override
            public void doNext(DataSlotChartBean item) {
                if (item != null) {
                    mChartWrapper.show(item);
                }
            }

            @Override
            public void doError(Throwable e) {}

            @Override
            public void doComplete() {}
        });
    }
}
