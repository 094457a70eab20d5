/*
 * Routes a column tap to one of three destinations, checked in a fixed order. A non-blank goods
 * link is opened as a router URI. Otherwise, a lecturer id opens an H5 lecturer page through the
 * loading page. Otherwise, the column home page is opened. The serviceKey is added to whichever
 * target is chosen, but only when it is not blank.
 */
package com.calnetor.iia.news.common

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.irr.rrp_api.feed.column.ColumnService

class ColumnServiceImpl: ColumnService {
    override fun init(context: Context) {
    }

    /**
     * Passes a null serviceKey, so no serviceKey is added on this path.
     */
    override fun onColumnJump(lecturerId: Long?, columnId: Long?, goodsLink: String?) {
        onColumnJumpWithService(lecturerId, columnId, null, goodsLink)
    }

    override fun onColumnJumpWithService(
        lecturerId: Long?,
        columnId: Long?,
        serviceKey: String?,
        goodsLink: String?
    ) {
        // The goods link takes priority over both ids, and the return stops the lecturer and
        // column branches from also navigating.
        if (!goodsLink.isNullOrBlank()) {
            val uri = Uri.parse(goodsLink)
            val builder = uri.buildUpon()
            if (!serviceKey.isNullOrBlank()) {
                builder.appendQueryParameter("serviceKey", serviceKey)
            }
            val uri1 = builder.build()
            ARouter.getInstance().build(uri1)
                .navigation()
            return
        }
        if (lecturerId != null) {
            // For example, lecturerId 42 in production gives base +
            // "/h5/robo/subassembly/graphic/lecturer.html?lecturer_id=42", and serviceKey is
            // joined with "&" because a query already exists.
            var url = CommonConfig.INSTANCE.dfgsBaseUrl + formatDFGSSubPath() +
                    "/subassembly/graphic/lecturer.html" +
                    "?lecturer_id=$lecturerId"
            if (!serviceKey.isNullOrBlank()) {
                url += "&serviceKey=$serviceKey"
            }
            ARouter.getInstance().build("/balance/dfgs/loading/page")
                .withString("targetUrl", url)
                .navigation()
        } else {
            // A null columnId is sent as 0; this happens when both the goods link and lecturerId
            // are absent.
            val card = ARouter.getInstance().build("/news/clue/column/home")
                .withLong("columnId", columnId ?: 0)
            if (!serviceKey.isNullOrBlank()) {
                card.withString("serviceKey", serviceKey)
            }
            card.navigation()
        }
    }

    /**
     * The production environment maps to "/h5/robo", and every other environment maps to
     * "/h5/user".
     */
    private fun formatDFGSSubPath(): String {
        return if (ModuleCommon.getEnvironment() == Environment.PRD) {
            "/h5/robo"
        } else {
            "/h5/user"
        }
    }
}
