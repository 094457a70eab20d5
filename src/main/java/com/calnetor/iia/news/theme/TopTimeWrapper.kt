/*
 * Shows the selected date in a text view and opens DatePickerActivity when it is tapped, writing a
 * returned date into TopTimeViewModel. The ViewModel is scoped to the activity, so other
 * components that fetch it the same way share the date. The observer relabels the text on each
 * change.
 */
package com.calnetor.iia.news.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.calnetor.iia.module_common.view.datepickerpage.DatePickerActivity
import com.calnetor.iia.news.R

class TopTimeWrapper(activity: FragmentActivity) {

    private val tvTime = activity.findViewById<TextView>(R.id.tv_calendar_time)

    internal val viewModel = ViewModelProvider(activity).get(TopTimeViewModel::class.java)

    init {
        tvTime.setOnClickListener {
            timePickerLauncher.launch("")
        }
        viewModel.date.observe(activity) {
            if (it != null) {
                tvTime.text = "${it.month}月${it.day}日星期${getWeekStr(it.weekday)}"
            }
        }
    }

    /**
     * Registered during construction, because AndroidX requires result launchers to be registered
     * before the activity starts. The click lambda only reads this property later, so it is
     * initialized by then.
     */
    private val timePickerLauncher =
        activity.registerForActivityResult(object : ActivityResultContract<String, DateBean?>() {
            override fun createIntent(context: Context, input: String?): Intent {
                val intent = Intent(activity, DatePickerActivity::class.java)
                // The current date goes out under the "date" extra, and the picked date is read
                // back from the same key.
                intent.putExtra("date", viewModel.date.value)
                return intent
            }

            // A cancelled result or missing data gives null, which onDateChanged ignores, so the
            // current date stays.
            override fun parseResult(resultCode: Int, intent: Intent?): DateBean? {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    return intent.getParcelableExtra("date")
                }
                return null
            }
        }) {
            onDateChanged(it)
        }

    private fun onDateChanged(date: DateBean?) {
        if (date != null) {
            viewModel.setCurDate(date)
        }
    }

    /**
     * 0 maps to Sunday and 1 to 6 map to Monday through Saturday. Any other value gives an empty
     * suffix.
     */
    private fun getWeekStr(weekDay: Int): String {
        return when (weekDay) {
            0 -> "天"
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            else -> ""
        }
    }
}
