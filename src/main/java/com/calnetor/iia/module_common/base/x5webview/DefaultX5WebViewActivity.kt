package com.calnetor.iia.module_common.base.x5webview

/**
 * This is 2000 ms, that is two seconds.
 */
private const val LOGIN_AUTH_CLEAR_DEBOUNCE_MS = 2000L
