/*
 * Holds the selected date as LiveData. It starts from the server timestamp converted by
 * DatePickerUtils and is replaced only through setCurDate.
 */
package com.calnetor.iia.news.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean

class TopTimeViewModel : ViewModel() {
    val date = MutableLiveData<DateBean>()

    init {
        date.value = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.getServerTimeStamp())
    }

    /**
     * Null is stored as given, and TopTimeWrapper's observer skips null values.
     */
    fun setCurDate(d: DateBean?) {
        date.value = d
    }
}
