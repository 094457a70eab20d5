/*
 * Four constants naming why a login is requested; they carry no data.
 */
package com.calnetor.irr.gongyong.modules.user.model;

public enum  LoginReason {
    DATA_SLOT,
    NEWS_SUBSCRIPTION,
    SELF_STOCK, //  关注股票
    COMMENT     //  用户评论
}
