package com.calnetor.irr.balance.mall.main

/**
 * 顶部标题右侧功能按钮
 */
data class BarFunction(
    val name: CharSequence?,
    val action: (() -> Unit)? = null
)
