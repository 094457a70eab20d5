package com.calnetor.irr.home.homev2.main.enter.common

/**
 * A tag the server puts on a home entry; type is the entry's type (EHomeEnter.type), tag its text.
 */
data class EnterTagBean(val type: String? = null, val tag: String? = null)
