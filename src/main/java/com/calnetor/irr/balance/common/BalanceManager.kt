package com.calnetor.irr.balance.common

/**
 * The balance module's shared parts: its requests.
 */
class BalanceManager {
    val request: Request by lazy { Request() }
}
