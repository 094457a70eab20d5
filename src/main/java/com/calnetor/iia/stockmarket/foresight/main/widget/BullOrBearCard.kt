/*
 * Shows a bull-or-bear trend chart inside a status card, driven by a MagicLampViewModel shared
 * through the host context. Once the layout is bound, the card observes bullOrBearResource. Each
 * non-null list is stored, its min and max are written to two labels, and it is expanded into a
 * fixed-width series of colored entries. Flag entries mark points where the bar's flag changes.
 * One data set is handed to both ChartFlagWrapper and IndexLineController. onViewCreated must bind
 * the layout first, because every later step goes through the nullable binding.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.ColorEntry
import com.calnetor.common_chart_v2.data.FlagEntry
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketBullOrBearLayoutBinding
import com.calnetor.iia.stockmarket.foresight.common.bean.TrendBean
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel
import com.calnetor.iia.stockmarket.foresight.main.widget.chart.controller.IndexLineController
import com.calnetor.iia.stockmarket.magiclamp.weight.chart.controller.ChartFlagWrapper
import com.github.mikephil.charting.data.Entry

class BullOrBearCard(context: Context, attrs: AttributeSet) :
    BaseStatusCardView(context, attrs) {
    private var binding: StockmarketBullOrBearLayoutBinding? = null

    private var mTimeSharingController: IndexLineController? = null
    private var mChartFlagWrapper: ChartFlagWrapper? = null

    private var minVal = Float.MAX_VALUE
    /**
     * These starting values are placeholders. obtainMinAndMax resets both to ±MAX_VALUE before
     * each scan.
     */
    private var maxVal = Float.MIN_VALUE
    private var viewModel: MagicLampViewModel? = null
    private var mBeanList: List<TrendBean>? = null

    @LayoutRes
    override fun getLayout(): Int {
        return R.layout.stockmarket_bull_or_bear_layout
    }

    override fun onViewCreated(view: View?) {
        if (view != null) {
            // If the cl_content view is missing, the controllers and the observer are never set
            // up, so the card stays blank.
            val containerView = view.findViewById<View>(R.id.cl_content)
            if (containerView != null) {
                binding = StockmarketBullOrBearLayoutBinding.bind(containerView)
                initView()
                initLiveData()
            }
        }
    }

    private fun initView() {
        binding?.apply {
            val timeSharingView = chartTimeSharing
            mTimeSharingController = IndexLineController(timeSharingView)
            mChartFlagWrapper = ChartFlagWrapper(timeSharingView)
        }
    }

    private fun initLiveData() {
        val owner = context
        // ViewModelProvider returns the same instance per owner and class, so cards hosted by one
        // activity share this view model.
        if (owner is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(owner as ViewModelStoreOwner).get(
                MagicLampViewModel::class.java
            )
        }
        if (owner is LifecycleOwner) {
            (owner as LifecycleOwner).let { lifecycleOwner ->
                viewModel?.bullOrBearResource?.observe(lifecycleOwner, {
                    binding?.apply {
                        // A null list only hides the float group and leaves the last chart as
                        // drawn. A non-null list is rendered before the group is shown.
                        this.groupFloatView.visibility = if (it == null) View.GONE else {
                            render(it)
                            View.VISIBLE
                        }
                    }

                })
            }
        }

    }

    private fun render(beans: List<TrendBean>) {
        mBeanList = beans
        setTimeSharingChart()
    }

    private fun obtainMinAndMax() {
        minVal = Float.MAX_VALUE
        maxVal = -Float.MAX_VALUE

        mBeanList?.forEach {
            // A null value counts as 0 here, even though the chart plots it as NaN. For values
            // [1.5, null, 3.0], the labels read max 3.0 and min 0.0.
            val value = it.value ?: 0f
            if (value < minVal) {
                minVal = value
            }
            if (value > maxVal) {
                maxVal = value
            }
        }

        binding?.apply {
            tvUp.text = maxVal.toString()
            tvDown.text = minVal.toString()
        }

    }

    private fun setTimeSharingChart() {
        // An empty or missing list clears the chart but keeps the previous min and max labels.
        if (mBeanList == null || mBeanList?.isEmpty() == true) {
            mTimeSharingController?.clear()
            return
        }
        obtainMinAndMax()

        val riskBgColor = ContextCompat.getColor(context, R.color.color_G3)
        val chanceBgColor = ContextCompat.getColor(context, R.color.color_R3)
        // Alpha 25 out of 255 gives about a 10% opaque tint of the base color, used behind each
        // bar.
        val riskColor =
            Color.argb(25, Color.red(riskBgColor), Color.green(riskBgColor), Color.blue(riskBgColor))
        val chanceColor = Color.argb(
            25,
            Color.red(chanceBgColor),
            Color.green(chanceBgColor),
            Color.blue(chanceBgColor)
        )
        val valueList = mutableListOf<Entry>()

        // 16*60+4 gives 964 x slots. Indices past the bean list get NaN entries stamped with the
        // server time, so the axis keeps the full width. Beans beyond index 963 are never plotted.
        val maxCount = 16 * 60 + 4
        for (index in 0 until maxCount) {
            val xValue = index.toFloat()
            val priceBean = mBeanList?.getOrNull(index)
            var entry = ColorEntry(xValue, Float.NaN, IiaTimeManager.getServerTimeStamp())
            if (priceBean != null) {
                entry = ColorEntry(xValue, priceBean.value?.toFloat() ?: Float.NaN, priceBean).apply {
                    timestamp = priceBean.barTime ?: 0
                    // Only flag 1 uses the chance tint. Flag 0, null or any other value uses the
                    // risk tint.
                    backGroundColor = if (priceBean.bullOrBearFlag == 1) chanceColor else riskColor
                }
                val preItem = mBeanList?.getOrNull(index - 1)
                // A flag entry marks a change from the previous bar's flag. Indices 0 and 1 and
                // the last bean never get one.
                if (index > 1 && index < mBeanList!!.size - 1 && preItem != null && preItem.bullOrBearFlag != priceBean.bullOrBearFlag) {
                    // A FlagEntry replaces the ColorEntry at that index. Only flag 0 takes the
                    // risk label and color; any other value takes the chance label and color.
                    entry = if (priceBean.bullOrBearFlag == 0) {
                         FlagEntry(xValue,priceBean.value?.toFloat()
                            ?: Float.NaN, priceBean.barTime ?: 0,"风险",riskBgColor)
                    } else {
                        FlagEntry(xValue,priceBean.value?.toFloat()
                            ?: Float.NaN, priceBean.barTime ?: 0,"机会",chanceBgColor)
                    }

                }
            }
            valueList.add(entry)
        }
        val dataSet = BaseLineDataSet(valueList, "机会&风险点预警图表")
        // The wrapper and the controller get the same data set instance. refresh then redraws the
        // chart with it.
        mChartFlagWrapper?.setData(dataSet)
        mTimeSharingController?.setSingleData(dataSet)
        mTimeSharingController?.refresh()


    }

    /**
     * Nothing is released here. The observer is bound to the host lifecycle, so LiveData removes
     * it when that owner is destroyed.
     */
    override fun destroy() {

    }

}
