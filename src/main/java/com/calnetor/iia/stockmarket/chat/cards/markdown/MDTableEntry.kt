package com.calnetor.iia.stockmarket.chat.cards.markdown

import io.noties.markwon.recycler.table.TableEntry

/**
 * The markdown card's table rows: markwon's table entry, built from the card's table and cell
 * layouts.
 */
object MDTableEntry {
    fun builder(): TableEntry.Builder = TableEntry.builder()
}
