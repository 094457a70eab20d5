package com.calnetor.modulehighpoint.common.bean

/**
 * A section of the high-end page: its title, the link of its more button and its products.
 */
data class HighPointBean(
    val title: String? = null,
    val moreLink: String? = null,
    val productList: List<HighPointItemBean>? = null
)
