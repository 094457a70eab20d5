/*
 * Maps incoming route strings and URIs onto the news module's own route paths. replaceUrl only
 * does exact matching on a bare path string and returns null when nothing matches. replaceUri
 * checks the URI path against an ordered set of rules and rebuilds the URI with a new path,
 * keeping the scheme, authority and query and sometimes adding a parameter. When no path rule
 * matches, it falls back to a wordType query check, and otherwise returns the source URI
 * unchanged.
 */
package com.calnetor.iia.news

import android.net.Uri
import com.calnetor.iia.module_common.router.IModulePathReplace
import com.calnetor.iia.module_common.router.RouterHelper

class PathReplace : IModulePathReplace {
    override fun replaceUrl(url: String?): String? {
        // Matching is exact string equality, so a value that carries a host or a query string
        // falls through to null.
        return when (url) {
            "/feed/detail" -> {
                "/news/clue/detail"
            }
            "/feed/goods/detail/column", "/mall/goods/detail/column" -> {
                "/news/clue/column/home"
            }
            "/feed/column/audio/free/list", "/mall/column/audio/free/list" -> {
                "/news/clue/column/audio/free/list"
            }
            "/media/player/main" -> {
                "/news/media/player/main"
            }
            "/theme/info" -> {
                "/news/theme/detail"
            }
            "/intel/track/detail" -> {
                "/news/track/detail"
            }
            else -> {
                null
            }
        }
    }

    override fun replaceUri(srcUri: Uri?): Uri? {
        if (srcUri == null) return null
        val path = srcUri.path
        var result: Uri? = null
        if (path != null) {
            result = when {
                path.endsWith("/feed/detail") -> {
                    var baseUrl = Uri.Builder().authority(srcUri.authority)
                            .scheme(srcUri.scheme)
                            .path(srcUri.path)
                            .build().toString()
                    srcUri.buildUpon().path("/news/clue/detail").appendQueryParameter("baseUrl",baseUrl).build()
                }
                path.contains("/mall/goods/detail/column") -> {
                    val str = srcUri.toString()
                    val domain = str.substring(0, str.indexOf("/mall/goods/detail/column"))
                    srcUri.buildUpon().path("/news/clue/column/home")
                            .appendQueryParameter("domain",domain)
                            .build()
                }
                path == "/feed/goods/detail/column" -> {
                    srcUri.buildUpon().path("/news/clue/column/home").build()
                }
                path == "/feed/column/audio/free/list"
                        || path == "/mall/column/audio/free/list" -> {
                    srcUri.buildUpon().path("/news/clue/column/audio/free/list").build()
                }
                path == "/media/player/main" -> {
                    srcUri.buildUpon().path("/news/media/player/main").build()
                }
                path == "/mall/goods/detail/traincamp" -> {
                    srcUri.buildUpon().path("/news/clue/traincamp").build()
                }
                path == "/intel/track/detail" || path == "/intel/track/comment" || path == "/intel/track/stock/comment" -> {
                    // The complete original URI, query included, is carried along as rawUrl so the
                    // track detail route can still see it.
                    srcUri.buildUpon().path("/news/track/detail")
                        .appendQueryParameter("rawUrl", srcUri.toString())
                        .build()
                }
                path == "/theme/info" -> {
                    srcUri.buildUpon().path("/news/theme/detail").build()
                }
                // News article paths keep only their last path segment as the id, so
                // /information/news/123 becomes the detail route with id=123.
                path.contains("/information/news/") || path.contains("/v2/details/news") -> {
                    formatNewsUri(srcUri?.lastPathSegment)
                }
                else -> {
                    null
                }
            }
        }

        if (result != null) {
            return result
        }

        // This is reached only when the path is null or no path rule produced a URI.
        var paramValue: String? = null
        // Android's getQueryParameter throws on non-hierarchical URIs. The catch absorbs that and
        // leaves paramValue null.
        try {
           paramValue = srcUri?.getQueryParameter("wordType") ?: null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if ("3" == paramValue) { return formatNewsUri(srcUri!!.getQueryParameter(INFO_ID_PARAM)) }
        // Unlike replaceUrl, an unmatched URI comes back unchanged instead of null.
        return srcUri
    }

    private fun formatNewsUri(newsId: String?): Uri {
        // The id is placed into the query text as given, without encoding.
        return RouterHelper.createUriByPath("/news/information/detail?id=${newsId}")
    }

    companion object {
        private const val  INFO_ID_PARAM = "infoUId"
    }
}
