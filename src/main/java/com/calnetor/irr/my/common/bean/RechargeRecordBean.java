package com.calnetor.irr.my.common.bean;

/**
 * One balance top-up: its order id, amount in fen, how it was paid (ALIPAY, WXPAY) and when (ms).
 */
public class RechargeRecordBean {
    private String uuid;
    private long price;
    private String payType;
    private long payTime;

    public String getUuid() { return uuid; }
    public long getPrice() { return price; }
    public String getPayType() { return payType; }
    public long getPayTime() { return payTime; }
}
