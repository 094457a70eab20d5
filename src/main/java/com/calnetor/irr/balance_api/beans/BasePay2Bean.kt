package com.calnetor.irr.balance_api.beans

/**
 * Envelope of the pay server's answers: code 0 is success.
 */
open class BasePay2Bean<T>(
    val code: Int = -1,
    val message: String? = null,
    val data: T? = null,
    /** The answer's body in the wallet's calls (balance, bonus, top-ups), which name it content. */
    val content: T? = null
)
