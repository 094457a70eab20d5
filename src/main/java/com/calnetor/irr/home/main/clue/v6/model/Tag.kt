/*
 * Immutable tag entry pairing a type with a target's id and name.
 */
package com.calnetor.irr.home.main.clue.v6.model

data class Tag(val type: String?, val targetId: String?, val targetName: String?)
