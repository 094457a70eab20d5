/*
 * Saves and reads the essence report update timestamp in SPUtils storage and formats it as a
 * yyyyMMddHHmmss string, where 0 means no time was saved.
 */
package com.calnetor.iia.report.dehydration

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.report.Report
import java.util.Locale

/**
 * 精华报告 - 更新时间帮助类
 */

object ReportUpdateHelper {

    private const val SP_AI_PAPER_UPDATE_TS_KEY = "aiPaperUpdateTsKey"

    /**
     * 保存精华报告更新时间
     *
     * @param ts 更新时间
     */
    fun restoreUpdateTs(ts: Long) {
        SPUtils.getInstance().put(Utils.getContext(), SP_AI_PAPER_UPDATE_TS_KEY, ts, Report)
    }

    /**
     * 获取精华报告更新时间
     *
     * @return 更新时间，未保存时为0
     */
    fun fetchLastUpdateTime(): Long {
        // The cast assumes the stored value is a Long, which is what restoreUpdateTs writes.
        return SPUtils.getInstance().get(Utils.getContext(), SP_AI_PAPER_UPDATE_TS_KEY, 0L, Report) as Long
    }

    /**
     * 将时间戳转为 yyyyMMddHHmmss 格式
     *
     * @param ts 更新时间戳
     * @return yyyyMMddHHmmss 格式的时间，时间戳为0时返回空字符串
     */
    fun format2yyyyMMddHHmmss(ts: Long): String {
        // 0 maps to an empty string rather than a formatted time, so an unsaved time shows
        // nothing.
        return if (ts == 0L) {
            ""
        } else {
            IiaTimeManager.format(Locale.CHINA, "yyyyMMddHHmmss", ts)
        }
    }

}
