package com.calnetor.irr.balance.mall.main

/**
 * desc   : 云课堂TitleBar功能按钮
 */
interface IMallTitleBarFunction {
    /**
     * 当前右侧功能按钮
     */
    fun obtainRightFunction(): BarFunction?
}
