package com.calnetor.irr.rrp_api.theme.bean.tuyere

import com.google.gson.annotations.Expose

/**
 * 热点快照页主题详情K线返回对象
 */
data class ThemeKlineBean(

    @Expose val status: String?,
    @Expose val secId: String?,
    @Expose val price: ThemePriceBean?,
    @Expose val points: MutableList<KlineData>?
)
