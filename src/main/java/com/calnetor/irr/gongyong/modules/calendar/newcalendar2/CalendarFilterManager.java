/*
 * Process-wide singleton mapping each tab position to its filter selection array; an unset
 * position returns null, and setting again replaces the array.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2;

import java.util.HashMap;

public enum CalendarFilterManager {
    INSTANCE;
    private final HashMap<Integer, BaseCalenderPresenter.SelectBean[]> mFilterType = new HashMap<>();

    public BaseCalenderPresenter.SelectBean[] getSelectBeans(int position) {
        return mFilterType.get(position);
    }
    public void setSelectBeans(BaseCalenderPresenter.SelectBean[] beans, int position) {
        mFilterType.put(position, beans);
    }
}
