/*
 * show defaults to false, and content is null until it is set.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 买入后是否弹出的券提示。
 */
class TongHuaCouponsBean {
    var show: Boolean = false
    var content: String? = null
}
