/*
 * Receives the title and subtitle text a web page sets.
 */
package com.calnetor.iia.module_common.base.x5webview.inter

/**
 * H5 设置了页面标题或副标题。
 */
interface ITitleCallBackListener {
    fun onSetTitle(title: String)

    fun onSetSubTitle(subTitle: String)
}
