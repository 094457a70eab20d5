/*
 * Builds the notification centre's list with one row per MyNotifyCellEnum value, in the enum's
 * declaration order, each titled by its notifyName. A tap looks up that row's value and routes to
 * the common notice page with the value's style as "notifyStyle". Every type therefore opens the
 * same page, told apart only by that argument.
 */
package com.calnetor.irr.my.notification.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.rrp_api.RrpApiRouter

/**
 * 消息中心 ("/rrpmy/notice/v2"): one row per message type; a tap opens that type's list.
 */
class NotificationMainActivity : BaseTitleActivity() {

    override fun getContentLayoutRes(): Int = R.layout.my_activity_notification_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("消息中心")
        findViewById<RecyclerView>(R.id.rv_content)?.apply {
            layoutManager = LinearLayoutManager(this@NotificationMainActivity)
            // The adapter gets its own mutable copy of values(), so adding or removing rows leaves
            // the enum untouched.
            adapter = object : BaseQuickAdapter<MyNotifyCellEnum, BaseViewHolder>(
                R.layout.my_item_favorite_main, MyNotifyCellEnum.values().toMutableList()
            ) {
                override fun convert(helper: BaseViewHolder, item: MyNotifyCellEnum?) {
                    // The adapter signature lets item be null; a null row shows an empty title
                    // instead of failing.
                    helper.setText(R.id.tv_title, item?.notifyName ?: "")
                }
            }.apply {
                // Navigation runs only when getItem yields a value for the tapped position,
                // because ?.let skips a null.
                setOnItemClickListener { _, _, position ->
                    getItem(position)?.let {
                        ARouter.getInstance().build(RrpApiRouter.COMMON_NOTICE_PAGE)
                            .withString("notifyStyle", it.style).navigation()
                    }
                }
            }
        }
    }
}
