/*
 * Immutable item carrying an id, an image URL and intro text.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.only1

class RecClueNo1Bean(val id: Long,
                     val imgUrl: String,
                     val intro: String)
