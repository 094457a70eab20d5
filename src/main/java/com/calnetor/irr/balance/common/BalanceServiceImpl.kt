/*
 * Serves the mall to other modules on top of ApiService, and every server call addresses the
 * rrpMammonSubUrl prefix. Most calls unwrap the answer with the private data() extension, which
 * fails the stream when data is absent. List calls fall back to empty lists, and flag calls fall
 * back to false or ERROR. Activity lookups fetch every activity, switch to the main thread, pick
 * one slot by ActivityEnum, and can add a time-window check. Navigation methods build ARouter
 * routes, and init must be called before setFirstRun can store anything.
 */
package com.calnetor.irr.balance.common

import android.content.Context

import androidx.core.util.Pair

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum
import com.calnetor.irr.balance_api.StrategyDomainEnum
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.BasePay2Bean
import com.calnetor.irr.balance_api.beans.CommonActivityBean
import com.calnetor.irr.balance_api.beans.ExperienceReward
import com.calnetor.irr.balance_api.beans.Goods
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.balance_api.beans.GoodsRoboInfo
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.calnetor.irr.balance_api.beans.PurchaseBean
import com.calnetor.irr.balance_api.beans.StockPoolInfoBean
import com.calnetor.irr.balance_api.beans.StrategyInfoBean
import com.calnetor.irr.balance_api.beans.ToolInfoBean
import com.calnetor.irr.balance_api.beans.UserAssetsBean
import com.calnetor.irr.balance_api.reserve.StrategyReserveEnum
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.balance.beans.Goods as OrderGoods
import com.calnetor.irr.balance_api.beans.RelateQuestion

import io.reactivex.Observable

/**
 * The mall's service for other modules (`/balance/serviceimpl`): goods, tools, activities,
 * purchases and redeem codes from the server, and the ways into the goods pages. A purchase is
 * only what the server answers.
 */
class BalanceServiceImpl : IBalanceService {

    /**
     * Lazily takes ApiServiceManager's lazily built ApiService, so every instance of this class
     * shares that one service.
     */
    private val api: ApiService by lazy(ApiServiceManager.INSTANCE::obtainBalanceApi)

    /**
     * A getter, so the prefix is read from CommonConfig on each call rather than fixed at
     * construction.
     */
    private val sub: String get() = CommonConfig.INSTANCE.rrpMammonSubUrl

    /**
     * Null until init runs; setFirstRun skips its write while it is null.
     */
    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    /** The data of an answer; an answer without data ends the stream with an error. */
    private fun <T> Observable<out BaseRoboBean<T?>>.data(): Observable<T> =
        map { it.data ?: throw NoSuchElementException(it.message ?: "no data (code ${it.code})") }

    /**
     * Fails with NoSuchElementException, through data(), when the server sends no data.
     */
    override fun fetchGoodsRoboInfo(tag: String?): Observable<GoodsRoboInfo> = api.fetchGoodsRoboInfo(sub, tag).data()

    /**
     * Only data exactly true gives true; null and false both give false, and no error is raised.
     */
    override fun isAppSupportPay(): Observable<Boolean> = api.fetchAppSupportPay(sub).map { it.data == true }

    /**
     * A null list becomes an empty one, so subscribers see no error for missing data.
     */
    override fun fetchGoodsList(): Observable<List<GoodsBean>> = api.fetchGoodsList(sub).map { it.data ?: emptyList() }

    /**
     * Looks the goods up by symbol: the enum's name is sent, and the id query is dropped as null.
     */
    override fun fetchGoodsInfoByType(mallToolKit: EMallToolKit): Observable<GoodsBean> =
        api.fetchGoodsInfo(sub, null, mallToolKit.name).data()

    /**
     * Builds on fetchAllActivityInfos, so this map runs after the switch to the main thread.
     */
    override fun fetchActivityInfoByType(activityEnum: ActivityEnum): Observable<ItemActivityInfo> =
        fetchAllActivityInfos().map {
            // An empty slot ends the stream with an error that names the enum's type.
            activityOf(it, activityEnum) ?: throw NoSuchElementException("no activity ${activityEnum.type}")
        }

    /**
     * As a when expression with no else branch, it must cover every ActivityEnum constant, so a
     * new constant will not compile until it is mapped here.
     */
    private fun activityOf(bean: CommonActivityBean, activityEnum: ActivityEnum): ItemActivityInfo? = when (activityEnum) {
        ActivityEnum.HOME_PAGE_DIALOG -> bean.homePageDialog
        ActivityEnum.HOME_PAGE_TAG -> bean.homePageTag
        ActivityEnum.HOME_PAGE_BANNER -> bean.homePageBanner
        ActivityEnum.MINE_PAGE_TAG -> bean.minePageTag
        ActivityEnum.SEARCH_PAGE_BANNER -> bean.searchPageBanner
        ActivityEnum.IRA_CUSTOMER_SERVICE -> bean.customerServiceInfo
        ActivityEnum.NOTICE_INFO_FOR_MARKET -> bean.noticeInfoForMarket
        ActivityEnum.CASH_BACK_ACTIVITY -> bean.cashbackActivity
        ActivityEnum.HOME_PAGE_ICON_618 -> bean.activity618Icon
        ActivityEnum.HOME_PAGE_ICON_1111 -> bean.activity1111Info
        ActivityEnum.HOME_PAGE_ACTIVITY_STORE_INFO -> bean.activityInStoreInfo
        ActivityEnum.LIVE_PAGE_INFO -> bean.liveMainPageInfo
    }

    /**
     * Only data true gives SUCCESS; a null or false answer gives ERROR.
     */
    override fun requestStrategyReserve(userEmail: String?, strategyCode: String?): Observable<StrategyReserveEnum> =
        api.requestStrategyReserve(sub, userEmail, strategyCode)
            .map { if (it.data == true) StrategyReserveEnum.SUCCESS else StrategyReserveEnum.ERROR }

    /** Paid only when the server says so; no answer is unpaid. */
    override fun fetchPurchaseStatus(toolKitEnum: EMallToolKit): Observable<PurchaseBean> =
        api.fetchPurchaseStatus(sub, toolKitEnum.name).map { it.data ?: PurchaseBean() }

    /**
     * Sends the id and leaves the symbol out.
     */
    override fun fetchGoodsInfoById(goodsId: Long): Observable<GoodsBean> = api.fetchGoodsInfo(sub, goodsId, null).data()

    /**
     * Exactly one selector is set; the two nulls are dropped from the query.
     */
    override fun fetchToolInfoById(toolId: Long): Observable<ToolInfoBean> = api.fetchToolInfo(sub, toolId, null, null).data()

    /**
     * The goods id is the only selector sent.
     */
    override fun fetchToolInfoByGoodsId(goodsId: Long): Observable<ToolInfoBean> = api.fetchToolInfo(sub, null, goodsId, null).data()

    /**
     * The toolkit's name is sent as the symbol, the only selector.
     */
    override fun fetchToolInfoBySymbol(toolKit: EMallToolKit): Observable<ToolInfoBean> =
        api.fetchToolInfo(sub, null, null, toolKit.name).data()

    /**
     * A null list becomes empty.
     */
    override fun fetchStockPoolList(tag: String?): Observable<List<StockPoolInfoBean>> =
        api.fetchStockPoolList(sub, tag).map { it.data ?: emptyList() }

    /**
     * A null list becomes empty; pageSize is passed through unchanged.
     */
    override fun fetchStrategyList(domainEnum: StrategyDomainEnum, pageSize: Int): Observable<List<StrategyInfoBean>> =
        api.fetchStrategyList(sub, domainEnum.domain, pageSize).map { it.data ?: emptyList() }

    /** The server's redeem codes (-518 to -521, 0 success) as the states the dialogs show. */
    override fun checkRedeemCodeStatus(redeemCode: String): Observable<RedeemCodeStatusEnum> =
        api.checkRedeemCode(sub, redeemCode).map {
            // Maps the answer code, not the data. For example, code -519 gives EXPIRED, and an
            // unlisted code such as -1 ends the stream with IllegalStateException.
            when (it.code) {
                // REDEEM_SUCCEED is an enum constant, so couponName is set on its single shared
                // instance and stays until the next success overwrites it. A null name becomes an
                // empty string.
                0 -> RedeemCodeStatusEnum.REDEEM_SUCCEED.apply { couponName = it.data ?: "" }
                -518 -> RedeemCodeStatusEnum.NOT_ACTIVE
                -519 -> RedeemCodeStatusEnum.EXPIRED
                -520 -> RedeemCodeStatusEnum.ALREADY_USED
                -521 -> RedeemCodeStatusEnum.EXIST_REDEEM
                else -> throw IllegalStateException(it.message ?: "redeem code ${it.code}")
            }
        }

    /** Answered on the main thread (fetchActivityInfoByType maps it), where the callers touch their views. */
    override fun fetchAllActivityInfos(): Observable<CommonActivityBean> =
        api.fetchAllActivityInfos(sub).data().compose(RxJavaUtils.observableIoToMain())

    /**
     * Passes the server's answer on unchanged, with no code mapping.
     */
    override fun useCouponRedeem(couponCode: String): Observable<BasePay2Bean<Any>> = api.useCouponRedeem(sub, couponCode)

    /** Shown while the activity runs (between its start and end time). */
    override fun shouldShowActivityView(activityEnum: ActivityEnum): Observable<Pair<Boolean, ItemActivityInfo>> =
        fetchActivityInfoByType(activityEnum).map {
            // The clock is read once per emission, when the activity arrives.
            val now = System.currentTimeMillis()
            // The window includes startTime and excludes endTime. With start 1000 and end 2000,
            // now 1000 shows the activity and now 2000 does not.
            Pair(now >= it.startTime && now < it.endTime, it)
        }

    override fun setFirstRun() {
        // Writes first_run to the balance preferences with apply, which is asynchronous. Each link
        // is a safe call, so a null context skips the write.
        context?.getSharedPreferences("balance", Context.MODE_PRIVATE)?.edit()?.putBoolean("first_run", true)?.apply()
    }

    /**
     * The int id is sent as a string, and planCode, which may be null, goes as priceId.
     */
    override fun goToGoodsDetail(goodsId: Int, planCode: String?) {
        ARouter.getInstance().build("/mall/goods/detail/tools")
            .withString("goodsId", goodsId.toString())
            .withString("priceId", planCode)
            .navigation()
    }

    /**
     * goodsPriceId is converted to text here, so the price id reaches the route as a string.
     */
    override fun goToGoodsDetail(goods: Goods) = goToGoodsDetail(goods.goodsId, goods.goodsPriceId.toString())

    /**
     * The order module's Goods, imported as OrderGoods, takes the same route.
     */
    override fun goToGoodsDetail(goods: OrderGoods) = goToGoodsDetail(goods.goodsId, goods.goodsPriceId.toString())

    /** The goods page again, as a renewal. */
    override fun xuDingGoods(goodsId: Int, planCode: String?) {
        // The same route and extras as goToGoodsDetail, plus reorder set to 1.
        ARouter.getInstance().build("/mall/goods/detail/tools")
            .withString("goodsId", goodsId.toString())
            .withString("priceId", planCode)
            .withInt("reorder", 1)
            .navigation()
    }

    /**
     * Converts the price id to text and delegates to the int overload.
     */
    override fun xuDingGoods(goods: Goods) = xuDingGoods(goods.goodsId, goods.goodsPriceId.toString())

    /**
     * The OrderGoods form of the same renewal route.
     */
    override fun xuDingGoods(goods: OrderGoods) = xuDingGoods(goods.goodsId, goods.goodsPriceId.toString())

    /** Pays an unpaid order again on the order page. */
    override fun payGoodsOldOrder(goods: Goods) {
        // Unlike the goods page routes, goodsId goes as a Long and goodsPriceId as an Int. The
        // uuid, the price text and the trade name go along for the order.
        ARouter.getInstance().build("/mall/order/create")
            .withLong("goodsId", goods.goodsId.toLong())
            .withInt("goodsPriceId", goods.goodsPriceId)
            .withString("uuid", goods.uuid)
            .withString("amount", goods.price.toString())
            .withString("goodsName", goods.tradeName)
            .navigation()
    }

    /**
     * Passes only the toolkit's name as type, with no goods or price id.
     */
    override fun goToToolMallPage(toolKit: EMallToolKit) {
        ARouter.getInstance().build("/mall/goods/detail/tools")
            .withString("type", toolKit.name)
            .navigation()
    }

    /**
     * Returns the raw answer, so callers read its code and data themselves.
     */
    override fun fetchUserAssets(): Observable<BaseRoboBean<UserAssetsBean>> = api.fetchUserAssets(sub)

    /**
     * Unwrapped with data(), so a missing reward fails the stream.
     */
    override fun requestFreeExperienceInfo(experienceCode: String): Observable<ExperienceReward> =
        api.fetchExperienceInfo(sub, experienceCode).data()

    /**
     * Also unwrapped with data(); goodsId stays a String.
     */
    override fun fetchFreeExperienceReward(goodsId: String): Observable<ExperienceReward> =
        api.pickExperienceReward(sub, goodsId).data()

    /**
     * Hands on the raw answer without unwrapping it.
     */
    override fun fetchRelateQuestionByTicker(ticker: String): Observable<BaseRoboBean<RelateQuestion>> =
        api.fetchRelateQuestion(sub, ticker)
}
