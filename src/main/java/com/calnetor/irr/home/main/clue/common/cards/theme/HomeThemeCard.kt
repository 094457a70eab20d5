/*
 * Inflates the home theme layout and keeps a reference to the embedded ThemeMainInfoCard found by
 * id. This card binds no data itself, and its destroy does nothing.
 */
package com.calnetor.irr.home.main.clue.common.cards.theme

import android.content.Context
import android.view.View

import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.news.theme.tuyere.home.ThemeMainInfoCard
import com.calnetor.irr.home.R

class HomeThemeCard(ctx: Context) : BaseStatusCardView(ctx) {
    private var themeCard: ThemeMainInfoCard? = null

    override fun getLayout(): Int = R.layout.home_theme_info_card

    override fun onViewCreated(view: View?) {
        themeCard = view?.findViewById(R.id.home_theme_info)
    }

    override fun destroy() {

    }
}
