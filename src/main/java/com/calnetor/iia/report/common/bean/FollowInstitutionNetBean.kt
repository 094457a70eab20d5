package com.calnetor.iia.report.common.bean

/**
 * The brokers the user follows.
 */
data class FollowInstitutionNetBean(val commonResultInfo: CommonResultInfoBean? = null) {
    data class CommonResultInfoBean(val dataList: List<DataListBean>? = null) {
        /** One followed broker. */
        data class DataListBean(val orgName: String? = null)
    }
}
