/*
 * Holds a page code, a version and a list of sections; fields default to null or zero.
 */
package com.calnetor.irr.home.common.bean

data class AllProductsConfigBean(
    val pageCode: String? = null,
    val version: Int = 0,
    val sections: List<AllProductsSectionBean>? = null
)
