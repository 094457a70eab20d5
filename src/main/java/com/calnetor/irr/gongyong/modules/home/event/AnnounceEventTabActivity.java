/*
 * Hosts a tabbed screen of announcement event lists that share one date range, picked from a popup
 * calendar. onCreate seeds the range from server time. getFragment builds one list fragment per
 * tab title and passes the range as strings, and the title bar's right button opens the popup.
 * When the popup reports a new range, it is stored and pushed to every list fragment the fragment
 * manager already holds.
 */
package com.calnetor.irr.gongyong.modules.home.event;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.modules.research.view.ReportMonthDatePopWindow;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;

import java.util.List;

@Route(path = "/home/announceEvent/tab")
public class AnnounceEventTabActivity extends BaseMagicTabActivity
        implements ReportMonthDatePopWindow.IMonthDateChangeListener {
    /**
     * 日历组件开始、结束时间结构体
     */
    private static DateModel sBeginDataMode;
    /**
     * Both range ends are static, so every instance of this activity shares them. They are
     * overwritten whenever an instance is created or a new range is picked, and getFragment and
     * onDateRangeChanged read them.
     */
    private static DateModel sEndDataMode;

    /**
     * 日历组件
     */
    private ReportMonthDatePopWindow mDateSelectPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //日历组件初始化
        sBeginDataMode = getInitBeginDate();
        // Reset on every creation, replacing any range an earlier instance left in the static
        // fields.
        sEndDataMode = getInitEndDate();
        initEvent();
    }

    private void initEvent() {
        // Clicks on the title bar's right button go through RxJavaUtils with an interval argument
        // of 500 and open the date popup.
        RxJavaUtils.viewClick(mTitleBar.getRightButton(), 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendarView();
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_announce_event_tab;
    }

    @Override
    protected List<String> getTitleList() {
        return ConstantUtils.getResArrayList(R.array.announceEventTabTitles);
    }

    @Override
    protected Fragment getFragment(int position) {
        // Tab titles map to the distinct codes 1, 2, 32, 4, 8 and 16. A title matching no case
        // leaves the code at 0, which is still passed to the fragment.
        int eventType = 0;

        switch (mTitleList.get(position)) {

            case "\u4e1a\u7ee9\u9884\u544a":
                //业绩预告
                eventType = 1;
                break;

            case "\u80a1\u7968\u589e\u53d1":
                //股票增发
                eventType = 2;
                break;

            case "\u9ad8\u7ba1\u53d8\u5316":
                //高管变化
                eventType = 32;
                break;

            case "\u5206\u7ea2\u9001\u8f6c":
                //分红送转
                eventType = 4;
                break;

            case "\u9650\u552e\u89e3\u7981":
                //限售解禁
                eventType = 8;
                break;

            case "\u5927\u5b97\u4ea4\u6613":
                //大宗交易
                eventType = 16;
                break;

            default:
                break;
        }

        // The range is read when each fragment is built, so a tab created after a range change
        // starts with the new range.
        String beginDate = formatBeginDate();
        String endDate = formatEndDate();

        return AnnounceEventListFragment.newInstance(eventType, beginDate, endDate);
    }

    @NonNull
    private String formatBeginDate() {
        // Joins the year string with the month and day, each run through GlobalUtil.dateAddZero,
        // with no separator. A null model gives an empty string, never null.
        String beginDate = "";
        if (sBeginDataMode != null) {
            beginDate =
                    sBeginDataMode.getYearStr()
                            + GlobalUtil.dateAddZero(sBeginDataMode.getMonth())
                            + GlobalUtil.dateAddZero(sBeginDataMode.getDay());
        }
        return beginDate;
    }

    @NonNull
    private String formatEndDate() {
        // Same format as formatBeginDate, applied to the end of the range.
        String endDate = "";
        if (sEndDataMode != null) {
            endDate =
                    sEndDataMode.getYearStr()
                            + GlobalUtil.dateAddZero(sEndDataMode.getMonth())
                            + GlobalUtil.dateAddZero(sEndDataMode.getDay());
        }
        return endDate;
    }

    /**
     * 更新日历控件视图
     */
    private void showCalendarView() {
        //创建日历控件
        if (mDateSelectPopupWindow == null) {
            // Created once and reused. Registering this activity makes onDateRangeChanged receive
            // each picked range.
            mDateSelectPopupWindow = new ReportMonthDatePopWindow(this);
            mDateSelectPopupWindow.setDateChangedListener(this);
        }

        //防止重复点击闭合
        if (!mDateSelectPopupWindow.isShowing()) {
            // Anchored to the title bar and preloaded with the current range.
            mDateSelectPopupWindow.show(mTitleBar, sBeginDataMode, sEndDataMode);
        }
    }

    @Override
    public void onDateRangeChanged(DateModel firstModel, DateModel lastModel) {
        sBeginDataMode = firstModel;
        sEndDataMode = lastModel;

        // Only fragments the support fragment manager currently holds are refreshed. Tabs not yet
        // built take the new range later in getFragment.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof AnnounceEventListFragment) {

                    String beginDate = formatBeginDate();
                    String endDate = formatEndDate();
                    // When exactly one end is empty it copies the other. For example, an empty
                    // begin with a set end sends that one date as both ends. If both are empty,
                    // both stay empty.
                    if (TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                        beginDate = endDate;
                    } else if (!TextUtils.isEmpty(beginDate) && TextUtils.isEmpty(endDate)) {
                        endDate = beginDate;
                    }

                    ((AnnounceEventListFragment) fragment).startRefreshData(beginDate, endDate);
                }
            }
        }
    }

    @Override
    public DateModel getInitBeginDate() {
        // The begin is the server timestamp turned into a DateModel and shifted through DateTools
        // by an offset of -7, so it comes from server time, not the device clock.
        return DateTools.getDataModeByOffset(
                DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp()), -7);
    }

    @Override
    public DateModel getInitEndDate() {
        return DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
    }
}
