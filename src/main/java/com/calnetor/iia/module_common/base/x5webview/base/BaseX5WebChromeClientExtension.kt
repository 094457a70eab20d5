package com.calnetor.iia.module_common.base.x5webview.base

import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension

/**
 * X5 内核的 WebChromeClient 扩展，沿用内核的默认处理。
 */
open class BaseX5WebChromeClientExtension : ProxyWebChromeClientExtension()
