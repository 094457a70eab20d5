/*
 * Nullable fields read by the wrapper: showTimeType picks the stored display rule, and jumpUrl the
 * click target.
 */
package com.calnetor.irr.home.main.clue.floatActivity.retrieve

data class RetrieveUserBean(
    val id: String?,
    val showTimeType: Int?,
    val bgImgUrl: String?,
    val jumpUrl: String?
)
