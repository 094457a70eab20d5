/*
 * Keeps one site's WebView session cookie across runs. saveCurrentCookie copies the kernel cookie
 * header for a matching page into persistent storage through SPUtils. applySavedCookie later
 * writes each name=value segment of that copy back into the kernel CookieManager for a root target
 * and, when it matches, the current page. Before a login flow, clearInvalidCookieForLogin wipes
 * the stored copy and expires, with Max-Age=0, every cookie name found in the kernel or in the
 * stored copy, across several lookup URLs and their path prefixes. All state lives in the stored
 * string and the kernel cookie store.
 */
package com.calnetor.iia.module_common.base.x5webview

import com.calnetor.common_storage.IStorage
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommon
import com.tencent.smtt.sdk.CookieManager
import java.net.URI
import java.util.Locale

/**
 * 小鹅通 Cookie 管理
 */
object XiaoeknowCookieHelper {

    private const val DOMAIN = ""
    private const val LOGIN_AUTH_PATH = "login/auth"
    private const val ROOT_URL = ""
    private const val COOKIE_DOMAIN = ""

    private const val SP_KEY_XIAOEKNOW_COOKIE = ""

    /**
     * The host is lowercased before comparing, so letter case in the URL does not matter. Null,
     * blank or unparsable URLs, and URLs without a host such as relative paths, return false.
     */
    fun isXiaoeknowUrl(url: String?): Boolean {
        val host = parseHost(url) ?: return false
        return host == DOMAIN || host.endsWith(COOKIE_DOMAIN)
    }

    fun isLoginAuthUrl(url: String?): Boolean {
        if (!isXiaoeknowUrl(url)) {
            return false
        }
        // This is a substring test anywhere in the lowercased URL, so a match in the query string
        // also counts.
        val lowerUrl = url.orEmpty().lowercase(Locale.getDefault())
        return lowerUrl.contains(LOGIN_AUTH_PATH)
    }

    /**
     * True only when the caller's flag is set, the page matches the host, and the page is not the
     * login auth page, so the cookie is never captured from the auth page itself.
     */
    fun shouldSaveCookie(awaitingPersistAfterLoginClear: Boolean, url: String?): Boolean {
        return awaitingPersistAfterLoginClear && isXiaoeknowUrl(url) && !isLoginAuthUrl(url)
    }

    /**
     * 仅对小鹅通页面应用已保存的 Cookie
     */
    fun applySavedCookieIfNeeded(url: String?) {
        if (!isXiaoeknowUrl(url)) {
            return
        }
        applySavedCookie(url)
    }

    /**
     * A null URL makes buildCookieTargets return only ROOT_URL.
     */
    fun applySavedCookie() {
        applySavedCookie(null)
    }

    /**
     * 将持久化的 Cookie 应用到内核；当前页为小鹅通页面时同时写入该 URL 作用域。
     */
    fun applySavedCookie(url: String?) {
        // A blank stored cookie returns before CookieManager is touched.
        val cookie = getSavedCookie()
        if (cookie.isBlank()) {
            return
        }
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Stored "a=1; b=2" yields segments "a=1" and "b=2". With a matching url there are two
            // targets, and each segment is written twice per target, which makes eight setCookie
            // calls.
            val segments = splitCookieHeader(cookie)
            val targets = buildCookieTargets(url)
            for (target in targets) {
                for (segment in segments) {
                    cookieManager.setCookie(target, segment)
                    cookieManager.setCookie(target, "$segment$COOKIE_DOMAIN")
                }
            }
            // flush persists the writes. Any exception from the kernel is printed and swallowed.
            cookieManager.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveCurrentCookie(url: String?) {
        if (!isXiaoeknowUrl(url)) {
            return
        }
        try {
            val cookie = CookieManager.getInstance().getCookie(url)
            // Only a non-blank header is stored, so an empty result leaves the previously saved
            // value in place.
            if (!cookie.isNullOrBlank()) {
                SPUtils.getInstance().put(
                    Utils.getContext(),
                    SP_KEY_XIAOEKNOW_COOKIE,
                    cookie,
                    ModuleCommon as IStorage,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearInvalidCookieForLogin(url: String?) {
        clearInvalidCookieForLogin(url, null, null)
    }

    fun clearInvalidCookieForLogin(url: String?, onFinished: (() -> Unit)?) {
        clearInvalidCookieForLogin(url, onFinished, null)
    }

    /**
     * 进入登录流程前清除失效 Cookie，并在额外指定的 URL 作用域内一并使其失效。
     */
    fun clearInvalidCookieForLogin(
        url: String?,
        onFinished: (() -> Unit)?,
        extraLookupUrls: Collection<String>?,
    ) {
        // onFinished runs on every path, including a non-matching URL and a caught exception, so
        // callers can rely on it to continue.
        if (!isXiaoeknowUrl(url)) {
            onFinished?.invoke()
            return
        }
        val scopedUrl = url ?: ""
        // Fragments are stripped, and blank or non-matching entries are dropped.
        val lookupUrls = (extraLookupUrls ?: emptyList())
            .map { it.substringBefore("#").trim() }
            .filter { it.isNotEmpty() && isXiaoeknowUrl(it) }
            .distinct()
        // Names are read from the stored copy before clearSavedCookie wipes it. Swapping that
        // order would lose these names.
        val savedCookieNames = splitCookieHeader(getSavedCookie())
            .map { it.substringBefore("=").trim() }
            .filter { it.isNotEmpty() }
            .distinct()
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            clearSavedCookie()
            expireXiaoeknowCookies(cookieManager, scopedUrl, savedCookieNames, lookupUrls)
            cookieManager.flush()
            onFinished?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            onFinished?.invoke()
        }
    }

    /**
     * 使小鹅通域 Cookie 失效：按各作用域及路径前缀下发 Max-Age=0。
     */
    private fun expireXiaoeknowCookies(
        cookieManager: CookieManager,
        loginPageUrl: String,
        extraNamesFromSp: Collection<String> = emptyList(),
        extraLookupUrls: Collection<String> = emptyList(),
    ) {
        // The linked set keeps insertion order and drops duplicate URLs.
        val lookupUrls = linkedSetOf<String>()
        lookupUrls.add(ROOT_URL)
        lookupUrls.add(loginPageUrl.substringBefore("#"))
        try {
            val uri = URI(loginPageUrl)
            val scheme = uri.scheme ?: "https"
            val host = uri.host
            if (!host.isNullOrEmpty()) {
                lookupUrls.add("$scheme://$host")
            }
        } catch (e: Exception) {
        }
        // The filtering is repeated here, so raw lists passed to this method are covered too.
        for (extraUrl in extraLookupUrls) {
            val normalized = extraUrl.substringBefore("#").trim()
            if (normalized.isNotEmpty() && isXiaoeknowUrl(normalized)) {
                lookupUrls.add(normalized)
            }
        }
        val names = linkedSetOf<String>()
        for (lookupUrl in lookupUrls) {
            // Names are gathered from every lookup URL first, so a name seen at only one scope is
            // expired at all of them.
            val cookieStr = cookieManager.getCookie(lookupUrl).orEmpty()
            if (cookieStr.isBlank()) {
                continue
            }
            splitCookieHeader(cookieStr)
                .map { it.substringBefore("=").trim() }
                .filter { it.isNotEmpty() }
                .forEach { names.add(it) }
        }
        names.addAll(extraNamesFromSp)
        val removeNames = names.distinct()
        for (lookupUrl in lookupUrls) {
            // With no names at all, nothing is written.
            if (removeNames.isEmpty()) {
                continue
            }
            val pathPrefixes = pathPrefixesForCookieLookup(lookupUrl)
            for (name in removeNames) {
                for (pathPrefix in pathPrefixes) {
                    cookieManager.setCookie(lookupUrl, "$name=$COOKIE_DOMAIN$pathPrefix")
                    // An empty value with Max-Age=0 asks the store to delete the cookie. Deletion
                    // matches on name and path, hence one write per path prefix.
                    cookieManager.setCookie(
                        lookupUrl,
                        "$name=; Max-Age=0; Path=$pathPrefix",
                    )
                }
            }
        }
    }

    /**
     * An empty or root path yields only "/", and so does a parse failure.
     */
    private fun pathPrefixesForCookieLookup(lookupUrl: String): List<String> {
        return try {
            val path = URI(lookupUrl).path
            if (path.isNullOrEmpty() || path == "/") {
                listOf("/")
            } else {
                val segments = path.trim(*charArrayOf()).split(*charArrayOf()).filter { it.isNotEmpty() }
                buildList {
                    add("/")
                    var accumulated = ""
                    for (segment in segments) {
                        accumulated += "/$segment"
                        add(accumulated)
                    }
                }.distinct()
            }
        } catch (e: Exception) {
            listOf("/")
        }
    }

    /**
     * Segments without "=" are dropped: "a=1; flag; b=" yields "a=1" and "b=".
     */
    internal fun splitCookieHeader(cookie: String): List<String> {
        return cookie.split(";")
            .map { it.trim() }
            .filter { it.isNotEmpty() && it.contains("=") }
    }

    /**
     * ROOT_URL always comes first, and distinct drops url when it equals ROOT_URL.
     */
    internal fun buildCookieTargets(url: String?): List<String> {
        val targets = mutableListOf(ROOT_URL)
        if (isXiaoeknowUrl(url)) {
            targets.add(url.orEmpty())
        }
        return targets.distinct()
    }

    /**
     * The default is an empty string when nothing is stored, and the result is cast to String.
     */
    private fun getSavedCookie(): String {
        return SPUtils.getInstance().get(
            Utils.getContext(),
            SP_KEY_XIAOEKNOW_COOKIE,
            "",
            ModuleCommon as IStorage,
        ) as String
    }

    /**
     * Clearing writes an empty string instead of removing the key, so getSavedCookie then returns
     * a blank value.
     */
    private fun clearSavedCookie() {
        SPUtils.getInstance().put(
            Utils.getContext(),
            SP_KEY_XIAOEKNOW_COOKIE,
            "",
            ModuleCommon as IStorage,
        )
    }

    private fun parseHost(url: String?): String? {
        val uri = parseUri(url) ?: return null
        val host = uri.host ?: return null
        return host.lowercase(Locale.getDefault())
    }

    private fun parseUri(url: String?): URI? {
        if (url.isNullOrBlank()) {
            return null
        }
        // The URI constructor throws on malformed syntax, and that is mapped to null.
        return try {
            URI(url)
        } catch (e: Exception) {
            null
        }
    }
}
