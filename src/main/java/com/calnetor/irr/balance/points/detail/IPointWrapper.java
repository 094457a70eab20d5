package com.calnetor.irr.balance.points.detail;

import com.calnetor.irr.balance.points.common.beans.RedeemCodeBean;
import com.calnetor.irr.rrp_api.balance.beans.Goods;

/**
 * In PointDetailCardView, pointType 4 or 5 routes to entityPath, and 10 shows the exchange result.
 * Its implementors override getName() and the other getters as functions, and PointDetailCardView
 * reads them as properties: a Java interface serves both.
 */
public interface IPointWrapper {
    CharSequence getName();

    String getDate();

    CharSequence getPoint();

    Integer getPointType();

    String getEntityPath();

    RedeemCodeBean getRedeemCode();

    Goods getGoods();
}
