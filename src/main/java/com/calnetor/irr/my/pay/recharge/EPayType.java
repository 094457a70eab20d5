/*
 * Names the two payment channels, WeChat Pay and Alipay.
 */
package com.calnetor.irr.my.pay.recharge;

public enum EPayType {
    /**
     * 微信支付
     */
    WXPAY,
    /**
     * 支付宝
     */
    ALIPAY
}
