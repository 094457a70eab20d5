/*
 * Drives one page of the calendar event list inside the infinite pager. Each page is keyed by a
 * week-day bean, and neighbouring pages are built by shifting that bean's date back or forward by
 * one. A data change restarts paging at page 1. Results arrive through networkFinished or
 * onErrorResponse. A non-negative code reads the event page from the service model, turns each
 * event into a cell and hands the cells to the base onSuccess. A failure goes to onFail. Row taps
 * open an economic-event detail screen or an IPO detail screen, depending on the cell's event
 * type.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.presenter.BaseInfiniteListFragmentPresenter;
import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.comm.contract.IWeekDayContract;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.network.manager.CalendarRequestManager;
import com.calnetor.irr.gongyong.comm.network.model.CalendarService;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Default presenter
 */

class NewCalendarListFragmentPresenter extends BaseInfiniteListFragmentPresenter<IWeekDayContract.WeekDayViewPageBean, NewCellBean>
        implements AdapterView.OnItemClickListener, NetCallBack {

    /**
     * Typed view kept alongside the base class's, so list, position, loading and click-listener
     * calls can be made on it.
     */
    private IContract.IFragmentView mView;
    private CalendarRequestManager mRequestManager;//数据请求
    private CalendarService mModel;


    private NumberFormat mNumberFormat;
    private IRASpannableString mIRASpannableString;


    NewCalendarListFragmentPresenter(Context context, IContract.IFragmentView view) {
        super(context, view, 200);
        mView = view;
        mRequestManager = new CalendarRequestManager();
        mModel = new CalendarService();


        // Always two decimals, half-up, with no digit grouping, so 12345.678 becomes 12345.68 and
        // 3 becomes 3.00; the decimal separator follows the default locale.
        mNumberFormat = NumberFormat.getInstance();
        mNumberFormat.setMaximumFractionDigits(2);
        mNumberFormat.setMinimumFractionDigits(2);
        mNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
        mNumberFormat.setGroupingUsed(false);
    }

    @Override
    public IWeekDayContract.WeekDayViewPageBean createNewPreviousData(IWeekDayContract.WeekDayViewPageBean centerData) {

        IWeekDayContract.WeekDayViewPageBean data = null;
        if (centerData != null) {
            data = new IWeekDayContract.WeekDayViewPageBean();
            // Shifts the date by -1 through DateTools; a null center bean gives a null page.
            data.setDataMode(DateTools.getDataModeByOffset(centerData.getDataMode(), -1));

        }

        return data;
    }

    @Override
    public IWeekDayContract.WeekDayViewPageBean createNewNextData(IWeekDayContract.WeekDayViewPageBean centerData) {
        IWeekDayContract.WeekDayViewPageBean data = null;
        if (centerData != null) {
            data = new IWeekDayContract.WeekDayViewPageBean();
            // Same as the previous-page builder, with an offset of +1.
            data.setDataMode(DateTools.getDataModeByOffset(centerData.getDataMode(), 1));

        }
        return data;
    }

    @Override
    public void onDataChanged(IWeekDayContract.WeekDayViewPageBean data) {

        // Resets to the first page so a new date does not continue the old date's paging.
        setCurPage(1);
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onCellClicked(NewCellBean newCellBean) {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
    }


    @Override
    public void start() {
        // Registers itself for row taps, then requests the current page.
        mView.setOnItemClickListener(this);

        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions run one ahead of list indexes, so row 1 maps to element 0.
        NewCellBean newCellBean = mView.getList().get(position - 1);

        if (newCellBean != null) {//日历子页面跳转
            CalendarEventProto.EventType eventType = newCellBean.eventType;

            //日历事件
            if (eventType == CalendarEventProto.EventType.ECONOMY) {//宏观事件
                // Economy events pass the publish date as both the begin date and the end date,
                // along with the event id.
                ARouter.getInstance().build("/calendar/economic/detail")
                        .withString("bundle_event_id", newCellBean.id)
                        .withString("bundle_event_begindate", newCellBean.publishDate)
                        .withString("bundle_event_enddate", newCellBean.publishDate).navigation();
            } else {//ipo事件
                // Every other type uses the IPO route, which receives the event type itself as a
                // serializable extra together with the id.
                ARouter.getInstance().build("/calendar/ipo/detail")
                        .withSerializable("bundle_event_type", eventType)
                        .withString("bundle_event_id", newCellBean.id).navigation();

            }
        }


    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {

        // 成功拿到数据和没有数据都算成功
        if (code >= 0) {
            // The parsed page is read from the service model, not from the callback arguments.
            CalendarEventProto.CalendarEventPage evenList = mModel.getCalendarEventPage();
            refreshListView(evenList);
        } else {
            onFail();
        }
        // The loading indicator is hidden only when this fragment sits at pager position 1.
        if (mView.getPosition() == 1) {
            mView.hideLoading();
        }
    }

    private void refreshListView(CalendarEventProto.CalendarEventPage calendarEventPage) {
        // A null page leaves the list untouched, and onSuccess is not called.
        if (calendarEventPage != null) {
            List<CalendarEventProto.CalendarEvent> list = calendarEventPage.getCalendarEventsList();
            List<NewCellBean> beans = new ArrayList<>();
            for (CalendarEventProto.CalendarEvent event : list) {
                // Each cell keeps only the id, publish date and type that onItemClick needs for
                // routing; its string list starts empty.
                NewCellBean beans1 = new NewCellBean(event.getEventId(), event.getPublishDate(), event.getType());
                //构建title
                List<StringBean> beansList = new ArrayList<>();
                beans1.setList(beansList);
                beans.add(beans1);
                event.getType();
            }
            // The base onSuccess receives the current list, the new cells and the server total,
            // and its result becomes the view's list.
            mView.setList(onSuccess(mView.getList(), beans, calendarEventPage.getTotal()));
        }
    }


    @Override
    public void onErrorResponse(final String operationType, String error, String tag, Throwable throwable) {
        // Handled like a negative code: the failure path, followed by the same position-1 check
        // before hiding loading.
        onFail();
        if (mView.getPosition() == 1) {
            mView.hideLoading();
        }
    }
}
