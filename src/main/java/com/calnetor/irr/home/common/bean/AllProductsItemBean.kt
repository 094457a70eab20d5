/*
 * Describes one product entry; every field is nullable with a default, and visible defaults to
 * true while every other field defaults to null.
 */
package com.calnetor.irr.home.common.bean

data class AllProductsItemBean(
    val title: String? = null,
    val subtitle: String? = null,
    val icon: String? = null,
    val iconName: String? = null,
    val routePath: String? = null,
    val visible: Boolean? = true,
    val enumAndroid: String? = null,
    val enumIos: String? = null,
    val tag: String? = null,
    val tagColor: Int? = null,
    val permissionCode: String? = null,
    val hideWhenReview: Boolean? = null
)
