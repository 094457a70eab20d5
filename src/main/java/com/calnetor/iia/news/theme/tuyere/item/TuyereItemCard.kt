/*
 * Card that keeps all of BaseTuyereCard's behavior and only supplies its own item layout.
 */
package com.calnetor.iia.news.theme.tuyere.item

import android.content.Context
import android.util.AttributeSet

import com.calnetor.iia.news.R

class TuyereItemCard(context: Context, attrs: AttributeSet?) : BaseTuyereCard(context, attrs) {

    override fun getLayout(): Int = R.layout.news_item_theme_tuyere_card_layout
}
