package com.calnetor.iia_indic.data.weekly

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia_indic.R
import com.calnetor.iia_indic.common.beans.WeeklyDataBean
import com.calnetor.iia_indic.common.net.IndicService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One country's weekly macro indicators (name, value with unit, period), loaded the first time
 * the page is shown; a failed or empty answer shows the empty text.
 */
class WeeklyChildFragment : BaseFragment() {

    private val adapter = DataAdapter()

    override fun getContentLayoutRes(): Int = R.layout.indic_weekly_child_fragment

    override fun onViewCreated(rootView: View?) {
        rootView?.findViewById<RecyclerView>(R.id.rv_data)?.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint && isFirstVisible()) {
            val country = WeeklyCountryEnum.valueOf(requireArguments().getString(KEY_COUNTRY)!!)
            viewLifecycleOwner.lifecycleScope.launch {
                val list = try {
                    withContext(Dispatchers.IO) { IndicService.create().fetchWeeklyData(IndicService.subServer, country.code).data }
                } catch (e: Exception) {
                    null
                }
                if (list.isNullOrEmpty()) {
                    adapter.setEmptyView(R.layout.indic_item_empty_layout, view as RecyclerView)
                    adapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无数据"
                } else {
                    adapter.setNewData(list)
                }
            }
        }
    }

    private class DataAdapter : BaseQuickAdapter<WeeklyDataBean, BaseViewHolder>(R.layout.indic_item_weekly_data_layout) {
        override fun convert(helper: BaseViewHolder, item: WeeklyDataBean) {
            helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_value, item.dataValue.orEmpty() + item.dataUnit.orEmpty())
                .setText(R.id.tv_date, item.periodDate)
        }
    }

    companion object {
        private const val KEY_COUNTRY = "country"

        fun newInstance(country: WeeklyCountryEnum): WeeklyChildFragment =
            WeeklyChildFragment().apply { arguments = Bundle().apply { putString(KEY_COUNTRY, country.name) } }
    }
}
