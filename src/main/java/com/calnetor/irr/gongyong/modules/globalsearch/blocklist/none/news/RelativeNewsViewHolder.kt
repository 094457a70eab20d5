/*
 * Binds one news search result to a row. The layout is inflated once per holder, and each
 * setContent call looks up the text views again. It fills the title and body with em-tag matches
 * coloured color_R7, along with the source and date. A null bean leaves the row unchanged, and the
 * track info injected by the view is only stored.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.utils.HighlightTextUtils
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.RelativeAnnounceAndNewBean
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo
import com.calnetor.irr.gongyong.modules.globalsearch.track.IInjectSearchInfo

class RelativeNewsViewHolder(context: Context) : IBaseViewHold<RelativeAnnounceAndNewBean>, IInjectSearchInfo {
    private var trackInfo: BlockCellTrackInfo? = null

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.item_search_news_layout, null)

    override fun setContent(position: Int, info: RelativeAnnounceAndNewBean?) {
        info?.run {
            val highlightColor = ContextCompat.getColor(Utils.getContext(), R.color.color_R7)

            rootView.findViewById<TextView?>(R.id.tv_title)?.text = HighlightTextUtils.highlightEmTagText(title, highlightColor)

            rootView.findViewById<TextView?>(R.id.tv_content)?.apply {
                // Blank or null content hides the body line, and the else branch restores VISIBLE,
                // so a row hidden once shows again when it is set with non-blank content.
                if (content.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    this.text = HighlightTextUtils.highlightEmTagText(content, highlightColor)
                }
            }

            rootView.findViewById<TextView?>(R.id.tv_source)?.text = source

            rootView.findViewById<TextView?>(R.id.tv_date)?.text = time
        }
    }

    override fun getRootView(): View = rootView

    override fun setBottomLineVisible(visible: Int) {
        // Shows or hides the divider_line view; if the layout has no such view, the null-safe
        // lookup makes the call do nothing.
        rootView.findViewById<View?>(R.id.divider_line)?.visibility = visible
    }

    override fun injectSearchInfo(info: BlockCellTrackInfo) {
        this.trackInfo = info
    }
}
