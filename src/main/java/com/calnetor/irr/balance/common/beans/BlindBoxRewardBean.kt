package com.calnetor.irr.balance.common.beans

/**
 * The user's reward of today's drawn blind box, as the text to show.
 */
data class BlindBoxRewardBean(val rewardContent: String?)
