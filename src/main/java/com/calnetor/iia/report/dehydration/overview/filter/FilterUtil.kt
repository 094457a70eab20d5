/*
 * Builds the label shown on a filter view from its checked titles, and gives the date-range picker
 * its default start and end dates. Both dates come from IiaTimeManager's server timestamp, not the
 * device clock.
 */
package com.calnetor.iia.report.dehydration.overview.filter

import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean

/**
 * Joins the items with commas, and keeps only the first four characters plus an ellipsis when the
 * result is longer; an empty list shows defaultFilterText. The commas count toward the limit:
 * ["AB", "CD"] joins to "AB,CD", which has 5 characters and becomes "AB,C…", while ["AB"] stays
 * "AB".
 */
fun generateFilterText(checkedList: List<String>, defaultFilterText: String): String {
    val resultText =
        checkedList.takeIf { it.isNotEmpty() }
            ?.foldIndexed(StringBuilder()) { index, acc, item ->

                if (index == 0) {
                    acc.append(item)
                } else {
                    acc.append(",").append(item)
                }
            }
            ?.toString()
            .orEmpty()


    return when {
        resultText.isEmpty() ->
            defaultFilterText;
        resultText.length <= 4 ->
            resultText;
        else ->
            StringBuilder()
                .append(
                    resultText.substring(
                        0,
                        4
                    )
                )
                .append("…")
                .toString()
    }
}

// 90 days before the server time
fun initBeginPeriodDate(): DateBean =
    IiaTimeManager.getServerTimeStamp().minus(7_776_000_000L).let {
        DatePickerUtils.getDataModeByTimestamp(it)
    }

/**
 * The default range ends at the current server time, so together with initBeginPeriodDate it spans
 * the last 90 days.
 */
fun initEndPeriodDate(): DateBean =
    IiaTimeManager.getServerTimeStamp().let { DatePickerUtils.getDataModeByTimestamp(it) }
