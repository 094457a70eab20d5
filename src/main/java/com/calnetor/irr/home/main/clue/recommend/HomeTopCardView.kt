/*
 * Home top card that inflates home_top_card_layout and keeps a reference to its banner container;
 * destroy releases nothing.
 */
package com.calnetor.irr.home.main.clue.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2

class HomeTopCardView(context: Context, attrs: AttributeSet? = null) :
    BaseHomeCardV2(context, attrs) {

    /**
     * Null until onViewCreated runs, and null again if the layout has no bannerContainer.
     */
    private var bannerContainer: View? = null

    override fun getLayout(): Int {
        return R.layout.home_top_card_layout
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        bannerContainer = view?.findViewById(R.id.bannerContainer)
    }

    override fun destroy() {

    }
}
