/*
 * Binds one research-report item of the home feed to a card view. onViewCreated looks up the child
 * views once and installs two click handlers, and setBean fills the texts, the indicator row and
 * the image. Both handlers read the current bean through getBean() when tapped. Tapping the whole
 * card opens the report detail route with the item id, while tapping the indicator row opens the
 * stock detail route for the first target. setBean must run after onViewCreated, since the view
 * fields stay null until then and every null-safe call would do nothing.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.report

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
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev3.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.utils.HomeTrackUtils
import java.util.Calendar
import java.util.Locale

class FeedReportCard(context: Context) : BaseHomeCardV2(context) {
    private var tvTitle: TextView? = null
    private var tvSource: TextView? = null
    private var ivImg: ImageView? = null
    private var tvDate: TextView? = null
    private var indicLayout: View? = null
    private var llIndicator: LinearLayoutCompat? = null
    private var tvTag: TextView? = null
    private var tvIndicName: TextView? = null
    private var tvLabel: TextView? = null
    private var tvIndicValue: TextView? = null

    override fun getLayout(): Int {
        return R.layout.home_item_feed_report_layout
    }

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
        // Fall back to the tagged view when the id does not resolve to a LinearLayoutCompat
        llIndicator = view?.findViewById<View>(R.id.llIndicator) as? LinearLayoutCompat
            ?: view?.findViewWithTag<LinearLayoutCompat>("llIndicator")

        // The bean is read at tap time, not bind time, so a reused card navigates for whichever
        // bean was set last; with no bean or no id, nothing opens and no click is tracked.
        view?.setOnClickListener {
            getBean()?.id?.let {
                ARouter.getInstance().build("/outreport/detail")
                    .withLong("id", it)
                    .navigation()
                HomeTrackUtils.clickFeedCardType5(getBean())
            }
        }

        // Only the first target counts, and the route opens only when its targetId has exactly six
        // characters: "123456" navigates, while "12345" or "1234567" does nothing.
        llIndicator?.setOnClickListener {
            getBean()?.targetList?.getOrNull(0)?.targetId?.let {
                if (it.length == 6) {
                    ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", it)
                        .navigation()
                }
            }
        }
    }

    override fun setBean(bean: ListBean) {
        super.setBean(bean)
        tvTitle?.text = bean.title
        tvSource?.text = bean.orgName
        tvDate?.text = formatReportDate(bean.publishTime)
        val target = bean.targetList?.getOrNull(0)
        // The row is hidden whenever the first target or its chgTarget is missing, so a reused
        // card never keeps the previous item's indicator.
        if (target != null && target.chgTarget != null) {
            llIndicator?.visibility = View.VISIBLE
            tvTag?.text = bean.rating
            // Missing names and missing values both show "--".
            tvIndicName?.text = target.targetName ?: "--"
            val chgTarget = target.chgTarget
            tvIndicValue?.text = if (chgTarget != null) {
                NumberFormatUtils.anyNumber2StringWithPercent(chgTarget, true)
            } else {
                "--"
            }
        } else {
            llIndicator?.visibility = View.GONE
        }
        val img = bean.materialList?.getOrNull(0)?.imgUrl
        // Null and empty URLs both hide the image.
        if (img.isNullOrEmpty()) {
            ivImg?.visibility = View.GONE
        } else {
            ivImg?.let { imageView ->
                imageView.visibility = View.VISIBLE
                // The image is decoded as a bitmap without animation, center-cropped first and
                // then rounded by 4dp converted to pixels, with a placeholder drawable on load
                // failure.
                Glide.with(context)
                    .asBitmap()
                    .load(img)
                    .dontAnimate()
                    .error(R.drawable.my_ic_empty_placeholder)
                    .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f)))
                    .into(imageView)
            }
        }
    }

    override fun destroy() {

    }

    /**
     * Shows month and day for a timestamp in the current year, and the full year-month-day form
     * for any other year.
     */
    private fun formatReportDate(timestamp: Long): String {
        val calendar = IiaTimeManager.getSafeCurCalendar(Locale.CHINA)
        val curYear = calendar[Calendar.YEAR]
        // The current year must be read before this line: reading it afterwards would give the
        // timestamp's own year, and the short form would always be chosen.
        calendar.timeInMillis = timestamp
        return if (curYear == calendar[Calendar.YEAR]) {
            IiaTimeManager.format(Locale.CHINA, "MM-dd", timestamp)
        } else {
            IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", timestamp)
        }
    }
}
