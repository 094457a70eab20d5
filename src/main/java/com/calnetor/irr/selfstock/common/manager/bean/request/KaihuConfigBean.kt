package com.calnetor.irr.selfstock.common.manager.bean.request

/**
 * 开通增值业务请求接口实体类
 */
data class KaihuConfigBean(val selfStock: String)
