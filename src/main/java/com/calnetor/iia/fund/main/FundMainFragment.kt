/*
 * Builds the fund home page: a search bar, four entry shortcuts that open web pages or routes, an
 * optional feed card and a back arrow controlled by the creation argument. onViewCreated takes the
 * activity-scoped FundsMainViewModel, then styles the top area before wiring clicks. Visibility
 * callbacks refresh the view model and forward visible or invisible to a LifeContainerWrapper
 * built in initView. That wrapper also reports one tracking event once the page scrolls past half
 * the screen height. A recommendation dialog formats a FundMktBean's ratios as coloured
 * percentages and links to the fund's web page.
 */
package com.calnetor.iia.fund.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.databinding.DyFundRecommendFundDialogBinding
import com.calnetor.iia.fund.fundsearch.FundSearchActivity
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.dialog.BaseDialog
import com.calnetor.irr.rrp_api.fund.bean.FundMktBean
import com.calnetor.irr.rrp_api.track.ITrackService
import com.calnetor.irr.rrp_api.track.bean.ClickInfo
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.DecimalFormat

/**
 * Serves as the one click listener for the search bar and the four entry views; onClick dispatches
 * on the view id.
 */
class FundMainFragment : BaseFragment(), View.OnClickListener {
    /**
     * Stays null until initView runs, so visibility callbacks that arrive earlier do nothing.
     */
    private var lifeWrapper: LifeContainerWrapper? = null
    /**
     * Stays null if no activity is attached when the view is created, in which case refresh is
     * skipped.
     */
    private var viewModel: FundsMainViewModel? = null
    /**
     * Resolved through ARouter on first use; if it resolves to null, scrollRecord sends nothing.
     */
    private val trackService: ITrackService? by lazy {
        ARouter.getInstance().navigation(ITrackService::class.java)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.dy_fund_main_fragment
    }

    override fun onViewCreated(rootView: View) {
        // Scoped to the activity, so other users of this activity's ViewModelProvider get the same
        // instance.
        activity?.let { viewModel = ViewModelProvider(it).get(FundsMainViewModel::class.java) }

        initTopView(rootView)
        initView(rootView)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            // Refreshes every time the page becomes visible, not only on first display.
            viewModel?.refresh()
            lifeWrapper?.visible()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        lifeWrapper?.inVisible()
    }

    override fun onClick(v: View?) {
        // Ids that match no branch fall through to the tracking calls only.
        when (v?.id) {
            R.id.search_view -> {
                // Robot-fund builds go to a routed search screen; others open the native
                // FundSearchActivity.
                if (DyFund.isRobotFund()) {
                    ARouter.getInstance().build("/rf_search/app_search_app_activity")
                        .navigation()
                } else {
                    val intent = Intent(context, FundSearchActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
            R.id.tv_enter_golden_fund -> {
                // Appends the page path and hideNavBar=1 to the base URL from DyFund, and ARouter
                // resolves the resulting Uri.
                val uri =
                    Uri.parse("${DyFund.getFundWebBaseUrl()}/fund/great?hideNavBar=1")
                ARouter.getInstance().build(uri).navigation()
            }
            R.id.tv_enter_rank -> {
                val uri =
                    Uri.parse("${DyFund.getFundWebBaseUrl()}/fund/rank?hideNavBar=1")
                ARouter.getInstance().build(uri).navigation()
            }
            R.id.tv_enter_manager -> {
                val uri =
                    Uri.parse("${DyFund.getFundWebBaseUrl()}/fund/manager?hideNavBar=1")
                ARouter.getInstance().build(uri).navigation()
            }
            R.id.tv_enter_self_stock -> {
                ARouter.getInstance().build("/fund/self/list")
                    .navigation()
            }
        }

        // Both analytics hooks run after every click, including unmatched ids and a null view.
        ViewClickHookAop.trackViewOnClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun initView(rootView: View?) {
        rootView?.let { view ->
            val scrollWrapper = LifeContainerWrapper(view)
            // Threshold in pixels, for example a 1920 px tall screen gives 960f.
            val screenHeight = (ScreenUtils.getScreenHeight(view.context) / 2).toFloat()
            // 滑过半屏后只记录一次
            scrollWrapper.setScrollViewListener { scrollView, _, _, _, _ ->
                if (scrollView.scrollY >= screenHeight) {
                    // Removing the listener inside its own callback means the event fires only
                    // once per wrapper; a new view builds a new wrapper.
                    scrollWrapper.setScrollViewListener(null)
                    scrollRecord()
                }
            }
            lifeWrapper = scrollWrapper

            val searchView: TextView? = view.findViewById(R.id.search_view)
            // Robot-fund builds replace the layout's search hint text.
            if (DyFund.isRobotFund() && searchView != null) {
                searchView.text = "年收益略高于储蓄利率的理财产品"
            }
            searchView?.setOnClickListener(this)

            if (DyFund.isRobotFund()) {
                val llTopTitleContainer: View? = view.findViewById(R.id.ll_top_title_container)
                // Robot-fund builds swap both top backgrounds for their own drawables.
                llTopTitleContainer?.background = ContextCompat.getDrawable(view.context, R.drawable.dy_fund_main_top_licai_bg_1)
                val llEnterContainer: View? = view.findViewById(R.id.ll_top_enter_container)
                llEnterContainer?.background = ContextCompat.getDrawable(view.context, R.drawable.dy_fund_main_top_licai_bg_0)
            }

            view.findViewById<View?>(R.id.tv_enter_golden_fund)?.setOnClickListener(this)
            view.findViewById<View?>(R.id.tv_enter_rank)?.setOnClickListener(this)
            view.findViewById<View?>(R.id.tv_enter_manager)?.setOnClickListener(this)
            view.findViewById<View?>(R.id.tv_enter_self_stock)?.setOnClickListener(this)

            // The stub is inflated only when the feed is enabled; if inflation throws, the trace
            // is printed and the rest of the page still works.
            try {
                if (DyFund.getEnableFeed()) {
                    val feedCard: ViewStub? = view.findViewById(R.id.feed_card)
                    feedCard?.inflate()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initTopView(rootView: View?) {
        rootView?.let { view ->
            val searchView: TextView? = view.findViewById(R.id.search_view)
            searchView?.let {
                // Gives the search bar a rounded rectangle with a 10 dp corner radius.
                it.background = ShapeUtils.createRectRadiusNoSkin(
                        R.color.color_20W1,
                        ScreenUtils.dp2px(10f)
                )
                val lp = searchView.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    // Pushes the search bar below the status bar, for example 72 px plus 15 px at
                    // density 3 gives 87 px.
                    val topMargin = StatusBarStyleUtils.getStatusBarHeight(activity) + ScreenUtils.dp2px(5f)
                    // Keeps the existing side margins but forces the bottom margin to 0.
                    lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, 0)
                    searchView.layoutParams = lp
                    // 返回按钮
                    initBtnBack(view, topMargin)
                }
            }
        }
    }

    /**
     * Runs only when the search bar has margin params; otherwise the arrow keeps its layout
     * visibility and gets no click handler.
     */
    private fun initBtnBack(rootView: View?, topMargin: Int) {
        // 是否显示返回按钮
        val hasBackBtn = arguments?.getBoolean("hasBtnBack") ?: false
        rootView?.run {
            findViewById<View>(R.id.iv_back_arrow_btn)?.run {
                visibility = if (hasBackBtn) View.VISIBLE else View.GONE
                // Top padding equals the search bar's top margin, so the arrow lines up with it
                // vertically.
                setPadding(ScreenUtils.dp2px(15f), topMargin, 0, 0)
                setOnClickListener {
                    // Closes the whole host activity, not just this fragment.
                    activity?.finish()
                    ViewClickHookAop.trackViewOnClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    // 显示推荐基金弹窗
    private fun showRecommendFundDialog(fund: FundMktBean?) {
        // A null fund shows no dialog.
        if (fund == null) return
        context?.let {
            // Width is 80% of the screen, for example 1080 px gives 864 px; -2 is WRAP_CONTENT
            // height.
            BaseDialog.Builder(it, R.layout.dy_fund_recommend_fund_dialog, RecommendFundViewHolder(fund))
                    .setLayoutParams((ScreenUtils.getScreenWidth(context) * 0.8).toInt(), -2)
                    .build()
                    .setViewClickListener(R.id.tv_btn_jump) { dialog, _ ->
                        dialog.dismiss()
                        // Passes the fund's code as the fundCode query so the web page opens that
                        // fund.
                        val uri = Uri.parse("${DyFund.getFundWebBaseUrl()}/fund/info?fundCode=${fund.fundCode}")
                        ARouter.getInstance().build(uri).navigation()
                    }
                    .setViewClickListener(R.id.iv_close) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * Fills the dialog views from the fund bean each time the dialog renders.
     */
    inner class RecommendFundViewHolder(private val mData: FundMktBean) :
            BaseDialog.DialogViewHolder {
        override fun render(view: View?) {
            view?.let {
                val binding = DyFundRecommendFundDialogBinding.bind(it)
                binding?.let {
                    // The percent pattern multiplies by 100 and keeps one or two decimals: 0.1234
                    // gives "12.34%" and 0.1 gives "10.0%".
                    binding.tvLabel1.text = RichTextUtils.MultiBuilder(binding.root.context)
                            .appendText("近一年涨幅 ")
                            .appendColorSpan(DecimalFormat("##0.0#%").format(mData.yearlyChg), R.color.color_R7)
                            .build()
                    // This pattern keeps at most one decimal: 0.856 gives "85.6%" and 0.9 gives
                    // "90%".
                    binding.tvLabel2.text =
                            RichTextUtils.MultiBuilder(binding.root.context)
                                    .appendText("持有1年，有")
                                    .appendColorSpan(DecimalFormat("##0.#%").format(mData.yearlyWinInterval), R.color.color_R7)
                                    .appendText("的概率会赚钱").build()
                    // Same one-decimal percent format, here for the similar-fund comparison ratio.
                    binding.tvLabel3.text = RichTextUtils.MultiBuilder(binding.root.context)
                            .appendText("投资性价比超越")
                            .appendColorSpan(DecimalFormat("##0.#%").format(mData.costPerfBeyondSimilarPct), R.color.color_R7)
                            .appendText("同类").build()
                    // Same one-decimal percent format, here for the score comparison ratio.
                    binding.tvLabel4.text = RichTextUtils.MultiBuilder(binding.root.context)
                            .appendText("评分超越")
                            .appendColorSpan(DecimalFormat("##0.#%").format(mData.scoreBeyondSimilarPct), R.color.color_R7)
                            .appendText("同类").build()
                }
            }
        }
    }

    /**
     * Sends a fixed click event with module 23, page 1 and click 1; nothing is sent if the track
     * service is null.
     */
    private fun scrollRecord() {
        trackService?.apply {
            val clickInfo = ClickInfo().apply {
                name = "基金首页滑动"
                moduleId = 23
                pageId = 1
                clickId = 1
            }
            trackClick(clickInfo)
        }
    }


    companion object {
        fun newInstance(hasBtnBack: Boolean): FundMainFragment {
            val args = Bundle()
            // Stores the flag under the key that initBtnBack reads; a missing key reads as false
            // there.
            args.putBoolean("hasBtnBack", hasBtnBack)
            val fragment = FundMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
