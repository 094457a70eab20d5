/*
 * Renders the aviation index block as a titled card with a filter row, a chart and an explanation
 * link, driven by AviationIndexPresenter. The constructor inflates the layout and builds the
 * popups; onCreate sets the title and creates the presenter, which loads data and calls back into
 * this view's IContract.IView methods. Tapping the filter row fills the radio popup from the
 * presenter's filter map, and confirming it sends the checked values back to refreshFilterInfo.
 * The explanation link opens a hint popup whose text depends on the block's indicator name.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.index;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;
import com.calnetor.iia.search.main.common.view.popup.hint.SimpleHintPopupWindow;
import com.calnetor.iia.search.main.common.view.popup.radio.RadioGroupPopupWindow;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AviationIndexView extends BaseSimpleTitleView implements IContract.IView {

    IndicChartWrapper mChartWrapper;
    TextView mFilterContent;
    View mFilterLayout;

    private AviationIndexPresenter mPresenter;

    private RadioGroupPopupWindow mFilterPopupWindow;
    private SimpleHintPopupWindow mHintPopupWindow;

    public AviationIndexView(Context context) {
        super(context);
        // With a null context no layout is inflated and no field or popup is created.
        if (context != null) {
            View rootView = View.inflate(context, R.layout.global_search_item_simple_chart_with_selection, null);

            mFilterContent = rootView.findViewById(R.id.tv_filter_content);
            mChartWrapper = rootView.findViewById(R.id.chart_wrapper);
            mFilterLayout = rootView.findViewById(R.id.ll_filter);
            // Each click opens the filter popup first and then reports the click to two tracking
            // helpers.
            mFilterLayout.setOnClickListener(v -> {
                onViewClicked();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            getBody().addView(rootView);

            initPopupWindow(context);
        }
    }


    @Override
    public void onCreate() {
        initView();
        // The presenter is created once; a repeated onCreate reuses it but still starts a fresh
        // load through mPresenter.onCreate.
        if (mPresenter == null) {
            mPresenter = new AviationIndexPresenter(this, getKMapBlockItem());
        }
        mPresenter.onCreate();
    }

    @Override
    public void onDestroy() {

    }

    private void initPopupWindow(Context context) {
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new RadioGroupPopupWindow(context, false);
            // The bottom button commits the checked choices before dismissing the popup.
            mFilterPopupWindow.setBottomButtonClickListener(view -> {
                commitFilter();
                mFilterPopupWindow.dismiss();
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        if (mHintPopupWindow == null) {
            mHintPopupWindow = new SimpleHintPopupWindow(mContext, false);
        }
    }

    private void showPopupWindow() {
        // The map is rebuilt on every open, so the checked items follow the latest selection.
        LinkedHashMap<String, List<CheckBoxBean>> data = mPresenter.getFilterMap();
        mFilterPopupWindow.setDataMap(data);
        mFilterPopupWindow.show(getLayoutView());
    }

    private void showHintPopupWindow() {
        if (getKMapBlockItem() != null
                && getKMapBlockItem().getProperties() != null
                && !TextUtils.isEmpty(getKMapBlockItem().getProperties().getIndicName())) {

            String indicName = getKMapBlockItem().getProperties().getIndicName();
            String hintText = "";
            // An indicator name with no case here leaves the hint text empty, yet the popup still
            // shows with the name as its title.
            switch (indicName) {
                case "民航景气指数":
                    hintText = mContext.getString(R.string.search_aviation_hint_1);
                    break;

                case "民航客座率指数":
                    hintText = mContext.getString(R.string.search_aviation_hint_2);
                    break;

                case "民航单日预定指数":
                    hintText = mContext.getString(R.string.search_aviation_hint_3);
                    break;

                case "民航价格指数":
                    hintText = mContext.getString(R.string.search_aviation_hint_4);
                    break;

                case "民航运输量指数":
                    hintText = mContext.getString(R.string.search_aviation_hint_5);
                    break;
            }

            mHintPopupWindow.setHintText(indicName, hintText);

            // The text is updated even if the popup is already visible, but show is called only
            // when it is not.
            if (!mHintPopupWindow.isShowing()) {
                mHintPopupWindow.show(getLayoutView());
            }
        }
    }

    private void commitFilter() {
        if (mFilterPopupWindow != null) {
            Map<String, String> checkedMap = mFilterPopupWindow.getCheckedMap();
            // The presenter requests again only when a checked value differs from the current
            // selection.
            mPresenter.refreshFilterInfo(checkedMap);
        }
    }

    private void initView() {
        if (getKMapBlockItem() != null
                && getKMapBlockItem().getProperties() != null
                && getKMapBlockItem().getProperties().getIndicName() != null) {
            setTitle(getKMapBlockItem().getProperties().getIndicName());
        }
        setMoreEnable(true);
        TextView moreView = getMoreTextView();
        if (moreView != null) {
            moreView.setText("说明");
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.search_ic_mark_question);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size; requireNonNull throws if the resource cannot be loaded.
            Objects.requireNonNull(drawable).setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            moreView.setCompoundDrawables(null, null, drawable, null);

            moreView.setCompoundDrawablePadding(ScreenUtils.dp2px(5));

            moreView.setOnClickListener(v -> {
                showHintPopupWindow();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void onViewClicked() {
        showPopupWindow();
    }

    @Override
    public void showChartLoading() {
        mChartWrapper.showLoading();
    }

    @Override
    public void showChartFail() {
        // The chart request failed: the chart drops its data and its loading.
        mChartWrapper.clear();
        mChartWrapper.hideLoading();
    }

    @Override
    public void setFilterView(String content) {
        mFilterContent.setText(content);
    }

    @Override
    public void refreshSingleLine(DataSlotChartBean data) {
        // Single-chart data shows the filter row and the explanation link so the selection can be
        // changed.
        mFilterLayout.setVisibility(View.VISIBLE);
        mChartWrapper.show(data);

        getMoreTextView().setVisibility(View.VISIBLE);
        onViewCompleted();
    }

    @Override
    public void refreshMultiLine(DataSlotChartBean data) {
        // Two-chart data hides both the filter row and the explanation link.
        mFilterLayout.setVisibility(View.GONE);
        mChartWrapper.show(data);

        getMoreTextView().setVisibility(View.GONE);
        onViewCompleted();
    }
}
