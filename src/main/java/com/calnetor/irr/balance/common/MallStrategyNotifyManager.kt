package com.calnetor.irr.balance.common

/**
 * One per process, started by Balance.init. Nothing in the first commit says what strategy
 * notices it hands on, so init starts nothing yet.
 */
class MallStrategyNotifyManager private constructor() {

    fun init() {
    }

    companion object {
        private val single by lazy { MallStrategyNotifyManager() }

        fun getInstance(): MallStrategyNotifyManager = single
    }
}
