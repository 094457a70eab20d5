package com.calnetor.irr.my.common.bean;

/**
 * One order of the user: what was bought, its state, and the amounts in fen (the price paid and
 * what coupons, balance and bonus points took off).
 */
public class OrderBean {
    private String uuid;
    private String tradeName;
    private String tradeDesc;
    private String status;
    private String imgUrl;
    private String goodsType;
    private long goodsId;
    private long goodsActId = -1;
    private String symbol;
    private String payType;
    private String source;
    private long actualPayment;
    private long couponDeduction;
    private long depositDeduction;
    private long pointDeduction;

    public String getUuid() { return uuid; }
    public String getTradeName() { return tradeName; }
    public String getTradeDesc() { return tradeDesc; }
    public String getStatus() { return status; }
    public String getImgUrl() { return imgUrl; }
    public String getGoodsType() { return goodsType; }
    public long getGoodsId() { return goodsId; }
    public long getGoodsActId() { return goodsActId; }
    public String getSymbol() { return symbol; }
    public String getPayType() { return payType; }
    public String getSource() { return source; }
    public long getActualPayment() { return actualPayment; }
    public long getCouponDeduction() { return couponDeduction; }
    public long getDepositDeduction() { return depositDeduction; }
    public long getPointDeduction() { return pointDeduction; }
}
