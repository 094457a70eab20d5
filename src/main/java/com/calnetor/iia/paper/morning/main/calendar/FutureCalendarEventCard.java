/*
 * Card showing upcoming calendar events of self-selected stocks for the paper's date. On the first
 * visible call it shows a loading row and then requests the events. cells turns the reply, or an
 * error, into a header row followed by event rows or a single empty row. The result is bound to a
 * LinearLayoutListView through one adapter. Later visible calls do nothing.
 */
package com.calnetor.iia.paper.morning.main.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.common.beans.response.PaperCalendarEventBean;
import com.calnetor.iia.paper.main.v2.morning.calendarevent.CalendarEventV2Adapter;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 早报-未来日历：自选股在未来一段日子里的事件，表头写日期区间；失败或没有事件时显示无数据行。
 * 每张卡只请求一次。
 */
public class FutureCalendarEventCard extends BaseMorningCard {

    private LinearLayoutListView mListView;
    private CalendarEventV2Adapter mAdapter;
    /**
     * Set before the request goes out, so it is sent only once per card.
     */
    private boolean mRequested;

    public FutureCalendarEventCard(Context context) {
        super(context);
    }

    public FutureCalendarEventCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_future_calendar_card;
    }

    @Override
    protected void onViewCreated(View view) {
        mListView = view.findViewById(R.id.ll_calendar);
        // One adapter serves the card's whole lifetime; bind swaps its list.
        mAdapter = new CalendarEventV2Adapter(getContext());
    }

    @Override
    public void visible() {
        super.visible();
        if (mRequested) {
            return;
        }
        mRequested = true;
        // A single loading row keeps the table visible while the request is pending.
        List<FutureCalendarCellViewBean> loading = new ArrayList<>();
        loading.add(new FutureCalendarCellViewBean(ECalendarCellType.LOADING));
        bind(loading);
        String date = getCardDate();
        // A null date is sent as an empty string.
        new Request().getPaperCalendarEventList(date == null ? "" : date)
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<PaperCalendarEventBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<PaperCalendarEventBean> bean) {
                        // Codes other than 1 are treated like no data.
                        bind(cells(bean.getCode() == 1 ? bean.getData() : null));
                    }

                    @Override
                    public void doError(Throwable e) {
                        // A failure shows the same header and empty row as no data, with no error
                        // message.
                        bind(cells(null));
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /**
     * Always starts with a header row. Null data, or a null or empty event list, adds one EMPTY
     * row and leaves the header without content. Otherwise the header gets "begin - end" and each
     * event becomes a CONTENT row in reply order; for example three events give four rows.
     */
    private List<FutureCalendarCellViewBean> cells(PaperCalendarEventBean data) {
        List<FutureCalendarCellViewBean> list = new ArrayList<>();
        FutureCalendarCellViewBean header = new FutureCalendarCellViewBean(ECalendarCellType.HEADER);
        list.add(header);
        if (data == null || data.getEventList() == null || data.getEventList().isEmpty()) {
            list.add(new FutureCalendarCellViewBean(ECalendarCellType.EMPTY));
            return list;
        }
        FutureCalendarCellViewBean.ContentBean range = new FutureCalendarCellViewBean.ContentBean();
        range.setDateText(data.getBeginDate() + " - " + data.getEndDate());
        // The header holds the same bean instance that was added to the list, so filling it here
        // updates the row already in the list.
        header.setContentBean(range);
        for (PaperCalendarEventBean.EventItemBean event : data.getEventList()) {
            FutureCalendarCellViewBean cell = new FutureCalendarCellViewBean(ECalendarCellType.CONTENT);
            FutureCalendarCellViewBean.ContentBean content = new FutureCalendarCellViewBean.ContentBean();
            content.setDateText(event.getEventDate());
            content.setStockName(event.getSecShortName());
            content.setEventName(event.getEventDesc());
            content.setTicker(event.getTicker());
            cell.setContentBean(content);
            list.add(cell);
        }
        return list;
    }

    private void bind(List<FutureCalendarCellViewBean> list) {
        mAdapter.setList(list);
        // The list view is given the adapter again after every setList, rather than being sent a
        // change notice.
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void destroy() {
    }
}
