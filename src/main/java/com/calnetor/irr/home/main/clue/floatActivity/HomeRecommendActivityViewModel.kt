/*
 * Decides which home-screen promotion to show: a new-user gift banner or floating button, a
 * recall-activity banner or float, or nothing. It keeps the user's dismissals across launches.
 * checkNewUserFlag is the entry point: it asks the rookie service whether the user is new, then
 * runs either the retrieve path or the rookie path, and each path posts a HomeActivityShowType
 * into isNewUserFlag. The close flags are loaded from SPUtils in init and mirrored in fields. The
 * store* methods update the field and storage together, so later decisions see the change without
 * a reload.
 */
package com.calnetor.irr.home.main.clue.floatActivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.home.Home
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.main.clue.floatActivity.retrieve.RetrieveFloatButtonWrapper
import com.calnetor.irr.home.main.clue.floatActivity.retrieve.RetrieveUserBean
import com.calnetor.irr.my.My
import com.calnetor.irr.my.rookie.RookieFloatUtils
import com.calnetor.irr.rrp_api.rookie.IRookieService
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieGiftBean

class HomeRecommendActivityViewModel : ViewModel() {

    /**
     * Resolved through ARouter on first use; every new-user fetch, the visit recording and the
     * page jump go through this one instance.
     */
    private val rookieService: IRookieService by lazy {
        ARouter.getInstance().navigation(IRookieService::class.java)
    }

    private val api: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /**
     * Carries the chosen show type, not just a new-user flag; null is posted when the rookie
     * activity does not apply and by clearRes, so observers must handle null.
     */
    val isNewUserFlag: MutableLiveData<HomeActivityShowType> = MutableLiveData()

    val rookieGiftBean: MutableLiveData<AppRookieGiftBean?> = MutableLiveData()

    val retrieveBean: MutableLiveData<RetrieveUserBean?> = MutableLiveData()

    /**
     * The first value is the caller's from tag, passed back unchanged; the second is false both
     * when recordUserVisit reports failure and when the call fails.
     */
    val rookieActivityVisitResult: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

    /**
     * Read and then overwritten with false in init, so only the first ViewModel created while the
     * stored key is absent or true sees true; it is passed to both rookie service fetches.
     */
    private var firstRunFlag: Boolean = true

    /**
     * Public var mirror of the persisted value; assigning it directly does not write storage,
     * while storeRookieActivityFloatCloseStatus does both.
     */
    var rookieActivityFloatCloseState: Boolean = false

    private var rookieActivityBannerCloseFlag: Boolean = false

    var retrieveActivityFloatCloseState: Boolean = false

    private var retrieveActivityBannerCloseFlag: Boolean = false

    /**
     * Banner flags and the first-run key live in the My store, float flags and the retrieve id in
     * Home; the store* methods use the same split, and a mismatch would read a value that was
     * never written.
     */
    init {
        firstRunFlag = SPUtils.getInstance().get(
            Utils.getContext(),
            HOME_NEW_USER_FIRST_RUN_FLAG_KEY,
            true,
            My
        ) as Boolean

        // Written right after the read, so a second ViewModel instance in the same install reads
        // false.
        SPUtils.getInstance().put(
            Utils.getContext(),
            HOME_NEW_USER_FIRST_RUN_FLAG_KEY,
            false,
            My
        )

        rookieActivityFloatCloseState = SPUtils.getInstance().get(
            Utils.getContext(),
            HOME_ROOKIE_ACTIVITY_FLOAT_DISMISS_FOREVER,
            false,
            Home
        ) as Boolean

        rookieActivityBannerCloseFlag = SPUtils.getInstance().get(
            Utils.getContext(),
            HOME_ROOKIE_ACTIVITY_BANNER_CLOSE_FLAG,
            false,
            My
        ) as Boolean

        retrieveActivityFloatCloseState = SPUtils.getInstance().get(
            Utils.getContext(),
            HOME_RETRIEVE_ACTIVITY_FLOAT_DISMISS_FOREVER,
            false,
            Home
        ) as Boolean

        retrieveActivityBannerCloseFlag = SPUtils.getInstance().get(
            Utils.getContext(),
            HOME_RETRIEVE_ACTIVITY_BANNER_CLOSE_FLAG,
            false,
            My
        ) as Boolean
    }

    /**
     * Read from storage on every access rather than cached, so it reflects storeRetrieveActivityId
     * at once; yields "" when nothing was stored.
     */
    private val retrieveActivityId: String
        get() = SPUtils.getInstance().get(
            Utils.getContext(),
            HOME_RETRIEVE_ACTIVITY_ID,
            "",
            Home) as String

    fun checkNewUserFlag() {
        callNetwork({
            val isNew = rookieService.fetchIfNewUserInfoV2(firstRunFlag)
            // Example: a null response makes isNew?.isNew() != true true, so the retrieve path
            // runs; a new user whose rookie float was dismissed also goes to the retrieve path.
            if (isNew?.isNew() != true || rookieActivityFloatCloseState) {
                fetchRetrieveActivityInfo()
            } else {
                fetchRookieActivityInfo()
            }
        })
    }

    private fun fetchRetrieveActivityInfo() {
        // Logged-out users get no post at all, so isNewUserFlag keeps whatever value it held
        // before.
        if (!User.isLogin()) {
            return
        }
        callNetwork({
            val data = api.fetchRetrieveActivityInfo(CommonConfig.INSTANCE.scrmSubUrl).data
            // Posted before the show-type decision, including a null body.
            retrieveBean.postValue(data)
            data?.run {
                // Must run before the flag checks below, because a changed activity id resets both
                // retrieve close flags to false and the banner shows again.
                checkRetrieveActivity(id ?: "")

                // Priority is banner first, then the float once the banner is closed, then nothing
                // once both are dismissed.
                if (!retrieveActivityBannerCloseFlag) {
                    isNewUserFlag.postValue(HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_BANNER)
                } else if (!retrieveActivityFloatCloseState) {
                    isNewUserFlag.postValue(RetrieveFloatButtonWrapper.getRetrieveFloatShowType())
                } else {
                    isNewUserFlag.postValue(HomeActivityShowType.SHOW_TYPE_NONE)
                }
            } ?: run {
                // A null body means no recall activity, which maps to SHOW_TYPE_NONE rather than
                // null.
                isNewUserFlag.postValue(HomeActivityShowType.SHOW_TYPE_NONE)
            }
        })
    }

    private fun checkRetrieveActivity(activityId: String) {
        retrieveActivityId.run {
            // Example: stored "A" and server "B" stores B and clears both close flags. A null
            // server id becomes "", which leaves a blank stored id, so the reset repeats on every
            // check.
            if (this.isBlank() || !this.contentEquals(activityId)) {
                storeRetrieveActivityId(activityId)
                storeRetrieveActivityBannerCloseFlag(false)
                storeRetrieveActivityFloatCloseStatus(false)
            }
        }
    }

    private fun fetchRookieActivityInfo() {
        callNetwork({
            val newInfo = rookieService.fetchNewGiftInfoV2(firstRunFlag)
            rookieGiftBean.postValue(newInfo)

            // Needs both a new-user answer and a non-empty gift list; otherwise null is posted,
            // not SHOW_TYPE_NONE.
            if (
                ((newInfo?.newUserInfo?.isNew() == true)
                        && !newInfo.giftGoodsList.isNullOrEmpty())
            ) {
                // 没有到期结束
                if (!RookieFloatUtils.isActivityEnd(
                        newInfo.newUserInfo?.expireTime,
                        newInfo.newUserInfo?.days ?: 3
                    )
                ) {
                    // Same banner-then-float order as the retrieve path, checked only while the
                    // activity has not ended; a missing days value falls back to 3.
                    if (!rookieActivityBannerCloseFlag) {
                        // 展示首页顶部 banner
                        isNewUserFlag.postValue(HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_BANNER)
                    } else if (!rookieActivityFloatCloseState) {
                        // 展示悬浮按钮
                        isNewUserFlag.postValue(HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_FLOAT_BUTTON)
                    } else {
                        // 都不展示
                        isNewUserFlag.postValue(HomeActivityShowType.SHOW_TYPE_NONE)
                    }
                } else {
                    // An ended activity posts null, the same as an ineligible user.
                    isNewUserFlag.postValue(null)
                }
            } else {
                isNewUserFlag.postValue(null)
            }
        })
    }

    fun recordRookieActivityVisit(from: String) {
        // The request is handed to RfLoginCallBack as a listener, so it runs only when that
        // listener is invoked, not at call time.
        RfLoginCallBack.setLoginListener {
            callNetwork(
                coreLogic = {
                    val isSuccess = rookieService.recordUserVisit()
                    rookieActivityVisitResult.postValue(Pair(from, isSuccess))
                }, catchBlock = {
                    rookieActivityVisitResult.postValue(Pair(from, false))
                }
            )
        }
    }

    /**
     * Default true records a close; passing false reopens, as checkRetrieveActivity and clearRes
     * do for their flags.
     */
    fun storeRookieActivityBannerCloseFlag(closed: Boolean = true) {
        rookieActivityBannerCloseFlag = closed
        SPUtils.getInstance().put(
            Utils.getContext(),
            HOME_ROOKIE_ACTIVITY_BANNER_CLOSE_FLAG,
            closed,
            My
        )
    }

    fun storeRookieActivityFloatCloseStatus(dismissed: Boolean = true) {
        rookieActivityFloatCloseState = dismissed
        SPUtils.getInstance().put(
            Utils.getContext(),
            HOME_ROOKIE_ACTIVITY_FLOAT_DISMISS_FOREVER,
            dismissed,
            Home
        )
    }

    /**
     * Has no in-memory field; retrieveActivityId reads this stored value back.
     */
    private fun storeRetrieveActivityId(activityId: String) {
        SPUtils.getInstance().put(
            Utils.getContext(),
            HOME_RETRIEVE_ACTIVITY_ID,
            activityId,
            Home
        )
    }

    fun storeRetrieveActivityBannerCloseFlag(closed: Boolean = true) {
        retrieveActivityBannerCloseFlag = closed
        SPUtils.getInstance().put(
            Utils.getContext(),
            HOME_RETRIEVE_ACTIVITY_BANNER_CLOSE_FLAG,
            closed,
            My
        )
    }

    fun storeRetrieveActivityFloatCloseStatus(dismissed: Boolean = true) {
        retrieveActivityFloatCloseState = dismissed
        SPUtils.getInstance().put(
            Utils.getContext(),
            HOME_RETRIEVE_ACTIVITY_FLOAT_DISMISS_FOREVER,
            dismissed,
            Home
        )
    }

    fun jumpActivityPage() {
        rookieService.jumpActivityPage()
    }

    /**
     * Clears every persisted close flag and the stored retrieve id, so the next check starts as if
     * nothing had been dismissed; firstRunFlag is left as it is.
     */
    fun clearRes() {
        storeRookieActivityBannerCloseFlag(false)
        storeRookieActivityFloatCloseStatus(false)

        storeRetrieveActivityId("")
        storeRetrieveActivityBannerCloseFlag(false)
        storeRetrieveActivityFloatCloseStatus(false)

        isNewUserFlag.postValue(null)
    }

    /**
     * These strings are the persisted keys; changing one drops the state already stored under it.
     */
    companion object {
        /**
         * 新手礼包，首次运行标志
         */
        private const val HOME_NEW_USER_FIRST_RUN_FLAG_KEY =
            "home_new_user_activity_first_run_flag_key"

        /**
         * 新手礼包，浮动按钮显示状态
         */
        private const val HOME_ROOKIE_ACTIVITY_FLOAT_DISMISS_FOREVER =
            "homeFloatViewDismissForeverKey"

        /**
         * 召回活动悬浮按钮状态
         */
        private const val HOME_RETRIEVE_ACTIVITY_FLOAT_DISMISS_FOREVER =
            "home_retrieve_float_view_dismiss_forever_key"

        /**
         * 召回活动 banner 关闭标志
         */
        private const val HOME_RETRIEVE_ACTIVITY_BANNER_CLOSE_FLAG =
            "home_retrieve_activity_close_horizontal_flag"

        /**
         * 新手礼包 banner 关闭标志
         */
        private const val HOME_ROOKIE_ACTIVITY_BANNER_CLOSE_FLAG =
            "home_new_user_activity_close_horizontal_flag"

        /**
         * 召回活动的id
         */
        private const val HOME_RETRIEVE_ACTIVITY_ID =
            "home_retrieve_activity_id"
    }
}
