/*
 * Rewrites incoming router URLs and URIs into in-app route paths. replaceUrl maps one exact
 * string. replaceUri tests the full URI string against a chain of path patterns in a fixed order
 * and returns a rewritten Uri, or null when nothing matches. For the AI paper and trump routes,
 * the scheme-and-host prefix in front of the matched path is passed on as a "domain" query
 * parameter unless it is one of the listed hosts.
 */
package com.calnetor.iia.report

import android.net.Uri
import com.calnetor.iia.module_common.router.IModulePathReplace

class PathReplace : IModulePathReplace {
    private val trumpPath = "/ai/trump/list"
    private val aiPaperDetailPath = "/ai/papers"

    private val includeUrls =
        setOf(
            "http://qa.site-stg.example",
            "http://app.site-stg.example",
            "http://app.site.example"
        )

    /**
     * Matches only the exact string; a version with a host or a query returns null.
     */
    override fun replaceUrl(url: String?): String? {
        return if (url == "/quanshang/research/abstract/webview") {
            "/outreport/detail"
        } else {
            null
        }
    }

    override fun replaceUri(uri: Uri?): Uri? {
        uri ?: return null
        val url = uri.toString()
        val path = uri.path
        // The order of these branches matters: "/ai/papers/list" must be tested before
        // "/ai/papers/", because the latter also matches list URLs.
        return if (url.contains("/quanshang/research/abstract/webview")) {
            uri
                .buildUpon()
                .path("/outreport/detail")
                .build()
        } else if (url.contains("/research/institution/detail")) {
            Uri.parse(
                url
                    .replaceFirst(
                        Regex("^https?(?=:)"),
                        "datayesiia"
                    )
            )
        } else if (url.contains("/ai/papers/list")) {
            // The original full URL rides along as the "url" query parameter.
            uri
                .buildUpon()
                .path("/report/aiPapers/list")
                .appendQueryParameter("url", url)
                .build()
        } else if (url.contains("/ai/papers/")) {
            val rUrl = url.substring(0, url.indexOf(aiPaperDetailPath))
            val symbol = uri.getQueryParameter("symbol")
            val pubId = getLastPathSegment(uri)
            val builder =
                uri
                    .buildUpon()
                    .path("/outreport/ai/cluedetail")
            // Null or empty ids and symbols are left out rather than sent as empty parameters.
            if (!pubId.isNullOrEmpty()) {
                builder.appendQueryParameter("id", pubId)
            }
            if (!symbol.isNullOrEmpty()) {
                builder.appendQueryParameter("symbol", symbol)
            }
            if (!includeUrls.contains(rUrl)) {
                builder.appendQueryParameter("domain", rUrl)
            }
            val rUri = builder.appendQueryParameter("needShare", "1")
                .build()
            rUri
        } else if (path?.endsWith("/ai/papers") == true) {
            val rUrl = url.substring(0, url.indexOf(aiPaperDetailPath))
            val builder =
                uri
                    .buildUpon()
                    .path("/outreport/ai/cluedetail")
                    .appendQueryParameter("isOuter", "1")
                    .appendQueryParameter("needShare", "1")
            if (!includeUrls.contains(rUrl)) {
                builder.appendQueryParameter("domain", rUrl)
            }
            builder.build()
        } else if (url.contains(trumpPath)) {
            val tab = uri.getQueryParameter("tab")
            // Tab "0" returns straight to the feed route, with no domain parameter.
            if (tab != null && tab == "0") {
                return uri.buildUpon()
                    .path("/report/main/feed")
                    .build()
            }
            val rUrl = url.substring(0, url.indexOf(trumpPath))
            val builder = uri.buildUpon()
                .path("/report/trump/handle")
            if (!includeUrls.contains(rUrl)) {
                builder.appendQueryParameter("domain", rUrl)
            }
            return builder.build()
        } else if (url.contains("/report/summary")) {
            // replace swaps every occurrence of "/report/summary" in the string, including any
            // inside the query.
            Uri.parse(
                url.replace(
                    "/report/summary",
                    "/outreport/detail"
                )
            )
        } else {
            null
        }
    }

    /**
     * Returns null for a null uri or for one with no path segments.
     */
    private fun getLastPathSegment(uri: Uri?): String? {
        return if (uri != null) {
            val pathSegments = uri.pathSegments
            if (pathSegments != null && pathSegments.isNotEmpty()) pathSegments[pathSegments.size - 1] else null
        } else {
            null
        }
    }
}
