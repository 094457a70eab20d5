/*
 * Turns in-site paths into full links by prefixing CommonConfig.mRobotWebBaseUrl, and opens links.
 * A link with no scheme, with http or https, or with no host goes through ARouter; any other
 * scheme goes to the system as a view intent.
 */
package com.calnetor.iia.module_common.router

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig

/**
 * 路由：站内路径转成完整链接，打开链接（站内能处理的走路由，其余交给系统）。
 */
object RouterHelper {

    /** 站内路径（如 "/stock/detail?ticker=1"）在 H5 站点下的完整链接 */
    @JvmStatic
    fun createUriByPath(path: String): Uri = Uri.parse(CommonConfig.mRobotWebBaseUrl + path)

    /** 打开链接：http(s) 与站内链接走路由，其他 scheme 交给系统 */
    @JvmStatic
    fun launchOutUri(uri: Uri?) {
        uri ?: return
        val scheme = uri.scheme
        if (scheme == null || scheme == "http" || scheme == "https" || uri.host.isNullOrEmpty()) {
            ARouter.getInstance().build(uri).navigation()
        } else {
            try {
                // If starting the intent throws, for example when no app handles the scheme, the
                // link goes to ARouter instead.
                Utils.getContext().startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                ARouter.getInstance().build(uri).navigation()
            }
        }
    }
}
