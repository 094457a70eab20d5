/*
 * Card view for one report entry that shows its time, date, title, an optional image, the first
 * target stock with its change, and a free-preview area. initView, run from onViewCreated, looks
 * up the child views and attaches the click handlers. bindData must run after that, because before
 * it every view field is null and the ?. calls do nothing. bindData stores the bean and the tools
 * link, and the handlers read those fields when a click happens, so they act on the most recently
 * bound data. Each handler reports its view to both click-tracking helpers after its own action.
 */
package com.calnetor.iia.report.main.v5.widget

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import com.calnetor.iia.report.main.v5.dialog.ReadPermissionPromptDialog
import com.calnetor.iia.report.utils.ReportTrackUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * type is passed only to the cell-click tracking call, so the same card can be reported under
 * different list types.
 */
class ReportIntroView(ctx: Context, val type: String) : BaseStatusCardView(ctx) {

    override fun getLayout(): Int {
        return R.layout.report_item_case_content
    }

    override fun onViewCreated(view: View?) {
        initView(view)
    }

    override fun destroy() {

    }

    private var root: View? = null
    private var tvStockName: AppCompatTextView? = null
    private var ivFreeBtn: AppCompatImageView? = null
    private var lineTop: View? = null
    private var tvTime: AppCompatTextView? = null
    private var tvDate: AppCompatTextView? = null
    private var tvContent: AppCompatTextView? = null
    private var tvStockCode: AppCompatTextView? = null
    private var tvStockChg: AppCompatTextView? = null
    private var imgParent: View? = null
    private var ivImage: AppCompatImageView? = null

    private var tvFreeLabel: AppCompatTextView? = null
    private var freeLayout: View? = null
    /**
     * Last bound bean. A null bean gives null id, goodsLink and ticker to the click handlers
     * below.
     */
    private var mBean: ReportIntroBean? = null
    private var toolsLink: String? = null

    private fun initView(view: View?) {
        root = view?.findViewById(R.id.cl_container)
        tvStockName = view?.findViewById(R.id.tv_stock_name)
        ivFreeBtn = view?.findViewById(R.id.iv_free_btn)
        lineTop = view?.findViewById(R.id.line_top)
        tvTime = view?.findViewById(R.id.tv_time)
        tvDate = view?.findViewById(R.id.tv_date)
        tvContent = view?.findViewById(R.id.tv_content)
        tvStockCode = view?.findViewById(R.id.tv_stock_code)
        tvStockChg = view?.findViewById(R.id.tv_stock_chg)
        imgParent = view?.findViewById(R.id.img_parent)
        ivImage = view?.findViewById(R.id.iv_image)

        tvFreeLabel = view?.findViewById(R.id.tv_free_label)
        freeLayout = view?.findViewById(R.id.free_layout)

        // A tap anywhere on the card opens the report by its id and goods link, then records the
        // cell click with type.
        root?.setOnClickListener {
            ReportUtils.jumpDgAiPaper(mBean?.id, mBean?.goodsLink)
            ReportTrackUtils.clickAiPaperCellTrack(mBean, type)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tvStockName?.setOnClickListener {
            val ticker = mBean?.targets?.firstOrNull()?.ticker
            // A missing ticker (no targets) or one containing "***" never opens the stock detail
            // page, but the click is still tracked.
            if(ticker != null && !ticker.contains("***")){
                ARouter.getInstance().build("/stock/detail").withString("ticker", ticker).navigation()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        ivFreeBtn?.setOnClickListener {
            if (User.isLogin()) {
                // A null freePreviewCount counts as 0. With a count of 1 and a non-null id, the
                // prompt dialog opens; with a count of 0 or a null id, the user goes to subscribe
                // via toolsLink.
                val intValue = mBean?.freePreviewCount ?: 0
                val id = mBean?.id
                if (id != null && intValue > 0) {
                    ReadPermissionPromptDialog.getInstance(id)
                        .show((it.context as FragmentActivity).supportFragmentManager, "report_read_permission_prompt_dialog")
                } else {
                    ReportUtils.subscribeAiPaper(toolsLink)
                }
            } else {
                // 去登录
                ARouter.getInstance().build("/dycloud/mobile/input")
                    .navigation()
            }

            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bindData(bean: ReportIntroBean?, toolsLink: String?) {
        mBean = bean
        this.toolsLink = toolsLink
        // Only an item with isFirst exactly true hides the top divider; null or false shows it.
        lineTop?.visibility = if(bean?.isFirst != true) View.VISIBLE else View.GONE
        tvTime?.text = bean?.time ?: "--"
        tvDate?.text = bean?.date ?: "--"
        tvContent?.text = bean?.title
        val stockBean = bean?.targets?.firstOrNull()
        tvStockName?.text = stockBean?.stockName ?: "--"
        tvStockCode?.text = stockBean?.ticker ?: "--"
        tvStockChg?.text = stockBean?.highestChgPctStr ?: "--"
        // The color comes from the numeric highestChgPct, while the shown text comes from
        // highestChgPctStr, so the two are set independently.
        tvStockChg?.setTextColor(ContextCompat.getColor(Utils.getContext(), ReportUtils.getColorByChgPct(stockBean?.highestChgPct)))
        if(imgParent != null) {
            // A null or blank URL hides the image container. Otherwise the image loads with
            // bg_news_default as its default drawable.
            imgParent?.visibility = if(!bean?.imgUrl.isNullOrBlank()) {
                if(ivImage != null) {
                    Imageloader.showImageView(ivImage!!.context, R.drawable.bg_news_default, bean?.imgUrl, ivImage as ImageView, null, null)
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        updateFreeLayout(bean)
    }

    /**
     * A null unlock counts as not unlocked, so shouldFree true with unlock null shows the layout,
     * while shouldFree null hides it.
     */
    private fun updateFreeLayout(bean: ReportIntroBean?) {
        // A report still locked for a user without the product offers the free preview.
        freeLayout?.visibility = if (bean?.shouldFree == true && bean.unlock != true) View.VISIBLE else View.GONE
    }
}
