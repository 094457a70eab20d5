package com.calnetor.iia.video.widget

import android.content.Context
import android.util.AttributeSet
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.video.net.bean.ListBean

/**
 * A card of the video list; the list hands each card its row through setBean.
 */
abstract class BaseVideoItemCard : BaseStatusCardView {
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract fun setBean(position: Int, bean: ListBean?)
}
