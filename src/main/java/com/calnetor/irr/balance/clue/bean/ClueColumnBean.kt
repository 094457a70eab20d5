package com.calnetor.irr.balance.clue.bean

/**
 * A column of AI clues: its id (for the column's detail page), name and logo.
 */
data class ClueColumnBean(val id: Long?, val name: String?, val logo: String?)
