/*
 * Feeds a RecyclerView with thirteen month pages of 43 items each: a header cell showing year and
 * month, then 42 day cells. A flat position is split into a page index (position / 43) and a slot
 * (position % 43), and getDateBeanByPosition turns the page index into a month offset from the
 * server-time month to pick the slot's DateBean. The day holder greys out and disables cells
 * according to traceDayDisable, then overlays the selected-date highlight, and forwards clicks
 * with the bound DateBean to itemClickListener. The server date is read once on first use and then
 * stays fixed.
 */
package com.calnetor.iia.module_common.view.datepickerpage

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.view.datepicker.DatePickerAdapter.ITEM_TYPE
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils
import com.calnetor.iia.module_common.view.datepicker.OnItemClickListener
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DatePickerPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * One header slot plus 42 day slots per month page.
         */
        private const val UI_MONTH_NEED = 43
        private const val YEAR_MONTH_COUNT = 12
    }

    override fun getItemViewType(position: Int): Int {
        // Only slot 0 of each page is the header; position 86 is the header of page 2, and
        // position 87 is its first day cell.
        return if (position % UI_MONTH_NEED == 0) ITEM_TYPE.ITEM_TYPE_THEME.ordinal else ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal
    }

    /**
     * 当前月页面的最后一个位置
     */
    fun getCurrentPosition(): Int {
        // The page index equals the system month value, so this is the last slot of that page;
        // with month 3 it is 4 * 43 - 1 = 171.
        return (mSystemDateBean.month + 1) * UI_MONTH_NEED - 1
    }

    private val mSystemDateBean: DateBean by lazy {
        // Evaluated once, on first access, so later changes of server time are not reflected in
        // paging or the date comparisons below.
        DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.getServerTimeStamp())
    }

    private val traceDayDisableBg: Drawable by lazy {
        val dp34 = ScreenUtils.dp2px(34f)
        ShapeUtils.createOvalShape(Color.parseColor("#F3F3F3"), dp34, dp34)
    }

    private val traceDayEnableBg: GradientDrawable by lazy {
        val dp34 = ScreenUtils.dp2px(34f)
        val bg = ShapeUtils.createOvalShape(Color.parseColor("#00000000"), dp34 , dp34)
        // Transparent oval with only a 2-pixel grey outline.
        bg.setStroke(2, Color.parseColor("#E5E5E5"))
        bg
    }

    private val curSelectBg: Drawable by lazy {
        val dp34 = ScreenUtils.dp2px(34f)
        ShapeUtils.createOvalShape(Color.parseColor("#3d7dff"), dp34, dp34)
    }

    /**
     * 当前选择的时间，未设置时为系统时间
     */
    var curSelectDate: DateBean? = null
        get() = field ?: mSystemDateBean
    var itemClickListener: OnItemClickListener? = null

    private var modelMap: SparseArray<List<DateBean>> = SparseArray()

    /**
     * 制定时间点以后的交易日不能点击
     */
    var traceDayDisable: Boolean = true

    /**
     * 共13个月的条目数
     */
    override fun getItemCount(): Int {
        // 43 * 13 = 559 positions.
        return UI_MONTH_NEED * (YEAR_MONTH_COUNT + 1)
    }

    /**
     * 当前月份作为页数偏移
     */
    private fun getCurrentDeviation(): Int {
        return mSystemDateBean.month
    }

    private fun getDateBeanByPosition(position: Int): DateBean {
        val monthDeviation = position / UI_MONTH_NEED
        // A list cached under the page index is used first; otherwise the offset is page index
        // minus current month, so the current month's page asks for offset 0 and earlier pages for
        // negative offsets. With month 3, position 100 gives page 2, offset -1, slot 14. The list
        // must hold at least 43 entries because it is indexed by slot, and entry 0 serves the
        // header.
        return (modelMap[monthDeviation]?: if (monthDeviation != getCurrentDeviation()) {
            DatePickerUtils.getMonthUiDateModelList(monthDeviation - getCurrentDeviation())
        } else {
            DatePickerUtils.getMonthUiDateModelList(0)
        })[position % UI_MONTH_NEED]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE.ITEM_TYPE_THEME.ordinal) {
            HeadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_item_datepicker_page_head, parent, false))
        } else {
            ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_item_datepicker_page_content, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeadViewHolder) {
            val data = getDateBeanByPosition(position)
            holder.setDate(data)
        } else if (holder is ContentViewHolder) {
            val data = getDateBeanByPosition(position)
            holder.setDate(data)
        }
    }

    private inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var data: DateBean? = null
        private var dayTextView: TextView = itemView.findViewById(R.id.tv_day)

        init {
            // Reports whichever DateBean was bound last, so a recycled holder reports its current
            // day.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(it, data)
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        fun setDate(model: DateBean) {
            data = model
            if (model.isHide) {
                dayTextView.visibility = View.INVISIBLE
                // Hidden padding cells keep their slot but cannot be clicked.
                itemView.isEnabled = false
            } else {
                dayTextView.visibility = View.VISIBLE
                dayTextView.text = model.dayStr
                if (traceDayDisable) {
                    val weekDay = model.weekday
                    // Packing as year*10000 + month*100 + day keeps chronological order for a
                    // plain integer compare, since month and day stay below 100; month 4 day 9
                    // packs to ...0409, below month 4 day 10 at ...0410.
                    val curSelectTime = mSystemDateBean.year * 10000 + mSystemDateBean.month * 100 +
                            mSystemDateBean.day
                    val modelTime = model.year * 10000 + model.month * 100 +
                            model.day
                    // Cells whose weekday is 6 or 0, or whose date is after the system date, are
                    // drawn grey and made unclickable.
                    if (weekDay == 6 || weekDay == 0 || modelTime > curSelectTime) {
                        dayTextView.setTextColor(Color.parseColor("#CCCCCC"))
                        dayTextView.background = traceDayDisableBg
                        itemView.isEnabled = false
                    } else {
                        dayTextView.setTextColor(Color.parseColor("#333333"))
                        dayTextView.background = traceDayEnableBg
                        itemView.isEnabled = true
                    }
                } else {
                    itemView.isEnabled = true
                }
                // Runs after the enable/disable styling, so the selected day's white text and blue
                // circle override it while the enabled state set above is kept.
                curSelectDate?.let {
                    if (it.year == model.year && it.month == model.month && it.day == model.day) {
                        dayTextView.setTextColor(Color.parseColor("#FFFFFF"))
                        dayTextView.background = curSelectBg
                    }
                }
            }

        }
    }

    private class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvTime: TextView = itemView.findViewById(R.id.tv_time)
        fun setDate(model: DateBean?) {
            // A missing year or month shows "--", giving "--年--月".
            tvTime.text = StringBuilder().append(model?.yearStr ?: "--").append("年")
                    .append(model?.monthStr ?: "--").append("月").toString()
        }
    }

}
