package com.calnetor.irr.balance.common.beans

/**
 * The live room's sign-in request: the user, the server time, the name and the head picture.
 */
data class LiveSignPostBean(
    val userId: String?,
    val timestamp: Long,
    val userName: String,
    val userHeader: String
) {
    /** The server's answer: the sign the live room is opened with. */
    data class SignBean(val sign: String?)
}
