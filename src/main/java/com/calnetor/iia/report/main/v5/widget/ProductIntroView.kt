/*
 * Shows a report card with a product description, a follow toggle, up to two popular stock cases
 * and a start clue, all fed by a ReportViewModel shared through the hosting FragmentActivity.
 * onViewCreated first looks up the child views and attaches click handlers, then subscribes to
 * three LiveData streams whose observers fill or hide those views. Click handlers read the latest
 * LiveData values at click time rather than caching them, so they stay valid across refreshes.
 * reload asks the view model to fetch again, and results come back through the same observers.
 */
package com.calnetor.iia.report.main.v5.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ProductIntroBean
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel

class ProductIntroView constructor(
    ctx: Context,
    attributeSet: AttributeSet?,
) : BaseStatusCardView(ctx, attributeSet) {
    private var root: View? = null
    private var llResign: View? = null
    private var tvDesc: AppCompatTextView? = null
    private var tvPrompt: AppCompatTextView? = null
    private var tvResign: AppCompatTextView? = null
    private var productClickArea: View? = null
    private var tvSubscribe: AppCompatTextView? = null
    private var groupHotCase: Group? = null
    private var clCase1: View? = null
    private var clCase2: View? = null
    private var groupStart: Group? = null
    private var tvStartClue: AppCompatTextView? = null

    /**
     * Stays null when the context is not a FragmentActivity; every view-model call in this class
     * is null-safe, so nothing is observed or fetched in that case.
     */
    private var viewModel: ReportViewModel? = null

    override fun getLayout(): Int = R.layout.report_product_introduction_layout

    /**
     * initView must run before initLiveData because the observers write into the views it finds,
     * and LiveData may deliver a value as soon as observation starts.
     */
    override fun onViewCreated(view: View) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        root = view?.findViewById(R.id.cl_container)
        llResign = view?.findViewById(R.id.ll_resign)
        tvDesc = view?.findViewById(R.id.tv_desc)
        tvPrompt = view?.findViewById(R.id.tv_prompt)
        tvResign = view?.findViewById(R.id.tv_resign)
        productClickArea = view?.findViewById(R.id.product_click_area)
        tvSubscribe = view?.findViewById(R.id.tv_subscribe)
        groupHotCase = view?.findViewById(R.id.group_hot_case)
        clCase1 = view?.findViewById(R.id.cl_case1)
        clCase2 = view?.findViewById(R.id.cl_case2)
        groupStart = view?.findViewById(R.id.report_group_start)
        tvStartClue = view?.findViewById(R.id.report_tv_start_clue)

        // A null or blank goods link makes the click do nothing.
        tvStartClue?.setOnClickListener {
            val url = viewModel?.reportStartResource?.value?.roboColumn?.goodsLink
            if (!url.isNullOrBlank()) {
                ARouter.getInstance().build(Uri.parse(url)).navigation()
            }
        }
        productClickArea?.setOnClickListener {
            ReportUtils.subscribeAiPaper(viewModel?.getToolsLink())
        }

        tvSubscribe?.setOnClickListener {
            // Logged-out users are sent to the login route, and the follow state is left
            // unchanged.
            if (!User.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            } else {
                // The UI flips before the server answers: if followAndPush is currently true, flag
                // becomes false, the button shows the unfollowed label at once, and the request
                // result later arrives through subscribeResource.
                val followAndPush = viewModel?.productIntroductionResource?.value?.followAndPush == true
                val flag = !followAndPush
                changeSubscribeUI(flag)
                viewModel?.followAndPush(flag)
            }
        }

        // Masked tickers ("***") are not opened
        clCase1?.setOnClickListener {
            // Index 0 matches the slot that changeHotCaseUI fills into clCase1, and index 1
            // matches clCase2.
            val ticker = viewModel?.productIntroductionResource?.value?.popularCase?.getOrNull(0)?.ticker
            if (ticker != null && !ticker.contains("***")) {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", ticker)
                    .navigation()
            }
        }
        clCase2?.setOnClickListener {
            val ticker = viewModel?.productIntroductionResource?.value?.popularCase?.getOrNull(1)?.ticker
            if (ticker != null && !ticker.contains("***")) {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", ticker)
                    .navigation()
            }
        }

        // Each case slot gets its own fixed background once, independent of the data.
        clCase1?.setBackgroundResource(R.drawable.report_bg_case_1)
        clCase2?.setBackgroundResource(R.drawable.report_bg_case_2)
    }

    private fun initLiveData() {
        // ViewModelProvider scoped to the activity returns the same ReportViewModel instance to
        // every caller in that activity, and the observers follow the activity's lifecycle rather
        // than this view's.
        if (context is FragmentActivity) {
            viewModel = ViewModelProvider(context as FragmentActivity).get(ReportViewModel::class.java)
            viewModel?.productIntroductionResource?.observe(context as LifecycleOwner, { bean ->
                root?.let { rootView ->
                    if (bean != null) {
                        tvDesc?.text = bean.describe
                        // A null followAndPush is treated as not followed.
                        changeSubscribeUI(bean.followAndPush == true)
                        changeHotCaseUI(bean.popularCase)
                        rootView.visibility = VISIBLE
                    } else {
                        rootView.visibility = GONE
                    }
                }
            })
            viewModel?.subscribeResource?.observe(context as LifecycleOwner, { b ->
                val follow = viewModel?.productIntroductionResource?.value?.followAndPush == true
                if (b == true) DyToast.toast(if (follow) "关注成功" else "取消关注成功")
                else if (b == false) DyToast.toast(if (follow) "关注失败" else "取消关注失败")
                else DyToast.toast(R.string.network_problem)
            })
            // A non-null start resource shows the group with its title, and null hides the group.
            viewModel?.reportStartResource?.observe(context as LifecycleOwner, { bean ->
                groupStart?.let { group ->
                    if (bean != null) {
                        tvStartClue?.text = bean.title
                        group.visibility = VISIBLE
                    } else {
                        group.visibility = GONE
                    }
                }
            })
        }
    }

    override fun destroy() {

    }

    /**
     * Results are delivered through the productIntroductionResource observer, not returned here.
     */
    fun reload() {
        viewModel?.fetchProductIntroduction()
    }

    /**
     * Besides the label, isSelected is set so that selector-based drawables or colors can reflect
     * the followed state.
     */
    private fun changeSubscribeUI(b: Boolean) {
        tvSubscribe?.let { tv ->
            tv.text = if (b) "已关注" else "+关注"
            tv.isSelected = b
        }
    }

    /**
     * A null or empty list hides the whole hot-case group. Otherwise each slot is filled or hidden
     * on its own; for example, a one-element list shows clCase1, hides clCase2 and shows the
     * group.
     */
    private fun changeHotCaseUI(data: List<ProductIntroBean.CaseBean>?) {
        groupHotCase?.let { group ->
            if (data.isNullOrEmpty()) {
                group.visibility = GONE
            } else {
                val case1 = data.getOrNull(0)
                clCase1?.let { case ->
                    if (case1 != null) {
                        case.findViewById<AppCompatTextView>(R.id.tv_case_title)?.text = case1.stockName
                        case.findViewById<AppCompatTextView>(R.id.tv_case_desc)?.text = case1.reason
                        case.findViewById<AppCompatTextView>(R.id.tv_case_rate)?.let {
                            it.text = case1.chgPctStr
                            // The text comes from the preformatted chgPctStr, while the color is
                            // derived from the numeric chgPct through
                            // ReportUtils.getColorByChgPct.
                            it.setTextColor(ContextCompat.getColor(Utils.getContext(), ReportUtils.getColorByChgPct(case1.chgPct)))
                        }
                        case.visibility = VISIBLE
                    } else {
                        case.visibility = GONE
                    }
                }

                val case2 = data.getOrNull(1)
                clCase2?.let { case ->
                    if (case2 != null) {
                        case.findViewById<AppCompatTextView>(R.id.tv_case_title)?.text = case2.stockName
                        case.findViewById<AppCompatTextView>(R.id.tv_case_desc)?.text = case2.reason
                        case.findViewById<AppCompatTextView>(R.id.tv_case_rate)?.let {
                            it.text = case2.chgPctStr
                            it.setTextColor(ContextCompat.getColor(Utils.getContext(), ReportUtils.getColorByChgPct(case2.chgPct)))
                        }
                        case.visibility = VISIBLE
                    } else {
                        case.visibility = GONE
                    }
                }

                group.visibility = VISIBLE
            }
        }
    }
}
