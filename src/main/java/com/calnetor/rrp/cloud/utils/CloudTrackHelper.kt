/*
 * Each public method reports one click through the shared tracking helper, always under module 5,
 * with its own page id, click id and name. Results go into info as result:message, so
 * jpushAuthLoginResultTrack(0, "x") sends "0:x".
 */
package com.calnetor.rrp.cloud.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo

/**
 * Click tracking of the cloud account screens (module 5, the sign-in and account pages).
 */
object CloudTrackHelper {

    /**
     * info defaults to null, so the set-password, alter-password and alter-header clicks carry
     * only their ids and names.
     */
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

    fun clickSmsCodeSendSucceedTrack(mobile: String?) = click(13L, 1L, "验证码发送成功", mobile)

    fun clickSetPwdTrack() = click(14L, 1L, "设置密码")

    fun clickAlterPwdTrack() = click(15L, 1L, "修改密码")

    fun clickAlterHeaderTrack() = click(16L, 1L, "修改头像")
}
