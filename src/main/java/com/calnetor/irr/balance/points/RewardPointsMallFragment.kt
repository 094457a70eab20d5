/*
 * Runs a reward-points mall screen: it shows the user's points and rank hint, rewards waiting to
 * be collected, a featured task, two rights cards and a filterable product list that can be
 * exchanged for points. The screen state lives in a RewardPointsViewModel taken from the host
 * context, so it is shared with that activity, and every section is drawn by LiveData observers
 * tied to the view lifecycle. refreshUI fires the view model's requests each time the fragment
 * becomes visible, or on a LoginEvent while visible. The bus registration made in onCreate is
 * removed in onDestroy. The two filter popups write the chosen reward type or points period back
 * into the view model's event LiveData.
 */
package com.calnetor.irr.balance.points

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.beans.FilterItemInfo
import com.calnetor.irr.balance.databinding.BalanceFragmentRewardPointsMallBinding
import com.calnetor.irr.balance.mall.main.BarFunction
import com.calnetor.irr.balance.mall.main.IMallTitleBarFunction
import com.calnetor.irr.balance.points.common.beans.RewardProductBean
import com.calnetor.irr.balance.points.common.infos.PointChangeHintInfo
import com.calnetor.irr.balance.points.dialog.PdfRightPromptDialog
import com.calnetor.irr.balance.points.dialog.PointChangeHintDialog
import com.calnetor.irr.balance.points.dialog.PointTaskDialog
import com.calnetor.irr.balance.points.popup.FilterPopupWindow
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent
import kotlin.math.abs

/**
 * Points mall page that also supplies the right-hand title-bar action through
 * IMallTitleBarFunction.
 */
class RewardPointsMallFragment : BaseFragment(), IMallTitleBarFunction {
    companion object {
        private const val KEY_SHOW_TASK_DIALOG = "KEY_SHOW_TASK_DIALOG"

        /**
         * showTaskDialog
         * - 1: 进入后显示任务弹框
         */
        fun newInstance(showTaskDialog: Int? = null): RewardPointsMallFragment {
            // The arguments Bundle is created only when showTaskDialog is non-null, so
            // newInstance() with no value leaves arguments null and onCreate keeps the default of
            // 0.
            return RewardPointsMallFragment().apply {
                if (showTaskDialog != null) {
                    arguments = Bundle().apply {
                        putInt(KEY_SHOW_TASK_DIALOG, showTaskDialog)
                    }
                }
            }
        }
    }

    /**
     * Assigned in initData only when the context is a ViewModelStoreOwner; until then it is null,
     * and every request made through `?.` is skipped.
     */
    private var viewModel: RewardPointsViewModel? = null
    /**
     * Bound to the balance_cl_container child view rather than the fragment's root view, and stays
     * null if that id is not found.
     */
    private var binding: BalanceFragmentRewardPointsMallBinding? = null

    private val colorB13 by lazy { ContextCompat.getColor(Utils.getContext(), R.color.color_B13) }
    private val colorH22 by lazy { ContextCompat.getColor(Utils.getContext(), R.color.color_H22) }

    /**
     * setBounds is required because the filter buttons use setCompoundDrawables, which draws with
     * the drawable's existing bounds instead of its intrinsic size.
     */
    private val downDraw by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.balance_ic_arrow_down)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    private val upDraw by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.balance_ic_arrow_up)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    /**
     * Collecting one reward works optimistically: the collect request is sent, the "+N" animation
     * plays and the row is removed locally, without waiting for a server reply.
     */
    private val receiveRvAdapter by lazy {
        PointsReceiveRvAdapter().apply {
            setOnItemClickListener { _, _, clickPosition ->
                if (data.isNotEmpty()) {
                    // A collect request is sent only when both id and taskId are present, but the
                    // row is still animated and removed when either is null.
                    val bean = getItem(clickPosition)
                    if (bean?.id != null && bean.taskId != null) {
                        viewModel?.requestCollectUserPoints(bean.id.toString(), bean.taskId.toString())
                    }
                    showAddPoints(bean?.point)

                    // Only the adapter's local copy changes here; the next requestReceivePoints
                    // result replaces the whole list through the receivePointsResource observer.
                    data.removeAt(clickPosition)
                    notifyItemRemoved(clickPosition)
                    // When the last row goes, the reward group is hidden, but tvPercentHint is
                    // left as it is.
                    if (data.isNullOrEmpty()) {
                        binding?.groupPoints?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 商品列表
     */
    private val rvAdapter by lazy {
        ProductRvAdapter().apply {
            // Only the btn_change child inside a row starts an exchange; other child clicks are
            // ignored.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_change) {
                    doPointChange(getItem(position))
                }
            }
        }
    }

    private val pdfDialog by lazy { PdfRightPromptDialog() }
    private val taskDialog by lazy { PointTaskDialog() }

    /**
     * Lazy, so requireContext runs on the first filter tap, after the fragment is attached. Every
     * RewardTypeEnum except RIGHTS becomes an option, and only the first option (index 0) starts
     * out selected.
     */
    private val productTypePopupWindow by lazy {
        val filterList = RewardTypeEnum.values().filter {
            it != RewardTypeEnum.RIGHTS
        }.mapIndexed { index, rewardTypeEnum ->
            FilterItemInfo(rewardTypeEnum.intro, index == 0).apply {
                type = rewardTypeEnum
            }
        }
        // Picking an option writes its type into rewardTypeEvent and copies its label onto
        // btnFilter1.
        FilterPopupWindow(requireContext(), filterList) { filterInfo, _ ->
            viewModel?.rewardTypeEvent?.value = filterInfo?.type
            binding?.btnFilter1?.text = filterInfo?.intro
        }.apply {
            // Dismissing the popup, by a pick or by tapping outside, hides the dim layer and puts
            // btnFilter1 back to colorH22 with the down arrow.
            setOnDismissListener {
                binding?.convertBg?.visibility = View.GONE
                binding?.btnFilter1?.let {
                    it.setTextColor(colorH22)
                    it.setCompoundDrawables(null, null, downDraw, null)
                }
            }
        }
    }

    /**
     * Like productTypePopupWindow, but it lists every PointsPeriodEnum value, writes the pick into
     * pointsPeriodEvent and drives btnFilter2.
     */
    private val pointPeriodPopupWindow by lazy {
        val periodList = PointsPeriodEnum.values().mapIndexed { i, pointsPeriodEnum ->
            FilterItemInfo(pointsPeriodEnum.intro, i == 0).apply {
                pointsType = pointsPeriodEnum
            }
        }
        FilterPopupWindow(requireContext(), periodList) { filterInfo, _ ->
            viewModel?.pointsPeriodEvent?.value = filterInfo?.pointsType
            binding?.btnFilter2?.text = filterInfo?.intro
        }.apply {
            setOnDismissListener {
                binding?.convertBg?.visibility = View.GONE
                binding?.btnFilter2?.let {
                    it.setTextColor(colorH22)
                    it.setCompoundDrawables(null, null, downDraw, null)
                }
            }
        }
    }

    /**
     * A value of 1 makes initView open the task dialog; any other value does nothing.
     */
    var showTaskDialog: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusManager.getBus().register(this)
        // The arguments are cleared after being read, so a fragment recreated from saved state
        // finds no key and does not open the task dialog again.
        arguments?.apply {
            if (containsKey(KEY_SHOW_TASK_DIALOG)) {
                showTaskDialog = getInt(KEY_SHOW_TASK_DIALOG, 0)
            }
            clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    override fun onViewCreated(rootView: View?) {
        // initView must run after this assignment, because every setup step inside it goes through
        // binding and is skipped while binding is null.
        binding = rootView?.findViewById<View>(R.id.balance_cl_container)?.let {
            BalanceFragmentRewardPointsMallBinding.bind(it)
        }
        initView()
        initData()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_fragment_reward_points_mall
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        LogUtils.i("onVisible#userVisibleHint=$userVisibleHint")
        // Reloads the whole screen every time the base fragment reports that it is visible.
        refreshUI()
    }

    /**
     * The task list is requested again only while the task dialog is showing; otherwise
     * showPointTaskDialog requests it when the dialog opens.
     */
    private fun refreshUI() {
        updateLoginUI()
        viewModel?.requestReceivePoints()
        viewModel?.requestUserPointInfo()
        viewModel?.requestHighTaskList()
        viewModel?.requestProductList()
        if (taskDialog.isDialogShow()) {
            viewModel?.requestTaskList()
        }
    }

    /**
     * A login that arrives while the fragment is not user-visible causes no reload here; the next
     * onVisible call reloads the screen.
     */
    @Subscribe
    fun onUserLogin(event: LoginEvent) {
        if (userVisibleHint) {
            refreshUI()
        }
    }

    private fun initView() {
        binding?.apply {
            // toolBar 高度加上状态栏高度
            val topHeight = StatusBarStyleUtils.getStatusBarHeight(root.context)
            // The toolbar grows by the status bar height and is padded by the same amount, so its
            // content sits below the status bar.
            toolBar.layoutParams?.apply {
                height += topHeight
                toolBar.setPadding(0, topHeight, 0, 0)
            }
            // The toolbar background fades in as the app bar collapses. For example, if dp2px(70f)
            // gives 210 px, an offset of -105 gives 105/210 = 0.5 and an alpha of 127. Any offset
            // beyond 210 px is capped at 1.0, giving an alpha of 255 (fully opaque).
            appBar.addOnOffsetChangedListener { _, offset: Int ->
                val offsetY = abs(offset).toDouble()
                val toolBarHeight = ScreenUtils.dp2px(70f)
                val realHeight = if (offsetY > toolBarHeight) 1.0 else offsetY / toolBarHeight
                val tColor = (255 * realHeight).toInt()
                toolBar.setBackgroundColor(
                    Color.argb(tColor, 42, 42, 49)
                )
            }

            updateLoginUI()

            balanceVUnloginArea.setOnClickListener {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
            btnFetchPoints.setOnClickListener {
                if (User.isLogin()) {
                    showPointTaskDialog()
                } else {
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                }
            }
            tvAllTask.setOnClickListener {
                if (User.isLogin()) {
                    showPointTaskDialog()
                } else {
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                }
            }
            // Collects every pending reward in one request. Only entries with both id and taskId
            // count; their ids are joined with commas in the same order, and null points count as
            // 0. For example, 10, null and 5 show "+15".
            btnReceive.setOnClickListener {
                val pointMissions = viewModel?.receivePointsResource?.value
                    ?.filter { it.id != null && it.taskId != null }
                if (!pointMissions.isNullOrEmpty()) {
                    val pointIds = pointMissions.joinToString(",") { it.id.toString() }
                    val taskIds = pointMissions.joinToString(",") { it.taskId.toString() }
                    val summaryPoint = pointMissions.sumOf { it.point ?: 0 }
                    showAddPoints(summaryPoint)

                    // 由于是批量任务所以放在一起提交
                    if (pointIds.isNotBlank() && taskIds.isNotBlank()) {
                        viewModel?.requestCollectUserPoints(pointIds, taskIds)
                    }
                }

                // The reward group is hidden and the rank hint shown even when nothing was
                // collected; the adapter rows themselves are not cleared here.
                tvPercentHint.visibility = View.VISIBLE
                groupPoints.visibility = View.GONE
            }
            btnFilter1.setOnClickListener {
                showProductTypeFilter()
            }
            btnFilter2.setOnClickListener {
                showPointPeriodFilter()
            }
            rvPoints.adapter = receiveRvAdapter
            rvContent.adapter = rvAdapter
        }

        // Shown here rather than in onCreate because the dialog needs childFragmentManager and a
        // created view.
        if (showTaskDialog == 1) {
            showPointTaskDialog()
        }
    }

    /**
     * When logged out, the pending-reward group is also hidden. When logged in, its visibility is
     * left to the receivePointsResource observer.
     */
    private fun updateLoginUI() {
        binding?.apply {
            if (User.isLogin()) {
                balanceGroupLoginContainer.visibility = View.VISIBLE
                balanceGroupUnloginContainer.visibility = View.GONE
            } else {
                balanceGroupLoginContainer.visibility = View.GONE
                balanceGroupUnloginContainer.visibility = View.VISIBLE

                groupPoints.visibility = View.GONE
            }
        }
    }

    private fun showPdfDialog() {
        // The isAdded check keeps the same dialog instance from being added to the fragment
        // manager a second time.
        if (!pdfDialog.isAdded) {
            pdfDialog.show(childFragmentManager, "PdfRightPromptDialog")
        }
    }

    /**
     * Null, zero or negative amounts show nothing.
     */
    private fun showAddPoints(addPoints: Int?) {
        if (addPoints != null && addPoints > 0) {
            binding?.apply {
                tvAddPoints.text = "+${addPoints}"
                // Alpha runs 0.5 → 1 → 0 over 1200 ms. The view is made visible on the first frame
                // and hidden again at the end, so it disappears after each run.
                ValueAnimator.ofFloat(0.5f, 1f, 0f).apply {
                    duration = 1200
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        tvAddPoints.alpha = value
                        if (tvAddPoints.visibility == View.GONE) {
                            tvAddPoints.visibility = View.VISIBLE
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            tvAddPoints.visibility = View.GONE
                        }
                    })
                    start()
                }
            }
        }
    }

    private fun initData() {
        // Posts the rookie-gift action event every time the view is created, before the view model
        // exists.
        completeRookieTask()

        val context = context
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(RewardPointsViewModel::class.java)
        }

        // Observers use this fragment's view as their lifecycle owner, so they are removed when
        // the view is destroyed.
        if (context is LifecycleOwner) {
            val context = viewLifecycleOwner
            // A null info shows 0 points and formats a rank of 0.0.
            viewModel?.userPointResource?.observe(context) {
                val points = it?.userPoints ?: 0L
                binding?.tvPoints?.text = points.toString()
                val percentHint = it?.rankPercent ?: 0.0
                val percent = NumberFormatUtils.number2StringWithPercent(percentHint)
                binding?.tvPercentHint?.text = "昨日积分超越${percent}的用户"
            }
            // The reward group and the rank hint share one spot: a non-empty list shows the group
            // and hides the hint, and an empty or null list does the reverse.
            viewModel?.receivePointsResource?.observe(context) {
                if (it.isNullOrEmpty()) {
                    binding?.groupPoints?.visibility = View.GONE
                    binding?.tvPercentHint?.visibility = View.VISIBLE
                } else {
                    binding?.groupPoints?.visibility = View.VISIBLE
                    binding?.tvPercentHint?.visibility = View.GONE
                    receiveRvAdapter.setNewData(it)
                }
            }
            viewModel?.highTaskResource?.observe(context) {
                // Only the first high task is shown, and its click listener is replaced on each
                // emission.
                val bean = it?.firstOrNull()
                if (bean != null) {
                    binding?.tvInviteLabel?.text = bean.name
                    binding?.tvInvitePoints?.text = "+${bean.point ?: 0}"
                    binding?.btnInvite?.setOnClickListener {
                        if (User.isLogin()) {
                            // Null counts are read as 0, so a task with no maxTime always shows
                            // the limit toast. With executedCount 2 and maxTime 3 the link opens;
                            // at 3 of 3 it does not.
                            if ((bean.executedCount ?: 0) < (bean.maxTime ?: 0)) {
                                try {
                                    // Any exception from parsing the link or from routing is
                                    // caught and printed, so a bad link does nothing.
                                    ARouter.getInstance().build(Uri.parse(bean.linkUrl)).navigation()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                ToastUtils.showShortToastSafe(requireContext(), "完成次数已达上限")
                            }
                        } else {
                            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                        }
                    }
                }
            }
            // The first list entry feeds the PDF card and the second feeds the Q&A card. If both
            // are missing, nothing changes.
            viewModel?.rightsResource?.observe(context) {
                val pdf = it?.getOrNull(0)
                val qa = it?.getOrNull(1)

                if (pdf != null || qa != null) {
                    binding?.apply {
                        if (pdf != null) {
                            cvPdf.visibility = View.VISIBLE
                            tvPdfHint.text = pdf.name
                            tvPdfPoints.text = pdf.point.toString()
                            initRightsCardView(pdf, cvPdf)
                        } else {
                            // A missing card is only made non-clickable; its visibility is not
                            // changed here.
                            cvPdf.isClickable = false
                        }

                        if (qa != null) {
                            cvQa.visibility = View.VISIBLE
                            tvQaHint.text = qa.name
                            tvQaPoints.text = qa.point.toString()
                            initRightsCardView(qa, cvQa)
                        } else {
                            cvQa.isClickable = false
                        }
                    }
                }
            }

            // Both product LiveData share this binder, so whichever emitted last fills the list.
            // An empty or null list clears the rows and shows the empty layout.
            val binderProduct: (List<RewardProductBean>?) -> Unit = { list ->
                binding?.apply {
                    if (list.isNullOrEmpty()) {
                        rvAdapter.setNewData(emptyList())
                        rvAdapter.setEmptyView(R.layout.balance_item_empty_layout, rvContent)
                    } else {
                        rvAdapter.setNewData(list)
                    }
                }
            }
            viewModel?.showRewardResource?.observe(context, binderProduct)
            viewModel?.showPointsResource?.observe(context, binderProduct)
            viewModel?.taskListResource?.observe(context) {
                taskDialog.setData(it)
            }
            // A null exchange result shows the failure toast. Otherwise the helper shows the
            // result using the name, type, url and redeem code.
            viewModel?.exchangeProductResource?.observe(context) {
                if (it != null) {
                    ExchangeRewardHelper.exchangeRewardResult(
                        it.name,
                        it.type,
                        it.url,
                        it.redeemCode,
                        childFragmentManager,
                        true
                    )
                } else {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "兑换失败")
                }
            }
        }
    }

    /**
     * Each call re-enables the card and replaces its listener. A detail of "report" opens the PDF
     * dialog; anything else is routed by url, and exceptions are printed.
     */
    private fun initRightsCardView(info: RewardProductBean, card: View) {
        card.isClickable = true
        card.setOnClickListener {
            try {
                if ("report" == info.detail) {
                    showPdfDialog()
                } else {
                    ARouter.getInstance().build(Uri.parse(info.url)).navigation()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun completeRookieTask() {
        BusManager.getBus().post(ActionEvent(CowFeedingType.ROOKIE_GIFT.taskName))
    }

    /**
     * The task list is requested even if the dialog is already showing, so calling this again
     * refreshes its data.
     */
    fun showPointTaskDialog() {
        if (!taskDialog.isAdded) {
            taskDialog.show(childFragmentManager, "PointTaskDialog")
        }
        viewModel?.requestTaskList()
    }

    private fun showProductTypeFilter() {
        binding?.apply {
            // The app bar collapses at once with no animation. The popup is posted 100 ms later,
            // after that change, and btnFilter1 is then highlighted with colorB13 and the up
            // arrow.
            appBar.setExpanded(false, false)
            root.postDelayed({
                productTypePopupWindow.showAsDropDown(btnFilter1)
                convertBg.visibility = View.VISIBLE
                btnFilter1.let {
                    it.setTextColor(colorB13)
                    it.setCompoundDrawables(null, null, upDraw, null)
                }
            }, 100)
        }
    }

    private fun showPointPeriodFilter() {
        binding?.apply {
            appBar.setExpanded(false, false)
            root.postDelayed({
                pointPeriodPopupWindow.showAsDropDown(btnFilter2)
                convertBg.visibility = View.VISIBLE
                btnFilter2.let {
                    it.setTextColor(colorB13)
                    it.setCompoundDrawables(null, null, upDraw, null)
                }
            }, 100)
        }
    }

    /**
     * Logged-out users are sent to the login route with no dialog.
     */
    private fun doPointChange(item: RewardProductBean?) {
        if (!User.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            return
        }
        if (item != null) {
            val userPoints = viewModel?.userPointResource?.value?.userPoints ?: 0L
            // A null price counts as 0 and unknown points as 0. With 500 points, a 300-point item
            // gets the confirm text; an 800-point item gets the shortfall text instead.
            val canChange = if ((item.point ?: 0) <= userPoints) {
                val info = PointChangeHintInfo(
                    "${item.point}积分兑换",
                    "确定消耗${item.point}积分兑换【${item.name}】？",
                    "立即兑换",
                    R.drawable.balance_ic_change_hint
                )
                Pair(true, info)
            } else {
                val info = PointChangeHintInfo(
                    "你当前的积分不足",
                    "现有积分:$userPoints 所需积分:${item.point}",
                    "赚取积分",
                    R.drawable.balance_ic_change_hint
                )
                Pair(false, info)
            }

            val dialog = PointChangeHintDialog()
            // The confirm action depends on the branch above: enough points means exchange or
            // direct navigation, and too few points opens the task dialog so more can be earned.
            dialog.showDialog(childFragmentManager, canChange.second) {
                if (canChange.first) {
                    if (item.type != 4) {
                        viewModel?.requestExchangeProduct(item)
                    } else {
                        // type 为 4 时直接跳转到商品链接
                        try {
                            ARouter.getInstance().build(Uri.parse(item.url)).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    showPointTaskDialog()
                }
            }
        }
    }


    override fun obtainRightFunction(): BarFunction {
        // The points detail page receives the current points as an Int, or 0 when the points are
        // not yet loaded.
        return BarFunction("积分明细") {
            if (User.isLogin()) {
                ARouter.getInstance().build("/mall/points/detail")
                    .withInt("points", viewModel?.userPointResource?.value?.userPoints?.toInt() ?: 0)
                    .navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
    }
}
