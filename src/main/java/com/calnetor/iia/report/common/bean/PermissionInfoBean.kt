/*
 * Holds login, tenant and authorization flags, where null means the value is unknown.
 */
package com.calnetor.iia.report.common.bean

data class PermissionInfoBean(
    //是否已登录
    var hasLogin: Boolean? = null,
    var isAmsTenant: Boolean? = null,
    //是否有权限
    var hasAuth: Boolean? = null
)
