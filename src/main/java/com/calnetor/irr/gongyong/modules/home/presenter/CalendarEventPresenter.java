/*
 * Drives the home calendar-event box. On each visibility it requests calendar events between
 * beforeMonthDate(-1) and nowDate(), with the arguments 1 and 3. A tapped event opens the
 * economic-calendar detail page, and the more button opens the calendar search page. Unlike the
 * sibling boxes, it has no isZuHu branch and logs no operation records.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.home.model.CalendarEventModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.CalendarEventBean;
import com.calnetor.irr.gongyong.modules.home.view.CalendarEventView;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class CalendarEventPresenter extends BaseBoxClickListPresenter<CalendarEventBean, CalendarEventView, CalendarEventModel> {

    public CalendarEventPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context, clazz);
    }

    @Override
    protected boolean titleClickable() {
        return false;
    }

    @Override
    public void onCellClicked(View v, CalendarEventBean bean, int position) {
        // Begin and end date are both the event's publish date, so the detail page is given a
        // one-day range. The remind flag mirrors bean.isActive().
        ARouter.getInstance().build("/calendar/economic/detail")
                .withString("bundle_event_id", bean.getId())
                .withString("bundle_event_begindate", bean.getPublishDate())
                .withString("bundle_event_enddate", bean.getPublishDate())
                .withBoolean("bundle_event_remind", bean.isActive())
                .navigation();

    }

    @Override
    public void onVisible() {
        // Runs on every visibility change, with no check against what was requested before.
        getRequestManager().sendGetCalendarEventRequest(this, mModel
                , GlobalUtil.beforeMonthDate(-1)
                , GlobalUtil.nowDate()
                , 1
                , 3
                , getLifecycleProvider());
    }

    @Override
    public void onMoreClicked(View view) {
        ARouter.getInstance().build("/home/search/function_calendar").navigation();
    }

}
