/*
 * Sends click records to the shared tracking helper, each under module id 5. Each wrapper fixes
 * the page id, click id and name, and turns its arguments into the info text. For example,
 * jpushAuthLoginResultTrack(1, "ok") sends "1:ok" with page 12 and click 12. The privacy dialog's
 * exposure is queued the same way, on page 21.
 */
package com.calnetor.irr.my.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo

/**
 * Click and exposure tracking of the my module's pages (module 5).
 */
object MyTrackUtils {

    private fun click(pageId: Long, clickId: Long, name: String, info: String? = null) {
        Tracking.INSTANCE.helper.clickTrack(
            ClickTrackInfo.Builder().setModuleId(5L).setPageId(pageId).setClickId(clickId)
                .setName(name).setInfo(info).build()
        )
    }

    /** result 1 for a fetched number, 0 with the failure. */
    fun clickJPushPreLoginTrack(result: Int, message: String) = click(12L, 10L, "一键登录预取号", "$result:$message")

    fun clickJPushAuthLoginTrack(operator: String?) = click(12L, 11L, "一键登录", operator)

    fun jpushAuthLoginResultTrack(result: Int, message: String) = click(12L, 12L, "一键登录结果", "$result:$message")

    fun clickMyInvestTrack(name: String?) = click(1L, 20L, "我的投研", name)

    fun clickNoticeSettings(title: String?, checked: Boolean) = click(20L, 1L, "通知设置", "$title:$checked")

    /**
     * Both answers share page 21: agree sends click 1 and refuse sends click 2. Neither sends
     * info, so it stays null.
     */
    fun clickPrivacyDialogBtnTrack(agree: Boolean) = click(21L, if (agree) 1L else 2L, if (agree) "同意" else "不同意")

    fun exposurePrivacyDialogTrack() {
        Tracking.INSTANCE.helper.addExposureTrackInfo(
            ExposureTrackInfo.Builder().setModuleId(5L).setPageId(21L).setcTag(1).setcName("隐私弹窗").build()
        )
    }
}
