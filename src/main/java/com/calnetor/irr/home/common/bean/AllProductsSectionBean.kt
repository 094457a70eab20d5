/*
 * Groups a list of item beans under a type and a tag; every field defaults to null.
 */
package com.calnetor.irr.home.common.bean

data class AllProductsSectionBean(
    val type: String? = null,
    val tag: String? = null,
    val items: List<AllProductsItemBean>? = null
)
