/*
 * A status card with four buttons, each of which opens a screen through an ARouter path. The feed
 * and morning buttons first check `User.isLogin()`. If the user is logged out, they route to
 * "/dycloud/mobile/input" instead. The other two buttons navigate unconditionally.
 */
package com.calnetor.iia.paper.evening.main.zonghe.relativeread

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R

/**
 * 相关阅读
 */
class RelativeReadCard @JvmOverloads constructor(context: Context) : BaseStatusCardView(context) {

    override fun getLayout(): Int {
        return R.layout.paper_evening_relative_read_card
    }

    override fun onViewCreated(view: View?) {
        view?.apply {

            findViewById<View>(R.id.ll_btn_self_stock_news).setOnClickListener {
                ARouter.getInstance().build("/rrpselfstock/information")
                    .navigation()
            }

            // Opens the same robot-market route as elsewhere, with the "selfStock" flag set to
            // true.
            findViewById<View>(R.id.ll_btn_self_stock_yi_dong).setOnClickListener {
                ARouter.getInstance().build("/robotmarket/main")
                    .withBoolean("selfStock", true)
                    .navigation()
            }

            findViewById<View>(R.id.ll_btn_self_stock_feed).setOnClickListener {
                // Reads the login state at click time, not when the view is built, so a login made
                // after the card appears takes effect.
                if (User.isLogin()) {
                    ARouter.getInstance().build("/news/selfstock/clue")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                }
            }

            findViewById<View>(R.id.ll_btn_self_stock_morning).setOnClickListener {
                if (User.isLogin()) {
                    ARouter.getInstance().build("/paper/morning/main")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                }
            }
        }
    }

    /**
     * The card holds no subscriptions or timers, so there is nothing to release here.
     */
    override fun destroy() {

    }

}
