package com.calnetor.irr.my.common.bean

/**
 * 审核版本功能相关
 */
data class ExamineVersionBean(val versionCode: Int)
