package com.calnetor.iia.module_common.privacy

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommon

/**
 * 隐私协议的状态（保存在公共模块）：是否已同意、弹窗是否出现过、是否选了浏览模式。
 */
object AppPrivacyManager {

    private const val SP_USER_AGREE_STATUS = "userAgreePrivacyStatus"
    private const val SP_PRIVACY_HAS_APPEAR = "userPrivacyHasAppear"
    private const val SP_BROWSE_MODE = "userPrivacyBrowseMode"

    /** Lets Kotlin callers write AppPrivacyManager.INSTANCE as Java callers do. */
    val INSTANCE: AppPrivacyManager get() = this

    private fun get(key: String): Boolean =
        SPUtils.getInstance().get(Utils.getContext(), key, false, ModuleCommon) as Boolean

    private fun put(key: String, value: Boolean) {
        SPUtils.getInstance().put(Utils.getContext(), key, value, ModuleCommon)
    }

    /** 记为已同意 */
    fun restoreAgreeStatus() = put(SP_USER_AGREE_STATUS, true)

    fun checkUserIsAgree(): Boolean = get(SP_USER_AGREE_STATUS)

    /** 记下弹窗已出现过 */
    fun restoreAppearStatus() = put(SP_PRIVACY_HAS_APPEAR, true)

    fun checkPrivacyHasAppear(): Boolean = get(SP_PRIVACY_HAS_APPEAR)

    /** 打开或关闭浏览模式（不同意协议时只浏览） */
    fun restoreBrowseMode(open: Boolean) = put(SP_BROWSE_MODE, open)

    fun checkOpenBrowseMode(): Boolean = get(SP_BROWSE_MODE)
}
