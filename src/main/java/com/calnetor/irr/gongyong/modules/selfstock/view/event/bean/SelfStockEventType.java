/*
 * Lists watchlist event categories and row types; each category constant carries the row types for
 * its section, title then item, except executive change, which uses EVENT_ITEM_1 after the title.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event.bean;

/**
 * 自选股事件的类型的枚举
 */
public enum SelfStockEventType {
    /**
     * 标示每个选项的子选项类型
     */
    EVENT_TITLE,
    EVENT_EXTRA,
    EVENT_ITEM,
    /**
     * 也是为了标示每个选项的子选项类型
     */
    EVENT_ITEM_1,
    EVENT_ITEM_2,
    EVENT_ITEM_3,

    EVENT_IMPORTANT_TRADE(EVENT_TITLE, EVENT_ITEM),

    /**
     * 业绩预告
     */
    EVENT_PERFORMANCE_NOTICE(EVENT_TITLE, EVENT_ITEM),

    /**
     * 股票发行
     */
    EVENT_STOCK_ISSUANCE(EVENT_TITLE, EVENT_ITEM),

    /**
     * 股利转送
     */
    EVENT_DIVIDEND_TRANSFER(EVENT_TITLE, EVENT_ITEM),

    /**
     * 限售解禁
     */
    EVENT_RESTRICTED_SALE(EVENT_TITLE, EVENT_ITEM),

    /**
     * 大宗交易
     */
    EVENT_BLOCK_TRADE(EVENT_TITLE, EVENT_ITEM),

    /**
     * 高管变动
     */
    EVENT_EXECUTIVE_CHANGE(EVENT_TITLE, EVENT_ITEM_1);

    /**
     * Constants declared without arguments get an empty array, not null.
     */
    private SelfStockEventType(SelfStockEventType ... types) {
        this.types = types;
    }

    /**
     * Returns the stored array itself, so writes to it affect that constant everywhere.
     */
    public SelfStockEventType[] getTypes() {
        return types;
    }

    private final SelfStockEventType[] types;
}
