package com.calnetor.iia.module_common.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.calnetor.iia.module_common.IModule

/**
 * ARouter's path replacement: each path and link is handed to the modules' PathReplace
 * ([IModulePathReplace]) in turn, then to the modules' own rewrites ([IModule.replaceUrl],
 * [IModule.replaceUri]); what none rewrites goes on unchanged. A module that joins the build adds
 * its PathReplace to [MODULES], or its module object to [MODULE_OBJECTS].
 */
@Route(path = "/modulecommon/service/pathreplace")
class PathReplaceServiceImpl : PathReplaceService {

    private companion object {
        val MODULES = listOf(
            "com.calnetor.iia.news.PathReplace",
            "com.calnetor.iia.report.PathReplace",
            "com.calnetor.iia.stockmarket.PathReplace",
        )

        /** The modules (their INSTANCE) that rewrite links themselves. */
        val MODULE_OBJECTS = listOf(
            "com.calnetor.irr.balance.Balance",
            "com.calnetor.iia.fund.DyFund",
        )
    }

    private val replaces: List<IModulePathReplace> = MODULES.map {
        Class.forName(it).getDeclaredConstructor().apply { isAccessible = true }.newInstance() as IModulePathReplace
    } + MODULE_OBJECTS.map {
        val module = Class.forName(it).getField("INSTANCE").get(null) as IModule
        object : IModulePathReplace {
            override fun replaceUrl(url: String?): String? = url?.let(module::replaceUrl)

            override fun replaceUri(uri: Uri?): Uri? = module.replaceUri(uri)
        }
    }

    override fun init(context: Context?) {
    }

    override fun forString(path: String?): String? = replaces.fold(path) { p, r -> r.replaceUrl(p) ?: p }

    override fun forUri(uri: Uri?): Uri? = replaces.fold(uri) { u, r -> r.replaceUri(u) ?: u }
}
