/*
 * Shows one report entry from the feed list as a home card. onViewCreated looks up the child views
 * once, and each setBean call fills them from a FeedListBean list entry. Tapping the card runs the
 * item callback and opens the report detail route with the bean id. Tapping the indicator row
 * opens the stock detail route with the first target's id. Every view write is null-safe, so
 * setBean changes nothing on screen until onViewCreated has run.
 */
package com.calnetor.irr.home.main.clue.common.cards.report

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.utils.HomeTrackUtils

import java.util.Calendar
import java.util.Locale

class FeedReportCard(context: Context) : BaseHomeCardV2(context) {

    override fun getLayout(): Int {
        return R.layout.home_item_feed_report_layout
    }

    private var tvTitle: TextView? = null
    private var tvSource: TextView? = null
    private var ivImg: ImageView? = null
    private var tvDate: TextView? = null
    private var indicLayout: View? = null
    private var tvTag: TextView? = null
    private var tvIndicName: TextView? = null
    private var tvLabel: TextView? = null
    private var tvIndicValue: TextView? = null
    private var llIndicator: LinearLayoutCompat? = null

    override fun onViewCreated(view: View?) {
        tvTitle = view?.findViewById(R.id.tvTitle)
        tvSource = view?.findViewById(R.id.tvSource)
        ivImg = view?.findViewById(R.id.ivImg)
        tvDate = view?.findViewById(R.id.tvDate)
        indicLayout = view?.findViewById(R.id.llIndicator)
        tvTag = view?.findViewById(R.id.tvTag)
        tvIndicName = view?.findViewById(R.id.tvIndicName)
        tvLabel = view?.findViewById(R.id.tvLabel)
        tvIndicValue = view?.findViewById(R.id.tvIndicValue)
        // fall back to a tag lookup when the id does not resolve to a LinearLayoutCompat
        llIndicator = when {
            // The first lookup only checks the view's type, and the matching branch looks the id
            // up again to get it as a LinearLayoutCompat.
            view?.findViewById<View>(R.id.llIndicator) is LinearLayoutCompat -> view?.findViewById(R.id.llIndicator)
            view != null -> view.findViewWithTag("llIndicator")
            else -> null
        }

        // The bean is read when the click happens, so the listener follows later setBean calls
        // without being registered again.
        view?.setOnClickListener {
            itemClickBlock?.invoke()
            // Navigation and tracking run only when the bean and its id are non-null, but the item
            // callback fires in every case.
            bean?.id?.let { id ->
                ARouter.getInstance()
                    .build("/outreport/detail")
                    .withLong("id", id)
                    .navigation()
                HomeTrackUtils.clickFeedCardType5(bean)

            }
        }
        llIndicator?.setOnClickListener {
            bean?.targetList?.getOrNull(0)?.targetId?.let {
                // Only a target id of exactly six characters opens the stock page, so an id of
                // length 5 or 7 is ignored.
                if (it.length == 6) {
                    ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker", it)
                        .navigation()
                }
            }
        }
    }

    override fun setBean(bean: FeedListBean.DataBean.ListBean) {
        super.setBean(bean)
        tvTitle?.text = bean.title
        tvSource?.text = bean.orgName
        //设置时间
        tvDate?.text = formatReportDate(bean.publishTime)
        //设置指标数据
        val targetBean = bean.targetList?.getOrNull(0)
        // The indicator row is shown only when the first target has a change value, and an empty
        // or missing target list hides it.
        if (targetBean?.chgTarget != null) {
            llIndicator?.visibility = View.VISIBLE
            tvTag?.text = bean.rating
            // A missing target name is shown as "--".
            tvIndicName?.text = targetBean.targetName ?: "--"
            tvIndicValue?.text =
                targetBean.chgTarget.let {
                    if (it != null) NumberFormatUtils.anyNumber2StringWithPercent(it, true) else "--"
                }
        } else {
            llIndicator?.visibility = View.GONE
        }
        //设置图片
        val imgUrl = bean.materialList?.getOrNull(0)?.imgUrl
        // A missing or empty first image URL hides the image view instead of loading anything.
        if (imgUrl.isNullOrEmpty()) {
            ivImg?.visibility = View.GONE
        } else {
            ivImg?.let {
                it.visibility = View.VISIBLE
                // The image is cropped to fill the view and then given 4dp rounded corners
                // converted to pixels, and a failed load shows the empty placeholder.
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .dontAnimate()
                    .error(R.drawable.my_ic_empty_placeholder)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dp2px(4f))
                    ).into(it)
            }
        }

    }

    override fun destroy() {

    }

    private fun formatReportDate(timestamp: Long): String {
        // The current year is read before the same Calendar is moved to the timestamp, which is
        // what lets the comparison work. A timestamp in the current year formats as MM-dd, and one
        // from any other year, past or future, formats as yyyy-MM-dd.
        val cur = IiaTimeManager.getSafeCurCalendar(Locale.CHINA)
        val curYear = cur[Calendar.YEAR]
        cur.timeInMillis = timestamp
        return if (curYear == cur[Calendar.YEAR]) IiaTimeManager.format(
            Locale.CHINA,
            "MM-dd",
            timestamp
        ) else IiaTimeManager.format(
            Locale.CHINA,
            "yyyy-MM-dd",
            timestamp
        )
    }
}
