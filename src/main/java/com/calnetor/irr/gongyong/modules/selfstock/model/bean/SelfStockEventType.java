/*
 * Lists row layout types and event categories. The six row constants take no arguments, while each
 * of the seven categories names the row types it is built from: a title row plus one item row.
 * getTypes exposes that list.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model.bean;

public enum SelfStockEventType {
    EVENT_TITLE,
    EVENT_EXTRA,
    EVENT_ITEM,
    EVENT_ITEM_1,
    EVENT_ITEM_2,
    EVENT_ITEM_3,

    /**
     * 重要交易信息披露
     */
    EVENT_IMPORTANT_TRADE(EVENT_TITLE, EVENT_ITEM),
    /**
     * 业绩预告
     */
    EVENT_PERFORMANCE_NOTICE(EVENT_TITLE,EVENT_ITEM),
    /**
     * 定向增发
     */
    EVENT_STOCK_ISSUANCE(EVENT_TITLE,EVENT_ITEM),
    /**
     * 派息转增
     */
    EVENT_DIVIDEND_TRANSFER(EVENT_TITLE,EVENT_ITEM),
    /**
     * 限售解禁
     */
    EVENT_RESTRICTED_SALE(EVENT_TITLE,EVENT_ITEM),
    /**
     * 大宗交易
     */
    EVENT_BLOCK_TRADE(EVENT_TITLE,EVENT_ITEM),
    /**
     * 高管改选
     */
    EVENT_EXECUTIVE_CHANGE(EVENT_TITLE,EVENT_ITEM_1);

    private SelfStockEventType[] types;

    /**
     * Varargs turns an empty argument list into an empty array, so getTypes on the six row
     * constants returns a zero-length array, not null.
     */
    SelfStockEventType(SelfStockEventType... tp){
        this.types = tp;
    }

    public SelfStockEventType[] getTypes() {
        return types;
    }
}
