package com.calnetor.iia.module_common.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity

/**
 * ARouter's fallback for a link that no route table holds: an http(s) address opens in the common
 * web page with the address, as the web view does with such a link; a path that the modules' rewrites
 * map as a link goes once more as that link; anything else opens nothing.
 */
@Route(path = "/modulecommon/service/degrade")
class DegradeServiceImpl : DegradeService {
    override fun init(context: Context?) {
    }

    override fun onLost(context: Context?, postcard: Postcard?) {
        postcard ?: return
        val uri = postcard.uri ?: return relink(context, postcard)
        if (uri.scheme != "http" && uri.scheme != "https") return
        val from = context ?: postcard.context ?: Utils.getContext()
        from.startActivity(Intent(from, DefaultX5WebViewActivity::class.java)
            .putExtra("url", uri.toString())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Goes once more as a link (its text extras the query) where the modules' rewrites map it. */
    private fun relink(context: Context?, postcard: Postcard) {
        val link = Uri.parse(postcard.path).buildUpon()
        postcard.extras.keySet().forEach { key -> postcard.extras.getString(key)?.let { link.appendQueryParameter(key, it) } }
        val uri = link.build()
        if (ARouter.getInstance().navigation(PathReplaceService::class.java)?.forUri(uri) ?: uri == uri) return
        ARouter.getInstance().build(uri).with(postcard.extras).navigation(context)
    }
}
