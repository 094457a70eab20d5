package com.calnetor.iia.module_common.view.recttree

import android.graphics.Rect

/**
 * 一块在画布上的位置。
 */
class RectTreeMapPositionModel(val model: RectTreeMapModel, val rect: Rect)
