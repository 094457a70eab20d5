package com.calnetor.irr.balance.blindbox

/**
 * The blind box's set-up, started by Balance.initBlindBox when a caller asks for it. Nothing in
 * the first commit says more of what it holds, so init sets up nothing yet.
 */
object BlindBoxManager {
    fun init() {
    }
}
