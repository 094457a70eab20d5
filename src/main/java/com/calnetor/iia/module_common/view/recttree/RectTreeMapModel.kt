package com.calnetor.iia.module_common.view.recttree

import android.graphics.Color

/**
 * 矩形树图中的一块：面积按 value 分配，填 color，写 desc；param、param2 为点击时带回的数据。
 */
class RectTreeMapModel {
    var desc: String = ""
    var value: Float = 0f
    var param: String = ""
    var param2: String = ""
    var color: Int = Color.GRAY
}
