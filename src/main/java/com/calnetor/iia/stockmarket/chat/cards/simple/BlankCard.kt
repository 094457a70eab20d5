/*
 * Card that overrides no layout, binds no content and supplies no view model, so every hook it
 * implements does nothing.
 */
package com.calnetor.iia.stockmarket.chat.cards.simple

import android.content.Context
import android.view.View
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel

class BlankCard @JvmOverloads constructor(ctx: Context) : BaseChatCard<Void?>(ctx) {
    override fun initView(view: View) {

    }

    override fun setCardContent(bean: Void?) {
    }

    override fun getViewModel(): BaseChatViewModel<Void?>? {
        return null
    }
}
