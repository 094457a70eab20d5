/*
 * Binds a herb price card made of a name, an indicator label with a picker dialog, and a chart.
 * setContent stores the bean, selects the first indicator, builds the dialog's name list in the
 * same order and requests chart data. Picking a different entry in the dialog goes to
 * callbackMethod, which updates the index, indicator and label and requests again. requestIndic
 * asks SlotDataLoader for one year of data ending today for the current indicator, tags every
 * chart bean and shows the result. The callback reads mBean, so it depends on setContent having
 * run first.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.price;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.slot.SlotDataLoader;
import com.calnetor.iia.search.common.slot.bean.DataChartBean;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.irr.rrp_api.indic.bean.EMonthType;
import com.calnetor.iia.search.common.slot.net.DataListRequest;
import com.calnetor.iia.search.main.common.chart.ChartUtils;
import com.calnetor.iia.search.main.common.chart.chinesemedical.ChineseMedicalChartWrapper;
import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalItem;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale.popup.SingleStrWithCancelDialog;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class Holder extends BaseHolder<ChineseMedicalMainBean> implements CallBackListener {
    /**
     * Supplied by the owner and applied to each chart request, so requests are tied to the owner's
     * lifecycle.
     */
    private LifecycleTransformer mLifecycleTransformer;

    TextView mTvName;
    TextView mTvShaixuan;
    ChineseMedicalChartWrapper mChartWrapper;

    private ChineseMedicalMainBean mBean;
    private SingleStrWithCancelDialog mMedicinalDialog;
    /**
     * Indicator names in the same order as the bean's indicator list, so a dialog position indexes
     * both lists.
     */
    private List<String> mDialogStringList;
    /**
     * Index of the selected indicator in both the dialog list and the bean's indicator list.
     */
    private int mCurFrequencyPosition;
    /**
     * 当前指标item
     */
    private UpperMedicinalItem mCurrentIndicItem;

    public Holder(Context context, LifecycleTransformer lifecycleTransformer) {
        super(context, View.inflate(context, R.layout.global_search_item_chinese_medical_price, null));
        mTvName = getLayoutView().findViewById(R.id.tv_name);
        mChartWrapper = getLayoutView().findViewById(R.id.chart_wrapper);
        mTvShaixuan = getLayoutView().findViewById(R.id.tv_shaixuan);
        // Both buttons share onClick, which opens the dialog only for ll_choose_btn.
        getLayoutView().findViewById(R.id.ll_choose_btn).setOnClickListener(this::onClick);

        getLayoutView().findViewById(R.id.iv_jump_land).setOnClickListener(this::onClick);

        this.mLifecycleTransformer = lifecycleTransformer;
    }

    @Override
    protected void setContent(Context context, ChineseMedicalMainBean bean) {
        if (bean == null) {
            return;
        }

        mBean = bean;
        mTvName.setText(bean.getHerbName());
        // With no indicators, only the herb name is shown. No indicator is selected, the dialog
        // labels are emptied and no chart is requested.
        if (!CollectionUtils.isEmpty(bean.getIndicDataList())) {
            mCurrentIndicItem = bean.getIndicDataList().get(0);
            mTvShaixuan.setText(mCurrentIndicItem.getIndicName());
            // Reset to 0 so that it matches the first indicator just selected, including when a
            // reused holder is rebound.
            mCurFrequencyPosition = 0;
            mDialogStringList = new ArrayList<>();
            for (UpperMedicinalItem item : bean.getIndicDataList()) {
                mDialogStringList.add(item.getIndicName());
            }
            requestIndic();
        } else {
            mTvShaixuan.setText("");
            mDialogStringList = new ArrayList<>();
        }
    }

    public void onClick(View view) {
        // Any other id, including iv_jump_land, skips the dialog and only reaches the two tracking
        // calls.
        if (view.getId() == R.id.ll_choose_btn) {
            // The dialog is built once; its entries and the current pick are set from the current
            // bind on each open.
            if (mMedicinalDialog == null) {
                mMedicinalDialog = new SingleStrWithCancelDialog(mContext);
                mMedicinalDialog.setBackListener(this);
            }
            // Passing the current position marks the active indicator as the dialog's preselected
            // entry.
            mMedicinalDialog.setList(mDialogStringList, mCurFrequencyPosition);
            mMedicinalDialog.show();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void callbackMethod(Object obj) {
        // Expects the dialog to pass the chosen position as an Integer; any other type fails the
        // cast.
        int pos = (int) obj;
        // Choosing the entry already shown does nothing. For example, with 0 current and 2 picked,
        // item 2 becomes current, its name is shown and a new request starts.
        if (pos != mCurFrequencyPosition) {
            mCurFrequencyPosition = pos;
            mCurrentIndicItem = mBean.getIndicDataList().get(mCurFrequencyPosition);
            mTvShaixuan.setText(mCurrentIndicItem.getIndicName());

            requestIndic();
        }
    }

    private void requestIndic() {
        // The loading state is shown before the request, and show() replaces it once data arrives.
        mChartWrapper.showLoading();
        String endDate = ChartUtils.nowDate();
        DataListRequest request = new DataListRequest();
        request.addIndic(mCurrentIndicItem.getIndicID(), mCurrentIndicItem.getFrequency(), endDate);
        // The request covers one year back from the end date taken above.
        EMonthType type = EMonthType.ONE_YEAR_TYPE;
        new SlotDataLoader().getSlotDataLoader(request, type)
                .flatMap(new Function<DataSlotChartBean, ObservableSource<DataSlotChartBean>>() {
                    @Override
                    public ObservableSource<DataSlotChartBean> apply(DataSlotChartBean bean) {
                        if (bean != null) {
                            if (bean.getChartBeans() != null) {
                                // Each chart bean is tagged before it reaches the main thread, so
                                // the chart wrapper receives it already tagged.
                                for (DataChartBean chartBean : bean.getChartBeans()) {
                                    chartBean.setTag("中药");
                                }
                            }
                            return Observable.just(bean);
                        }
                        return null;
                    }
                })
                .compose(RxJavaUtils.<DataSlotChartBean>observableIoToMain())
                .compose(mLifecycleTransformer)
                .subscribe(new BaseNetObserver<DataSlotChartBean>() {
                    @Override
                    public void doNext(DataSlotChartBean bean) {
                        // A null result leaves the chart as it was.
                        if (bean != null) {
                            mChartWrapper.show(bean);
                        }
                    }

                    @Override
                    public void doComplete() {

                    }

                    @Override
                    public void doError(Throwable e) {

                    }
                });
    }
}
