/*
 * Enum of the two page theme colors, LIGHT and DARK.
 */
package com.calnetor.iia.module_common.view

/**
 * 页面主题色：浅色或深色。
 */
enum class EThemeColor {
    LIGHT, DARK
}
