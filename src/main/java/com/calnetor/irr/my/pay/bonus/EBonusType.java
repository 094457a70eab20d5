package com.calnetor.irr.my.pay.bonus;

/**
 * 奖励金的类型
 * AVAILABLE： 可使用的奖励金
 * EXPIRED： 已失效的奖励金
 * USED： 已使用的奖励金
 */ 
public enum  EBonusType {
    /**
     * Tab order (AVAILABLE, EXPIRED, USED) comes from BonusMainActivity, not from this declaration
     * order.
     */
    AVAILABLE,
    USED,
    EXPIRED
}
