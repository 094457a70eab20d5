package com.calnetor.iia.report.main.v5.bean

/**
 * 免费解锁结果Bean：unlock 为 true 已解锁，false 需走小程序解锁
 */
data class ReportUnlockBean(
    val unlock: Boolean?
) {
    /**
     * 请求解锁的报告id，由请求方写入
     */
    var unlockId: String? = null
}
