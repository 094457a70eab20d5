/*
 * Fetches the data shown on the "my" page (banners, coupon text, the feed-manager menu flag, the
 * unread-notice dot, gift entries, rookie config, VIP details, sales info and user assets) and
 * publishes each result into its own LiveData for the page to observe. Most services are found
 * lazily through ARouter on first use, and the nullable ones simply skip their request when
 * navigation yields nothing. Results arrive through RxJava subscriptions or coroutines, mostly via
 * postValue, so callers may trigger fetches from any thread. The instance registers on the bus
 * when built and unregisters in onCleared; login events refetch sales and asset data, and logout
 * clears them. A one-time animation flag is loaded from preferences at construction and written
 * back by setAppearOnMine.
 */
package com.calnetor.irr.my.main

import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.ext.buildWithParams
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.irr.my.My
import com.calnetor.irr.my.common.network.Request
import com.calnetor.irr.my.notification.main.MyNotifyCellEnum
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.calnetor.irr.balance_api.beans.UserAssetsBean
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import com.calnetor.irr.rrp_api.home.enter.GiftEnterBean
import com.calnetor.irr.rrp_api.home.enter.IHomeRecordService
import com.calnetor.irr.rrp_api.rookie.IRookieService
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieInfoBean
import com.calnetor.irr.rrp_api.rrpvip.RrpVipService
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipBean
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipInfoAll
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.irr.rrp_api.sales.bean.SalesInfoBean
import com.calnetor.rrp.cloud.user.info.ProfileInfo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyViewModel : ViewModel() {
    companion object {
        /**
         * Preference key for the animation flag; read in init with default false, so a fresh
         * install reports the animation as not yet shown.
         */
        private const val SP_HAS_APPEAR_ON_MINE = "hasAppearOnMine"
        /**
         * Read in fetchRookieConfig with default true; this class never writes it.
         */
        private const val HOME_NEW_USER_ACTIVITY_FIRST_RUN_FLAG_KEY = "home_new_user_activity_first_run_flag_key"
    }

    /**
     * my页是否展示过 ，默认展示过; 只展示一次
     */
    private var hasAppearOnMine = true

    /**
     * Supplies the banner list and the available-coupon stream used below.
     */
    private val request = Request()

    /**
     * Declared non-null, unlike the services typed with a question mark below, so its calls run
     * without a null check.
     */
    private val salesService: ISalesService by lazy {
        ARouter.getInstance().navigation(ISalesService::class.java)
    }

    /**
     * Nullable lookup: when navigation returns null, the methods using it skip their request and
     * post nothing.
     */
    private val homeRecordService: IHomeRecordService? by lazy {
        ARouter.getInstance().navigation(IHomeRecordService::class.java)
    }

    private val grayService: IGrayFuncService? by lazy {
        ARouter.getInstance().navigation(IGrayFuncService::class.java)
    }

    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    private val vipService: RrpVipService? by lazy {
        ARouter.getInstance().navigation(RrpVipService::class.java)
    }

    /**
     * Non-null like salesService, so fetchRookieConfig and recordUserVisit call it directly.
     */
    private val rookieService: IRookieService by lazy {
        ARouter.getInstance().navigation(IRookieService::class.java)
    }

    /**
     * Declared var, so replacing the instance would detach observers already attached to the old
     * one; the methods here only post into it.
     */
    var bannerLiveData = MutableLiveData<List<SimpleBannerView.SimpleBannerInfo>>()
    var couponLiveData = MutableLiveData<String>()
    var feedAuthorLiveData = MutableLiveData<Boolean>()

    /**
     * Set with value rather than postValue, because fetchNoticeRemindInfo switches delivery to the
     * main thread first.
     */
    val noticeDotRemindResource = MutableLiveData<Boolean>()

    /**
     * Holds the gift entries after the gray-switch filtering in fetchGiftConfig.
     */
    val giftConfigResource = MutableLiveData<List<GiftEnterBean>>()

    /**
     * 用户VIP信息
     */
    val vipTypeResource: MutableLiveData<Triple<VipLevelEnum, CharSequence?, Boolean>> by lazy {
        // Triple of level, tip text (expiry date or upgrade prompt) and whether renewal is
        // offered; logout posts null here.
        MutableLiveData<Triple<VipLevelEnum, CharSequence?, Boolean>>()
    }

    /**
     * 用户基础信息
     */
    val baseResource: MutableLiveData<UserAssetsBean> by lazy {
        // Updated only when a fetched bean differs in coupons, favorites, orders or purse; logout
        // posts null.
        MutableLiveData<UserAssetsBean>()
    }

    /**
     * VIP信息汇总
     */
    val vipAllResource: MutableLiveData<RrpVipInfoAll> by lazy {
        MutableLiveData<RrpVipInfoAll>()
    }

    /**
     * 权益信息
     */
    val memberAuth: MutableLiveData<RrpVipBean> by lazy {
        MutableLiveData<RrpVipBean>()
    }

    /**
     * 销售信息
     */
    val salesManResource: MutableLiveData<SalesInfoBean> by lazy {
        MutableLiveData<SalesInfoBean>()
    }

    /**
     * Its null state gates fetchRookieConfig: once a bean is posted, later calls do nothing, and
     * the failure path posts null so a later call tries again.
     */
    val rookieConfigRes: MutableLiveData<AppRookieInfoBean> by lazy {
        MutableLiveData<AppRookieInfoBean>()
    }

    init {
        // Pairs with unregister in onCleared; without it the login and logout handlers below would
        // never be called.
        BusManager.getBus().register(this)
        // The cast assumes a Boolean is stored under this key; with default false the animation is
        // due on the first visit.
        hasAppearOnMine = SPUtils.getInstance().get(Utils.getContext(), SP_HAS_APPEAR_ON_MINE, false, My) as Boolean
    }

    override fun onCleared() {
        BusManager.getBus().unregister(this)
        super.onCleared()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getBannerData() {
        // Each banner bean becomes a SimpleBannerInfo built from its advertisement's title, image
        // URL and link, with null as the third argument.
        request.fetchBannerList()
            .map { list ->
                list.map { bean ->
                    SimpleBannerView.SimpleBannerInfo(
                        bean.advertisement.title,
                        bean.advertisement.imgUrl,
                        null,
                        bean.advertisement.url
                    )
                }.toMutableList()
            }
            .subscribe(object : NextErrorObserver<List<SimpleBannerView.SimpleBannerInfo>>() {
                override fun onNext(t: List<SimpleBannerView.SimpleBannerInfo>) {
                    // postValue, because this chain does not switch to the main thread before
                    // delivery.
                    bannerLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 获取可用优惠券数量
     */
    fun getCouponCount() {
        // The activity window decides the text: e.g. start 100, end 200, server time 150 posts the
        // tag, while time 201 falls through to the coupon count, since the range is inclusive at
        // both ends.
        balanceService?.fetchActivityInfoByType(ActivityEnum.MINE_PAGE_TAG)?.subscribe(object : NextErrorObserver<ItemActivityInfo>() {
            override fun onNext(t: ItemActivityInfo) {
                val curTime = IiaTimeManager.getServerTimeStamp()
                val startTime = t.startTime
                val endTime = t.endTime
                //有运营活动，直接更新运营活动
                if (curTime in startTime..endTime) {
                    couponLiveData.postValue(t.tag)
                } else {
                    // Only logged-in users get the coupon request; anyone else gets an empty
                    // string.
                    if (User.isLogin()) {
                        request.requestAvailableCoupon().subscribe(object : NextErrorObserver<Any>() {
                            override fun onNext(t: Any) {
                                // The count arrives as Any and is posted through toString.
                                couponLiveData.postValue(t.toString())
                            }

                            override fun onError(e: Throwable) {
                            }
                        })
                    } else {
                        couponLiveData.postValue("")
                    }
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * 刷新订阅号是否展示
     */
    fun refreshFeedManagerMenu() {
        // Only when User.isZuHu is true is ProfileInfo asked; everyone else, and any failed check,
        // gets false.
        if (User.isZuHu()) {
            ProfileInfo.isFeedManager().subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    feedAuthorLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    feedAuthorLiveData.postValue(false)
                }
            })
        } else {
            feedAuthorLiveData.postValue(false)
        }
    }

    fun fetchNoticeRemindInfo() {
        // Asks whether any style listed in MyNotifyCellEnum.allNoticeStyles has unread mail for
        // this device id.
        WebMailManager.hasUnreadedMail(MyNotifyCellEnum.allNoticeStyles, CommonConfig.getDeviceId())
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                // An error is turned into "no unread mail" by routing false through onNext.
                override fun onError(e: Throwable) {
                    //业务处理，不弹toast
                    onNext(false)
                }

                override fun onNext(t: Boolean) {
                    noticeDotRemindResource.value = t
                }
            })
    }

    /**
     * 拉取配置的礼物入口
     */
    fun fetchGiftConfig() {

        // The coroutine only builds and subscribes the Rx chain; the chain sets no scheduler, so
        // results are posted rather than set.
        viewModelScope.launch(Dispatchers.IO) {

            homeRecordService?.let { service ->
                val config = service.fetchGiftEnterConfig()
                // A missing gray service counts as switch off, which means the matching entry is
                // removed below.
                val fetchGrayConfig = grayService?.fetchFuncSwitchByFuncType(GrayFuncEnum.CHANNEL_EXAMINE_SWITCH) ?: Observable.just(false)

                // zip pairs the first gift list with the first switch value; if either stream
                // errors, the zipped stream errors and nothing is posted.
                Observable
                        .zip(config, fetchGrayConfig, BiFunction<List<GiftEnterBean>, Boolean, List<GiftEnterBean>> { list, grayOpen ->
                            if (!grayOpen) {
                                //开户优惠
                                list.firstOrNull { it.title == "开户优惠" }?.let {
                                    (list as MutableList<GiftEnterBean>).remove(it)
                                }
                            }
                            // Returns the same list instance, with one entry removed only when the
                            // switch is off and a matching title exists.
                            list
                        })
                        .subscribe(object : NextErrorObserver<List<GiftEnterBean>>() {
                            override fun onNext(t: List<GiftEnterBean>) {
                                giftConfigResource.postValue(t)
                            }

                            override fun onError(e: Throwable) {
                            }
                        })
            }
        }
    }

    fun fetchRookieConfig() {
        if (rookieConfigRes.value == null) {
            callNetwork({
                // Defaults to true when nothing is stored under the key.
                val isFirstRun = SPUtils.getInstance().get(Utils.getContext(), HOME_NEW_USER_ACTIVITY_FIRST_RUN_FLAG_KEY, true, My) as Boolean
                val info = rookieService.fetchIfNewUserInfoV2(isFirstRun)
                rookieConfigRes.postValue(info)
            }, {
                // Posting null keeps the null check above open for a retry.
                rookieConfigRes.postValue(null)
            })
        }
    }

    /**
     * 记录用户访问记录
     */
    fun recordUserVisit() {
        callNetwork({
            // The activity page is opened only when the visit record call returns true.
            if (rookieService.recordUserVisit()) {
                rookieService.jumpActivityPage()
            } else {
                //访问校验服务不通过,走默认处理
                viewModelScope.launch(Dispatchers.Main) {
                }
            }
        }, {
            viewModelScope.launch(Dispatchers.Main) {
            }
        })
    }

    /**
     * 动画是否出现在我的
     *
     * @return true 表示已经出现过 false:第一次出现，动画需要执行
     */
    fun checkAppearOnMineStatus() = hasAppearOnMine

    /**
     * 设置动画出现过的标记:
     * 1.MyViewModel的状态
     * 2.SharedPreferences中的持久化
     */
    fun setAppearOnMine() {
        // Memory is updated first so checkAppearOnMineStatus returns true at once; the preference
        // keeps the flag for later ViewModel instances.
        hasAppearOnMine = true
        SPUtils.getInstance().put(Utils.getContext(), SP_HAS_APPEAR_ON_MINE, true, My)
    }

    /**
     * 行情直播间
     */
    fun clickMarketLive(): () -> Unit = {
        balanceService?.fetchActivityInfoByType(ActivityEnum.LIVE_PAGE_INFO)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<ItemActivityInfo>() {
                override fun onNext(t: ItemActivityInfo) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun jumpGiftPage(config: GiftEnterBean) {
        // needLogin is a nullable Boolean, so only an explicit true sends a logged-out user to the
        // login input route; null or false goes straight to routing.
        if (config.needLogin == true && !User.isLogin()) {
            //如果需要登陆
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        } else {
            val routeUrl = config.routeUrl
            if (routeUrl.isNullOrEmpty()) {
                return
            }

            // Any URL starting with http, including https, is routed as a Uri; anything else is
            // treated as a route path and handed to buildWithParams.
            if (routeUrl.startsWith("http")) {
                //说明是网址
                ARouter.getInstance().build(Uri.parse(routeUrl)).navigation()
            } else {
                ARouter.getInstance().buildWithParams(routeUrl).navigation()
            }
        }
    }

    fun requestVipAll() {
        callNetwork({
            // async followed at once by await yields the service result directly; with no service
            // the value is null and is posted as is.
            val vipInfo = viewModelScope.async { vipService?.fetchMemberInfoAll() }.await()
            vipAllResource.postValue(vipInfo)
        })
    }

    fun requestMemberAuth() {
        callNetwork({
            val memberAuth = viewModelScope.async { vipService?.fetchMemberAuth() }.await()
            // The qualified this is needed because the local val shadows the memberAuth property.
            this@MyViewModel.memberAuth.postValue(memberAuth)
        })
    }

    fun requestVipType() {
        callNetwork({
            // Same membership call as requestMemberAuth, used here only to work out the level.
            val vipTypeResult = viewModelScope.async { vipService?.fetchMemberAuth() }.await()

            // Checked from the highest tier down, so a bean flagged both gold and silver counts as
            // GOLD_MEMBER; a null bean or no flag set means NORMAL.
            val vipType = when {
                vipTypeResult == null -> VipLevelEnum.NORMAL
                vipTypeResult.goldMember == true -> VipLevelEnum.GOLD_MEMBER
                vipTypeResult.silverMember == true -> VipLevelEnum.SILVER_MEMBER
                vipTypeResult.baseMember == true -> VipLevelEnum.BASE_MEMBER
                else -> VipLevelEnum.NORMAL
            }

            // Started before the tip is built so this fetch can overlap it; only the member
            // branches await it.
            val vipInfo = viewModelScope.async {
                vipService?.fetchMemberInfoByType(vipType)
            }

            var canRenew = false

            val vipInfoTips: CharSequence? = when (vipType) {
                VipLevelEnum.GOLD_MEMBER, VipLevelEnum.SILVER_MEMBER, VipLevelEnum.BASE_MEMBER -> {
                    vipInfo.await()?.let {
                        // E.g. an expiry 10 days ahead is a gap of 864000000 ms, within the limit,
                        // so renewal is offered; 40 days (3456000000 ms) is not. A missing expiry
                        // counts as 0, which gives a negative gap and also offers renewal.
                        val overdueDate = (it.authExpireTime ?: 0L) - IiaTimeManager.getServerTimeStamp()
                        if (overdueDate <= 2592000000L) {
                            //小于30天
                            canRenew = true
                        }
                        // The tip is the end date followed by an expiry suffix; if the detail
                        // fetch returns null, the tip is null.
                        it.authEndDate + " 到期"
                    }
                }

                else -> {
                    // Non-members get the upgrade word followed by the promotion text, or the
                    // upgrade word alone when promotion is null.
                    RichTextUtils.MultiBuilder(Utils.getContext())
                            .appendText("升级")
                            .appendText(vipTypeResult?.promotion ?: "")
                            .build()
                }
            }

            vipTypeResource.postValue(Triple(vipType, vipInfoTips, canRenew))

        }, {
            // On failure the page falls back to NORMAL, the bare upgrade text and no renewal.
            vipTypeResource.postValue(Triple(VipLevelEnum.NORMAL, RichTextUtils.MultiBuilder(Utils.getContext())
                    .appendText("升级").build(), false))
        })
    }

    fun requestSalesManInfo() {
        //请求销售信息
        viewModelScope.launch(Dispatchers.IO) {
            // With no account or principalName, the fetch is made with an empty string; whatever
            // it returns is posted.
            salesService.fetchAndCacheSalesInfo(User.getAccountBean()?.user?.principalName?:"").let {
                salesManResource.postValue(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun logout(event: LogoutEvent) {
        // Logout drops the cached sales data, but salesManResource keeps its last posted value.
        salesService.clearCache()

        vipTypeResource.postValue(null)

        // Because the value is null afterwards, the change filter in fetchUserAssets compares the
        // next login's bean against nulls.
        baseResource.postValue(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun login(event: LoginEvent) {

        // Login refetches only sales and asset data; the VIP holders stay as logout left them
        // until their request methods are called.
        requestSalesManInfo()

        fetchUserAssets()
    }

    fun fetchUserAssets() {

        // Logged-out callers make no request, and baseResource keeps its value.
        if (!User.isLogin()) {
            return
        }

        // Only responses with code 1 and non-null data get through; any other response is dropped.
        balanceService?.fetchUserAssets()
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.filter { result ->
                result.code == 1 && result.data != null
            }
            ?.map {
                it.data as UserAssetsBean
            }
            ?.filter { sourceData ->
                val oldData = baseResource.value
                // Any one of the four fields differing lets the bean through; when nothing is held
                // yet, a bean passes unless all four of its fields are null.
                sourceData.coupons != oldData?.coupons ||
                        sourceData.favorites != oldData?.favorites ||
                        sourceData.orders != oldData?.orders ||
                        sourceData.purse != oldData?.purse
            }
            ?.subscribe(object : NextObserver<UserAssetsBean>() {
                override fun onNext(t: UserAssetsBean) {
                    baseResource.postValue(t)
                }
            })
    }
}
