package com.calnetor.irr.balance.common;

/**
 * 红包活动的类型，领取奖励金时发给服务端
 * ZXG： 加自选得红包
 * SHARE： 分享得红包
 */
public enum EBonusActivityType {
    ZXG,
    SHARE
}
