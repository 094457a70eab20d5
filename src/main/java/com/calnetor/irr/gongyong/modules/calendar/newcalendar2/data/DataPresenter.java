/*
 * Turns pages of calendar events into list rows for the economic-data calendar and opens an
 * event's detail page when a cell is clicked. For each ECONOMY event, refreshListView builds seven
 * text cells in a fixed order: publish time, region code, indicator source name, event name with
 * unit, then the actual, previous and forecast values. The values come from the indicator chosen
 * by getEcoImportantIndicator and are formatted by a NumberFormat set up in the constructor. The
 * new rows are merged with the view's current list through the base onSuccess and then set back on
 * the view.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.BaseCalenderPresenter;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.IContact;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 投资日历 数据 Presenter
 */
class DataPresenter extends BaseCalenderPresenter {
    
    /**
     * Shared by every value cell and configured once in the constructor.
     */
    private final NumberFormat mNumberFormat = NumberFormat.getInstance();
    
    DataPresenter(Context context, IContact.IView view, String types, LifecycleProvider lifecycleProvider) {
        super(context, view, types, lifecycleProvider);
        
        // Exactly two decimals, half-up rounding and no grouping separators, with the decimal sign
        // of the default locale. For example, 1234.5 becomes 1234.50 and 0.125 becomes 0.13.
        mNumberFormat.setMaximumFractionDigits(2);
        mNumberFormat.setMinimumFractionDigits(2);
        mNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
        mNumberFormat.setGroupingUsed(false);
    }
    
    @Override
    public void onCellClicked(CalendarCellBean calendarCellBean) {
        if (calendarCellBean != null) {
            CalendarEventProto.CalendarEvent calendarEvent = calendarCellBean.getEventType();
            // The route starts only for a FragmentActivity context, with request code 100. The
            // event's publish date is passed as both the begin date and the end date.
            if (mContext instanceof FragmentActivity) {
                ARouter.getInstance()
                        .build("/calendar/economic/detail")
                        // 此处跳转为经济数据的详情
                        .withString("bundle_event_id", calendarEvent.getEventId())
                        .withString("bundle_event_begindate", calendarEvent.getPublishDate())
                        .withString("bundle_event_enddate", calendarEvent.getPublishDate())
                        .withBoolean("bundle_event_remind", calendarCellBean.isOpenRemind())
                        .navigation(((FragmentActivity) mContext), 100);
            }
        }
    }
    
    @Override
    protected void refreshListView(CalendarEventProto.CalendarEventPage eventPage) {
        if (eventPage != null) {
            List<CalendarEventProto.CalendarEvent> eventList = eventPage.getCalendarEventsList();
            List<CalendarCellBean> calendarList = new ArrayList<>();
            for (CalendarEventProto.CalendarEvent calendarEvent : eventList) {
                CalendarCellBean calendarCellBean = new CalendarCellBean(calendarEvent);
                // Each bean gets its own cell list; events that are not ECONOMY keep it empty.
                List list = new ArrayList<>();
                calendarCellBean.setList(list);
                calendarList.add(calendarCellBean);
                
                // 经济数据
                if (calendarEvent.getType() == CalendarEventProto.EventType.ECONOMY) {
                    CalendarEventProto.ECOCalendarEvent ecoEvent = calendarEvent.getEcoEvent();
                    if (ecoEvent != null && !TextUtils.isEmpty(ecoEvent.getPublishTime())) {
                        String publishTime = ecoEvent.getPublishTime();
                        // A 19-character value laid out as yyyy-MM-dd HH:mm:ss keeps only HH:mm
                        // through substring(11, 16); any other length shows the no-data text.
                        if (publishTime.length() == 19) {
                            String time = publishTime.substring(11, 16);
                            list.add(new StringBean(time));
                        } else {
                            list.add(new StringBean(mContext.getString(R.string.no_data)));
                        }
                    } else {
                        list.add(new StringBean(mContext.getString(R.string.no_data)));
                    }
                    
                    // A non-null region code is shown as it is, even when it is empty.
                    if (ecoEvent != null && ecoEvent.getRegionCD() != null) {
                        list.add(new StringBean(ecoEvent.getRegionCD()));
                    } else {
                        list.add(new StringBean(mContext.getString(R.string.no_data)));
                    }
                    CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator ecoImportantIndicator =
                            getEcoImportantIndicator(ecoEvent);
                    
                    list.add(new StringBean(ecoImportantIndicator != null ? ecoImportantIndicator.getSrcName() :
                            mContext.getString(R.string.no_data)));
                    
                    // With no indicator the unit is empty, so the name is shown without one.
                    String unit = ecoImportantIndicator != null ? ecoImportantIndicator.getUnit() : "";
                    
                    // 经济数据名称
                    if (TextUtils.isEmpty(unit) || "%".equals(unit)) {
                        list.add(new StringBean(calendarEvent.getName()));
                    } else if ("%".equals(unit)) {
                        list.add(new StringBean(calendarEvent.getName()));
                    } else {
                        // 拼接单位
                        list.add(new StringBean(calendarEvent.getName() + "（" + unit + "）"));
                    }
                    
                    // 实际值
                    if (ecoImportantIndicator != null && ecoImportantIndicator.hasActValue()) {
                        list.add(new StringBean(mNumberFormat.format(ecoImportantIndicator.getActValue()) + ("%".equals(unit) ?
                                "%" : "")));
                    } else {
                        list.add(new StringBean(mContext.getString(R.string.wait_publish)));
                    }
                    
                    // 前值
                    if (ecoImportantIndicator != null && ecoImportantIndicator.hasPreValue()) {
                        list.add(new StringBean(mNumberFormat.format(ecoImportantIndicator.getPreValue()) + ("%".equals(unit) ?
                                "%" : "")));
                    } else {
                        list.add(new StringBean(mContext.getString(R.string.no_data)));
                    }
                    
                    // 预测值
                    if (ecoImportantIndicator != null && ecoImportantIndicator.hasForecastValue()) {
                        list.add(new StringBean(mNumberFormat.format(ecoImportantIndicator.getForecastValue()) + ("%".equals(unit) ?
                                "%" : "")));
                    } else {
                        list.add(new StringBean(mContext.getString(R.string.no_data)));
                    }
                }
            }
            
            // The current view list, the freshly built beans and the page total go to the base
            // onSuccess, and its result replaces the view's list.
            List<CalendarCellBean> finalList = onSuccess(mView.getList(), calendarList, eventPage.getTotal());
            mView.setList(finalList);
        }
    }
    
    /**
     * 经济数据的重要指标
     * 若listSize!=1，则遍历寻找position=1的元素，没找到，则取第一个元素返回
     * 若listSize==1，则直接返回该元素
     */
    @Nullable
    private CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator getEcoImportantIndicator(
            @Nullable CalendarEventProto.ECOCalendarEvent ecoCalendarEvent) {
        // Either null yields no indicator, so every value cell falls back to its placeholder text.
        if (ecoCalendarEvent == null || ecoCalendarEvent.getIndicatorsList() == null) {
            return null;
        }
        
        List<CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator> indicatorsList =
                ecoCalendarEvent.getIndicatorsList();
        if (indicatorsList.isEmpty()) {
            return null;
        }
        
        if (indicatorsList.size() == 1) {
            return indicatorsList.get(0);
        }
        
        for (CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator indicator : indicatorsList) {
            if (indicator.getPosition() == 1) {
                return indicator;
            }
        }
        
        return indicatorsList.get(0);
    }
    
    @Override
    public void onDestroy() {
    
    }
}
