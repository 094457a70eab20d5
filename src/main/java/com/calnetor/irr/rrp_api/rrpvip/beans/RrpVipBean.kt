/*
 * Gson-mapped membership flags, returned by both the member type and member auth calls. Every
 * field is nullable, so a flag missing from the JSON stays null rather than false.
 */
package com.calnetor.irr.rrp_api.rrpvip.beans

import com.google.gson.annotations.SerializedName

data class RrpVipBean(// 是否是年卡会员，用于重大接口权限校验后的标识
    @SerializedName("goldMember")
    var goldMember: Boolean?,
    @SerializedName("silverMember")
    var silverMember: Boolean?,
    @SerializedName("baseMember")
    var baseMember: Boolean?,
    // 银萝卜年卡会员，到期自动开通，且不覆盖其他产品
    @SerializedName("promotion")
    var promotion: String?,
    // 是否是新用户 ，用于开通试用功能
    @SerializedName("newUser")
    var newUser: Boolean?,
    // 租户用户
    @SerializedName("isTenant")
    var isTenant: Boolean?,
    // 租户vip
    @SerializedName("isTenantVIP")
    var isTenantVIP: Boolean?,
    // 是否有ai路演报告权限，如果是自动化账号不会显示ai路演报告
    @SerializedName("hasAiRecommendAuth")
    var hasAiRecommendAuth: Boolean?
)
