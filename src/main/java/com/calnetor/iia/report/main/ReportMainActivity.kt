/*
 * Hosts a three-tab report screen whose pages come from ReportMainTabWrapper, under an app-bar
 * header. The header shows up to two goods entries, four avatars and a rotating live message, all
 * fed by DehydrationViewModel's dehydrationResource. onCreate registers on the bus, binds the
 * layout, wires clicks and tab rules in initView, then observes view-model data in initData.
 * onResume restarts the view model and the points task, onPause pauses the task, and onDestroy
 * stops the message timer, unregisters from the bus and cancels the task. Login, logout and
 * analyst-follow events all end in notifyRefresh, and the app-bar offset decides whether the
 * current page may pull to refresh.
 */
package com.calnetor.iia.report.main

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.ReportMainConfigBean
import com.calnetor.iia.report.databinding.RrpReportMainActivityBinding
import com.calnetor.iia.report.main.follow.ReportFollowFragment
import com.calnetor.iia.report.main.rank.ReportRankFragment
import com.calnetor.iia.report.main.rank.ReportRankViewModel
import com.calnetor.iia.report.main.recommend.ReportRecommendFragment
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.rrp_api.balance.beans.Goods
import com.calnetor.irr.rrp_api.report.event.AnalystFollowChangeEvent
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

/**
 * Implements ReportMainHost, so child pages can switch tabs through changeTab and trigger a
 * refresh of all pages through notifyRefresh.
 */
class ReportMainActivity : BaseActivity(), ReportMainHost {
    /**
     * Assigned in onCreate and read only through safe calls, so any use before that is silently
     * skipped.
     */
    private var viewModel: DehydrationViewModel? = null
    /**
     * Scoped to this activity through viewModels; its yearResource drives the tvTag label, which
     * only applies while tab 2 is selected.
     */
    private val rankViewModel by viewModels<ReportRankViewModel>()
    /**
     * Set by DataBindingUtil in onCreate; stays null until then, so every view access goes through
     * safe calls.
     */
    private var binding: RrpReportMainActivityBinding? = null
    /**
     * Built lazily on first access, which happens in attachBaseContext, before onCreate runs.
     */
    private val taskExecutor by lazy { PointsTaskExecutor() }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Configures the task type here so the configuration is in place before startTask in
        // onCreate and resumeTask in onResume.
        taskExecutor.initTaskConfig(CowFeedingType.REPORT_DEHYDRATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only between these two calls.
        BusManager.getBus().register(this)

        StatusBarUtils.translucentStatusBar(this, true)

        // Obtained before the binding is created so it can be handed to the layout right after.
        viewModel = ViewModelProvider(this)[DehydrationViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.rrp_report_main_activity)
        // Setting the lifecycle owner lets LiveData expressions in the layout update on their own.
        binding?.lifecycleOwner = this
        binding?.dehydrationViewModel = viewModel
        // initView must run before initData, because the yearResource observer reads tabWrapper's
        // current page.
        initView()
        initData()

        taskExecutor.startTask()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.start()
        taskExecutor.resumeTask()
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
    }

    private var tabWrapper: ReportMainTabWrapper? = null
    private fun initView() {
        // The translucent status bar lets content draw under it, so the bar layout is pushed down
        // by the status bar height; this only happens when its layout params support margins.
        val statusHeight = ScreenUtils.getStatusHeight(this)
        binding?.llBarLayout?.let {
            if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                val paramsMargin = (it.layoutParams as ViewGroup.MarginLayoutParams)
                paramsMargin.setMargins(0, statusHeight, 0, 0)
            }
        }

        // The package name decides whether btnMore on tab 2 and btnReport are visible.
        val isRoboResearch = (this.packageName == "com.calnetor.irr")

        tabWrapper = ReportMainTabWrapper(this, supportFragmentManager, rootView)
        val dyTabLayout = tabWrapper?.getDYTabLayout()
        dyTabLayout?.setOnTabSelectedListener(object : DYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Position 2 is the page that getFragment builds as ReportRankFragment; filter is
                // hidden there and more depends on the package check.
                if (position == 2) {
                    binding?.btnFilter?.visibility = View.GONE
                    if (isRoboResearch) {
                        binding?.btnMore?.visibility = View.VISIBLE
                    } else {
                        binding?.btnMore?.visibility = View.GONE
                    }
                    // The tag is shown on selection only if a year has already arrived; if it
                    // arrives later, the yearResource observer in initData shows it.
                    if (!rankViewModel.yearResource.value.isNullOrEmpty()) {
                        binding?.tvTag?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.btnFilter?.visibility = View.VISIBLE
                    binding?.btnMore?.visibility = View.GONE
                    binding?.tvTag?.visibility = View.GONE
                }
            }

            override fun onTabUnselected(position: Int) {
            }
        })
        // Opens on position 1, the recommend page, without a scroll animation.
        tabWrapper?.viewPager?.setCurrentItem(1, false)

        // An offset of 0 means the app bar is fully expanded; only then may the current page's
        // list pull to refresh, and any collapse turns it off.
        binding?.appBar?.addOnOffsetChangedListener { _: AppBarLayout, i: Int ->
            enableNestedScroll(i == 0)
        }

        // 搜索按钮
        binding?.btnSearch?.setOnClickListener {
            ARouter.getInstance().build("/outreport/searchpage").navigation()
        }
        // 返回按钮
        binding?.btnBack?.setOnClickListener {
            finish()
        }

        if (isRoboResearch) {
            binding?.btnReport?.visibility = View.VISIBLE
        } else {
            binding?.btnReport?.visibility = View.GONE
        }
        // 研报收藏入口，未登录时跳转登录
        binding?.btnReport?.setOnClickListener {
            if (User.isLogin()) {
                // Logged-in users open their collection; others are sent to the login input route
                // instead.
                ARouter.getInstance().build("/rrpmy/collection/brokerreport").navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
        // 第一个商品信息
        binding?.rlGoods1?.setOnClickListener {
            // Reads the latest header value at tap time; a null goods entry makes jumpGoodsPage
            // return at once.
            jumpGoodsPage(viewModel?.dehydrationResource?.value?.goodsInfo1)
        }
        // 第二个商品信息
        binding?.rlGoods2?.setOnClickListener {
            jumpGoodsPage(viewModel?.dehydrationResource?.value?.goodsInfo2)
        }
        // 免费列表
        binding?.rlFree?.setOnClickListener {
            // Any exception from parsing or navigating is swallowed, so a failed tap simply does
            // nothing.
            try {
                val uri = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/ai/trump/free-list")
                ARouter.getInstance().build(uri).navigation()
            } catch (e: Exception) {
            }
        }
        // 过滤按钮
        binding?.btnFilter?.setOnClickListener {
            // Same search route as btnSearch, but with showResult set to true.
            ARouter.getInstance().build("/outreport/searchpage")
                .withBoolean("showResult", true)
                .navigation()
        }
        // 更多按钮
        binding?.btnMore?.setOnClickListener {
            ARouter.getInstance().build("/research/report/main").withInt("tab", 1).navigation()
        }
        // 直播间入口
        binding?.llGroup?.setOnClickListener {
            val liveRoomId = viewModel?.dehydrationResource?.value?.liveRoomId
            // Taps are ignored until a non-empty live room id has been loaded.
            if (!liveRoomId.isNullOrEmpty()) {
                val uri =
                    Uri.parse("${CommonConfig.mRobotWebBaseUrl}/rrpactivity/live?id=$liveRoomId&needShare=1")
                ARouter.getInstance().build(uri).navigation()
            }
        }
    }

    private fun initData() {
        // Runs for each new header value while the activity is at least started.
        viewModel?.dehydrationResource?.observe(this) { headerBean ->
            val binding = this.binding
            // When both titles are blank the whole goods block is hidden and its prices and images
            // are left untouched, but avatars and messages below are still updated.
            if (headerBean.leftTitle.isNullOrBlank() && headerBean.rightTitle.isNullOrBlank()) {
                binding?.llGoodsLayout?.visibility = View.GONE
            } else {
                binding?.llGoodsLayout?.visibility = View.VISIBLE
                if (!headerBean.leftTitle.isNullOrBlank()) {
                    binding?.rlGoods1?.visibility = View.VISIBLE
                    // Example: leftPrice null shows the ordered label with whatever text it had;
                    // leftPrice "9.9" with leftNeedToOrder true shows the price view with "9.9";
                    // with leftNeedToOrder false or null the ordered label shows "9.9".
                    if (headerBean.leftPrice.isNullOrBlank()) {
                        binding?.tvGoodsPrice1?.visibility = View.GONE
                        binding?.tvGoodsOrdered1?.visibility = View.VISIBLE
                    } else {
                        if (headerBean.leftNeedToOrder == true) {
                            binding?.tvGoodsPrice1?.visibility = View.VISIBLE
                            binding?.tvGoodsOrdered1?.visibility = View.GONE
                            binding?.tvGoodsPrice1?.text = headerBean.leftPrice
                        } else {
                            binding?.tvGoodsPrice1?.visibility = View.GONE
                            binding?.tvGoodsOrdered1?.visibility = View.VISIBLE
                            binding?.tvGoodsOrdered1?.text = headerBean.leftPrice
                        }
                    }
                } else {
                    binding?.rlGoods1?.visibility = View.GONE
                }
                if (!headerBean.rightTitle.isNullOrBlank()) {
                    binding?.rlGoods2?.visibility = View.VISIBLE
                    // The right entry follows exactly the same rules as the left one, using the
                    // right fields.
                    if (headerBean.rightPrice.isNullOrBlank()) {
                        binding?.tvGoodsPrice2?.visibility = View.GONE
                        binding?.tvGoodsOrdered2?.visibility = View.VISIBLE
                    } else {
                        if (headerBean.rightNeedToOrder == true) {
                            binding?.tvGoodsPrice2?.visibility = View.VISIBLE
                            binding?.tvGoodsOrdered2?.visibility = View.GONE
                            binding?.tvGoodsPrice2?.text = headerBean.rightPrice
                        } else {
                            binding?.tvGoodsPrice2?.visibility = View.GONE
                            binding?.tvGoodsOrdered2?.visibility = View.VISIBLE
                            binding?.tvGoodsOrdered2?.text = headerBean.rightPrice
                        }
                    }
                } else {
                    binding?.rlGoods2?.visibility = View.GONE
                }
                // Both images are loaded even when one side's entry is hidden.
                showGoodsImage(binding?.ivGoods1, headerBean.leftImage)
                showGoodsImage(binding?.ivGoods2, headerBean.rightImage)
            }

            // The placeholder and error images are the same person header drawable, so a missing
            // or failed avatar URL shows that image.
            setAvatarView(binding?.ivUserAvatars1, headerBean.avatarGroup1)
            setAvatarView(binding?.ivUserAvatars2, headerBean.avatarGroup2)
            setAvatarView(binding?.ivUserAvatars3, headerBean.avatarGroup3)
            setAvatarView(binding?.ivUserAvatars4, headerBean.avatarGroup4)
            // Restarts the message rotation from the first item on every header update.
            setLiveMessages(headerBean.liveMessages)
        }
        rankViewModel.yearResource.observe(this) {
            // Only acts while tab 2 is current; on other tabs the selection listener keeps the tag
            // hidden.
            if (tabWrapper?.viewPager?.currentItem == 2) {
                if (it.isBlank()) {
                    binding?.tvTag?.visibility = View.GONE
                } else {
                    binding?.tvTag?.visibility = View.VISIBLE
                    // The label is the year followed by a fixed text suffix.
                    binding?.tvTag?.text = "${it}年新财富"
                }
            }
        }
    }

    /**
     * Center-crops and rounds corners by 4dp; the same drawable serves as placeholder and error
     * image.
     */
    private fun showGoodsImage(imageView: ImageView?, imgUrl: String?) {
        imageView?.let {
            Glide.with(imageView)
                .load(imgUrl)
                .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f)))
                .placeholder(R.drawable.rrp_report_ic_placeholder)
                .error(R.drawable.rrp_report_ic_placeholder)
                .into(imageView)
        }
    }

    private fun setAvatarView(imageView: ImageView?, imgUrl: String?) {
        imageView?.let {
            Glide.with(imageView)
                .load(imgUrl)
                .placeholder(R.drawable.common_ic_person_header)
                .error(R.drawable.common_ic_person_header)
                .into(imageView)
        }
    }

    /**
     * Holds the one running message timer; it is disposed before a new one starts and in
     * onDestroy, so at most one rotation runs.
     */
    private var subscribeWith: DisposableObserver<Long>? = null
    private fun setLiveMessages(list: List<ReportMainConfigBean.LiveShowInfo.LastMessage>?) {
        // Stops the old rotation first, so an empty or null list leaves the last shown message in
        // place with no timer.
        subscribeWith?.dispose()
        subscribeWith = null
        if (!list.isNullOrEmpty()) {
            // 每 3 秒轮播一条直播消息
            subscribeWith = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NextObserver<Long>() {
                    override fun onNext(aLong: Long) {
                        if (!list.isNullOrEmpty()) {
                            // The tick is wrapped by the list size, e.g. with 3 messages ticks 0,
                            // 1, 2, 3, 4 show items 0, 1, 2, 0, 1.
                            val index = aLong % list.size
                            val message = list[index.toInt()]
                            // Message text is parsed as HTML in compact mode before display.
                            binding?.tvMessage?.text =
                                HtmlCompat.fromHtml(message.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            // Shows "--" when the message has no update time.
                            binding?.tvMsgTime?.text = message.updateTime ?: "--"
                        }
                    }
                })
        }
    }

    private fun jumpGoodsPage(goodsInfo: ReportMainConfigBean.GoodsListBean.MenuItemBean?) {
        // Uses the first id in goodsIdList, converted with toLong; a null entry, null list or null
        // first id returns without navigating.
        val goodsId = goodsInfo?.goodsIdList?.firstOrNull()?.toLong() ?: return
        // Order of choice: a non-blank goodsLink wins, then the "tool" type, then the balance
        // service for everything else.
        if (!goodsInfo.extraData?.goodsLink.isNullOrBlank()) {
            val uri = Uri.parse(goodsInfo.extraData!!.goodsLink)
            ARouter.getInstance().build(uri).navigation()
        } else if (goodsInfo.type == "tool") {
            val symbol = goodsInfo.extraData?.symbol
            val vendorUrl = goodsInfo.extraData?.vendorUrl
            val appUrl = goodsInfo.extraData?.appUrl
            // A tool entry without a symbol does nothing.
            if (symbol.isNullOrBlank()) return
            // An ordered tool with an app URL opens that URL directly; otherwise the tools detail
            // page opens with goodsId and symbol, and domain is added only when vendorUrl is not
            // blank.
            if (goodsInfo.ordered && !appUrl.isNullOrEmpty()) {
                ARouter.getInstance().build(Uri.parse(appUrl)).navigation()
            } else {
                val postcard = ARouter
                    .getInstance()
                    .build("/mall/goods/detail/tools")
                    .withString("goodsId", "$goodsId")
                    .withString("type", symbol)
                if (!vendorUrl.isNullOrBlank()) {
                    postcard.withString("domain", vendorUrl)
                }
                postcard.navigation()
            }
        } else {
            // The balance service is looked up through ARouter; if none is returned the tap does
            // nothing.
            val iBalanceService = ARouter.getInstance().navigation(
                IBalanceService::class.java
            )
            iBalanceService?.goToGoodsDetail(
                Goods(
                    id = goodsInfo.id,
                    goodsId = goodsId.toInt(),
                    goodsType = goodsInfo.type,
                    status = goodsInfo.price?.status ?: "",
                    symbol = goodsInfo.extraData?.symbol
                )
            )
        }
    }

    /**
     * Only the three known page types are handled; any other current fragment is ignored.
     */
    private fun enableNestedScroll(enable: Boolean) {
        if (tabWrapper != null && tabWrapper?.adapter != null) {
            // The page is taken from the adapter's curFrament at the moment the offset changes.
            val fragment = tabWrapper?.adapter?.curFrament
            if (fragment is ReportFollowFragment) {
                fragment.rvWrapper?.setCanRefresh(enable)
            } else if (fragment is ReportRecommendFragment) {
                fragment.rvWrapper?.setCanRefresh(enable)
            } else if (fragment is ReportRankFragment) {
                fragment.rvWrapper?.setCanRefresh(enable)
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onLoginReceived(event: LoginEvent) {
        notifyRefresh()
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onLogoutReceived(event: LogoutEvent) {
        notifyRefresh()
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onAnalystChanged(event: AnalystFollowChangeEvent) {
        notifyRefresh()
    }

    /**
     * The timer is disposed before super.onDestroy so no tick updates views during teardown; the
     * bus unregister and task cancel follow.
     */
    override fun onDestroy() {
        subscribeWith?.dispose()
        subscribeWith = null
        super.onDestroy()
        BusManager.getBus().unregister(this)
        taskExecutor.cancelTask()
    }

    override fun getContentLayoutRes(): Int {
        // The layout is set through DataBindingUtil.setContentView in onCreate; this returns -1
        // instead of a layout id.
        return -1
    }

    override fun changeTab(tab: Int) {
        // Ignores indexes at or past the page count, e.g. with three pages a request for 3 does
        // nothing.
        if (tabWrapper?.adapter != null && tab < tabWrapper!!.adapter.count) {
            tabWrapper?.viewPager?.currentItem = tab
        }
    }

    override fun notifyRefresh() {
        // Only fragments attached directly to this activity's fragment manager are asked to
        // refresh, not their nested children.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is ReportChildPageRefresh) {
                fragment.shouldRefresh()
            }
        }
    }

    /**
     * Supplies the three tab titles and builds a new page fragment for each position requested.
     */
    class ReportMainTabWrapper(context: Context, fragmentManager: FragmentManager, rootView: View) :
        BaseTabWrapper(context, fragmentManager, rootView) {
        override fun getTitleList(): MutableList<String> {
            val titleList = ArrayList<String>()
            titleList.add("关注")
            titleList.add("推荐")
            titleList.add("榜单")
            return titleList
        }

        /**
         * Any position other than 0 and 2, including 1, yields a ReportRecommendFragment.
         */
        override fun getFragment(position: Int): Fragment {
            return when (position) {
                0 -> ReportFollowFragment()
                2 -> ReportRankFragment()
                else -> ReportRecommendFragment()
            }
        }
    }
}
