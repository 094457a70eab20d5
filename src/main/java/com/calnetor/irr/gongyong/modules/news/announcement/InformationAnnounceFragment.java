/*
 * Shows a pager of day announcement lists with two filter controls above it: an importance choice
 * and a group, category and industry filter. Each popup is created on first tap and reports back
 * through a callback. The callback saves the choice in AnnounceDataManager and calls reload, which
 * drops the cached lists and resets the pager. The reset keeps the date on screen and uses a
 * FragmentBean built from the manager's current filters.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.cache.EMemoryCache;
import com.calnetor.baseapp.model.cache.MemoryCacheManager;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The announcements: a day's list a page (today first), filtered by importance and by stock
 * group, category and industry, the filters kept by AnnounceDataManager; a changed filter reloads
 * the day shown.
 */
public class InformationAnnounceFragment extends BaseFragment implements View.OnClickListener,
        FilterChoosePopWindow.IAnnouceChooseLister, ImportantPopupWindow.IImportChooseLister {

    /**
     * Holds the pages, and supplies the date on screen when the filters change.
     */
    private AnnounceListViewPage mViewPage;
    private TextView mTvImportant;
    private TextView mTvFilter;
    /**
     * Both popups are built lazily on first tap and then reused, so each keeps its state between
     * openings.
     */
    private ImportantPopupWindow mImportantPopupWindow;
    private FilterChoosePopWindow mFilterPopWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_announce;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mViewPage = view.findViewById(R.id.vp_announce_list);
        mTvImportant = view.findViewById(R.id.tv_announce_important);
        mTvFilter = view.findViewById(R.id.tv_announce_filter);
        mTvImportant.setOnClickListener(this);
        mTvFilter.setOnClickListener(this);
        // The first page is today's list, using the filters AnnounceDataManager already holds, so
        // earlier choices still apply.
        mViewPage.init(getChildFragmentManager(), createBean(today()));
        return view;
    }

    /** Today by the server's clock, or the device's before the server time is known. */
    private static DateBean today() {
        DateBean today = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
        // DatePickerUtils is asked again with the device clock when the server timestamp gives no
        // date.
        return today != null ? today : DatePickerUtils.getDataModeByTimestamp(System.currentTimeMillis());
    }

    /**
     * The filters always come from AnnounceDataManager, so the manager must be updated before a
     * bean is built for a reload.
     */
    private static FragmentBean createBean(DateBean date) {
        AnnounceDataManager manager = AnnounceDataManager.INSTANCE;
        return new FragmentBean(date, manager.getImportantParam(), manager.getCateGoryParam(),
                manager.getGroupIdParam(), manager.getIndustryParam());
    }

    @Override
    public void onClick(View v) {
        if (v == mTvImportant) {
            if (mImportantPopupWindow == null) {
                mImportantPopupWindow = new ImportantPopupWindow(getContext());
                mImportantPopupWindow.setImportChooseLister(this);
            }
            // The current importance parameter is passed so the popup can open with it
            // preselected.
            mImportantPopupWindow.show(v, AnnounceDataManager.INSTANCE.getImportantParam());
        } else if (v == mTvFilter) {
            if (mFilterPopWindow == null) {
                mFilterPopWindow = new FilterChoosePopWindow(getContext());
                mFilterPopWindow.setAnnouceChooseLister(this);
            }
            // The filter popup receives the label shown on the button as its current choice, plus
            // two empty strings.
            mFilterPopWindow.show(v, mTvFilter.getText().toString(), "", "");
        }
        // Both analytics hooks run for every click that reaches this listener, including clicks on
        // neither button.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void importCallBack(String chooseString, String param) {
        // The label is set from the chosen text, while the manager stores the separate parameter
        // that requests use.
        mTvImportant.setText(chooseString);
        AnnounceDataManager.INSTANCE.setImportantParam(param);
        reload();
    }

    @Override
    public void annouceCallBack(String title, String param, String cateGory, String industry) {
        mTvFilter.setText(title);
        // The group parameter, category and industry are stored together, so a later createBean
        // sees all three at once.
        AnnounceDataManager.INSTANCE.setFilterParam(param, cateGory, industry);
        reload();
    }

    /** The cached first pages were loaded with the old filters: drop them and show the day again. */
    private void reload() {
        // The cache is emptied before the reset so that the pages built by reset cannot show lists
        // fetched with the old filters.
        MemoryCacheManager.INSTANCE.container().remove(EMemoryCache.ANNOUNCE_DAY_WEEK_DATA_LIST);
        FragmentBean current = mViewPage.getCurData();
        // The reset keeps the date on screen; with no current page it falls back to today.
        mViewPage.reset(createBean(current != null ? current.getDataMode() : today()));
    }
}
