package com.calnetor.modulehighpoint.common.bean

/**
 * An entry of the icon row: its image, name and link.
 */
data class IconItemBean(val imageUrl: String? = null, val name: String? = null, val jumpUrl: String? = null)
