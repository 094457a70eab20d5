/*
 * A portrait card in the block list that shows the aviation indicator chart, the current filter
 * text and a filter popup. Filter options and commits go through a presenter implementing
 * IIndexPresenter, which in turn calls setFilterDataView, refreshSingleLine or refreshMultiLine
 * and showHintPopupWindow. The chart's landscape button navigates by ARouter route to the
 * landscape page. The header views are found in createHeadView, so the callbacks that use them
 * need the header to be built first.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.index;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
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

public class AviationIndexView extends BaseSimpleTitleView implements IAviationContract.IIndexView {

    /**
     * These three views are assigned in createHeadView, and the refresh and setter methods
     * dereference them directly.
     */
    TextView mFilterContent;
    View mFilterLayout;
    BlockIndicChartView mChartLayout;

    private SimpleHintPopupWindow mHintPopupWindow;
    /**
     * A portrait popup, full width and anchored to the top, built from mContext, which this
     * initializer reads only after super(context) has returned.
     */
    private final RadioGroupPopupWindow mFilterPopupWindow = new RadioGroupPopupWindow(mContext, false);

    public AviationIndexView(Context context) {
        super(context);
        // The listener is attached in the constructor so the final popup is fully wired before its
        // first show.
        mFilterPopupWindow.setBottomButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitFilter();
                mFilterPopupWindow.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Passes the whole checked map to the presenter, and if the presenter is not an
     * IIndexPresenter the choice is dropped.
     */
    private void commitFilter() {
        if (mFilterPopupWindow != null) {
            Map<String, String> checkedMap = mFilterPopupWindow.getCheckedMap();
            if (getPresenter() instanceof IAviationContract.IIndexPresenter) {
                ((IAviationContract.IIndexPresenter) getPresenter()).refreshFilterInfo(checkedMap);
            }
        }
    }

    @Override
    protected View createHeadView() {
        View headerView = View.inflate(mContext, R.layout.item_aviation_index, null);
        mFilterContent = (TextView) headerView.findViewById(R.id.filterContent);
        mChartLayout = (BlockIndicChartView) headerView.findViewById(R.id.chartLayout);
        mFilterLayout = headerView.findViewById(R.id.filterBtnLayout);
        mFilterLayout.setOnClickListener(this::onViewClicked);
        initView();
        return headerView;
    }

    /**
     * Relabels the title's "more" text as "说明" with a question icon on its right, and setBounds is
     * required because setCompoundDrawables draws with the drawable's own bounds.
     */
    private void initView() {
        TextView textView = getMoreTextView();
        if (textView != null) {
            textView.setText("说明");
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_mark_question);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dp2px(5.0F));
        }
        mChartLayout.setLastValueVisible(true);
        mChartLayout.setOnLandBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpLand();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void jumpLand() {
        // Navigates with no extras attached to the route.
        ARouter.getInstance().build("/search/aviation/index/land").navigation();
    }

    /**
     * Rebuilds the options from the presenter on every opening so the checks match the current
     * selection, and with no suitable presenter nothing opens but the click is still tracked.
     */
    public void onViewClicked(View view) {
        if (getPresenter() != null && getPresenter() instanceof IAviationContract.IIndexPresenter) {
            LinkedHashMap<String, List<CheckBoxBean>> dataMap = ((IAviationContract.IIndexPresenter) getPresenter()).getFilterMap();
            mFilterPopupWindow.setDataMap(dataMap);
            mFilterPopupWindow.show(getBoxView());
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setFilterDataView(String describe) {
        mFilterContent.setText(describe);
    }

    @Override
    public void showHintPopupWindow(String title, String content) {
        // Created on first use and reused, and its text is updated even while it is showing, but
        // it is shown only if it is not already on screen.
        if (mHintPopupWindow == null) {
            mHintPopupWindow = new SimpleHintPopupWindow(mContext, false);
        }
        mHintPopupWindow.setHintText(title, content);
        if (!mHintPopupWindow.isShowing()) {
            mHintPopupWindow.show(getBoxView());
        }
    }

    @Override
    public void refreshSingleLine(DataSlotBean slotBean) {
        // A single line shows the last value and the filter button and hides the label row.
        mChartLayout.mLandHeaderContainer.setVisibility(View.GONE);
        mChartLayout.mHeaderContainer.setVisibility(View.VISIBLE);
        mChartLayout.mLastValueContainer.setVisibility(View.VISIBLE);
        mChartLayout.mLabelContainer.setVisibility(View.GONE);
        mFilterLayout.setVisibility(View.VISIBLE);
        mChartLayout.setSlotInfo(slotBean);
    }

    @Override
    public void refreshMultiLine(DataSlotBean slotBean) {
        // Several lines show the label row instead and hide both the last value and the filter
        // button.
        mChartLayout.mLandHeaderContainer.setVisibility(View.GONE);
        mChartLayout.mHeaderContainer.setVisibility(View.VISIBLE);
        mChartLayout.mLastValueContainer.setVisibility(View.GONE);
        mChartLayout.mLabelContainer.setVisibility(View.VISIBLE);
        mFilterLayout.setVisibility(View.GONE);
        mChartLayout.setSlotInfo(slotBean);
    }
}
