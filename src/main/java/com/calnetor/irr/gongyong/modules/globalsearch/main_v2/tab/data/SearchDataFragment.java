/*
 * Shows data search results on a two-page pager, with a radio group to switch between the pages.
 * The selected index is kept in the activity-scoped SearchMainViewModel, so returning to this
 * fragment restores the page. The adapter and both listeners are created the first time the
 * fragment becomes visible. After that, checking a button moves the pager and saves the index.
 * Swiping checks the matching button, which runs the same path through onCheckedChanged. Clicking
 * the research-data button can also show a bubble guide.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.guide.SimpleGuideManager;
import com.calnetor.iia.module_common.guide.handler.BubbleGuideHandler;
import com.calnetor.iia.search.v2.main.SearchMainViewModel;
import com.calnetor.irr.gongyong.Gongyong;
import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SearchDataFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioButton mBtnTargetData;
    private RadioButton mBtnResearchData;

    private ViewPager mViewPageData;
    private PageAdapter mDataPageAdapter;

    private SearchMainViewModel mViewModel;

    private RadioGroup mRgGroup;

    @Override
    protected void onViewCreated(View rootView) {
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_global_search_data;
    }

    private void init() {
        mBtnTargetData = mRootView.findViewById(R.id.btn_target_data);
        mBtnResearchData = mRootView.findViewById(R.id.btn_research_data);
        // Checking this button through the group also fires onCheckedChanged, so this listener
        // only adds the guide popup and click tracking on top of the page switch.
        mBtnResearchData.setOnClickListener(v -> {
            showGuidePopupView();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mViewPageData = mRootView.findViewById(R.id.modulecommon_tab_viewpage);
        mRgGroup = mRootView.findViewById(R.id.rg_group);

        if (getActivity() != null) {
            // Scoping to the activity shares the saved tab index with the activity's other
            // fragments. With no activity attached, mViewModel stays null.
            mViewModel = new ViewModelProvider(getActivity()).get(SearchMainViewModel.class);
        }
    }

    @Override
    protected void onVisible(boolean show) {
        // Child pages decide whether to search from their user-visible hint, so the current page
        // is re-marked visible each time this fragment is shown.
        if (show) {
            if (mDataPageAdapter != null && mDataPageAdapter.getCurrentPrimaryItem() != null) {
                mDataPageAdapter.getCurrentPrimaryItem().setUserVisibleHint(true);
            }

            // The adapter is built only once, and the page-change and checked-change listeners are
            // attached only after it exists.
            if (mDataPageAdapter == null) {
                mDataPageAdapter = new PageAdapter(getChildFragmentManager());
                mViewPageData.setAdapter(mDataPageAdapter);
                mViewPageData.addOnPageChangeListener(this);
                mRgGroup.setOnCheckedChangeListener(this);
            }

            // Restores the saved tab by setting both buttons explicitly. Checking one fires
            // onCheckedChanged, which selects the same item and writes the same index back to the
            // view model.
            int index = mViewModel.getCurTabData();
            if (mViewPageData.getCurrentItem() != index) {
                mViewPageData.setCurrentItem(index);
                mBtnTargetData.setChecked(index == 0);
                mBtnResearchData.setChecked(index == 1);
            }
        }

        super.onVisible(show);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Clearing the hint stops the hidden child page's keyword observer from starting a search.
        if (mDataPageAdapter != null && mDataPageAdapter.getCurrentPrimaryItem() != null) {
            mDataPageAdapter.getCurrentPrimaryItem().setUserVisibleHint(false);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button 0 maps to page 0 and button 1 to page 1, and the index is saved for onVisible.
        // Any other id changes nothing but is still tracked.
        if (checkedId == R.id.btn_target_data) {
            mViewPageData.setCurrentItem(0);
            mViewModel.setCurTabData(0);
        } else if (checkedId == R.id.btn_research_data) {
            mViewPageData.setCurrentItem(1);
            mViewModel.setCurTabData(1);
        }
        ViewClickHookAop.trackRadioGroup(group, checkedId);
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    private void showGuidePopupView() {
        // The guide starts only when the guide manager's check for key 4096 returns false.
        if (!SimpleGuideManager.INSTANCE.checkGuideHandler(Gongyong.INSTANCE, 4096L)) {
            SimpleGuideManager.INSTANCE.startGuide(Gongyong.INSTANCE,
                    4096L,
                    new BubbleGuideHandler(getContext())
                            .add(new BubbleGuideHandler.Handler(mBtnResearchData, "支持直接搜索研报内部的图表和数据", Gravity.BOTTOM, 0, 0)));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 checks the research button. The group's callback then saves
        // the index, which keeps the view model in step with swipes.
        if (position == 0) {
            mBtnTargetData.setChecked(true);
        } else {
            mBtnResearchData.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
