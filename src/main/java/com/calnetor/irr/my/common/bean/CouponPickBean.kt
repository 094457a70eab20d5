/*
 * Holds a single code string, and as a data class compares by value.
 */
package com.calnetor.irr.my.common.bean

data class CouponPickBean (val  code : String )
