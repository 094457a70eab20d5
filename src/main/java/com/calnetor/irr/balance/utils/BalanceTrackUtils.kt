/*
 * Sends click and exposure events for the home activity dialog (page 30) and the blind box (page
 * 31), all under module 3. Each click event has its own click id within its page.
 */
package com.calnetor.irr.balance.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo

/**
 * Click tracking of the mall's activity dialog and blind box (module 3).
 */
object BalanceTrackUtils {

    /**
     * Builds and sends one click event under module 3. info defaults to null, as the blind box
     * clicks use it.
     */
    private fun click(pageId: Long, clickId: Long, name: String, info: String? = null) {
        Tracking.INSTANCE.helper.clickTrack(
            ClickTrackInfo.Builder().setModuleId(3L).setPageId(pageId).setClickId(clickId)
                .setName(name).setInfo(info).build()
        )
    }

    fun clickHomeActivityDialogTrack(jumpUrl: String?) = click(30L, 1L, "首页活动弹框", jumpUrl)

    /** The home activity dialog was shown: its link and activity id. */
    fun exposureHomeActivityDialogTrack(jumpUrl: String?, id: String?) {
        // The info joins the id and the link with a bar. An id of "7" with no link gives "7|null".
        Tracking.INSTANCE.helper.addExposureTrackInfo(
            ExposureTrackInfo.Builder().setModuleId(3).setPageId(30).setcName("首页活动弹框曝光")
                .setInfo("$id|$jumpUrl").build()
        )
    }

    fun clickCloseHomeActivityDialogTrack(jumpUrl: String?) = click(30L, 2L, "关闭首页活动弹框", jumpUrl)

    fun clickOpenBoxTrack() = click(31L, 1L, "开盲盒")

    fun clickShareBoxTrack() = click(31L, 2L, "分享盲盒")
}
