package com.calnetor.iia.module_common.home

/**
 * 首页中的页面给出自己的主题：状态栏与标题栏各用 "light" 还是 "dark"。
 */
interface IPageTheme {
    fun getTheme(): Pair<String, String>
}
