/*
 * Eight plain platform constants; they carry no fields or behaviour.
 */
package com.calnetor.servicethirdparty;

public enum EPlatform {

    WEIXIN,
    WEIXIN_FRIENDS,
    WEIXIN_SHOUCHANG,
    WEIXIN_MIN_PROGRAM,
    SINA,
    QQ,
    SMS,
    WEIXIN_COMPANY

}
