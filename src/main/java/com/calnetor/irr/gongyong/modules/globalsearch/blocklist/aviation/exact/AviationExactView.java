/*
 * Portrait list block for aviation on-time indicators: a header holding a filter label, a chart
 * and a filter button. Tapping the filter button asks an IIndexPresenter for the filter map and
 * shows the popup. Confirming the popup sends the checked choices to an IExactPresenter, which
 * pushes results back through setSlotInfo and setFilterBtnData. The chart's landscape button opens
 * a route by path.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.exact;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.IAviationContract;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.BlockIndicChartView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseSimpleTitleView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.RadioGroupPopupWindow;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AviationExactView extends BaseSimpleTitleView implements IAviationContract.IExactView {

    /**
     * This initializer runs after the superclass constructor returns, so it sees mContext as that
     * constructor left it.
     */
    private final RadioGroupPopupWindow mFilterPopupWindow = new RadioGroupPopupWindow(mContext, false);
    /**
     * Set in createHeadView; the interface setters below assume that has already run.
     */
    TextView mFilterContent;
    BlockIndicChartView mChartLayout;

    public AviationExactView(Context context) {
        super(context);
        // Commits before dismissing, so the checked map is read while the popup still holds the
        // user's choices.
        mFilterPopupWindow.setBottomButtonClickListener(v -> {
            commitFilter();
            mFilterPopupWindow.dismiss();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void commitFilter() {
        if (mFilterPopupWindow != null) {
            Map<String, String> checkedMap = mFilterPopupWindow.getCheckedMap();
            // When the presenter is not an IExactPresenter, confirming does nothing.
            if (getPresenter() instanceof IAviationContract.IExactPresenter) {
                ((IAviationContract.IExactPresenter) getPresenter()).refreshFilterInfo(checkedMap);
            }
        }
    }

    @Override
    protected View createHeadView() {
        View headView = View.inflate(mContext, R.layout.item_aviation_index, null);
        mFilterContent = headView.findViewById(R.id.filterContent);
        mChartLayout = headView.findViewById(R.id.chartLayout);
        headView.findViewById(R.id.filterBtnLayout).setOnClickListener(this::onViewClicked);
        // Must come after the findViewById calls, because initView uses mChartLayout.
        initView();
        return headView;
    }

    public void onViewClicked(View view) {
        // The popup opens only when the presenter implements IIndexPresenter. The data map is set
        // fresh before each show.
        if (getPresenter() != null && getPresenter() instanceof IAviationContract.IIndexPresenter) {
            LinkedHashMap<String, List<CheckBoxBean>> filterMap = ((IAviationContract.IIndexPresenter) getPresenter()).getFilterMap();
            mFilterPopupWindow.setDataMap(filterMap);
            mFilterPopupWindow.show(getBoxView());
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets up the portrait layout, which is the opposite of the landscape page: portrait header
     * and last-value row shown, landscape header and label row hidden.
     */
    private void initView() {
        mChartLayout.mHeaderContainer.setVisibility(View.VISIBLE);
        mChartLayout.mLandHeaderContainer.setVisibility(View.GONE);
        mChartLayout.mLastValueContainer.setVisibility(View.VISIBLE);
        mChartLayout.mLabelContainer.setVisibility(View.GONE);
        mChartLayout.setOnLandBtnClickListener(v -> {
            jumpLand();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void jumpLand() {
        // The route is opened with no extras attached.
        ARouter.getInstance().build("/search/aviation/exact/land").navigation();
    }

    @Override
    public void setSlotInfo(DataSlotBean dataSlotBean) {
        mChartLayout.setSlotInfo(dataSlotBean);
    }

    @Override
    public void setFilterBtnData(String filterData) {
        mFilterContent.setText(filterData);
    }

}
