/*
 * Search result card that shows an oil and chemical indicator chart with a comparison filter. The
 * constructor inflates the chart-with-selection layout into the card body, wires the filter row to
 * open the choose popup, and creates that popup with a listener that forwards the chosen positions
 * to the presenter. onCreate sets up the title and the loading state, then creates
 * OilChemPresenter once and starts it. The IContract.IView callbacks then fill the popup items,
 * the filter text and the chart.
 */
package com.calnetor.iia.search.main.typecast.blocklist.oilchem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnetor.bdb.rrp.common.pb.bean.KMapOilChemInfosProto;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class OilChemView extends BaseSimpleTitleView implements IContract.IView {

    TextView            mFilterKey;
    TextView            mFilterContent;

    IndicChartWrapper   mChartWrapper;

    View                mFilterLayout;

    private OilChemPresenter          mPresenter;

    private OilChemChoosePopWindow    mFilterPopupWindow;


    public OilChemView(@NonNull Context context) {
        super(context);

        // With a null context nothing is inflated, and the view fields and popup stay null.
        if(null != context) {


            final View view = View.inflate(context, R.layout.global_search_item_simple_chart_with_selection, null);

            mFilterKey          =   view.findViewById(R.id.tv_filter_key);
            mFilterContent      =   view.findViewById(R.id.tv_filter_content);
            mChartWrapper       =   view.findViewById(R.id.chart_wrapper);

            mFilterLayout           =   view.findViewById(R.id.ll_filter);
            mFilterLayout.setOnClickListener(view1 -> {
                onClick();

                ViewClickHookAop.trackViewOnClick(view1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });


            getBody().addView(view);

            initPopupWindow(context);
        }
    }

    @Override
    public void onCreate() {
        initView();
        if(null == mPresenter) {
            // The presenter is built once from this card's block item, so a repeated onCreate
            // reuses it and only calls its onCreate again.
            mPresenter = new OilChemPresenter(this, getKMapBlockItem());
        }

        mPresenter.onCreate();
    }

    private void initPopupWindow(Context context) {
        if(null == mFilterPopupWindow) {
            mFilterPopupWindow = new OilChemChoosePopWindow(context, false);
            mFilterPopupWindow.setOkLister((level1Index ,level2Index) -> {
                mPresenter.commitFilter(level1Index ,level2Index);
            });
        }
    }


    private void showPopupWindow() {
        // The popup is placed at the top of the window that holds this card's layout view.
        mFilterPopupWindow.showPopupWindow(getLayoutView());
    }

    private void initView() {
        if((getKMapBlockItem() != null) && (getKMapBlockItem().getInput() != null)) {
            // The block item's input text becomes the card title when it is present.
            setTitle(getKMapBlockItem().getInput());
        }

        setMoreEnable(false);
        mFilterKey.setText("对比:");
        mChartWrapper.showLoading();
    }

    public void onClick() {
        showPopupWindow();
    }


    @Override
    public void setFilterView(String filterContent) {
        mFilterContent.setText(filterContent);
    }

    @Override
    public void setPopupWindow(List<KMapOilChemInfosProto.KMapOilChemFilterItem> filterList ,int level1Index ,int level2Index) {

        // Each filter item becomes an unchecked check box titled with its short indicator name;
        // setList then checks the items at level1Index and level2Index.
        final List<CheckBoxBean> checkBoxBeans = new ArrayList<>();

        // A null list leaves the popup unchanged, and setList also ignores an empty one.
        if(filterList != null) {
            for (KMapOilChemInfosProto.KMapOilChemFilterItem item : filterList) {
                final CheckBoxBean checkBoxBean = new CheckBoxBean();
                checkBoxBean.setTitle(item.getIndicSimpleName());

                checkBoxBeans.add(checkBoxBean);
            }

            mFilterPopupWindow.setList(checkBoxBeans ,level1Index ,level2Index);
        }
    }


    @Override
    public void showChartLoading() {
        mChartWrapper.showLoading();
    }

    @Override
    public void refreshSingleLine(DataSlotChartBean nlpDataBeans) {

        // The filter row is made visible along with the chart data, and onViewCompleted runs once
        // the chart is shown; single-line and multi-line data take the same path here.
        mFilterLayout.setVisibility(View.VISIBLE);

        mChartWrapper.show(nlpDataBeans);
        onViewCompleted();
    }

    @Override
    public void refreshMultiLine(DataSlotChartBean nlpDataBeans) {
        mFilterLayout.setVisibility(View.VISIBLE);

        mChartWrapper.show(nlpDataBeans);
        onViewCompleted();
    }

    @Override
    public void onDestroy() {
    }
}
