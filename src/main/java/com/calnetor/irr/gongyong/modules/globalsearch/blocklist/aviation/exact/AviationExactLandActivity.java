/*
 * Shows a landscape chart of aviation on-time indicators and lets the user change its two filter
 * choices. initData takes the AviationExactModel from ShareModelManager and closes the page if
 * there is none. onCreate then turns the model's indicator info into DataDetailBean entries inside
 * a DataSlotBean and hands that to the chart layout. Confirming the filter popup writes the new
 * direction and on-time choices into the shared model and asks it to request fresh indicator data.
 * networkFinished rebuilds the slot from the model's updated info when that request's URL
 * completes.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.exact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calnetor.bdb.rrp.common.pb.bean.KMapAviationInfoProto;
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

public class AviationExactLandActivity extends BaseIndicLandActivity {

    /**
     * Created on the first filter click and reused after that, so its listeners are only attached
     * once.
     */
    private RadioGroupPopupWindow mFilterPopupWindow;
    /**
     * Shared with other users of ShareModelManager, so selection changes made here are written
     * into the same model object.
     */
    private AviationExactModel mModel;
    /**
     * Created the first time there is indicator data, then reused, with its indicator list
     * replaced on each refresh.
     */
    private DataSlotBean mSlotBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses mModel, which only initData assigns, so initData must have run before this point.
        // Without a model initData has closed the page.
        if (mModel != null) {
            requestChartData();
        }
    }

    /**
     * If the model has no indicator info or an empty list, nothing changes: the slot bean is not
     * built and the landscape containers keep their default visibility.
     */
    private void requestChartData() {
        KMapAviationInfoProto.KMapAviationOntimeIndicInfo info = mModel.getIndicInfo();
        if (info != null) {
            List<KMapAviationInfoProto.KMapAviationIndicItem> indicItems = info.getIndicItemList();
            if (indicItems != null && !indicItems.isEmpty()) {
                ArrayList<DataDetailBean> indics = new ArrayList<>();
                for (KMapAviationInfoProto.KMapAviationIndicItem indicItem : indicItems) {
                    DataDetailBean item = new DataDetailBean();
                    item.setIndicID(String.valueOf(indicItem.getIndicID()));
                    // Begin and period dates stay null, so the chart layout gets no date range
                    // from this page.
                    item.setBeginDate(null);
                    item.setPeriodDate(null);
                    item.setFrequency(indicItem.getIndicFreq());
                    item.setIndicName(indicItem.getIndicName());
                    item.setDataSource(indicItem.getIndicSrc());
                    indics.add(item);
                }
                if (mSlotBean == null) {
                    mSlotBean = new DataSlotBean();
                }
                mSlotBean.setIndics(indics);
                refreshChartView();
            }
        }
    }

    /**
     * Sets up the landscape layout: land header, last-value and filter rows are shown, and the
     * portrait header and label row are hidden. Only the first load calls this, and later
     * refreshes in networkFinished reuse these visibilities.
     */
    private void refreshChartView() {
        BlockIndicChartView chartLayout = getChartLayout();
        chartLayout.mLandHeaderContainer.setVisibility(View.VISIBLE);
        chartLayout.mHeaderContainer.setVisibility(View.GONE);
        chartLayout.mLandLabelContainer.setVisibility(View.GONE);
        chartLayout.mLandLastValueContainer.setVisibility(View.VISIBLE);
        chartLayout.mLandFilterContainer.setVisibility(View.VISIBLE);
        chartLayout.setSlotInfo(mSlotBean);
    }

    @Override
    protected void initData() {
        Object model = ShareModelManager.getInstance().get(ShareModelManager.EModelType.AVIATION_EXACT_SEARCH);
        // The shared model must be an AviationExactModel. Without one (the page recreated after the
        // process ended, or a model of another type) the page has nothing to show and closes.
        if (model != null && model instanceof AviationExactModel) {
            mModel = (AviationExactModel) model;
        }
        if (mModel == null) {
            finish();
            return;
        }
        // The label joins the two current selections with a full-width semicolon, so a direction
        // "A" and on-time choice "B" show as "A；B".
        getChartLayout().setLandFilterData(mModel.getSelectedDirection() + "；" + mModel.getSelectedOntime());
    }

    @Override
    protected String getTitleName() {
        // Gives an empty title when no model was found.
        return mModel != null ? mModel.getCellTitle() : "";
    }

    @Override
    protected void onFilterBtnClick(View view) {
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new RadioGroupPopupWindow(this, true);
            // Puts back the full window alpha that is dimmed to 0.5 when the popup opens, however
            // the popup is closed.
            mFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
            // commitFilter runs before dismiss, so it reads the checked map while the popup still
            // holds the user's choices; dismiss then fires the listener above.
            mFilterPopupWindow.setBottomButtonClickListener(v -> {
                commitFilter();
                mFilterPopupWindow.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // A click while the popup is already open does nothing. Otherwise the data map is rebuilt
        // from the model each time, so the checks match the saved selections rather than earlier
        // unconfirmed ones.
        if (!mFilterPopupWindow.isShowing()) {
            mFilterPopupWindow.setDataMap(getFilterMap());
            mFilterPopupWindow.show(mLayoutContainer);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
        }
    }

    private void commitFilter() {
        if (mFilterPopupWindow != null) {
            String providerDirection = mModel.getSelectedDirection();
            String indicator = mModel.getSelectedOntime();
            Map<String, String> checkedMap = mFilterPopupWindow.getCheckedMap();
            String newDirection = checkedMap.get("准点率类型");
            String newOntime = checkedMap.get("主要指标");
            // If both choices are unchanged, nothing is stored and no request is made.
            if (TextUtils.equals(providerDirection, newDirection) && TextUtils.equals(indicator, newOntime)) {
                return;
            }
            // The model stores the new values before requestIndic checks them, so an empty choice
            // is still saved even though no request follows.
            mModel.setSelectedDirection(newDirection);
            mModel.setSelectedOntime(newOntime);
            requestIndic(newDirection, newOntime);
        }
    }

    private void requestIndic(String direction, String ontime) {
        if (TextUtils.isEmpty(direction) || TextUtils.isEmpty(ontime)) {
            return;
        }
        // The button label changes before the airline-company check, so it shows the new choice
        // even when no request can be sent.
        getChartLayout().mFilterBtnValue.setText(direction + "；" + ontime);
        if (mModel.getBlockItem() == null || mModel.getBlockItem().getProperties() == null ||
            mModel.getBlockItem().getProperties().getAirlineCompany() == null) {
            return;
        }
        // Passes this activity to the model; networkFinished below picks up the response by
        // matching its URL.
        mModel.requestIndicData(this, mModel.getBlockItem().getProperties().getAirlineCompany(), direction, ontime);
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int type, String message) {
        super.networkFinished(url, process, type, message);
        // Only a positive type with a process is treated as a usable result; anything else leaves
        // the chart unchanged.
        if (type > 0 && process != null) {
            if ("/whitelist/kmap/aviation/getOntimeIndic".equals(url)) {
                // Reads the refreshed info from the model rather than from process, so the model
                // must already hold the response by this point.
                KMapAviationInfoProto.KMapAviationOntimeIndicInfo info = mModel.getIndicInfo();
                if (info != null) {
                    List<KMapAviationInfoProto.KMapAviationIndicItem> indicItems = info.getIndicItemList();
                    if (indicItems != null && !indicItems.isEmpty()) {
                        ArrayList<DataDetailBean> indics = new ArrayList<>();
                        for (KMapAviationInfoProto.KMapAviationIndicItem indicItem : indicItems) {
                            DataDetailBean item = new DataDetailBean();
                            item.setIndicID(String.valueOf(indicItem.getIndicID()));
                            item.setBeginDate(null);
                            item.setPeriodDate(null);
                            item.setFrequency(indicItem.getIndicFreq());
                            item.setIndicName(indicItem.getIndicName());
                            item.setDataSource(indicItem.getIndicSrc());
                            indics.add(item);
                        }
                        if (mSlotBean == null) {
                            mSlotBean = new DataSlotBean();
                        }
                        mSlotBean.setIndics(indics);
                        // Only the data is replaced here; the container visibilities set in
                        // refreshChartView stay as they were.
                        getChartLayout().setSlotInfo(mSlotBean);
                    }
                }
            }
        }
    }

    /**
     * Builds the popup data from the model's filter lists. The direction group always comes before
     * the indicator group, a missing group is left out, and an empty or null model map gives an
     * empty result.
     */
    public LinkedHashMap<String, List<CheckBoxBean>> getFilterMap() {
        LinkedHashMap<String, List<String>> filterList = mModel.getFilterMap();
        LinkedHashMap<String, List<CheckBoxBean>> filterMap = new LinkedHashMap<>();
        if (filterList != null && !filterList.isEmpty()) {
            List<String> directionFilter = filterList.get("准点率类型");
            List<String> indicFilter = filterList.get("主要指标");
            if (directionFilter != null) {
                List<CheckBoxBean> dataList = new ArrayList<>();
                String selectDirection = mModel.getSelectedDirection();
                CheckBoxBean boxBean;
                for (String direction : directionFilter) {
                    boxBean = new CheckBoxBean();
                    boxBean.setTitle(direction);
                    // An entry is checked when its title equals the current selection. If the
                    // selection matches no title, nothing in the group is checked; repeated titles
                    // would all be checked.
                    boxBean.setChecked(TextUtils.equals(direction, selectDirection));
                    dataList.add(boxBean);
                }
                filterMap.put("准点率类型", dataList);
            }
            if (indicFilter != null) {
                List<CheckBoxBean> dataList = new ArrayList<>();
                String selectIndic = mModel.getSelectedOntime();
                CheckBoxBean boxBean;
                for (String indicName : indicFilter) {
                    boxBean = new CheckBoxBean();
                    boxBean.setTitle(indicName);
                    boxBean.setChecked(TextUtils.equals(indicName, selectIndic));
                    dataList.add(boxBean);
                }
                filterMap.put("主要指标", dataList);
            }
        }
        return filterMap;
    }
}
