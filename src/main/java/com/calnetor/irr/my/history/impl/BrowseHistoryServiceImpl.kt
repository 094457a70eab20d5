/*
 * Implements the browse-history service by calling IService endpoints under the adventure sub-URL
 * and reducing each response envelope to a Boolean or the list payload. A red-dot flag is stored
 * through SPUtils under a fixed key. The API service and the key are created lazily on first use.
 */
package com.calnetor.irr.my.history.impl

import android.content.Context
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.my.My
import com.calnetor.irr.my.common.bean.AddHistoryBean
import com.calnetor.irr.my.common.network.IService
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.irr.rrp_api.history.bean.BrowseHistoryListBean
import io.reactivex.Observable

/**
 * 浏览历史入口的服务代码
 * */
class BrowseHistoryServiceImpl : BrowseHistoryService {

    private val redDotStatusKey by lazy { redDotStatusKeyInit() }
    private val apiService:IService by lazy { apiServiceInit() }

    override fun addBrowseHistory(articleId: String, type: BrowseHistoryEnum): Observable<Boolean> {
        // Succeeds only when code is 1 and the data upper-cases to SUCCESS; for example, code 1
        // with "success" maps to true, and code 0 maps to false.
        return apiService.addBrowseHistory(CommonConfig.getAdventureSubUrl(), AddHistoryBean(type.type, articleId))
            .map { res: BaseRrpBean<String> ->
                res.code == 1 && res.data.uppercase() == "SUCCESS"
            }
    }

    override fun clearAllHistory(): Observable<Boolean> {
        return apiService.clearBrowseHistory(CommonConfig.getAdventureSubUrl()).map { res: BaseRrpBean<String> ->
            res.code == 1 && res.data.uppercase() == "SUCCESS"
        }
    }


    override fun fetchBrowseHistory(pageNow: Int, pageSize: Int): Observable<BrowseHistoryListBean?> {
        // Any code other than 1 yields null, so callers must handle a null page rather than an
        // error.
        return apiService.fetchBrowseHistoryList(CommonConfig.getAdventureSubUrl(), pageNow, pageSize).map { res ->
                    if (res.code == 1) res.data else null
                }
    }


    private fun redDotStatusKeyInit() = "browse_history_red_dot"

    private fun apiServiceInit(): IService = ApiServiceGenerator.createService(IService::class.java)

    /**
     * Left empty because the lazy fields need no context.
     */
    override fun init(context: Context?) {

    }

    override fun checkShowRedDot(): Boolean {
        // Defaults to true when nothing is stored, so the dot shows until recoreRedDotClick writes
        // false.
        val ret = SPUtils.getInstance().get(Utils.getContext(), redDotStatusKey, true, My) as Boolean
        return ret
    }

    override fun recoreRedDotClick() {
        SPUtils.getInstance().put(Utils.getContext(), redDotStatusKey, false, My)
    }

}
