package com.calnetor.irr.balance_api.beans

import java.io.Serializable

/**
 * A free experience of a goods: its name and length in days, whether the user may still take it,
 * and, once taken, when it expires (a timestamp text, empty when it was taken before).
 */
data class ExperienceReward(
    val goodsId: Long = 0,
    val name: String? = null,
    val type: String? = null,
    val experienceDuration: Int? = null,
    val allowToPick: Boolean = false,
    val expireTime: String? = null
) : Serializable
