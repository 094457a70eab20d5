/*
 * Keeps the chart settings for the market screens in memory and writes each change to SPUtils
 * storage under the StockMarket scope. init must run first. It keeps the context and loads the
 * call auction mode, the chufuquan mode, the three selected sub chart types, the enabled sub chart
 * list and the average line map, using defaults where nothing is stored. Most getters return
 * in-memory fields, and the change and set methods update a field and then persist it, so a later
 * init restores the same state. The selected sub chart types are lateinit, so touching them before
 * init throws.
 */
package com.calnetor.iia.stockmarket.marketv3.settings.service

import android.content.Context

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineEnum
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineSettingsInfo
import com.calnetor.irr.rrp_api.servicestock.setting.CallAuctionEnum
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService

import org.json.JSONObject

class KLineSettingsServiceImpl : KLineSettingsService {

    /**
     * Set by init. While it is null, the two change methods that use context?.let skip their
     * write, and the methods that use context!! throw.
     */
    private var context: Context? = null

    /**
     * These defaults hold only until init replaces them with stored values.
     */
    private var callAuctionSettings = CallAuctionEnum.SMART_OPEN
    private var chufuquanSettings = ChufuquanEnum.BEFORE
    /**
     * Reading this before init throws UninitializedPropertyAccessException, and so do
     * setCurKlineSubChartType and unchecking a chart in changeKlineSubChart.
     */
    private lateinit var curKlineSubType: EKlineSubChart
    private lateinit var curTimeSharingSubType: EKlineSubChart
    private lateinit var cur5TimeSharingSubType: EKlineSubChart
    /**
     * Kept only in memory and never loaded by init, so it starts false for every new instance.
     */
    private var areaStatisticsOpen = false

    /**
     * The enabled sub charts in the order they were turned on. This default is kept when storage
     * holds no list or an empty string.
     */
    private var klineSubChartSettings = mutableListOf(
        EKlineSubChart.VOLUME,
        EKlineSubChart.VALUE,
        EKlineSubChart.MACD,
        EKlineSubChart.KDJ,
        EKlineSubChart.BOLL,
        EKlineSubChart.RSI,
        EKlineSubChart.BIAS,
    )

    /**
     * Keyed by AvgLineEnum name. An empty map means average lines are disabled.
     */
    private val avgLineSettingsMap = mutableMapOf<String, AvgLineSettingsInfo>()

    override fun init(context: Context) {
        // apply makes this context the receiver for the SPUtils reads below, and the same object
        // is kept in this.context.
        this.context = context.apply {
            // valueOf throws for a stored string that is not a constant name, and nothing here
            // catches it, so init fails.
            callAuctionSettings = CallAuctionEnum.valueOf(
                SPUtils.getInstance().get(
                    this,
                    SP_CALL_AUCTION_KEY,
                    CallAuctionEnum.SMART_OPEN.toString(),
                    StockMarket
                ) as String
            )
            chufuquanSettings = ChufuquanEnum.valueOf(
                SPUtils.getInstance().get(
                    this,
                    SP_CHUFUQUAN_KEY,
                    ChufuquanEnum.BEFORE.toString(),
                    StockMarket
                ) as String
            )
            // The three selected sub chart types load the same way, each defaulting to VOLUME.
            curKlineSubType = EKlineSubChart.valueOf(
                SPUtils.getInstance().get(
                    this,
                    SP_CUR_SELECT_KLINE_SUB_CHART_TYPE,
                    EKlineSubChart.VOLUME.toString(),
                    StockMarket
                ) as String
            )
            curTimeSharingSubType = EKlineSubChart.valueOf(
                SPUtils.getInstance().get(
                    this,
                    SP_CUR_SELECT_FEN_SHI_SUB_CHART_TYPE,
                    EKlineSubChart.VOLUME.toString(),
                    StockMarket
                ) as String
            )
            cur5TimeSharingSubType = EKlineSubChart.valueOf(
                SPUtils.getInstance().get(
                    this,
                    SP_CUR_SELECT_5_DAY_FEN_SHI_SUB_CHART_TYPE,
                    EKlineSubChart.VOLUME.toString(),
                    StockMarket
                ) as String
            )
            // Stored as comma-joined enum names, the format changeKlineSubChart writes.
            val klineSettings = SPUtils.getInstance().get(this, SP_KLINE_SUB_CHART_KEY, "", StockMarket) as String?
            if (!klineSettings.isNullOrEmpty()) {
                // For example, "VOLUME,XYZ,MACD" becomes [VOLUME, MACD] because unknown names are
                // dropped. If no name is known, the list becomes empty.
                klineSubChartSettings = klineSettings.split(',').mapNotNull {
                    try {
                        EKlineSubChart.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }.toMutableList()
            }

            // When average lines are disabled, the map is cleared instead of loaded.
            if (SPUtils.getInstance().get(this, SP_AVG_LINE_ENBALE_KEY, true, StockMarket) as Boolean) {
                val json = SPUtils.getInstance().get(this, SP_AVG_LINE_SETTINGS_KEY, "", StockMarket) as String?
                if (json.isNullOrBlank()) {
                    // json 为空时，将默认值放入
                    AvgLineEnum.values().forEach {
                        avgLineSettingsMap[it.name] = AvgLineSettingsInfo(it.defaultOff, it.defaultMinute)
                    }
                } else {
                    // getJSONObject throws if any enum name is missing from the stored JSON, and
                    // the catch then resets every entry to its defaults. An entry that is present
                    // but lacks a field uses only that field's default through optBoolean or
                    // optInt.
                    try {
                        val jsonObject = JSONObject(json)
                        AvgLineEnum.values().forEach {
                            val settingJson = jsonObject.getJSONObject(it.name)
                            avgLineSettingsMap[it.name] = AvgLineSettingsInfo(
                                settingJson.optBoolean("settingsOff", it.defaultOff),
                                settingJson.optInt("settingsMinute", it.defaultMinute)
                            )
                        }
                    } catch (e: Exception) {
                        AvgLineEnum.values().forEach {
                            avgLineSettingsMap[it.name] = AvgLineSettingsInfo(
                                it.defaultOff, it.defaultMinute
                            )
                        }
                    }
                }
            } else {
                avgLineSettingsMap.clear()
            }
        }
    }

    override fun getCallAuctionSettings() = callAuctionSettings

    override fun changeCallAuctionSettings(callAuctionSettings: CallAuctionEnum) {
        this.callAuctionSettings = callAuctionSettings
        // Persisted by name. The write is skipped silently if init has not run.
        context?.let { SPUtils.getInstance().put(it, SP_CALL_AUCTION_KEY, callAuctionSettings.name, StockMarket) }
    }

    override fun getChufuquanSettings() = chufuquanSettings

    override fun changeChufuquanSettings(chufuquanSettings: ChufuquanEnum) {
        this.chufuquanSettings = chufuquanSettings
        context?.let { SPUtils.getInstance().put(it, SP_CHUFUQUAN_KEY, chufuquanSettings.name, StockMarket) }
    }

    /**
     * Returns a new list in EKlineSubChart declaration order, not in the order charts were added,
     * so callers cannot change the field through it.
     */
    override fun getKlineSubChartSettings(): List<EKlineSubChart> {
        val enums = mutableListOf<EKlineSubChart>()
        for (item in EKlineSubChart.values()) {
            if (klineSubChartSettings.contains(item)) {
                enums.add(item)
            }
        }
        return enums
    }

    /**
     * Returns false only when unchecking would remove the last enabled chart, and then the list
     * and storage stay unchanged. Checking a chart that is already on still returns true and
     * rewrites storage.
     */
    override fun changeKlineSubChart(chart: EKlineSubChart, isChecked: Boolean): Boolean {
        if (isChecked) {
            if (!klineSubChartSettings.contains(chart)) {
                klineSubChartSettings.add(chart)
            }
        } else if (klineSubChartSettings.size > 1) {
            // If the removed chart was the selected one, the selection moves to the first
            // remaining entry in stored order. Removing a chart that is not in the list changes
            // nothing.
            klineSubChartSettings.remove(chart)
            if (curKlineSubType == chart) {
                setCurKlineSubChartType(klineSubChartSettings[0])
            }
        } else {
            return false
        }
        val string = klineSubChartSettings.joinToString(
            separator = ",",
            transform = { it.name }
        )
        // Throws if init has not set the context.
        SPUtils.getInstance().put(context!!, SP_KLINE_SUB_CHART_KEY, string, StockMarket)
        return true
    }

    /**
     * Returns the live map. Caller edits change this state but are stored only when
     * restoreAvgLineSettings runs.
     */
    override fun getAvgLineSettings() = avgLineSettingsMap

    /**
     * Despite the name, this saves the map as JSON keyed by enum name, with settingsOff and
     * settingsMinute fields, which is the shape init parses. Enum names absent from the map are
     * left out.
     */
    override fun restoreAvgLineSettings() {
        if (avgLineSettingsMap.isNotEmpty()) {
            val jsonObject = JSONObject()
            AvgLineEnum.values().forEach {
                val info = avgLineSettingsMap[it.name]
                if (info != null) {
                    val itemJson = JSONObject().also { json ->
                        json.put("settingsOff", info.settingsOff)
                        json.put("settingsMinute", info.settingsMinute)
                    }
                    jsonObject.put(it.name, itemJson)
                }
            }
            // Writes through Utils.getContext() instead of the context kept by init.
            SPUtils.getInstance().put(Utils.getContext(), SP_AVG_LINE_SETTINGS_KEY, jsonObject.toString(), StockMarket)
        } else {
            // An empty map deletes the stored JSON instead of saving "{}".
            SPUtils.getInstance().remove(Utils.getContext(), SP_AVG_LINE_SETTINGS_KEY, StockMarket)
        }
    }

    /**
     * Enabling reloads the defaults and drops any stored JSON. Disabling clears the map, and
     * restoreAvgLineSettings then takes its empty-map branch and removes the JSON. The flag is
     * stored last.
     */
    override fun setAvgLineEnable(enable: Boolean) {
        if (enable) {
            resetAvgLineSettings()
        } else {
            avgLineSettingsMap.clear()
            restoreAvgLineSettings()
        }
        SPUtils.getInstance().put(context, SP_AVG_LINE_ENBALE_KEY, enable, StockMarket)
    }

    /**
     * Init also builds the defaults from blank stored JSON, so removing the JSON here keeps memory
     * and the next init in step.
     */
    override fun resetAvgLineSettings() {
        AvgLineEnum.values().forEach {
            avgLineSettingsMap[it.name] = AvgLineSettingsInfo(it.defaultOff, it.defaultMinute)
        }
        SPUtils.getInstance().remove(Utils.getContext(), SP_AVG_LINE_SETTINGS_KEY, StockMarket)
    }

    override fun getCurKlineSubChartType() = curKlineSubType

    override fun setCurKlineSubChartType(type: EKlineSubChart) {
        // Writes to storage only when the selection actually changes.
        if (curKlineSubType != type) {
            curKlineSubType = type
            SPUtils.getInstance().put(context!!, SP_CUR_SELECT_KLINE_SUB_CHART_TYPE, curKlineSubType.toString(), StockMarket)
        }
    }

    override fun getCurTimeSharingSubChartType() = curTimeSharingSubType

    override fun setCurTimeSharingSubChartType(type: EKlineSubChart) {
        if (curTimeSharingSubType != type) {
            curTimeSharingSubType = type
            SPUtils.getInstance().put(context!!, SP_CUR_SELECT_FEN_SHI_SUB_CHART_TYPE, curTimeSharingSubType.toString(), StockMarket)
        }
    }

    override fun getCur5TimeSharingSubChartType() = cur5TimeSharingSubType

    override fun setCur5TimeSharingSubChartType(type: EKlineSubChart) {
        if (cur5TimeSharingSubType != type) {
            cur5TimeSharingSubType = type
            SPUtils.getInstance().put(context!!, SP_CUR_SELECT_5_DAY_FEN_SHI_SUB_CHART_TYPE, cur5TimeSharingSubType.toString(), StockMarket)
        }
    }

    /**
     * Always returns true, whatever setAreaStatisticsEnable last received.
     */
    override fun areaStatisticsEnable() = true

    override fun areaStatisticsOpen() = areaStatisticsOpen

    override fun setAreaStatisticsOpen(open: Boolean) {
        areaStatisticsOpen = open
    }

    override fun setAreaStatisticsEnable(enable: Boolean) {
        // Disabling also forces the open state off.
        if (!enable) {
            areaStatisticsOpen = false
        }
        SPUtils.getInstance().put(context, SP_AREA_STATISTICS_ENBALE_KEY, enable, StockMarket)
    }

    /**
     * Reads storage on every call instead of a cached field, with the same true default that init
     * uses.
     */
    override fun avgLineEnable(): Boolean {
        return SPUtils.getInstance().get(context, SP_AVG_LINE_ENBALE_KEY, true, StockMarket) as Boolean
    }

    /**
     * Keys in the StockMarket SPUtils scope. Renaming one hides the values saved under the old
     * key, and init then falls back to defaults.
     */
    companion object {
        private const val SP_CALL_AUCTION_KEY = "CallAuctionSettings1"
        private const val SP_CHUFUQUAN_KEY = "chufuquanSettings1"
        private const val SP_CUR_SELECT_KLINE_SUB_CHART_TYPE = "SP_CUR_SELECT_SUB_CHART_TYPE1"
        private const val SP_CUR_SELECT_FEN_SHI_SUB_CHART_TYPE = "SP_CUR_SELECT_FEN_SHI_SUB_CHART_TYPE1"
        private const val SP_CUR_SELECT_5_DAY_FEN_SHI_SUB_CHART_TYPE = "SP_CUR_SELECT_5_DAY_FEN_SHI_SUB_CHART_TYPE1"
        private const val SP_KLINE_SUB_CHART_KEY = "klineSubChartSettings1"
        private const val SP_AVG_LINE_SETTINGS_KEY = "avgLineSettings1"
        private const val SP_AVG_LINE_ENBALE_KEY = "avgLineEnable1"
        private const val SP_AREA_STATISTICS_ENBALE_KEY = "areaStatisticsEnable1"
    }
}
