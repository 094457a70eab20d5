/*
 * Integer card-type constants grouped under an annotation; NONE is -1 and no constant uses 4.
 */
package com.calnetor.iia.stockmarket.chat.cards

@Retention(AnnotationRetention.BINARY)
annotation class ECardType {
    companion object {
        const val NONE = -1
        const val WELCOME = 0
        const val MARK_DOWN = 2
        const val WAITING = 3
        const val QUESTION = 1
        const val DIAGNOSE = 5
        const val BLANK = 6
    }
}
