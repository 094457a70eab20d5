/*
 * Hosts a two-page ViewPager of data search results whose pages are kept in step with a pair of
 * radio buttons, and remembers the last chosen page in shared preferences. newInstance stores the
 * entry flag in the arguments and onCreate reads it back. onActivityCreated attaches the page
 * adapter and listeners, and onVisible restores the saved page each time the fragment is shown.
 * Checking a button moves the pager and saves the choice, and swiping the pager checks the
 * matching button. Search text is handed to the page adapter, and tapping the second button may
 * show a bubble guide.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.main.adapter.GlobalSearchDataPageAdapter;
import com.calnetor.irr.gongyong.modules.guide.ESimpleGuideType;
import com.calnetor.irr.gongyong.modules.guide.SimpleGuideManager;
import com.calnetor.irr.gongyong.modules.guide.handler.BubbleGuideHandler;

/**
 * @Note 全局搜索-> 找数据Fragment
 */

public class GlobalSearchDataFragment extends GlobalSearchBaseFragment implements
        RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {

    /**
     * Preference key whose stored value is the name of a DataPageType constant, written in
     * onCheckedChanged and read in onVisible.
     */
    public static final String DATA_CHOOSE_PAGE_KEY = "GLOBAL_SEARCH_DATA_CHOOSE_PAGE_KEY";


    private GlobalSearchDataPageAdapter mDataPageAdapter;

    @BindView(R.id.btn_target_data)
    RadioButton mBtnTargetData;
    @BindView(R.id.btn_research_data)
    RadioButton mBtnResearchData;
    @BindView(R.id.view_page_data)
    ViewPager mViewPageData;
    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;

    /**
     * The flag travels under the "param" key in the arguments so that onCreate can read it back.
     */
    public static GlobalSearchDataFragment newInstance(boolean enterState) {
        GlobalSearchDataFragment fragment = new GlobalSearchDataFragment();
        Bundle args = new Bundle();
        args.putBoolean("param", enterState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This assumes the fragment was built through newInstance, since otherwise getArguments()
        // returns null here.
        boolean enterState = getArguments().getBoolean("param");
        setEnterState(enterState);
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_global_search_data;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The null check makes this run once per view, so a repeated onActivityCreated does not
     * add the page listener a second time.
     */
    private void init() {
        if (null == mViewPageData.getAdapter()) {
            mDataPageAdapter = new GlobalSearchDataPageAdapter(getChildFragmentManager());
            mViewPageData.setAdapter(mDataPageAdapter);
            mViewPageData.addOnPageChangeListener(this);
            mRgGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        // The default is ZHIBIAOTYTE, so a first visit, or any stored value other than YANBAOTYPE,
        // opens page 0. Checking the button also runs onCheckedChanged, which rewrites the same
        // value. super.onVisible runs only after the page is restored.
        String pageType = (String) SPUtils.get(mContext, DATA_CHOOSE_PAGE_KEY, DataPageType.ZHIBIAOTYTE.toString());
        if (pageType.equals(DataPageType.YANBAOTYPE.toString())) {
            mViewPageData.setCurrentItem(1);
            mBtnResearchData.setChecked(true);
        } else {
            mViewPageData.setCurrentItem(0);
            mBtnTargetData.setChecked(true);
        }
        super.onVisible(userVisibleHint);
    }

    @Override
    public void startSearch(String input) {
        // Before init has run the adapter is still null, so a search that arrives that early is
        // dropped, not queued. A null input is ignored.
        if (mDataPageAdapter != null && input != null) {
            mDataPageAdapter.startSearch(input);
        }
    }

    @Override
    public void setEnterState(boolean enterState) {
        mEnterByLink = enterState;
    }

    /**
     * Nothing to handle, because no request is sent from this class.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // The mapping is page 0 for the target button and page 1 for the research button. It must
        // match the mapping in onVisible and onPageSelected, or the restored page and the checked
        // button will disagree.
        if (checkId == com.calnetor.irr.gongyong.R.id.btn_target_data) {
            mViewPageData.setCurrentItem(0);
            SPUtils.put(mContext, DATA_CHOOSE_PAGE_KEY, DataPageType.ZHIBIAOTYTE.toString());
        } else if (checkId == com.calnetor.irr.gongyong.R.id.btn_research_data) {
            mViewPageData.setCurrentItem(1);
            SPUtils.put(mContext, DATA_CHOOSE_PAGE_KEY, DataPageType.YANBAOTYPE.toString());
        }
    }

    /**
     * This runs on top of onCheckedChanged for the same tap, so it only deals with the guide.
     */
    @OnClick({R.id.btn_research_data})
    public void onViewClick(View view) {
        showGuidePopupView();
    }

    private void showGuidePopupView() {
        // The guide is shown only while the fragment is resumed.
        if (!isResumed()) return;
        // If the manager reports that this guide id is already handled, nothing is shown.
        if (SimpleGuideManager.getInstance().checkGuideHandler(ESimpleGuideType.GLOBAL_SEARCH_REPORT_DATA.getGuideID())) {
            return;
        }
        // The bubble is anchored to the research button that was just tapped.
        SimpleGuideManager.getInstance()
                .startGuide(ESimpleGuideType.GLOBAL_SEARCH_REPORT_DATA,
                        new BubbleGuideHandler(getActivity())
                                .add(new BubbleGuideHandler.Handler(
                                        mBtnResearchData,
                                        "支持直接搜索研报内部的图表和数据",
                                        80,
                                        0,
                                        0))
                );
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 checks the research button. Because checking a button fires
        // onCheckedChanged, a swipe also saves the page choice.
        if (position == 0) {
            mBtnTargetData.setChecked(true);
        } else {
            mBtnResearchData.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Constants are stored by their toString() name. Renaming one makes the saved value fall back
     * to page 0.
     */
    public enum DataPageType {
        ZHIBIAOTYTE,
        YANBAOTYPE,
    }

}
