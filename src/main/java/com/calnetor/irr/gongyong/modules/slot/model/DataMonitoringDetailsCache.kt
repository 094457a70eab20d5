package com.calnetor.irr.gongyong.modules.slot.model

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean
import com.calnetor.irr.gongyong.utils.ConstantUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The parsed chart data of the indicators, by indicator id, and the merged charts of the slots, by
 * slot id: those built for a detail page's span ([analaysisSlotChartBean]) and those a list built
 * for the slot's default span ([putSlotChartBeanToCache]). The analysis calls report to their
 * handler: a message whose data holds "id" (the indicator) once an indicator is parsed, "slotID"
 * once a slot's chart is built.
 */
object DataMonitoringDetailsCache {
    private val dataCache = ConcurrentHashMap<String, DataChartUtils.DataChartBean>()
    private val slotCharts = ConcurrentHashMap<String, DataChartUtils.DataSlotChartBean>()
    private val defaultSlotCharts = ConcurrentHashMap<String, DataChartUtils.DataSlotChartBean>()

    /** The indicator's parsed data, or null when it was not loaded yet. */
    fun getDataCache(indicId: String?): DataChartUtils.DataChartBean? = indicId?.let { dataCache[it] }

    fun addDataDetailToCache(chartBean: DataChartUtils.DataChartBean?) {
        val id = chartBean?.getID() ?: return
        dataCache[id] = chartBean
    }

    /** Parses the indicator's data for the span monthType, caches it and tells handler its id. */
    fun analysisDataDetail(list: DataDetailNewProto.DataDetailNewList?, monthType: ConstantUtils.EMonthType?, handler: Handler?) {
        if (list == null) {
            return
        }
        val chartBean = DataChartUtils.analysisDataChartEntry(list, monthType)
        val id = chartBean.getID() ?: list.indicId
        dataCache[id] = chartBean
        send(handler, Bundle().apply { putString("id", id) })
    }

    /** Builds the slot's chart from its cached indicators for the span monthType, caches it and tells handler the slot id. */
    fun analaysisSlotChartBean(slotBean: DataSlotBean?, handler: Handler?, monthType: ConstantUtils.EMonthType?) {
        if (slotBean == null) {
            return
        }
        slotCharts[slotBean.slotId.toString()] = DataChartUtils.analysisSlotBean(slotBean, monthType)
        send(handler, Bundle().apply { putLong("slotID", slotBean.slotId) })
    }

    fun getSlotChartBean(slotId: String): DataChartUtils.DataSlotChartBean? = slotCharts[slotId]

    fun removeSlotChartBean(slotId: String) {
        slotCharts.remove(slotId)
    }

    /** The slot's chart over its default span, as a list put it. */
    fun getSlotDefaultChartBean(slotId: String): DataChartUtils.DataSlotChartBean? = defaultSlotCharts[slotId]

    fun putSlotChartBeanToCache(slotId: String, slotChartBean: DataChartUtils.DataSlotChartBean?) {
        if (slotChartBean == null) {
            defaultSlotCharts.remove(slotId)
        } else {
            defaultSlotCharts[slotId] = slotChartBean
        }
    }

    /** Drops the slots' charts; the indicators' data stays. */
    fun clearSlotChartCache() {
        slotCharts.clear()
        defaultSlotCharts.clear()
    }

    private fun send(handler: Handler?, data: Bundle) {
        handler ?: return
        val message = Message.obtain(handler)
        message.data = data
        handler.sendMessage(message)
    }
}
