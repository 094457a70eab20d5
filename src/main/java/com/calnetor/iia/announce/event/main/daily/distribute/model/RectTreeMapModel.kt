package com.calnetor.iia.announce.event.main.daily.distribute.model

import android.graphics.RectF

/**
 * One rectangle of a tree map: its text, its weight, its colour, the data it stands for and, once
 * laid out, where it stands.
 */
class RectTreeMapModel {
    var desc: String? = null
    var value: Float? = null
    var color = 0
    var data: Any? = null
    var rect: RectF? = null
}
