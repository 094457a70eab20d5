/*
 * Displays one day's tuyere theme list under a header showing that day's date and weekday.
 * onCreate injects the date from the intent first, so the header and the view model built in
 * initLiveData both use it. ThemeTuyereRvWrapper then drives the list and receives the activity's
 * onResume and onPause.
 */
package com.calnetor.iia.news.theme.tuyere.list

import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.news.R

import java.util.Calendar
import java.util.Locale

class ThemeTuyereListActivity : BaseActivity() {

    private lateinit var titleBar: DYTitleBar
    private lateinit var tvDate: AppCompatTextView
    /**
     * Defaults to the server's current timestamp and is replaced by the intent's "date" extra when
     * injection finds one.
     */
    @JvmField
    var date: Long = IiaTimeManager.getServerTimeStamp()
    private lateinit var viewModel: ThemeTuyereListViewModel
    private lateinit var rvWrapper: ThemeTuyereRvWrapper

    override fun getContentLayoutRes(): Int {
        return R.layout.news_activity_theme_tuyere
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and initView, so date is set before the header and
        // view model read it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initView()
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
        rvWrapper.onResume()
    }

    override fun onPause() {
        super.onPause()
        rvWrapper.onPause()
    }

    private fun initView() {
        tvDate = findViewById(R.id.news_tv_date)
        titleBar = findViewById(R.id.common_title_bar)
        titleBar.setLeftButtonClickListener {
            finish()
        }
        tvDate.text = obtainDateFormat()
    }

    private fun initLiveData() {
        // The provider calls this factory only when no model exists yet for this activity, so a
        // recreated activity keeps the earlier model and the date it was built with.
        val vmFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ThemeTuyereListViewModel(date) as T
            }
        }
        viewModel = ViewModelProvider(this, vmFactory).get(ThemeTuyereListViewModel::class.java)
        rvWrapper = ThemeTuyereRvWrapper(this, rootView, viewModel)
        rvWrapper.start()
    }

    private fun obtainDateFormat(): String {
        val weeks = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // the array; e.g. a Wednesday gives 4 - 1 = 3.
        return IiaTimeManager.safeFormat(Locale.CHINA, "yyyy年MM月dd日", date) + " " +
                weeks.getOrNull(IiaTimeManager.getCalendarByTimestamp(Locale.CHINA, date)[Calendar.DAY_OF_WEEK] - 1)
    }
}
