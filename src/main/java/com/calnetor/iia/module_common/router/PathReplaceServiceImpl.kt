package com.calnetor.iia.module_common.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

/**
 * ARouter's path replacement: each path and link is handed to the modules' PathReplace
 * ([IModulePathReplace]) in turn; what none rewrites goes on unchanged. A module that joins the
 * build adds its PathReplace to [MODULES].
 */
@Route(path = "/modulecommon/service/pathreplace")
class PathReplaceServiceImpl : PathReplaceService {

    private companion object {
        val MODULES = listOf(
            "com.calnetor.iia.news.PathReplace",
            "com.calnetor.iia.report.PathReplace",
            "com.calnetor.iia.stockmarket.PathReplace",
        )
    }

    private val replaces: List<IModulePathReplace> = MODULES.map {
        Class.forName(it).getDeclaredConstructor().apply { isAccessible = true }.newInstance() as IModulePathReplace
    }

    override fun init(context: Context?) {
    }

    override fun forString(path: String?): String? = replaces.fold(path) { p, r -> r.replaceUrl(p) ?: p }

    override fun forUri(uri: Uri?): Uri? = replaces.fold(uri) { u, r -> r.replaceUri(u) ?: u }
}
