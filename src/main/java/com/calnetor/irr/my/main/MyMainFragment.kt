/*
 * Drives a user account screen that shows the avatar, nickname, order, coupon, wallet and favorite
 * counts, a VIP card, a welfare list and a core function list. onViewCreated caches the views, and
 * each show then refreshes the status bar, the user block, the remote requests and the VIP card.
 * Results come back from MyViewModel and the points service through LiveData observers that write
 * straight into the cached view fields. Taps are routed through ARouter paths or MyServiceEnum
 * actions. The first show also attaches the scroll-driven top bar, the long-lived observers and
 * the click events, and it reads a gray switch that decides which sections appear and how the core
 * list is built; offScrollPercent keeps the bar color and status-bar font in step.
 */
package com.calnetor.irr.my.main

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common.tracking.Tracking.INSTANCE as Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.CenteredImageSpan
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.home.IPageTheme
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.PermissionManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.my.main.common.MyCoreEnum
import com.calnetor.irr.my.main.common.MyServiceEnum
import com.calnetor.irr.my.main.model.MyItemEntity
import com.calnetor.irr.my.main.securities.SecuritiesCardList
import com.calnetor.irr.rrp_api.feedback.IFeedBackService
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import com.calnetor.irr.rrp_api.points.IPointsService
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieInfoBean
import com.gyf.immersionbar.ImmersionBar
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import kotlin.math.abs

/**
 * Implements IPageTheme through getTheme. Every view field below stays null until onViewCreated
 * fills it, so each access uses safe calls.
 */
class MyMainFragment : BaseFragment(), IPageTheme {

    private var btnSettings: AppCompatImageView? = null
    private var btnMessage: AppCompatImageView? = null
    private var ivMessageDot: AppCompatImageView? = null
    private var welfareRecyclerView: RecyclerView? = null
    private var coreRecyclerView: RecyclerView? = null
    private var scrollView: NestedScrollView? = null

    private var groupLogin: Group? = null

    private var tvTitle: AppCompatTextView? = null
    private var tvPointRemind: AppCompatTextView? = null

    private var ivUserAvatar: CircleImageView? = null
    private var tvUserIntro: TextView? = null
    private var tvUserName: TextView? = null

    private var tvVipLabel: AppCompatTextView? = null

    private var vServiceOnlineArea: View? = null
    private var vServiceCallArea: View? = null

    private var tvOrderCount: AppCompatTextView? = null
    private var tvCouponCount: AppCompatTextView? = null
    private var tvWallet: AppCompatTextView? = null
    private var tvCollectCount: AppCompatTextView? = null

    private var baseLayout: View? = null
    private var vipCardView : View?=null
    private var barLayout: ConstraintLayout? = null

    private var vOrderArea: View? = null
    private var vCouponArea: View? = null
    private var vWalletArea: View? = null
    private var vCollectArea: View? = null
    private var ivRookieActivityEntrance: AppCompatImageView? = null

    /**
     * Scroll distance as a fraction of 112 dp. The scroll listener in onShouldInit writes it and
     * refreshStatusBar reads it. It can exceed 1 when the page is scrolled further; for example,
     * with a 336 px limit, scrollY 168 gives 0.5.
     */
    private var offScrollPercent = 0F

    /**
     * Its visibility follows the gray switch in checkExamineVersion, and doVisibleRequest calls
     * attach on every show.
     */
    private var securitiesCardView: SecuritiesCardList? = null
    companion object {
        /**
         * Takes no arguments; the fragment needs none to start.
         */
        fun newInstance(): MyMainFragment {
            return MyMainFragment()
        }
    }

    /**
     * Resolved on first use. Every call site uses a safe call, so when the lookup yields null the
     * points calls are skipped.
     */
    private val pointsService by lazy {
        ARouter.getInstance().navigation(IPointsService::class.java)
    }
    private val viewModel: MyViewModel by viewModels()

    override fun onViewCreated(rootView: View) {
        // Paired with the unregister in onDestroy. The two @Subscribe methods receive events only
        // while the fragment is registered.
        BusManager.getBus().register(this)
        baseLayout = rootView.findViewById(R.id.base_layout)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvPointRemind = rootView.findViewById(R.id.tv_point_remind)
        ivRookieActivityEntrance = rootView.findViewById(R.id.ivRookieActivityEntrance)

        welfareRecyclerView = rootView.findViewById(R.id.welfareRecyclerView)
        scrollView = rootView.findViewById(R.id.scrollView)
        btnSettings = rootView.findViewById(R.id.btnSettings)
        btnMessage = rootView.findViewById(R.id.btnMessage)
        ivMessageDot = rootView.findViewById(R.id.ivMessageDot)
        barLayout = rootView.findViewById(R.id.barLayout)
        coreRecyclerView = rootView.findViewById(R.id.coreRecyclerView)

        groupLogin = rootView.findViewById(R.id.group_login)

        tvUserIntro = rootView.findViewById(R.id.tvUserIntro)
        tvUserName = rootView.findViewById(R.id.tvUserName)
        ivUserAvatar = rootView.findViewById(R.id.ivAvatar)

        tvVipLabel = rootView.findViewById(R.id.tv_vip_label)
        vServiceOnlineArea = rootView.findViewById(R.id.v_service_online_area)
        vServiceCallArea = rootView.findViewById(R.id.v_service_call_area)

        tvOrderCount = rootView.findViewById(R.id.tv_order_count)
        tvCouponCount = rootView.findViewById(R.id.tv_coupon_count)
        tvWallet = rootView.findViewById(R.id.tv_wallet)
        tvCollectCount = rootView.findViewById(R.id.tv_collect_count)

        vOrderArea = rootView.findViewById(R.id.v_order_area)
        vCouponArea = rootView.findViewById(R.id.v_coupon_area)
        vWalletArea = rootView.findViewById(R.id.v_wallet_area)
        vCollectArea = rootView.findViewById(R.id.v_collect_area)
        securitiesCardView = rootView.findViewById(R.id.securitiesCardView)
        vipCardView = rootView.findViewById(R.id.cl_vip_card)
        // Bound to viewLifecycleOwner, so the observer ends with the view. A null or empty list
        // hides the welfare list. Otherwise a new adapter with WELFARE cells replaces the old one,
        // and each tap routes that gift's routeUrl through ARouter using the host activity.
        viewModel.giftConfigResource.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                welfareRecyclerView?.visibility = View.VISIBLE
                welfareRecyclerView?.adapter = MyRvMainAdapter(
                    it.map { gift ->
                        MyItemEntity(gift.title!!, routePath = gift.routeUrl!!, onItemAction = {
                            ARouter.getInstance().build(gift.routeUrl!!.toUri()).navigation(requireActivity())
                        }, imgUrl = gift.imgUrl!!)
                    }.toMutableList(), MyCellEnum.WELFARE
                )
            } else welfareRecyclerView?.visibility = View.GONE
        })

        // Runs once per view creation, unlike the points sync, which runs on every show.
        pointsService?.setupShareTaskComplete()
    }

    /**
     * Called only from the gray-switch callbacks, and showEntrance is true only when the switch
     * reports true. The inverse of showEntrance is passed as the second argument to
     * MyCoreEnum.getFuncs, and each tap invokes the function's action with a null key.
     */
    private fun initCore(showEntrance: Boolean) {
        coreRecyclerView?.apply {
            // A zero change duration makes item change animations instant. The fixed size and
            // disabled nested scrolling let the list sit inside the outer NestedScrollView.
            itemAnimator?.changeDuration = 0L
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = MyRvMainAdapter(
                MyCoreEnum.getFuncs(false, !showEntrance)
                    .toMutableList().map { func ->
                        MyItemEntity(func.intro, func.iconInt, func.routePath, onItemAction = {
                            func.onItemAction.invoke(requireActivity(), null)
                        })
                    }.toMutableList(), MyCellEnum.MY_SERVICE
            )
        }

    }

    /**
     * Looked up lazily, like pointsService.
     */
    private val grayService by lazy {
        ARouter.getInstance().navigation(IGrayFuncService::class.java)
    }

    /**
     * True shows the welfare card, the securities card and the service group; false hides them.
     * Both rebuild the core list. On error, nothing is toggled and the core list is built as for
     * false.
     */
    private fun checkExamineVersion() {
        // If the service or the returned observable is null, no subscription happens, so neither
        // callback runs and initCore is not called from here.
        grayService?.fetchFuncSwitchByFuncType(GrayFuncEnum.CHANNEL_EXAMINE_SWITCH)?.subscribe(
            object : NextErrorObserver<Boolean>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    initCore(false)
                }

                override fun onNext(t: Boolean) {
                    if (t) {
                        view?.findViewById<CardView>(R.id.welfareCardView)?.isVisible = true
                        securitiesCardView?.isVisible = true
                        view?.findViewById<Group>(R.id.service_group)?.isVisible = true
                    } else {
                        view?.findViewById<CardView>(R.id.welfareCardView)?.isVisible = false
                        securitiesCardView?.isVisible = false
                        view?.findViewById<Group>(R.id.service_group)?.isVisible = false
                    }
                    initCore(t)
                }
            })
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_main_fragment_v2
    }

    /**
     * Everything below runs only when the page becomes visible. onShouldInit and initEvent run on
     * the first show only, so the scroll listener, observers and click handlers are attached once.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {//显示了
            refreshStatusBar()
            if (isFirstVisible) {
                //加载数据，预加载
                onShouldInit()
                initEvent()
                //显示再“我的”界面弹输入手机号登陆弹窗
                if (!viewModel.checkAppearOnMineStatus()) {
                    if (!User.isLogin()) {
                        ARouter.getInstance().build("/dycloud/mobile/input")
                            .withBoolean("useDialog", true).navigation()
                        viewModel.setAppearOnMine()
                    }
                }
            }
            refreshUserInfo()
            doVisibleRequest()
            refreshVipCardView()
        }
    }


    /**
     * The null check guards requireActivity, which throws when the fragment is detached. Above the
     * same 0.75 threshold the scroll listener uses, the status bar switches to dark text over the
     * white bar.
     */
    private fun refreshStatusBar() {
        if (activity != null) {
            val bar = ImmersionBar.with(requireActivity())
                .transparentBar()
                .fullScreen(false)
            if (offScrollPercent > 0.75f) bar.statusBarDarkFont(true)
            else bar.statusBarDarkFont(false)
            bar.init()
        }
    }

    /**
     * Fires every request on each show. The results arrive through the LiveData observers
     * registered in onViewCreated, onShouldInit and refreshVipCardView, not through return values.
     */
    private fun doVisibleRequest() {
        viewModel.refreshFeedManagerMenu()
        viewModel.fetchNoticeRemindInfo()
        viewModel.fetchGiftConfig()
        viewModel.fetchRookieConfig()
        viewModel.requestSalesManInfo() // 加载销售类型
        viewModel.fetchUserAssets() // 加载用户基础数据

        pointsService?.syncPointsInfoAndCache()
        securitiesCardView?.attach()
    }

    /**
     * vipType is appended as the type query parameter without encoding. Callers pass either the
     * default gold or silver.
     */
    private fun jumpMembershipOpenH5(vipType: String = "gold") {
        val url = CommonConfig.mRobotWebBaseUrl + "/membership/open?type=$vipType&hideNavBar=1"
        ARouter.getInstance().build(url.toUri()).navigation()
    }

    /**
     * Reads the hasMeetingAuth flag from shared preferences, defaulting to false. Only a stored
     * true opens the equity page; any other value posts an AppMainActivityRouterEvent carrying
     * mall. Only the gold level icon uses this method.
     */
    private fun jumpMembershipEquityH5() {
        val hasMeetingAuth = SPUtils.getInstance().get(Utils.getContext(), "hasMeetingAuth", false, ModuleCommon)
        if (hasMeetingAuth == true) {
            val url = CommonConfig.mRobotWebBaseUrl + "/membership/equity"
            ARouter.getInstance().build(url.toUri()).navigation()
        } else {
            BusManager.getBus().post(AppMainActivityRouterEvent("mall"))
        }
    }

    /**
     * Runs on every show and replaces its observers each time on viewLifecycleOwner.
     */
    private fun refreshVipCardView() {
        // These views are looked up on each call rather than cached. When the view is gone, each
        // lookup yields null and the safe calls skip the updates.
        val vipEndtime = view?.findViewById<AppCompatTextView>(R.id.vip_card_label_bottom)
        val vipExpireDate = view?.findViewById<AppCompatTextView>(R.id.vip_card_end_date)
        val vipOpenBtn = view?.findViewById<AppCompatTextView>(R.id.vip_card_open_btn)
        val vipIconBg = view?.findViewById<AppCompatImageView>(R.id.iv_vip_level)
        val vipCardTitileBg = view?.findViewById<AppCompatImageView>(R.id.vip_card_title)
        val toVipEndTimeBg = view?.findViewById<AppCompatImageView>(R.id.vip_card_label_bottom_bg)
        // Without this removal, every show would add another observer, and each emission would run
        // the body once per accumulated observer.
        viewModel.memberAuth.removeObservers(viewLifecycleOwner)
        viewModel.memberAuth.observe(viewLifecycleOwner,{
            // Tenant accounts hide the whole card. A null value or any non-true flag shows it.
            vipCardView?.visibility = if (it?.isTenant == true) View.GONE else View.VISIBLE
        })

        // Default listeners that the vipAllResource observer below overwrites once it emits.
        vipOpenBtn?.setOnClickListener {
            val url = CommonConfig.mRobotWebBaseUrl + "/membership/open?type=gold&hideNavBar=1"
            ARouter.getInstance().build(url.toUri()).navigation()
        }
        vipEndtime?.setOnClickListener {
            val url = CommonConfig.mRobotWebBaseUrl + "/membership/open?type=gold&hideNavBar=1"
            ARouter.getInstance().build(url.toUri()).navigation()
        }

        viewModel.vipAllResource.removeObservers(viewLifecycleOwner)
        // Picks one of three states: gold when a gold expiry time exists and is still later than
        // now, otherwise silver under the same test, otherwise the plain state. For example, gold
        // expired yesterday with silver expiring next month selects silver. Now comes from
        // Date().time in epoch milliseconds, so authExpireTime is compared in that unit.
        viewModel.vipAllResource.observe(viewLifecycleOwner){ vipAuthAll ->
            val nowTime = Date().time
            // Re-set on every emission, so the open button leads to the gold page whichever branch
            // follows.
            vipOpenBtn?.setOnClickListener { jumpMembershipOpenH5() }
            // The !! holds because the null check just before it short-circuits.
            if (vipAuthAll?.gold?.authExpireTime != null && nowTime < vipAuthAll.gold.authExpireTime!!){
                vipEndtime?.text = "立即续费"
                vipEndtime?.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,
                    ContextCompat.getDrawable(requireContext(),R.drawable.my_ic_vip_arrow_right_gold),null)
                // Only the gold state wires the level icon, and it goes to the equity page.
                vipIconBg?.setOnClickListener { jumpMembershipEquityH5() }
                vipIconBg?.setBackgroundResource(R.drawable.my_ic_vip_gold_bg_new)
                vipCardTitileBg?.setBackgroundResource(R.drawable.my_ic_vip_gold_title)
                toVipEndTimeBg?.setBackgroundResource(R.drawable.my_ic_vip_gold_radius_border_bg)
                vipEndtime?.setOnClickListener { jumpMembershipOpenH5() }
                vipExpireDate?.text = "有效期至${vipAuthAll.gold.authEndDate}"
                vipExpireDate?.visibility = View.VISIBLE
                // A gold member has nothing to open, so the button is hidden.
                vipOpenBtn?.visibility=View.GONE
                val goldColor = ContextCompat.getColor(requireContext(), R.color.color_gold)
                vipExpireDate?.setTextColor(goldColor)
                vipEndtime?.setTextColor(goldColor)
                // The label is a logo image span followed by a bold gold style span, both built by
                // RichTextUtils.
                tvVipLabel?.text = RichTextUtils.MultiBuilder(requireContext())
                    .appendSpanList("<gold>", CenteredImageSpan(Utils.getContext(), R.drawable.my_ic_vip_gold_logo_small))
                    .appendStyleSpan(" 金卡会员 ",R.style.text_14_bold_gold)
                    .build()
            } else if(vipAuthAll?.silver?.authExpireTime != null && nowTime < vipAuthAll.silver.authExpireTime!!){
                vipEndtime?.text = "立即续费"
                vipEndtime?.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,
                    ContextCompat.getDrawable(requireContext(),R.drawable.my_ic_vip_arrow_right_silver),null)
                vipCardTitileBg?.setBackgroundResource(R.drawable.my_ic_vip_silver_title)
                toVipEndTimeBg?.setBackgroundResource(R.drawable.my_ic_vip_silver_radius_border_bg)
                // Silver renewal opens the silver page, while the open button and the label still
                // lead to the gold page.
                vipEndtime?.setOnClickListener { jumpMembershipOpenH5("silver") }
                vipExpireDate?.text = "有效期至${vipAuthAll.silver.authEndDate}"
                vipExpireDate?.visibility = View.VISIBLE
                val silverColor = ContextCompat.getColor(requireContext(), R.color.color_silver)
                vipExpireDate?.setTextColor(silverColor)
                vipEndtime?.setTextColor(silverColor)
                // Silver members are offered the gold upgrade, so the button stays visible with
                // its own background and silver text.
                vipOpenBtn?.text = "开通金卡"
                vipOpenBtn?.setBackgroundResource(R.drawable.my_gradient_ffffff_e8edff_corners_15)
                vipOpenBtn?.setTextColor(silverColor)
                vipOpenBtn?.visibility=View.VISIBLE
                vipIconBg?.setBackgroundResource(R.drawable.my_ic_vip_silver_bg_new)
                tvVipLabel?.text = RichTextUtils.MultiBuilder(requireContext())
                    .appendSpanList("<silver>", CenteredImageSpan(Utils.getContext(), R.drawable.my_ic_vip_silver_logo_small))
                    .appendText(" 银卡用户，升级")
                    .appendStyleSpan(" 金卡会员 ",R.style.text_14_bold_gold)
                    .appendText("畅读研报")
                    .build()
                tvVipLabel?.setOnClickListener { jumpMembershipOpenH5() }
            } else {
                // Plain users: the bottom link and the button both open the gold page, and the
                // expiry date is hidden.
                vipEndtime?.setOnClickListener { jumpMembershipOpenH5() }
                vipEndtime?.text = "查看会员权益"
                vipExpireDate?.visibility=View.GONE
                vipOpenBtn?.text = "开通金卡"
                vipOpenBtn?.visibility=View.VISIBLE
                // Clears any compound drawables on the label; the other two branches do not make
                // this call.
                tvVipLabel?.setCompoundDrawablesRelative(null,null,null,null)
                tvVipLabel?.text = RichTextUtils.MultiBuilder(requireContext())
                    .appendText("普通用户，升级")
                    .appendStyleSpan(" 金卡会员 ",R.style.text_14_bold_gold)
                    .appendText("畅读研报")
                    .build()
                tvVipLabel?.setOnClickListener { jumpMembershipOpenH5() }
            }
        }
    }

    /**
     * Leaves the user block untouched until both the root view and the avatar exist. The avatar is
     * still made visible in every case.
     */
    private fun refreshUserInfo() {
        if (mRootView != null && ivUserAvatar != null) {
            if (User.isLogin()) {
                // The logged-in path starts the points sync, the name refresh and both VIP
                // requests. Their results reach the views through observers and callbacks.
                fetchPointsInfo()
                fetchUsername()
                viewModel.requestVipAll()
                viewModel.requestMemberAuth()
                // imageId is turned into a string and passed to Cloud.getUserHeader. When it is
                // null or empty, the avatar keeps whatever image it already shows.
                val imgUrl = UserInfoManager.getAccountInfo()?.user?.imageId?.toString()
                if (imgUrl?.isNotEmpty() == true) {
                    Glide.with(ivUserAvatar!!).asBitmap().load(Cloud.getUserHeader(imgUrl))
                        .placeholder(R.drawable.my_ic_default_header_square)
                        .error(R.drawable.my_ic_default_header_square).into(ivUserAvatar!!)
                }
                tvUserIntro?.visibility = View.GONE
                baseLayout?.visibility = View.VISIBLE
                groupLogin?.visibility = View.VISIBLE
                tvPointRemind?.visibility = View.VISIBLE
            } else {
                // The logged-out path resets to the default avatar and prompt text. It hides the
                // login-only group, the stats block and the points remind.
                ivUserAvatar?.setImageResource(R.drawable.my_ic_default_header_square)
                tvUserName?.text = "登录/注册"
                tvUserIntro?.text = "人工智能让投资更高效"
                tvUserIntro?.visibility = View.VISIBLE
                groupLogin?.visibility = View.GONE
                baseLayout?.visibility = View.GONE
                tvPointRemind?.visibility = View.GONE
            }
        }
        ivUserAvatar?.visibility = View.VISIBLE
    }

    /**
     * Runs the same sync as doVisibleRequest, so on a logged-in show both paths call it.
     */
    private fun fetchPointsInfo() {
        pointsService?.syncPointsInfoAndCache()
    }

    /**
     * Runs once, on the first show. The observers here use the fragment itself as the lifecycle
     * owner rather than viewLifecycleOwner.
     */
    private fun onShouldInit() {
        //检测审核状态，决定福利卡片、证券卡片和服务入口是否显示
        checkExamineVersion()
        val scrollLimit = ScreenUtils.dp2px(112F)
        // Example with a 336 px limit: scrollY 168 gives 0.5, so the bar is white at alpha
        // (0.5*255).toInt() = 127 and the title stays hidden. Past 252 px the ratio exceeds 0.75,
        // the bar turns opaque white, the title shows and the points remind hides. Alpha reaches
        // at most 191 before the jump to opaque.
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            offScrollPercent = abs(scrollY) * 1F / scrollLimit
            if (offScrollPercent > 0.75f) {
                tvTitle?.visibility = View.VISIBLE
                tvPointRemind?.visibility = View.GONE
                barLayout?.setBackgroundColor(Color.WHITE)
            } else {
                tvTitle?.visibility = View.GONE
                tvPointRemind?.visibility = View.VISIBLE
                barLayout?.setBackgroundColor(Color.argb((offScrollPercent * 255).toInt(), 255, 255, 255))
            }
            // Runs on every scroll event so the status-bar font tracks the same ratio.
            refreshStatusBar()
        })
        viewModel.baseResource.observe(this) {
            // Each null count shows as --.
            tvOrderCount?.text = it?.orders?.toString() ?: "--"
            tvCouponCount?.text = it?.coupons?.toString() ?: "--"
            // purse is divided by 100 and passed on with 2 as the second argument. For example,
            // 12345 becomes 123.45. A null purse passes null on to number2RoundCheckNull.
            val priceFinal = it?.purse?.toDouble()?.div(100)
            tvWallet?.text = "¥${NumberFormatUtils.number2RoundCheckNull(priceFinal, 2)}"
            tvCollectCount?.text = it?.favorites?.toString() ?: "--"
        }
        // If the gray-switch callback has not set an adapter yet, the safe cast yields null and
        // the emission is ignored. Otherwise the list is rebuilt only when its size disagrees with
        // whether the sales info carries a serviceKey, so repeated emissions keep the current
        // adapter.
        viewModel.salesManResource.observe(this) {
            (coreRecyclerView?.adapter as? MyRvMainAdapter)?.let { mainAdapter ->
                val itemSize = mainAdapter.dataList.size
                var isNewData = it?.serviceKey.isNullOrEmpty().not()
                // && binds before ||, so the list is rebuilt when a key exists and exactly 5 items
                // are shown, or when no key exists and more than 5 are shown. For example, a key
                // with 5 items builds getFuncs(true), while a key with 6 items does nothing.
                if (isNewData && itemSize == 5 || !isNewData && itemSize > 5) { // 增加销售锁，销售变化服务的入口跟随变化
                    coreRecyclerView?.apply {
                        // The rebuilt items use MY_FUNCTION cells and pass the current serviceKey
                        // to each action. initCore, by contrast, uses MY_SERVICE cells and a null
                        // key.
                        adapter = MyRvMainAdapter(
                            MyCoreEnum.getFuncs(isNewData).toMutableList().map { func ->
                                MyItemEntity(func.intro, func.iconInt, func.routePath, onItemAction = {
                                    func.onItemAction.invoke(requireActivity(), it?.serviceKey)
                                })
                            }.toMutableList(), MyCellEnum.MY_FUNCTION
                        )
                    }
                }
            }
        }
        // A null result from obtainPointsInfo skips this observer entirely. A null emission clears
        // both the text and the arrow.
        pointsService?.obtainPointsInfo()?.observe(this) { data ->
            if (null != data) {
                tvPointRemind?.text = data.rankPercentStr
                tvPointRemind?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.common_ic_arrow__gray_more_right, 0)
            } else {
                tvPointRemind?.text = ""
                tvPointRemind?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        viewModel.noticeDotRemindResource.observe(this) {
            ivMessageDot?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Shown only when isNew is exactly true; a null bean or a null flag hides it.
        viewModel.rookieConfigRes.observe(this) { bean: AppRookieInfoBean? ->
            ivRookieActivityEntrance?.visibility = if (bean == null || bean.isNew != true) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs once, from the first show. Every listener goes through RxJavaUtils.viewClick.
     */
    private fun initEvent() {
        // The avatar and the name share the same routing: profile edit when logged in, the phone
        // input dialog otherwise.
        RxJavaUtils.viewClick(ivUserAvatar) {
            if (User.isLogin()) {
                ARouter.getInstance().build("/dycloud/info/edit/v2").navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog", true).navigation()
            }
        }
        RxJavaUtils.viewClick(tvUserName) {
            if (User.isLogin()) {
                ARouter.getInstance().build("/dycloud/info/edit/v2").navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog", true).navigation()
            }
        }
        RxJavaUtils.viewClick(btnMessage) {
            MyServiceEnum.MY_NOTIFICATION.onItemAction()
        }
        RxJavaUtils.viewClick(btnSettings) {
            ARouter.getInstance().build("/rrpmy/settings").navigation()
            // Tracking is sent after navigation, with fixed module, page and click ids.
            Tracking.getHelper().clickTrack(
                ClickTrackInfo.Builder()
                    .setModuleId(5L)
                    .setPageId(1L)
                    .setName("设置")
                    .setClickId(3L)
                    .build()
            )
        }
        RxJavaUtils.viewClick(tvPointRemind) {
            ARouter.getInstance().build("/mall/points/home").navigation()
        }
        // If the feedback service lookup yields null, the tap does nothing and nothing is tracked.
        RxJavaUtils.viewClick(vServiceOnlineArea) {
            val feedBackService = ARouter.getInstance().navigation(IFeedBackService::class.java)
            if (feedBackService != null) {
                feedBackService.openFeedBack()
                Tracking.getHelper().clickTrack(
                    ClickTrackInfo.Builder()
                        .setModuleId(5L)
                        .setPageId(1L)
                        .setName("反馈")
                        .setClickId(5L)
                        .build()
                )
            }
        }
        RxJavaUtils.viewClick(vServiceCallArea) {
            // 获得拨号权限后拨打客服电话
            PermissionManager.request(this, null, {
                startActivity(Intent(Intent.ACTION_CALL, "tel:${getString(R.string.my_service_phone)}".toUri()))
            }, Manifest.permission.CALL_PHONE)
        }
        RxJavaUtils.viewClick(vOrderArea) {
            MyServiceEnum.MY_ORDER.onItemAction()
        }
        RxJavaUtils.viewClick(vCouponArea) {
            MyServiceEnum.COUPON.onItemAction()
        }
        RxJavaUtils.viewClick(vWalletArea) {
            MyServiceEnum.MY_WALLET.onItemAction()
        }
        RxJavaUtils.viewClick(vCollectArea) {
            MyServiceEnum.MY_FAVORITE.onItemAction()
        }
        RxJavaUtils.viewClick(ivRookieActivityEntrance) {
            // 新手活动入口埋点
            viewModel.recordUserVisit()
        }
    }

    @Subscribe
    fun onReceiveLoginEvent(event: LoginEvent) {
        // Ignored while the page is hidden, because onVisible calls refreshUserInfo on the next
        // show anyway.
        if (!userVisibleHint) return
        refreshUserInfo()
    }

    /**
     * Has no body. The logged-out state is applied by refreshUserInfo when the page next shows.
     */
    @Subscribe
    fun onReceiveLogoutEvent(event: LogoutEvent) {
    }

    /**
     * Pairs with the register call in onViewCreated. Registration lasts until the fragment itself
     * is destroyed, which is later than view teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    /**
     * Shows the cached nickname at once, then refreshes the account. Both success and error
     * re-read the nickname from User rather than from the returned AccountBean.
     */
    private fun fetchUsername() {
        if (!User.isLogin()) {
            return
        }
        refreshUserName()
        UserManager.refreshAccountInfo()
            .compose(bindToLifecycle())
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<AccountBean>() {
                override fun onError(e: Throwable) {
                    tvUserName?.text = User.getAccountBeanV2()?.nickName
                }

                override fun onNext(t: AccountBean) {
                    tvUserName?.text = User.getAccountBeanV2()?.nickName
                }
            })
    }

    private fun refreshUserName() {
        tvUserName?.text = User.getAccountBeanV2()?.nickName
    }

    /**
     * Returns a fixed pair for IPageTheme; nothing in this class reads it.
     */
    override fun getTheme(): Pair<String, String> {
        return "light" to "dark"
    }
}
