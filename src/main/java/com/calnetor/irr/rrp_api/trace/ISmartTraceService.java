package com.calnetor.irr.rrp_api.trace;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.trace.bean.TraceAuthBean;
import com.calnetor.irr.rrp_api.trace.bean.TraceRemindBean;
import io.reactivex.Observable;

/**
 * Obtained through ARouter as an IProvider. The Observable getters may return null instead of a
 * stream. setSubscribedChange stores a flag that isSubscribedChange later reports. ticker and
 * symbol default to null.
 */
public interface ISmartTraceService extends IProvider {

    /**
     * 获取新闻跟踪智能提醒红点数
     */
    Observable<TraceRemindBean> getRemindDot();

    /**
     * 判断是否满足新闻跟踪查看权限
     */
    Observable<TraceAuthBean> getAuth();

    /**
     * 跳转到新闻跟踪页
     * @param ticker 智能跟踪的股票代码，为空代表没有股票
     */
    void jumpTracePage(String ticker);

    /**
     * jumpTracePage with the default ticker null.
     */
    default void jumpTracePage() {
        jumpTracePage(null);
    }

    /**
     * 跳转到跟踪商品页
     */
    void jumpTraceGoodsPage(String symbol);

    /**
     * jumpTraceGoodsPage with the default symbol null.
     */
    default void jumpTraceGoodsPage() {
        jumpTraceGoodsPage(null);
    }

    /**
     * 添加股票智能跟踪
     * @param goodsId 智能跟踪的商品id
     * @param ticker 智能跟踪的股票代码
     */
    Observable<BaseRoboBean<Object>> addTraceStock(String goodsId, String ticker);


    /**
     * 根据股票代码跳转到智能跟踪
     * @param ticker 股票代码
     */
    void jumpTraceStockByTicker(String ticker);

    /**
     * 用于标记是否订阅情况发生变化
     */
    void setSubscribedChange(boolean change);

    /**
     * 是否订阅情况发生变化
     */
    boolean isSubscribedChange();
}
