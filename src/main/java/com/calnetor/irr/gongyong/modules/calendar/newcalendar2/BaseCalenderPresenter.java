package com.calnetor.irr.gongyong.modules.calendar.newcalendar2;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.network.manager.CalendarRequestManager;
import com.calnetor.irr.gongyong.comm.network.model.CalendarService;
import com.calnetor.irr.gongyong.comm.view.WeekDayViewPage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Presenter of one calendar tab: loads the events of the selected day page by page, filtered by
 * the tab's event types and the selected filters (kept per tab in CalendarFilterManager), and
 * serves the week strip the days of a month that have events (the blue points).
 */
public abstract class BaseCalenderPresenter extends BasePagePresenter<CalendarCellBean>
        implements NetCallBack, NetCallBack.InitService, WeekDayViewPage.IBluePointDataManager {

    protected final IContact.IView mView;
    protected final CalendarRequestManager mRequestManager = new CalendarRequestManager();
    private final CalendarService mService = new CalendarService();
    private final String mTypes;
    private final Object mLifecycleProvider;
    private DateBean mCurDate;
    private boolean mStarted;
    private int mFilterPosition;
    /** Month key (yyyyMM) to the days (yyyyMMdd) that have events; a key is there once loaded. */
    private final Map<String, Set<String>> mBluePoints = new HashMap<>();

    public BaseCalenderPresenter(Context context, IContact.IView view, String types, Object lifecycleProvider) {
        super(context, view);
        mView = view;
        mTypes = types;
        mLifecycleProvider = lifecycleProvider;
        mFilterPosition = filterPosition();
    }

    /**
     * The tab's filters in the order of its four filter views, first all selected: regions for
     * economic data, markets for the other tabs, and on the report tab the private-pool switch.
     */
    protected SelectBean[] createFilters() {
        if ("ECO".equals(mTypes)) {
            return new SelectBean[]{new SelectBean("中国", "CN"), new SelectBean("美国", "US"),
                    new SelectBean("欧元区", "EU"), new SelectBean("其他", "OTHER")};
        }
        SelectBean[] filters = {new SelectBean("沪市", "SH"), new SelectBean("深市", "SZ"),
                new SelectBean("港股", "HK"), new SelectBean("美股", "US")};
        if ("FORECAST".equals(mTypes)) {
            filters[3] = new SelectBean(mContext.getString(R.string.only_stock), "");
            filters[3].setSelect(false);
        }
        return filters;
    }

    /** Whether the report tab's private-pool switch is on. */
    protected boolean isOnlyStock() {
        for (SelectBean filter : getFilters()) {
            if (filter.isSelect() && TextUtils.isEmpty(filter.getCode())) {
                return true;
            }
        }
        return false;
    }

    /** The key of this tab's filters in CalendarFilterManager, as the tabs pass it to setFilters. */
    private int filterPosition() {
        switch (mTypes) {
            case "ECO":
                return 1;
            case "FORECAST":
                return 3;
            case "LIFTED":
                return 4;
            default:
                return 2;
        }
    }

    /** Turns a loaded page into the tab's cells and hands them to the view. */
    protected abstract void refreshListView(CalendarEventProto.CalendarEventPage eventPage);

    /** The filters of this tab, restored from the last selection made on any calendar screen. */
    public SelectBean[] getFilters() {
        SelectBean[] filters = CalendarFilterManager.INSTANCE.getSelectBeans(mFilterPosition);
        if (filters == null) {
            filters = createFilters();
            CalendarFilterManager.INSTANCE.setSelectBeans(filters, mFilterPosition);
        }
        return filters;
    }

    /**
     * Selects or deselects filter index of the tab at position (1 economy, 2 IPO, 3 reports,
     * 4 unlocks) and reloads the list and the blue points.
     */
    public void setFilters(int index, int position, boolean select) {
        mFilterPosition = position;
        SelectBean[] filters = getFilters();
        if (index >= 0 && index < filters.length) {
            filters[index].setSelect(select);
        }
        CalendarFilterManager.INSTANCE.setSelectBeans(filters, position);
        mBluePoints.clear();
        onRefresh();
    }

    /** Shows the events of date, from the first page (once the tab has started). */
    public void setCurDate(DateBean date) {
        if (date != null && (mCurDate == null || !mCurDate.isTheSameDay(date))) {
            mCurDate = date;
            if (mStarted) {
                onRefresh();
            }
        }
    }

    /** The codes of the selected filters, joined by commas. */
    protected String getSelectedCodes() {
        StringBuilder builder = new StringBuilder();
        for (SelectBean filter : getFilters()) {
            if (filter.isSelect() && !TextUtils.isEmpty(filter.getCode())) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(filter.getCode());
            }
        }
        return builder.toString();
    }

    /** The tab's lifecycle, when it is one of the RxLifecycle 2 kind the request manager takes. */
    private com.trello.rxlifecycle2.LifecycleProvider lifecycle() {
        return mLifecycleProvider instanceof com.trello.rxlifecycle2.LifecycleProvider
                ? (com.trello.rxlifecycle2.LifecycleProvider) mLifecycleProvider : null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void start() {
        mStarted = true;
        onRefresh();
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        if (mCurDate == null) {
            return;
        }
        String date = mCurDate.getDateStr();
        if ("FORECAST".equals(mTypes)) {
            mRequestManager.getCalendarListRequest(this, this, date, date, page, pageSize, getSelectedCodes(), "",
                    isOnlyStock(), mTypes, lifecycle());
        } else {
            mRequestManager.getCalendarListRequest(this, this, date, date, page, pageSize, getSelectedCodes(), mTypes,
                    lifecycle());
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        return mService;
    }

    @Override
    public void networkFinished(String requestName, BaseBusinessProcess service, int resultCode, String message) {
        if (resultCode >= 0) {
            CalendarEventProto.CalendarEventPage page = mService.getCalendarEventPage();
            if (page != null) {
                refreshListView(page);
            } else {
                mView.setList(onSuccess(mView.getList(), null, 0));
            }
        } else {
            onFail();
        }
    }

    @Override
    public void onErrorResponse(String requestName, String errorDesc, String code, Throwable t) {
        onFail(t);
    }

    private static String monthKey(DateBean date) {
        return String.format("%04d%02d", date.getYear(), date.getMonth());
    }

    @Override
    public void loadBluePointData(DateBean month, CallBackListener callBackListener) {
        if (month == null) {
            return;
        }
        final String key = monthKey(month);
        mRequestManager.getCalendarDataList(new NetCallBack() {
            @Override
            public void networkFinished(String requestName, BaseBusinessProcess service, int resultCode, String message) {
                if (resultCode < 0) {
                    return;
                }
                CalendarEventProto.AvailableDates dates = service instanceof CalendarService
                        ? ((CalendarService) service).getAvailableDates() : null;
                Set<String> days = new HashSet<>();
                if (dates != null) {
                    for (String day : dates.getDatesList()) {
                        days.add(day.replace("-", ""));
                    }
                }
                mBluePoints.put(key, days);
                if (callBackListener != null) {
                    callBackListener.callbackMethod(days);
                }
                if (mContext instanceof IContact.IActivity) {
                    ((IContact.IActivity) mContext).refreshBluePoint();
                }
            }

            @Override
            public void onErrorResponse(String requestName, String errorDesc, String code, Throwable t) {
            }
        }, CalendarService::new, month.getYear(), month.getMonth() - 1, getSelectedCodes(), mTypes, lifecycle());
    }

    @Override
    public boolean checkDateModelHasBluePoint(DateBean date) {
        Set<String> days = date == null ? null : mBluePoints.get(monthKey(date));
        return days != null && days.contains(date.getDateStr());
    }

    @Override
    public boolean checkBluePointLoaded(DateBean date) {
        return date != null && mBluePoints.containsKey(monthKey(date));
    }

    /** One filter of a tab: the name shown on its view, the code sent, and whether it is on. */
    public static class SelectBean {
        private final String mName;
        private final String mCode;
        private boolean mSelect = true;

        public SelectBean(String name, String code) {
            mName = name;
            mCode = code;
        }

        public String getName() {
            return mName;
        }

        public String getCode() {
            return mCode;
        }

        public boolean isSelect() {
            return mSelect;
        }

        public void setSelect(boolean select) {
            mSelect = select;
        }
    }
}
