/*
 * Hosts a four-tab calendar screen above a week-day strip, and keeps one selected day, mCurDate,
 * which it pushes into whichever tab fragment is current. Date changes come from the week strip or
 * the month picker popup and are passed on through onPageSelected. Blue-point queries from the
 * strip are handed to the current fragment's own manager. A reminder popup lets a logged-in user
 * switch calendar reminder categories on or off: opening it the first time fetches the saved
 * settings, confirming posts them, and both replies come back through networkFinished or
 * onErrorResponse. One lazily created RemindRequestManager is shared by every tab fragment and by
 * the activity's own reminder requests.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.RemindInfosProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.activity.BaseTabActivity;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.WeekDayViewPage;
import com.calnetor.irr.gongyong.comm.view.monthdatepicker.MonthDatePickerPopWindow;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data.DataFragment;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.ipo.IPOFragment;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.jiejing.JieJingFragment;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.yeji.YeJiFragment;
import com.calnetor.irr.gongyong.modules.calendar.view.SimpleListPopupWindow;
import com.calnetor.irr.gongyong.modules.remind.common.RemindRequestManager;
import com.calnetor.irr.gongyong.modules.remind.model.RemindInfoService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalendarActivity extends BaseTabActivity implements View.OnClickListener,
        WeekDayViewPage.IOnSelectChangeListener,
        MonthDatePickerPopWindow.IMonthDatePickerDismiss,
        ViewPager.OnPageChangeListener,
        WeekDayViewPage.IBluePointDataManager,
        IContact.IActivity
{
    private View mBtnSettingDate;
    /**
     * Selected calendar day; it starts at the server's current time and is replaced only when a
     * newly picked day differs from it.
     */
    private DateBean mCurDate;
    private WeekDayViewPage mVpWeekDay;
    private MonthDatePickerPopWindow mDatePickerPopWindow;
    private RemindInfoService mService;
    private SimpleListPopupWindow mCalendarRemindPopupWindow;
    /**
     * Last known reminder states, one entry per title in calendar_remind_items; cancel resets the
     * popup to this list, and only a successful save overwrites it.
     */
    private List<CheckBoxBean> mRemindList;
    /**
     * Set while a save request is in flight, so repeated confirm taps send a single request;
     * networkFinished and onErrorResponse clear it.
     */
    private boolean mOnRequest = false;
    private RemindRequestManager mRemindRequestManager;
    private AlertDialog mConfirmDialog;

    /**
     * Event category name that selects the starting tab if it is non-empty when onCreate checks
     * it.
     */
    String eventCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.calendar);
        StatusBarStyleUtils.setStatusBarStyleToLight(this);
        ARouter.getInstance().inject(this);

        // Starts from the server's clock rather than the device's.
        mCurDate = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());

        mVpWeekDay = findViewById(R.id.vp_weekDay);
        ViewPager vpPager = findViewById(R.id.vp_container);
        mBtnSettingDate = findViewById(R.id.iv_setting_date);
        findViewById(R.id.iv_remindSetting).setOnClickListener(this);
        if (mBtnSettingDate != null) {
            mBtnSettingDate.setOnClickListener(this);
        }

        if (mVpWeekDay != null) {
            // Offset 0 starts the strip on the week that contains mCurDate.
            mVpWeekDay.init(getSupportFragmentManager(),
                    DatePickerUtils.getWeekModeListByOffset(mCurDate, 0));
            if(!TextUtils.isEmpty(eventCategories)){
                int curTab = -1;
                // Maps the category to a tab index from getFragment: "LIFTED" to 3, "FORECAST" to
                // 2, "IPO" to 1. Any other value leaves curTab at -1, and the pager stays on its
                // default tab.
                switch (eventCategories) {
                    case "LIFTED":
                        curTab = 3;
                        break;
                    case "FORECAST":
                        curTab = 2;
                        break;
                    case "IPO":
                        curTab = 1;
                        break;
                }
                if (curTab >= 0) {
                    vpPager.setCurrentItem(curTab);
                }
            }
            mVpWeekDay.setSelectChangeListener(this);
            mVpWeekDay.setBluePointDataManager(this);
        }
        // A tab swipe calls onPageSelected, which hands mCurDate to the fragment now shown.
        addOnPageChangeListener(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_calendar_2;
    }

    @Override
    protected List<String> getInitTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.economy));
        titles.add(getString(R.string.equipo_fa_xing));
        titles.add(getString(R.string.achieve_report));
        titles.add(getString(R.string.xianshou_jiejing));
        return titles;
    }

    @Override
    protected Fragment getFragment(int position) {
        // Every tab gets the same RemindRequestManager; any position other than 0, 2 or 3 falls
        // through to the IPO fragment.
        switch (position) {
            case 0:
                return DataFragment.newInstance(getRemindRequestManager());
            default:
            case 1:
                return IPOFragment.newInstance(getRemindRequestManager());
            case 2:
                return YeJiFragment.newInstance(getRemindRequestManager());
            case 3:
                return JieJingFragment.newInstance(getRemindRequestManager());
        }
    }

    @Override
    public void onClick(View v) {
        // The date button is matched by reference and the reminder button by id; if
        // mBtnSettingDate is null, only the id branch can match.
        if (v == mBtnSettingDate) {
            // The picker is built once and reused, and show is skipped while it is already visible
            // so repeated taps don't stack windows.
            if (mDatePickerPopWindow == null) {
                mDatePickerPopWindow = new MonthDatePickerPopWindow(this, MonthDatePickerPopWindow.EMonthDatePickerType.CALENDAR);
                mDatePickerPopWindow.setMonthDateDismissLisenter(this);
            }

            if (!mDatePickerPopWindow.isShowing()) {
                mDatePickerPopWindow.show(v, mCurDate, this);
            }
        } else if (v.getId() == R.id.iv_remindSetting) {
            // Guests get the login dialog instead of the settings popup.
            if (User.INSTANCE.isLogin()) {
                showRemindPopupWindow();
            } else {
                showConfirmDialog();
            }
        }
        // Both analytics hooks run for every click, whichever branch was taken.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onWeekDaySelectChanged(DateBean dateMode) {
        // Picking the day already shown does nothing; otherwise the day is stored and pushed into
        // the current tab by reusing onPageSelected.
        if (!mCurDate.isTheSameDay(dateMode)) {
            mCurDate = dateMode;
            onPageSelected(getCurTabIndex());
        }
    }

    @Override
    public void onMonthDatePickerDismiss(DateBean dateMode) {
        if (!mCurDate.isTheSameDay(dateMode)) {
            mCurDate = dateMode;
            onPageSelected(getCurTabIndex());
            // Unlike a tap on the strip, a choice from the month picker must also move the strip's
            // selection to the new day.
            mVpWeekDay.setCurSelectModel(dateMode);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called both for real page changes and to refresh the current tab after a date change;
        // fragments that are not BaseCalenderFragment are ignored.
        Fragment curFragment = getFragmentByPosition(position);
        if (curFragment instanceof BaseCalenderFragment) {
            ((BaseCalenderFragment) curFragment).setCurDate(mCurDate);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public boolean checkBluePointLoaded(DateBean dateMode) {
        //根据position取出蓝点管理数据
        Fragment curFragment = getFragmentByPosition(getCurTabIndex());
        if (curFragment instanceof BaseCalenderFragment) {
            return ((BaseCalenderFragment) curFragment).getBluePointDataManager().checkBluePointLoaded(dateMode);
        }
        return false;
    }

    @Override
    public void loadBluePointData(DateBean month, CallBackListener callBackListener) {
        // If the current fragment is not a BaseCalenderFragment, nothing loads and the callback is
        // never invoked.
        Fragment curFragment = getFragmentByPosition(getCurTabIndex());
        if (curFragment instanceof BaseCalenderFragment) {
            ((BaseCalenderFragment) curFragment).getBluePointDataManager().loadBluePointData(month, callBackListener);
        }
    }

    @Override
    public boolean checkDateModelHasBluePoint(DateBean dateMode) {
        //根据position取出蓝点管理数据
        Fragment curFragment = getFragmentByPosition(getCurTabIndex());
        if (curFragment instanceof BaseCalenderFragment) {
            return ((BaseCalenderFragment) curFragment).getBluePointDataManager().checkDateModelHasBluePoint(dateMode);
        }
        return false;
    }

    @Override
    public void refreshBluePoint() {
        if (mVpWeekDay != null) {
            // Applies the selected day to the week strip again after the blue-point data changes.
            mVpWeekDay.setCurSelectModel(mCurDate);
        }
    }

    private void showRemindPopupWindow() {
        // isInit marks the first opening, and only the first opening fetches the saved settings.
        boolean isInit = false;
        if (mCalendarRemindPopupWindow == null) {
            isInit = true;
            mCalendarRemindPopupWindow = new SimpleListPopupWindow(this);
            // Confirm posts the popup's current selection; the edits reach mRemindList only after
            // the post succeeds.
            mCalendarRemindPopupWindow.setOnConfirmClickListener(v -> {
                sendSetCalendarRemindRequest();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mCalendarRemindPopupWindow.setOnCancelClickListener(v -> {
                // Cancel throws away edits by reloading the popup from mRemindList.
                mCalendarRemindPopupWindow.setDataList(mRemindList);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Every item starts unchecked until handleNetData applies the fetched configuration.
            if (mRemindList == null) {
                mRemindList = new ArrayList<>();
                String[] remindNames = getResources().getStringArray(R.array.calendar_remind_items);
                CheckBoxBean checkBoxBean;
                for (String remind : remindNames) {
                    checkBoxBean = new CheckBoxBean();
                    checkBoxBean.setTitle(remind);
                    checkBoxBean.setChecked(false);
                    mRemindList.add(checkBoxBean);
                }
            }
        }

        if (!mCalendarRemindPopupWindow.isShowing()) {
            mCalendarRemindPopupWindow.setDataList(mRemindList);
            mCalendarRemindPopupWindow.showAtLocation(getRootView(), Gravity.TOP, 0, 0);
            if (isInit) {
                // Loading stays visible until networkFinished or onErrorResponse hides it for the
                // get action; the activity itself is passed as each callback argument.
                mCalendarRemindPopupWindow.showLoading();
                getRemindRequestManager().sendGetCalendarRemindConfigInfo(this, this, this);
            }
        }
    }

    private void sendSetCalendarRemindRequest() {
        // Ignores taps while a save is pending.
        if (mOnRequest) {
            return;
        }
        // LinkedHashMap keeps keys in popup order; for example, if only the first listed item is
        // checked, its key maps to 1 and every other matched key maps to 0.
        Map<String, Integer> map = new LinkedHashMap<>();
        CheckBoxBean checkBoxBean;
        for (Object bean : mCalendarRemindPopupWindow.getResultList()) {
            checkBoxBean = (CheckBoxBean) bean;
            // Titles must match the calendar_remind_items strings and the titles in handleNetData
            // exactly; an item whose title is not listed here is left out of the request.
            switch (checkBoxBean.getTitle()) {
                case "新股上市":
                    map.put("IPO", checkBoxBean.isChecked()?1:0);
                    break;
                case "限售股解禁(仅私有池股票)":
                    map.put("LIFTED", checkBoxBean.isChecked()?1:0);
                    break;
                case "季报/年报(仅私有池股票)":
                    map.put("FORECAST", checkBoxBean.isChecked()?1:0);
                    break;
                case "新股网上申购":
                    map.put("IPOONLINE", checkBoxBean.isChecked()?1:0);
                    break;
                case "新股网下申购":
                    map.put("IPOOFFLINE", checkBoxBean.isChecked()?1:0);
                    break;
                default:
                    break;
            }
        }
        // networkFinished later hides this dialog and clears the flag.
        showWaitDialog("");
        mOnRequest = true;
        getRemindRequestManager().sendSetCalendarRemindConfig(map, this, this, this);
    }

    private void showConfirmDialog() {
        // The dialog is built once and reused; showing is skipped while it is already open.
        if(mConfirmDialog == null) {
            mConfirmDialog = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                    .setTitle(R.string.prompt_with_dot)
                    .setMessage(R.string.login_remind)
                    .setPositiveButton(R.string.goto_login, (dialog, which) -> {
                        ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
        if(!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    private RemindRequestManager getRemindRequestManager(){
        // Created on first use, by a tab fragment or by a reminder request, whichever comes first;
        // later calls return the same instance.
        if(mRemindRequestManager == null){
            mRemindRequestManager = new RemindRequestManager();
        }
        return mRemindRequestManager;
    }

    @Override
    public void networkFinished(String actionName, BaseBusinessProcess baseBusinessProcess, int total, String errMsg) {
        // Every reply clears the wait dialog and the pending-save flag before the outcome is
        // checked.
        hideWaitDialog();
        mOnRequest = false;
        // Results are applied only when total is positive and the service exists; otherwise only
        // the get action's loading indicator is hidden, so the popup doesn't keep showing it.
        if (total > 0 && mService != null) {
            switch (actionName) {
                case "/reminders/calendar/configs/get":
                    mCalendarRemindPopupWindow.hideLoading();
                    handleNetData();
                    break;
                case "/reminders/calendar/configs/post":
                    ToastUtils.showShortToastSafe(this, "提醒设置成功");
                    // The saved selection becomes the new baseline that cancel restores; a null or
                    // empty result keeps the old baseline.
                    List<CheckBoxBean> resultList = mCalendarRemindPopupWindow.getResultList();
                    if(resultList != null && !resultList.isEmpty()){
                        mRemindList.clear();
                        mRemindList.addAll(resultList);
                    }
                    break;
                default:
                    break;
            }
        } else if ("/reminders/calendar/configs/get".equals(actionName)) {
            mCalendarRemindPopupWindow.hideLoading();
        }
    }

    private void handleNetData() {
        // Reads the configuration that mService holds once the get reply has arrived.
        RemindInfosProto.CalendarEventRemindSwitchConfigs configs = mService.getCalendarRemindConfigs();
        if (configs != null) {
            List<RemindInfosProto.CalendarEventRemindSwitchConfigItem> configItemList = configs.getConfigItemList();
            if (configItemList != null && !configItemList.isEmpty()) {
                String title;
                RemindInfosProto.CalendarEventRemindSwitchConfigItem.EventCategory category;
                int status;
                // A status of 1 checks an item and any other value unchecks it; categories missing
                // from the switch, and items absent from the reply, keep their current state.
                for (RemindInfosProto.CalendarEventRemindSwitchConfigItem item : configItemList) {
                    category = item.getEventCategory();
                    status = item.getStatus();
                    switch (category) {
                        case IPO:
                            title = "新股上市";
                            setRemindItemStatus(title, status == 1);
                            break;
                        case LIFTED:
                            title = "限售股解禁(仅私有池股票)";
                            setRemindItemStatus(title, status == 1);
                            break;
                        case FORECAST:
                            title = "季报/年报(仅私有池股票)";
                            setRemindItemStatus(title, status == 1);
                            break;
                        case IPOONLINE:
                            title = "新股网上申购";
                            setRemindItemStatus(title, status == 1);
                            break;
                        case IPOOFFLINE:
                            title = "新股网下申购";
                            setRemindItemStatus(title, status == 1);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                //未返回配置时全部不选中
                for(CheckBoxBean bean : mRemindList){
                    bean.setChecked(false);
                }
            }
            // Pushes the updated states into the popup; if configs is null, nothing changes.
            if (mCalendarRemindPopupWindow != null) {
                mCalendarRemindPopupWindow.setDataList(mRemindList);
            }
        }
    }

    private void setRemindItemStatus(String name, boolean isSelected) {
        // Only the first item with a matching title is changed; a title that matches nothing
        // changes nothing.
        if (mRemindList != null && !mRemindList.isEmpty()) {
            for (CheckBoxBean checkBoxBean : mRemindList) {
                if (TextUtils.equals(checkBoxBean.getTitle(), name)) {
                    checkBoxBean.setChecked(isSelected);
                    return;
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String actionName, String errCode, String errMsg, Throwable throwable) {
        // Clears the flag so the user can retry, then hands the error to the superclass handler.
        mOnRequest = false;
        if ("/reminders/calendar/configs/get".equals(actionName)) {
            mCalendarRemindPopupWindow.hideLoading();
        }
        super.onErrorResponse(actionName, errCode, errMsg, throwable);
    }

    @Override
    public BaseBusinessProcess initService() {
        // One RemindInfoService is created and kept in mService, which networkFinished and
        // handleNetData read.
        if (mService == null) {
            mService = new RemindInfoService();
        }
        return mService;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to each non-null fragment in the activity's fragment manager, so tab
        // fragments see results delivered to the activity.
        List<Fragment> baseleafFragmentList = getSupportFragmentManager().getFragments();
        for (Fragment baseleafFragment : baseleafFragmentList) {
            if (baseleafFragment != null) {
                baseleafFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
