package com.calnetor.irr.balance_api.beans

/**
 * The latest question asked about a stock, if any.
 */
data class RelateQuestion(val lastQuestionId: Long? = null)
