/*
 * Drives the diagnose page's tip area: a bottom sheet with tip labels, plus a friends panel that
 * lists supporters from a DiagnoseAuthBean. bindData decides whether the panel appears from the
 * current supporter count and two values kept in SPUtils under this class's keys: the count and
 * the server time of the last display. When the panel appears, renderFriendHelp first records the
 * current count and time, so later binds compare against this display. Otherwise renderNotHelpful
 * puts a fallback message on both labels. The labels open and close the sheet through its
 * BottomSheetBehavior, and a nested BaseQuickAdapter draws the friend rows.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.main

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

class DiagnoseTipsWrapper(rootView: View) {

    private val tipsLabel1: AppCompatTextView = rootView.findViewById(R.id.stock_tv_tips_label)
    private val tipsLabelContainer: View = rootView.findViewById(R.id.stock_cl_tips_container)
    private val tipsLabel2: AppCompatTextView = rootView.findViewById(R.id.stock_tv_container_title)

    private val groupFriendsHelp: Group = rootView.findViewById(R.id.stock_group_diagnose_friends_help)
    private val rvFriends: androidx.recyclerview.widget.RecyclerView = rootView.findViewById(R.id.stock_rv_friends)
    private val tvFriendsTips: AppCompatTextView = rootView.findViewById(R.id.stock_tv_tips)
    private val tvFriendsTitle: AppCompatTextView = rootView.findViewById(R.id.stock_tv_label)

    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var mIsExpand = false

    /**
     * The behavior is taken from the container once, at construction; after that tipsLabel1
     * expands the sheet and tipsLabel2 collapses it.
     */
    init {
        mBottomSheetBehavior = BottomSheetBehavior.from(tipsLabelContainer)

        tipsLabel1.setOnClickListener {
            setExpand(true)
        }

        tipsLabel2.setOnClickListener {
            setExpand(false)
        }

        // The dividers are transparent and 2 dp thick, so they only add spacing between friend
        // rows.
        rvFriends.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(Utils.getContext())
                .color(Color.TRANSPARENT)
                .size(ScreenUtils.dp2px(2F))
                .build()
        )
    }

    /**
     * Returns 0 when nothing is stored, so the first positive supporter count always counts as
     * growth.
     */
    private fun getLastSupportersSize(): Int {
        return SPUtils.getInstance()[Utils.getContext(), KEY_SUPPORT_DISPLAY_LAST_SIZE, 0, StockMarket] as Int
    }

    private fun setLastSupportersSize(value: Int) {
        SPUtils.getInstance().put(Utils.getContext(), KEY_SUPPORT_DISPLAY_LAST_SIZE, value, StockMarket)
    }

    /**
     * Falls back to the current server time when nothing is stored, so in that case the same-day
     * check succeeds.
     */
    private fun getLastDisplaySupportTm(): Long {
        return SPUtils.getInstance()[Utils.getContext(), KEY_SUPPORT_DISPLAY_LAST_TM, IiaTimeManager.getServerTimeStamp(), StockMarket] as Long
    }

    private fun setLastDisplaySupportTm(value: Long) {
        SPUtils.getInstance().put(Utils.getContext(), KEY_SUPPORT_DISPLAY_LAST_TM, value, StockMarket)
    }

    private fun setExpand(isExpand: Boolean) {
        mIsExpand = isExpand
        if (isExpand) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The panel group and the tips text are hidden together. bean!! holds because
     * shouldDisplaySupporters returns true only for a positive count, and a positive count needs a
     * non-null bean that has supporters.
     */
    fun bindData(bean: DiagnoseAuthBean?) {
        val supporters = bean?.supporters?.size ?: 0
        groupFriendsHelp.visibility = if (shouldDisplaySupporters(supporters)) {
            renderFriendHelp(bean!!)
            View.VISIBLE
        } else {
            renderNotHelpful(bean)
            tvFriendsTips.visibility = View.GONE
            View.GONE
        }
    }

    // Supporters are shown when their count grew, or when they were last shown on the same day
    private fun shouldDisplaySupporters(supporters: Int): Boolean {
        if (supporters > 0) {
            val lastSize = getLastSupportersSize()
            LogUtils.i("lastSize=$lastSize, curSize=$supporters")
            return if (supporters > lastSize) {
                true
            } else {
                // Example: 3 stored and 3 now gives true if the panel was last shown earlier today
                // and false if it was last shown on a prior day. Each display rewrites the time,
                // so the panel stays visible for the rest of that day. A shrinking count, such as
                // 2 now after 3 stored, follows the same rule.
                val lastTm = getLastDisplaySupportTm()
                LogUtils.i("lastTm=$lastTm, serviceTm=${IiaTimeManager.getServerTimeStamp()}")
                TimeUtils.isSameDay(lastTm, IiaTimeManager.getServerTimeStamp())
            }
        }
        return false
    }
    
    /**
     * The bean.experienced flag chooses the text. A null bean or a null flag both pick the second
     * string.
     */
    private fun renderNotHelpful(bean: DiagnoseAuthBean?) {
        val text = if (bean?.experienced == true) {
            Utils.getContext().getString(R.string.stock_diagnose_friend_help_1)
        } else {
            Utils.getContext().getString(R.string.stock_diagnose_friend_help_2)
        }
        tipsLabel1.text = text
        tipsLabel2.text = text
    }

    /**
     * The count and server time are stored before anything is drawn, so the next bindData compares
     * against this display. The title reads the count back from storage, which gives the size just
     * stored.
     */
    private fun renderFriendHelp(bean: DiagnoseAuthBean) {
        setLastSupportersSize(bean.supporters?.size ?: 0)
        val curTm = IiaTimeManager.getServerTimeStamp()
        setLastDisplaySupportTm(curTm)
        LogUtils.i("upgradeTm=$curTm")
        tvFriendsTitle.text = "${getLastSupportersSize()}位好友通过了您的分享获得七天体验"
        tipsLabel1.text = Utils.getContext().getString(R.string.stock_diagnose_friend_helped,
            bean.supporters?.firstOrNull()?.nickname ?: "--")
        val rewardDays = "${bean.rewardDays ?: "--"}天"
        // A missing expiry time is passed to safeFormat as 0.
        val expireTime = IiaTimeManager.safeFormat(Locale.CHINA, "yyyy.MM.dd", bean.authExpireTime ?: 0L)
        rvFriends.adapter = FriendsHelpAdapter(bean.supporters)

        // Only supporters whose bought flag is exactly true are counted. The reward sentence, with
        // the days and the expiry date highlighted, appears only when at least one of them bought.
        val boughtCount = bean.supporters?.filter { it.bought == true }?.size ?: 0
        tvFriendsTips.visibility = if (boughtCount > 0) {
            tvFriendsTips.text = RichTextUtils.MultiBuilder(Utils.getContext())
                .appendText("其中${boughtCount}位好友通过您分享的深研个股升级了尊享版，您额外获赠")
                .appendColorSpan(rewardDays, R.color.color_R7)
                .appendText("使用期限，已将您的有效期限延长至")
                .appendColorSpan(expireTime, R.color.color_R7)
                .appendText("，感谢您的分享")
                .build()
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    
    private class FriendsHelpAdapter(friends: List<DiagnoseAuthBean.Supporter>?)
        : BaseQuickAdapter<DiagnoseAuthBean.Supporter, BaseViewHolder>(R.layout.stock_item_diagnose_friends_help, friends) {
        
        override fun convert(holder: BaseViewHolder, bean: DiagnoseAuthBean.Supporter) {
            // Supporters whose bought flag is true get the R7 status color; false or null gets
            // H20.
            val colorId = if (bean.bought == true) R.color.color_R7 else R.color.color_H20
            val color = ContextCompat.getColor(Utils.getContext(), colorId)
            holder.setText(R.id.stock_tv_text, bean.nickname ?: "--")
                .setText(R.id.stock_tv_status, bean.content ?: "--")
                .setTextColor(R.id.stock_tv_status, color)
        }
    }

    companion object {
        private const val KEY_SUPPORT_DISPLAY_LAST_SIZE = "KEY_SUPPORT_DISPLAY_LAST_SIZE"
        private const val KEY_SUPPORT_DISPLAY_LAST_TM = "KEY_SUPPORT_DISPLAY_LAST_TM"
    }

}
