/*
 * A card that stays hidden until daily promotion data arrives, then shows a promotion text, a
 * highlighted WeChat nickname and a clickable banner. onViewCreated hides the card and wires the
 * "more" link and the copy-nickname line. It then takes the EveningZongHeViewModel scoped to the
 * host activity, observes dailyPromoteData and calls fetchDailyPromote. Each non-null emission
 * goes to refreshView, which makes the card visible, fills the views and stores the nickname in
 * weChartName. The copy click reads weChartName later. The host context must be a FragmentActivity
 * because it is cast to one.
 */
package com.calnetor.iia.paper.evening.main.zonghe.everydayskill

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.bean.EveningDailyBannerBean
import com.calnetor.iia.paper.evening.common.bean.EveningDailyPromoteBean
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EveryDaySkillCard(context: Context) : BaseStatusCardView(context) {

    /**
     * Starts empty, so the copy click does nothing until refreshView has stored a nickname.
     */
    private var weChartName: String? = ""

    override fun getLayout(): Int = R.layout.paper_evening_every_day_skill_card

    override fun onViewCreated(view: View?) {
        // The card is hidden first so no empty card shows before data loads.
        visibility = View.GONE
        view?.findViewById<View>(R.id.tv_every_day_more)?.setOnClickListener { clickedView ->
            ARouter.getInstance()
                .build(Uri.parse(CommonConfig.mRobotWebBaseUrl + "/mall/course/list"))
                .navigation()
            ViewClickHookAop.trackViewOnClick(clickedView)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
        view?.findViewById<TextView>(R.id.tv_every_day_we_chart)?.setOnClickListener { clickedView ->
            if (!weChartName.isNullOrEmpty()) {
                ClipboardUtils.copyToClipboard(context, weChartName!!)
                val dsl = ToastDsl()
                dsl.text = "已复制到剪贴板"
                // When the DSL has no context set, the toast falls back to the application-wide
                // context from Utils.
                val con = dsl.con ?: Utils.getContext()
                val text = dsl.text
                val res = dsl.res
                // text wins over the resource id; -1 means no resource
                if (!text.isNullOrEmpty()) {
                    ToastUtils.showShortToastSafe(con, text)
                } else if (res != -1) {
                    ToastUtils.showShortToastSafe(con, res)
                }
            }
            ViewClickHookAop.trackViewOnClick(clickedView)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
        // The cast throws if the card's context is not a FragmentActivity. Passing the activity
        // gives an activity-scoped ViewModel instance.
        val viewModel: EveningZongHeViewModel = ViewModelProvider(context as FragmentActivity).get(
                EveningZongHeViewModel::class.java
            )
        // The observer follows the activity's lifecycle. Null emissions are ignored, so the card
        // stays hidden.
        viewModel.dailyPromoteData.observe(context as FragmentActivity) {
            if (it != null) {
                refreshView(it)
            }
        }
        // The fetch runs after the observer is registered.
        viewModel.fetchDailyPromote()
    }

    /**
     * Visibility is set first, so an exception later in the body is only printed and can leave the
     * card visible with part of its content filled.
     */
    private fun refreshView(bean: Pair<EveningDailyPromoteBean, EveningDailyBannerBean>) {
        try {
            visibility = View.VISIBLE
            val dailyPromote = bean.first
            val dailyBanner = bean.second
            //标题
            findViewById<TextView>(R.id.tv_every_day_title).text = dailyPromote.title
            //sub标题
            findViewById<TextView>(R.id.tv_every_day_desc_title).text = dailyPromote.subTitle
            //描述
            findViewById<TextView>(R.id.tv_every_day_desc_value).text = dailyPromote.content
            weChartName = dailyPromote.nickName
            //微信昵称
            val sb = "数据看不懂？解读有困难？请加 学习服务班长 微信：${dailyPromote.nickName} 将提供个性定制化学习服务，帮助提高股市技能。"
            val wxNick = SpannableString(sb)
            // The check avoids indexOf("") returning 0, which would color a zero-length span. For
            // a three-character nickname found at position p, the span covers p to p+3. indexOf
            // returns the first match in the sentence.
            val index = if (dailyPromote.nickName?.isNotEmpty() == true) {
                sb.indexOf(dailyPromote.nickName ?: "", 0)
            } else {
                -1
            }
            if (index >= 0) {
                wxNick.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_B13)),
                    index,
                    index + (dailyPromote.nickName?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            findViewById<TextView>(R.id.tv_every_day_we_chart).text = wxNick
            // Each refresh replaces the banner's click listener, so the latest dailyBanner link is
            // used.
            findViewById<ImageView>(R.id.tv_every_day_banner).apply {
                setOnClickListener { clickedView ->
                    try {
                        ARouter.getInstance()
                            .build(Uri.parse(dailyBanner.linkUrl))
                            .navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ViewClickHookAop.trackViewOnClick(clickedView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                }
                // Glide shows the placeholder on load failure, skips the memory cache and keeps
                // only the decoded resource on disk.
                Glide.with(this@EveryDaySkillCard.context)
                    .load(dailyBanner.imgUrl)
                    .error(R.drawable.common_ic_banner_placeholder)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun destroy() {

    }
}
