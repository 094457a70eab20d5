package com.calnetor.iia.forecast.limitupclue.common.view

import android.content.Context
import android.view.View
import com.calnetor.iia.module_common.view.SortTextView

/** The sortable column headers of the limit-up lists. */
class CustomSortView(context: Context, sortView: View?) : SortTextView(context, sortView)
