/*
 * Displays a theme card that shows a loading state until data arrives. onViewCreated hides the
 * content group and shows the loading view. refreshData then does one of two things. With a bean,
 * it reveals the content and fills the event and clue lines, each as a styled label followed by
 * plain text. With null, it goes back to loading.
 */
package com.calnetor.iia.news.theme.tuyere.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean

class ThemeTuyereCard(context: Context, attrs: AttributeSet) : BaseTuyereCard(context, attrs) {

    private var statusView: StatusView? = null
    private var containerGroup: Group? = null
    private var eventContent: AppCompatTextView? = null

    init {
        style = 1
    }

    override fun getLayout(): Int = R.layout.news_theme_tuyere_card_layout


    /**
     * The content group starts hidden and loading is shown, so the card stays in loading until
     * refreshData receives a non-null bean.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        themeStockName?.let {
            it.visibility = View.GONE
        }

        statusView = view?.findViewById(R.id.news_sv_loading)
        containerGroup = view?.findViewById(R.id.news_group_container)

        eventContent = findViewById(R.id.news_tv_event)

        containerGroup?.visibility = View.GONE

        statusView?.showLoading()
    }

    override fun refreshData(bean: ThemeTuyereBean?) {
        super.refreshData(bean)
        if (bean != null) {
            statusView?.hideLoading()
            containerGroup?.visibility = View.VISIBLE

            // A null event falls back to "--", so this line always has text once a bean arrives.
            eventContent?.let { tv ->
                tv.text = RichTextUtils
                    .MultiBuilder(context)
                    .appendStyleSpan("驱动：", R.style.news_theme_tuyere_label_style)
                    .appendText(bean.event ?: "--")
                    .build()
            }
            // A null feed, a null title or an empty title hides the clue line; otherwise the line
            // shows the label followed by the title.
            if (bean.feed?.title.isNullOrEmpty()) {
                clueContent?.visibility = View.GONE
            } else {
                clueContent?.visibility = View.VISIBLE
                clueContent?.let { tv ->
                    tv.text = RichTextUtils
                        .MultiBuilder(context)
                        .appendStyleSpan("线索：", R.style.news_theme_tuyere_label_style)
                        .appendText(bean.feed?.title ?: "--")
                        .build()
                }
            }
        } else {
            // A null bean reverses the visible state, hiding the content and showing loading
            // again.
            containerGroup?.visibility = View.GONE
            statusView?.showLoading()
        }
    }
}
