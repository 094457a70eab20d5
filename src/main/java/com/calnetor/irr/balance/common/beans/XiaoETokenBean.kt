/*
 * Holds the key and value of a XiaoE token returned by the API.
 */
package com.calnetor.irr.balance.common.beans

data class XiaoETokenBean(val tokenKey: String ,val tokenValue: String)
