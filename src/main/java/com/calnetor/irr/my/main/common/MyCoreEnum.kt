package com.calnetor.irr.my.main.common

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.my.R

/**
 * The my page's function list: each entry's title, icon and page.
 */
enum class MyCoreEnum(val intro: String, val iconInt: Int, val routePath: String) {
    BROWSE_HISTORY("浏览历史", R.drawable.my_ic_core_history, "/rrpmy/browse/history"),
    NOTICE_SETTINGS("通知设置", R.drawable.my_ic_core_remind, "/rrpmy/settings/remind"),
    HK_ACCOUNT_OPEN("港股开户", R.drawable.my_ic_core_hk_open, "/rrpmy/hk/account/open"),
    APP_SHARE("分享好友", R.drawable.my_ic_core_share, "/my/appshare"),
    ABOUT_US("关于我们", R.drawable.my_ic_core_about, "/rrpmy/about/us"),

    /** 专属服务: the mall as the user's sales contact serves it. */
    SALES_SERVICE("专属服务", R.drawable.my_ic_core_sales, "/mall/home");

    /**
     * Opens the entry's page; the sales service key goes with it.
     */
    val onItemAction: (Activity, String?) -> Unit = { activity, serviceKey ->
        ARouter.getInstance().build(routePath).withString("serviceKey", serviceKey).navigation(activity)
    }

    companion object {
        /**
         * The sales entry only for a user with a sales service key; no account opening while the
         * app is under review.
         */
        fun getFuncs(hasSales: Boolean, isExamine: Boolean = false): List<MyCoreEnum> =
            values().filter { (it != SALES_SERVICE || hasSales) && (it != HK_ACCOUNT_OPEN || !isExamine) }
    }
}
