package com.calnetor.irr.balance_api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.balance_api.activity.ActivityEnum;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.balance_api.beans.CommonActivityBean;
import com.calnetor.irr.balance_api.beans.ExperienceReward;
import com.calnetor.irr.balance_api.beans.Goods;
import com.calnetor.irr.balance_api.beans.GoodsBean;
import com.calnetor.irr.balance_api.beans.GoodsRoboInfo;
import com.calnetor.irr.balance_api.beans.ItemActivityInfo;
import com.calnetor.irr.balance_api.beans.PurchaseBean;
import com.calnetor.irr.balance_api.beans.RelateQuestion;
import com.calnetor.irr.balance_api.beans.StockPoolInfoBean;
import com.calnetor.irr.balance_api.beans.StrategyInfoBean;
import com.calnetor.irr.balance_api.beans.ToolInfoBean;
import com.calnetor.irr.balance_api.beans.UserAssetsBean;
import com.calnetor.irr.balance_api.reserve.StrategyReserveEnum;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Service found through ARouter as an IProvider. Fetches return RxJava Observables, and the
 * navigation methods return nothing.
 */
public interface IBalanceService extends IProvider {
    Observable<GoodsRoboInfo> fetchGoodsRoboInfo(String tag);

    Observable<Boolean> isAppSupportPay();

    Observable<List<GoodsBean>> fetchGoodsList();

    Observable<GoodsBean> fetchGoodsInfoByType(EMallToolKit mallToolKit);

    /**
     * activityEnum must not be null.
     */
    Observable<ItemActivityInfo> fetchActivityInfoByType(@NonNull ActivityEnum activityEnum);

    Observable<StrategyReserveEnum> requestStrategyReserve(final String userEmail, final String strategyCode);

    Observable<PurchaseBean> fetchPurchaseStatus(EMallToolKit toolKitEnum);

    /**
     * Goods ids are long here but int in goToGoodsDetail and xuDingGoods. An id outside int range
     * can be fetched but not passed to those methods.
     */
    Observable<GoodsBean> fetchGoodsInfoById(long goodsId);

    Observable<ToolInfoBean> fetchToolInfoById(long toolId);

    Observable<ToolInfoBean> fetchToolInfoByGoodsId(long goodsId);

    Observable<ToolInfoBean> fetchToolInfoBySymbol(EMallToolKit toolKit);

    /**
     * A null tag is allowed.
     */
    Observable<List<StockPoolInfoBean>> fetchStockPoolList(@Nullable String tag);

    Observable<List<StrategyInfoBean>> fetchStrategyList(StrategyDomainEnum domainEnum, int pageSize);

    /**
     * redeemCode must not be null.
     */
    Observable<RedeemCodeStatusEnum> checkRedeemCodeStatus(@NonNull String redeemCode);

    /**
     * 查询配置：固定活动 & 公共优惠活动
     * @return {@link CommonActivityBean}
     */
    Observable<CommonActivityBean> fetchAllActivityInfos();

    /**
     * 使用优惠码兑换
     * @param couponCode 优惠码
     * @return {@link BasePay2Bean} 兑换结果
     */
    Observable<BasePay2Bean<Object>> useCouponRedeem(@NonNull String couponCode);

    /**
     * 校验是否应该展示对应的活动
     * @return 1.判定是否展示 2.如果满足条件返回对应的活动详情
     */
    Observable<Pair<Boolean, ItemActivityInfo>> shouldShowActivityView(@NonNull ActivityEnum activityEnum);

    /**
     * 标记首次运行
     */
    void setFirstRun();

    /**
     * 进入商品详情
     */
    void goToGoodsDetail(int goodsId, String planCode);

    /**
     * Overload that takes a Goods instead of an id and a plan code.
     */
    void goToGoodsDetail(final Goods goods);

    /**
     * 进入续订
     */
    void xuDingGoods(int goodsId, String planCode);

    /**
     * Overload of xuDingGoods that takes a Goods instead of an id and a plan code.
     */
    void xuDingGoods(final Goods goods);

    void payGoodsOldOrder(final Goods goods);

    /**
     * The same as goToGoodsDetail(Goods), for an order's goods as the order pages hold them.
     */
    void goToGoodsDetail(final com.calnetor.irr.rrp_api.balance.beans.Goods goods);

    /**
     * The same as xuDingGoods(Goods), for an order's goods as the order pages hold them.
     */
    void xuDingGoods(final com.calnetor.irr.rrp_api.balance.beans.Goods goods);

    /**
     * Opens the mall page of a tool.
     */
    void goToToolMallPage(EMallToolKit toolKit);

    /**
     * The user's counters: orders, coupons, favorites and purse.
     */
    Observable<BaseRoboBean<UserAssetsBean>> fetchUserAssets();

    /**
     * The free experience an experience code offers.
     */
    Observable<ExperienceReward> requestFreeExperienceInfo(String experienceCode);

    /**
     * Takes the free experience of a goods.
     */
    Observable<ExperienceReward> fetchFreeExperienceReward(String goodsId);

    /**
     * The latest question asked about a stock.
     */
    Observable<BaseRoboBean<RelateQuestion>> fetchRelateQuestionByTicker(String ticker);
}
