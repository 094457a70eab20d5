/*
 * Shows the aviation indicator chart in landscape from a model that another page stored in
 * ShareModelManager. initData takes that model and fills the filter label, and onCreate then draws
 * whatever indicator info the model already holds. The filter button opens a right-side popup
 * whose options are rebuilt from the model each time it opens. Committing a changed choice writes
 * it into the same shared model object, updates the label and asks the model to reload the
 * indicators for the block's entity id. A successful getIndics response in networkFinished redraws
 * the chart, with one layout for one indicator and another for two.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calnetor.bdb.rrp.common.pb.bean.KMapAviationInfoProto;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.common.activity.BaseIndicLandActivity;
import com.calnetor.irr.gongyong.modules.globalsearch.common.manager.ShareModelManager;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.BlockIndicChartView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.RadioGroupPopupWindow;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AviationIndexLandActivity extends BaseIndicLandActivity {

    /**
     * Created on the first chart draw and then reused, and each draw replaces its indicator list.
     */
    private DataSlotBean mSlotBean;
    /**
     * Non-null after initData or the page finishes, so later methods such as commitFilter and
     * getFilterMap use it without a check.
     */
    private AviationIndexModel mModel;
    /**
     * Built on the first filter click and kept for later clicks, so its listeners are attached
     * only once.
     */
    private RadioGroupPopupWindow mFilterPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws from whatever indicator info the shared model already holds. Later redraws come
        // from networkFinished after a filter change. Without a model initData has closed the page.
        if (mModel != null) {
            requestChartData();
        }
    }

    @Override
    protected void initData() {
        // If nothing is stored (the page recreated after the process ended) or the stored object is
        // another type, mModel stays null and the page, with nothing to show, closes.
        Object obj = ShareModelManager.getInstance().get(ShareModelManager.EModelType.AVIATION_INDEX);
        if (obj != null && obj instanceof AviationIndexModel) {
            mModel = (AviationIndexModel) obj;
        }
        if (mModel != null) {
            // The label joins the two selections with a full-width semicolon, so location A and
            // frequency B show as "A；B".
            getChartLayout().setLandFilterData(mModel.getSelectedLocation() + "；" + mModel.getSelectedFrequency());
        } else {
            finish();
        }
    }

    @Override
    protected String getTitleName() {
        // Guards against null because the title can be asked for when no model was found.
        return mModel != null ? mModel.getCellTitle() : "";
    }

    @Override
    protected void onFilterBtnClick(View v) {
        if (mFilterPopupWindow == null) {
            // The landscape flag makes the popup half the screen width and anchored to the right.
            mFilterPopupWindow = new RadioGroupPopupWindow(this, true);
            // Restores full window opacity after the dimming applied at opening, on any dismissal:
            // the bottom button, the close button or an outside touch.
            mFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
            mFilterPopupWindow.setBottomButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Commit runs before dismiss, so the checked map is read first and the dismiss
                    // listener then undims the window.
                    commitFilter();
                    mFilterPopupWindow.dismiss();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // A second tap while the popup is open neither rebinds the options nor dims again.
        if (!mFilterPopupWindow.isShowing()) {
            mFilterPopupWindow.setDataMap(getFilterMap());
            mFilterPopupWindow.show(mLayoutContainer);

            // Dims the activity to half opacity while the popup covers half the screen.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * Reads both checked values and stores them in the model before requestIndic checks them, so
     * an empty choice is still saved even though no request follows.
     */
    private void commitFilter() {
        if (mFilterPopupWindow != null) {
            Map<String, String> checkedMap = mFilterPopupWindow.getCheckedMap();
            // These keys match the section titles that getFilterMap puts in the popup, and a
            // section that is missing yields null.
            String filterLocation = checkedMap.get("航线类型");
            String filterFrequency = checkedMap.get("频度");
            if (TextUtils.equals(filterLocation, mModel.getSelectedLocation()) //筛选条件没有任何修改则不请求
                    && TextUtils.equals(filterFrequency, mModel.getSelectedFrequency())) {
                return;
            }
            mModel.setSelectedLocation(filterLocation);
            mModel.setSelectedFrequency(filterFrequency);
            requestIndic(filterLocation, filterFrequency);
        }
    }

    /**
     * Sends nothing without a block item, properties, an entity id and two non-empty filter
     * values, and then the label and chart stay as they were.
     */
    private void requestIndic(String filterLocation, String filterFrequency) {
        ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = mModel.getBlockItem();
        if (blockItem == null) {
            return;
        }
        ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = blockItem.getProperties();
        if (properties == null ||  properties.getEntityId() == null
                || TextUtils.isEmpty(filterLocation) || TextUtils.isEmpty(filterFrequency)) {
            return;
        }
        // The label shows the new choice at once, before any response arrives.
        getChartLayout().setLandFilterData(filterLocation + "；" + filterFrequency);
        mModel.requestIndicInfo(this, properties.getEntityId(), filterLocation, filterFrequency);
    }

    @Override
    public void networkFinished(String s, BaseBusinessProcess baseBusinessProcess, int i, String msg) {
        super.networkFinished(s, baseBusinessProcess, i, msg);
        // Only a positive result code on the getIndics path triggers a redraw, and all other
        // responses are left to the base class.
        if (i > 0 && baseBusinessProcess != null && "/whitelist/kmap/aviation/getIndics".equals(s)) {
            // The chart is rebuilt from the model's indicator info, not from this callback's
            // arguments.
            requestChartData();
        }
    }

    private void requestChartData() {
        KMapAviationInfoProto.KMapAviationIndicInfo indicInfo = mModel.getIndicInfo();
        // With no info or an empty item list the method returns and the chart keeps its previous
        // content.
        if (indicInfo == null) {
            return;
        }
        List<KMapAviationInfoProto.KMapAviationIndicItem> indicItemList = indicInfo.getIndicItemList();
        if (indicItemList == null || indicItemList.isEmpty()) {
            return;
        }
        // Each item becomes one DataDetailBean carrying its numeric ID as text, the currently
        // selected frequency, its source and its name, with both dates left null.
        ArrayList<DataDetailBean> datailList = new ArrayList<>();
        for (KMapAviationInfoProto.KMapAviationIndicItem indic : indicItemList) {
            DataDetailBean detailBean = new DataDetailBean();
            detailBean.setIndicID(String.valueOf(indic.getIndicID()));
            detailBean.setFrequency(mModel.getSelectedFrequency());
            detailBean.setBeginDate(null);
            detailBean.setPeriodDate(null);
            detailBean.setDataSource(indic.getIndicSrc());
            detailBean.setIndicName(indic.getIndicName());
            datailList.add(detailBean);
        }
        if (mSlotBean == null) {
            mSlotBean = new DataSlotBean();
        }
        mSlotBean.setIndics(datailList);
        // Only one or two indicators redraw the chart, and any other count stores the list in
        // mSlotBean but refreshes nothing.
        switch (datailList.size()) {
            case 1:
                refreshChartView(true);
                break;
            case 2:
                // Each name is read once before it is changed, so a name holding both terms checks
                // both and ends as "干线", because that check runs last.
                for (DataDetailBean bean : mSlotBean.getIndics()) {
                    String name = bean.getIndicName();
                    if (!TextUtils.isEmpty(name) && name.contains("支线")) {
                        bean.setIndicName("支线");
                    }
                    if (!TextUtils.isEmpty(name) && name.contains("干线")) {
                        bean.setIndicName("干线");
                    }
                }
                refreshChartView(false);
                break;
        }
    }

    /**
     * Switches the chart to its landscape header, shows the filter and last value for one editable
     * line or the labels for several, and binds the data only after these visibility changes.
     */
    private void refreshChartView(boolean canEdit) {
        BlockIndicChartView chartLayout = getChartLayout();
        chartLayout.mLandHeaderContainer.setVisibility(View.VISIBLE);
        chartLayout.mHeaderContainer.setVisibility(View.GONE);

        if (canEdit) {
            chartLayout.mLandLabelContainer.setVisibility(View.GONE);
            chartLayout.mLastValueContainer.setVisibility(View.VISIBLE);
            chartLayout.mLandFilterContainer.setVisibility(View.VISIBLE);
        } else {
            chartLayout.mLandLabelContainer.setVisibility(View.VISIBLE);
            chartLayout.mLastValueContainer.setVisibility(View.GONE);
            chartLayout.mLandFilterContainer.setVisibility(View.GONE);
        }

        chartLayout.setSlotInfo(mSlotBean);
    }

    /**
     * Turns the model's option strings into check boxes, checking each option equal to the current
     * selection, so options ["a","b"] with "b" selected give a unchecked and b checked. A repeated
     * option that matches is checked in both places. The LinkedHashMap keeps route type before
     * frequency, a missing section is left out, and an empty or null model map yields an empty
     * map.
     */
    public LinkedHashMap<String, List<CheckBoxBean>> getFilterMap() {
        LinkedHashMap<String, List<String>> filterMap = mModel.getFilterMap();
        LinkedHashMap<String, List<CheckBoxBean>> dataMap = new LinkedHashMap<>();
        if (filterMap == null || filterMap.isEmpty()) {
            return dataMap;
        }
        List<String> locationList = filterMap.get("航线类型");
        List<String> frequencyList = filterMap.get("频度");
        if (locationList != null) {
            List<CheckBoxBean> beanList = new ArrayList<>();
            String selectedLocation = mModel.getSelectedLocation();
            for (String location : locationList) {
                CheckBoxBean bean = new CheckBoxBean();
                bean.setTitle(location);
                bean.setChecked(TextUtils.equals(location, selectedLocation));
                beanList.add(bean);
            }
            dataMap.put("航线类型", beanList);
        }
        if (frequencyList != null) {
            List<CheckBoxBean> beanList = new ArrayList<>();
            String selectedFrequency = mModel.getSelectedFrequency();
            for (String frequency : frequencyList) {
                CheckBoxBean bean = new CheckBoxBean();
                bean.setTitle(frequency);
                bean.setChecked(TextUtils.equals(frequency, selectedFrequency));
                beanList.add(bean);
            }
            dataMap.put("频度", beanList);
        }

        return dataMap;
    }
}
