package com.calnetor.irr.home.homev2.main

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.cardV3.card.AudioCard
import com.calnetor.irr.home.homev2.main.cardV3.card.NoArticleCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.NormalCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SingleImageCardV3
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A column's or the user's feed list in rootView's common_recyclerview, one card a feed. When
 * deletable, a long press on a card asks for its feed to be deleted (deleteCard).
 */
class MainRvWrapper @JvmOverloads constructor(
    context: Context,
    rootView: View,
    private val deletable: Boolean = false
) : BaseCardRvWrapper<ListBean>(context, rootView, EThemeColor.LIGHT) {

    private val deletes = PublishSubject.create<ListBean>()

    /** Emits the feed of a card the user long-pressed, when the list is deletable. */
    fun deleteCard(): Observable<ListBean> = deletes

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        return when (viewType) {
            AUDIO_CARD -> AudioCard(context)
            SINGLE_IMAGE_CARD -> SingleImageCardV3(context)
            NO_ARTICLE_CARD -> NoArticleCardV3(context)
            else -> NormalCardV3(context)
        }
    }

    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: ListBean?) {
        if (bean == null || cardView !is BaseHomeCard) {
            return
        }
        bean.position = list.indexOf(bean)
        cardView.setBean(bean)
        if (deletable) {
            cardView.setOnLongClickListener {
                deletes.onNext(bean)
                true
            }
        }
    }

    /** Audio feeds get the audio card; one or two pictures the picture cards; others the normal card. */
    override fun getCardType(position: Int, bean: ListBean?): Int {
        if (bean == null) {
            return NORMAL_CARD
        }
        if (bean.contentType == 2) {
            return AUDIO_CARD
        }
        val size = bean.materialList?.size ?: 0
        return when {
            size < 1 || size > 2 -> NORMAL_CARD
            TextUtils.isEmpty(bean.content) -> NO_ARTICLE_CARD
            else -> SINGLE_IMAGE_CARD
        }
    }

    companion object {
        private const val NORMAL_CARD = 0
        private const val SINGLE_IMAGE_CARD = 1
        private const val NO_ARTICLE_CARD = 2
        private const val AUDIO_CARD = 3
    }
}
