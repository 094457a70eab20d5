/*
 * Shows a vertical seven-column date grid supplied by `DatePickerPageAdapter` and starts with the
 * date passed in the "date" extra as the current selection. Tapping an item with a bean returns it
 * as the "date" extra with `RESULT_OK`. Tapping an item without a bean closes without a result.
 * The close icon also finishes without a result. After the adapter is attached, the grid is
 * scrolled to the adapter's current position.
 */
package com.calnetor.iia.module_common.view.datepickerpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.view.datepicker.OnItemClickListener
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DatePickerActivity : BaseActivity() {

    private var gridLayoutManager: GridLayoutManager? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: DatePickerPageAdapter? = null
    /**
     * Read only once, while the adapter is built in `initView`, so changing it afterwards does not
     * reach the existing adapter.
     */
    private var traceDayDisable = true//是否追踪不可选的天

    override fun getContentLayoutRes(): Int {
        return R.layout.common_activity_date_picker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            finish()
            ViewClickHookAop.trackViewOnClick(it)//埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        recyclerView = findViewById(R.id.view_recycler)
        // Seven spans, so each normal cell takes one seventh of a row.
        gridLayoutManager = GridLayoutManager(this, 7, RecyclerView.VERTICAL, false).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions 0, 43, 86 and so on fill a whole row. The 42 positions between two
                    // of them fill exactly six rows of seven cells.
                    return if (position % 43 == 0) {
                        // Goes through the field because the lookup is only called during layout,
                        // after `apply` has returned and the field is assigned.
                        gridLayoutManager!!.spanCount
                    } else {
                        1
                    }
                }
            }
        }
        recyclerView?.layoutManager = gridLayoutManager
        adapter = DatePickerPageAdapter().apply {
            this.traceDayDisable = traceDayDisable
        }
        // Null when the caller passed no "date" extra.
        adapter?.curSelectDate = intent.getParcelableExtra("date")
        // When the bean is null, `setResult` is never called, so the caller gets the default
        // `RESULT_CANCELED`.
        adapter?.itemClickListener = OnItemClickListener { _, bean ->
            if (bean != null) {
                val resultIntent = Intent()
                // The bean must actually implement `Parcelable`, or this cast throws.
                resultIntent.putExtra("date", bean as Parcelable)
                setResult(Activity.RESULT_OK, resultIntent)
            }
            finish()
        }
        recyclerView?.adapter = adapter
        // Falls back to position 0 only when the adapter field is null.
        moveToPosition(adapter?.getCurrentPosition() ?: 0)
    }

    /*********************************************业务逻辑***/
    //移动到屏幕的上方，因为是初始化，不用判断方向
    private fun moveToPosition(n: Int) {
        // Posting delays the scroll until the queued layout work after attaching the adapter has
        // run. A null manager turns it into a no-op.
        recyclerView?.post {
            gridLayoutManager?.scrollToPosition(n)
        }
    }
}
