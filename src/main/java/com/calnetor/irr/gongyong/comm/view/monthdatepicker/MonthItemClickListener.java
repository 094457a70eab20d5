package com.calnetor.irr.gongyong.comm.view.monthdatepicker;

import android.view.View;

import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;

/**
 * A tap on a month cell.
 */
public interface MonthItemClickListener {
    void onItemClick(View view, DateBean dateBean);
}
