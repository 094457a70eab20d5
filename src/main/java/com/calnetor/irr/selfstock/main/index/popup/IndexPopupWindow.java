/*
 * Popup with four mutually exclusive buttons and a line chart of the selected index's time-sharing
 * data. Selecting a different button records its position, notifies the OnCheckChangedListener and
 * reloads the chart for that id; request() fetches through the injected IStockKlineService and
 * either draws or clears the chart. Tapping the chart opens the index detail route for the current
 * id, and tapping the marker view dismisses the popup. The constructor must inject mKlineService
 * before request() is called.
 */
package com.calnetor.irr.selfstock.main.index.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_chart.common.chart.line.DYLineChartWrapper;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.servicestock_api.IStockKlineService;
import com.calnetor.iia.servicestock_api.bean.TimeSharingBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.view.popupwindow.AbstractPopupWindow;
import com.calnetor.irr.selfstock.main.index.Constants;
import com.calnetor.irr.selfstock.main.index.OnCheckChangedListener;
import com.calnetor.irr.selfstock.main.index.popup.chart.IndexChartManager;
import com.calnetor.irr.selfstock.main.index.popup.chart.IndexChartSettings;

public class IndexPopupWindow extends AbstractPopupWindow {

    @Autowired
    IStockKlineService mKlineService;

    private TextView mRadioBtn0;
    private TextView mRadioBtn1;
    private TextView mRadioBtn2;
    private TextView mRadioBtn3;
    private DYLineChartWrapper mChartWrapper;
    /**
     * Position into Constants.SECIDS for the chart; starts at 0 to match the first button being
     * selected in initView.
     */
    private int mSelectedPosition = 0;
    private OnCheckChangedListener mChangedListener;

    public IndexPopupWindow(Context context, int width, int height) {
        super(context, width, height);
        // request() dereferences mKlineService, which stays null until this injection.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected boolean hasDim() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.selfstock_popup_index;
    }

    @Override
    protected void initView() {
        ViewGroup contentView = (ViewGroup) getContentView();
        contentView.findViewById(R.id.v_marker).setOnClickListener(v -> getRealPopupWindow().dismiss());
        mRadioBtn0 = contentView.findViewById(R.id.rb_btn_one);
        mRadioBtn0.setSelected(true);
        mRadioBtn1 = contentView.findViewById(R.id.rb_btn_two);
        mRadioBtn2 = contentView.findViewById(R.id.rb_btn_three);
        mRadioBtn3 = contentView.findViewById(R.id.rb_btn_four);

        mChartWrapper = new DYLineChartWrapper(getContext()) {
            @Override
            public int getLoadingViewResId() {
                return R.layout.selfstock_view_loading;
            }
        };
        // Zero width and height mean match-constraints in ConstraintLayout, so the chart stretches
        // from the parent's left and top edges to the left and bottom of rg_all_index, inset by
        // the margins.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.leftMargin = ScreenUtils.dp2px(3);
        params.topMargin = ScreenUtils.dp2px(1);
        params.rightMargin = ScreenUtils.dp2px(5);
        params.bottomMargin = ScreenUtils.dp2px(3);
        params.bottomToBottom = R.id.rg_all_index;
        params.rightToLeft = R.id.rg_all_index;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        ((ViewGroup) contentView.findViewById(R.id.cl_container)).addView(mChartWrapper, params);
        mChartWrapper.init(new IndexChartSettings());
        // The secId is read at click time, so it follows the latest selection.
        mChartWrapper.getChart().setOnClickListener(v -> ARouter.getInstance().build("/stock/index/detail")
                .withString("secId", Constants.SECIDS.get(mSelectedPosition)).navigation());
    }

    @Override
    protected void initEvent() {
        // Each handler ignores a tap on the already selected button, then selects its own button,
        // deselects the other three and passes its id on; tapping the third button while the first
        // is selected ends in afterChecked(2).
        mRadioBtn0.setOnClickListener(v -> {
            if (!mRadioBtn0.isSelected()) {
                mRadioBtn0.setSelected(true);
                mRadioBtn1.setSelected(false);
                mRadioBtn2.setSelected(false);
                mRadioBtn3.setSelected(false);
                onChanged(v.getId());
            }
        });
        mRadioBtn1.setOnClickListener(v -> {
            if (!mRadioBtn1.isSelected()) {
                mRadioBtn1.setSelected(true);
                mRadioBtn0.setSelected(false);
                mRadioBtn2.setSelected(false);
                mRadioBtn3.setSelected(false);
                onChanged(v.getId());
            }
        });
        mRadioBtn2.setOnClickListener(v -> {
            if (!mRadioBtn2.isSelected()) {
                mRadioBtn2.setSelected(true);
                mRadioBtn1.setSelected(false);
                mRadioBtn0.setSelected(false);
                mRadioBtn3.setSelected(false);
                onChanged(v.getId());
            }
        });
        mRadioBtn3.setOnClickListener(v -> {
            if (!mRadioBtn3.isSelected()) {
                mRadioBtn3.setSelected(true);
                mRadioBtn1.setSelected(false);
                mRadioBtn2.setSelected(false);
                mRadioBtn0.setSelected(false);
                onChanged(v.getId());
            }
        });
    }

    private void onChanged(int id) {
        // Maps a button id to its position; an id outside the four buttons changes nothing.
        if (id == R.id.rb_btn_one) {
            afterChecked(0);
        } else if (id == R.id.rb_btn_two) {
            afterChecked(1);
        } else if (id == R.id.rb_btn_three) {
            afterChecked(2);
        } else if (id == R.id.rb_btn_four) {
            afterChecked(3);
        }
    }

    private void afterChecked(int selectedPosition) {
        // Equal positions are ignored so a repeat does not refetch. The listener hears of the
        // change before the chart reloads; in IndexView it stores the position and restarts
        // snapshot polling.
        if (this.mSelectedPosition != selectedPosition) {
            this.mSelectedPosition = selectedPosition;
            if (mChangedListener != null) {
                mChangedListener.onChanged(selectedPosition);
            }
            //请求当前模块数据
            request();
        }
    }

    public void request() {
        // A failed response is mapped to null rather than to its data, and a stream error clears
        // the chart; each call starts a new subscription and keeps no handle to earlier ones.
        mKlineService.getZhiShuTimeSharingDiagram(Constants.SECIDS.get(mSelectedPosition))
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.getData();
                    } else {
                        return null;
                    }
                }).compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<TimeSharingBean.DataBean>() {
                    @Override
                    public void doNext(TimeSharingBean.DataBean dataBean) {
                        setChart(dataBean);
                    }

                    @Override
                    public void doError(Throwable e) {
                        clearChart();
                    }

                    // Nothing extra is needed on completion, since the chart is updated in doNext
                    // and doError.
                    @Override
                    public void doComplete() {

                    }
                });
    }

    /**
     * A new IndexChartManager is built for every data set and handed to the wrapper to draw.
     */
    public void setChart(TimeSharingBean.DataBean stockBean) {
        mChartWrapper.show(new IndexChartManager(getContext(), stockBean));
    }

    /**
     * Called only on a stream error, leaving the chart empty.
     */
    private void clearChart() {
        mChartWrapper.clear();
    }

    public void setChangedListener(OnCheckChangedListener changedListener) {
        this.mChangedListener = changedListener;
    }
}
