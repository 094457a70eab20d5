package com.calnetor.iia.stockmarket.marketv2.hs.segment

import com.calnetor.iia.module_common.view.recttree.RectTreeMapModel
import com.calnetor.iia.module_common.view.recttree.RectTreeMapPositionModel

/**
 * One page of the segment card: the rising and falling segments (modelUp, modelDown) and their
 * blocks laid out for the page's two tree maps.
 */
class SegmentItemBean(
    val modelUp: List<RectTreeMapModel>?,
    val modelDown: List<RectTreeMapModel>?,
    val rectUp: List<RectTreeMapPositionModel>?,
    val rectDown: List<RectTreeMapPositionModel>?
)
