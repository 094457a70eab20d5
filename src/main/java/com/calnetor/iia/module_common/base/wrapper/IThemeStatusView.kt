package com.calnetor.iia.module_common.base.wrapper

/**
 * 随页面主题色改变图标与文字颜色的状态视图。
 */
interface IThemeStatusView : IThemeStyle
