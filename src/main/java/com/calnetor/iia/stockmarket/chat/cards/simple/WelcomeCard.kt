/*
 * Card that supplies only its welcome layout. It binds no views, sets no content and provides no
 * view model, so what it shows is fixed by that layout.
 */
package com.calnetor.iia.stockmarket.chat.cards.simple

import android.content.Context
import android.view.View
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel

class WelcomeCard(ctx: Context) : BaseChatCard<Void?>(ctx) {
    override fun getLayout(): Int = R.layout.stock_aichat_card_welcome

    override fun initView(view: View) {

    }

    override fun setCardContent(bean: Void?) {
    }

    override fun getViewModel(): BaseChatViewModel<Void?>? {
        return null
    }
}
