/*
 * Implemented by controls that restyle themselves for a page's EThemeColor.
 */
package com.calnetor.iia.module_common.base.wrapper

import com.calnetor.iia.module_common.view.EThemeColor

/**
 * 随页面主题色改变样式的控件。
 */
interface IThemeStyle {
    fun setThemeStyle(themeStyle: EThemeColor)
}
