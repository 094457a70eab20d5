/*
 * Draws a single line from entries published by a shared MagicLampViewModel, and hides the chart
 * group when there is nothing to draw. Once the content view is bound, a WindVaneChartController
 * wraps the chart and the card observes windVaneResource. Each non-empty emission becomes a
 * one-set CombinedData, both y axes are sized around zero, and the controller is given the data
 * and refreshed. The view model and the lifecycle both come from the hosting context.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketWindVaneLayoutBinding
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel
import com.calnetor.iia.stockmarket.foresight.main.widget.chart.controller.WindVaneChartController
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.abs

class WindVaneCard constructor(context: Context, attrs: AttributeSet?) :
    BaseStatusCardView(context, attrs) {
    private var binding: StockmarketWindVaneLayoutBinding? = null
    private var viewModel: MagicLampViewModel?=null

    /**
     * Created in initView and reused for every emission.
     */
    private var mPublicOpinionController : WindVaneChartController?=null

    override fun getLayout(): Int {
        return R.layout.stockmarket_wind_vane_layout
    }

    override fun onViewCreated(view: View?) {
        val clContent = view?.findViewById<View>(R.id.cl_content)
        if (clContent != null) {
            binding = StockmarketWindVaneLayoutBinding.bind(clContent)
            // initView runs first because LiveData can deliver its current value as soon as
            // observe is called, and that delivery needs the controller.
            initView()
            initLiveData()
        }
    }


    private fun initView(){
        binding?.run {
            chartPublicOpinion.let {
                mPublicOpinionController = WindVaneChartController(it)
            }
        }
    }

    private fun initLiveData() {
        val context1 = getContext()
        // Views using the same owner receive the same MagicLampViewModel instance. A context that
        // is not a ViewModelStoreOwner leaves viewModel null, so nothing is observed.
        if (context1 is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context1 as ViewModelStoreOwner).get(
                MagicLampViewModel::class.java
            )
        }
        val context2 = getContext()
        if (context2 is LifecycleOwner) {
            viewModel?.windVaneResource?.observe(
                context2 as LifecycleOwner,
                { data: MutableList<Entry>? ->
                    binding?.run {
                        // A null or empty list hides the whole group instead of drawing an empty
                        // chart.
                        groupFloatView.let { group->
                            if(data.isNullOrEmpty()){
                                group.visibility = View.GONE
                            }else{
                                val lineSet: ILineDataSet = BaseLineDataSet(data, "多空风向标").apply {
                                    color =
                                        ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
                                }
                                chartPublicOpinion.let {
                                    val combinedData = CombinedData()
                                    val lineDatas = LineData(lineSet)
                                    combinedData.setData(lineDatas)
                                    // The axis limits are set before refresh so the redraw uses
                                    // the new range.
                                    setChartRange(data)
                                    mPublicOpinionController?.setData(combinedData)
                                    mPublicOpinionController?.refresh()
                                }
                                group.visibility = View.VISIBLE
                            }
                        }

                    }

                })
        }
    }

    // Makes both y axes symmetric around zero, sized to the largest absolute value
    private fun setChartRange(mBeanList:MutableList<Entry>?) {
        // For example, y values -3, 1.5 and 2 give min -3 and max 2, so abs is 3 and both axes run
        // from -3 to 3.
        var min = Float.MAX_VALUE
        var max = Float.MIN_VALUE
        mBeanList?.forEach {
            val value = it.y
            if (value < min) {
                min = value
            }
            if (value > max) {
                max = value
            }
        }
        val abs = abs(min).coerceAtLeast(abs(max))
        var maxValue = abs
        var minValue = -abs
        // Both axes get identical limits so the two scales share one zero line.
        binding?.chartPublicOpinion?.getAxisLeft(0)?.run {
            axisMaximum = maxValue
            axisMinimum = minValue
        }
        binding?.chartPublicOpinion?.getAxisRight(0)?.run {
            axisMaximum = maxValue
            axisMinimum = minValue
        }
    }

    override fun destroy() {

    }

}
