package com.calnetor.irr.my.common.network

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.my.pay.bonus.EBonusType
import io.reactivex.Observable

/**
 * The my module's requests, answered as the screens read them.
 */
class Request {

    private val service: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }

    /**
     * Whether a gray-released function is on for this channel; off when the answer says nothing.
     * Answered on the main thread: the my page sets its views from it as it comes.
     */
    fun requestGrayFuncEnable(funcType: GrayFuncEnum, channel: String): Observable<Boolean> =
        service.fetchGrayFuncEnable(CommonConfig.rrpMammonSubUrl, funcType.funcId, channel)
            .map { it.data == true }
            .compose(RxJavaUtils.observableIoToMain())

    /** The user's favorites of one kind (reports, announcements, ...). */
    fun requestCollectionFavorites(type: Int) =
        service.fetchCollectionFavorites(CommonConfig.rrpMammonSubUrl, type)

    /** Removes favorites of one kind; ids comma separated. */
    fun removeCollectionFavorites(type: Int, ids: String) =
        service.removeCollectionFavorites(CommonConfig.rrpMammonSubUrl, type, ids)

    /** A page of the user's collected items of one kind. */
    fun getMyCollectionList(type: Int, pageNow: Int, pageSize: Int) =
        service.fetchMyCollectionList(CommonConfig.getAdventureSubUrl(), type, pageNow, pageSize)

    /** A page of the user's orders from these sources in this state (all states when empty). */
    fun requestOrderList(pageNow: Int, pageSize: Int, source: String, status: String, type: String) =
        service.fetchOrderList(CommonConfig.rrpMammonSubUrl, pageNow, pageSize, source, status, type)

    /** Cancels an unpaid order. */
    fun requestCancelOrder(uuid: String) = service.cancelOrder(CommonConfig.rrpMammonSubUrl, uuid)

    /** The wallet: balance and bonus points in fen. */
    fun fetchBalanceInfo() = service.fetchBalanceInfo(CommonConfig.rrpMammonSubUrl)

    /** The bonus points of one kind (available, used, expired). */
    fun fetchBonusListByType(type: EBonusType) = service.fetchBonusList(CommonConfig.rrpMammonSubUrl, type.name)

    /** The user's balance top-ups. */
    fun fetchRechargeList() = service.fetchRechargeList(CommonConfig.rrpMammonSubUrl)

    /** The user's activity cash-back. */
    fun requestCashBack() = service.fetchCashBack(CommonConfig.rrpMammonSubUrl)

    /** The my page's banners; none when the server lists none. */
    fun fetchBannerList() = service.fetchBannerList(CommonConfig.rrpMammonSubUrl).map { it.data ?: emptyList() }

    /** The number of the user's usable coupons. */
    fun requestAvailableCoupon() = service.fetchAvailableCouponCount(CommonConfig.rrpMammonSubUrl).map { it.data ?: 0 }
}
