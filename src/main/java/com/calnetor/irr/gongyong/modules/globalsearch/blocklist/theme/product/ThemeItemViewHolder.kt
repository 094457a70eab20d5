/*
 * Inflates one theme row per holder and fills its name and change-percent text views from a
 * ThemeItemBean, falling back to "--" when the bean or field is null; the list takes the root view
 * and toggles the divider through it.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.common.beans.ThemeItemBean

class ThemeItemViewHolder(val context: Context) : IBaseViewHold<ThemeItemBean> {

    /**
     * Inflated with a null parent, so the layout_* attributes on the XML root are ignored.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.item_core_theme_layout, null)

    override fun setContent(position: Int, data: ThemeItemBean?) {
        rootView.findViewById<AppCompatTextView>(R.id.tv_theme)?.text = data?.themeName ?: "--"
        // Set as a CharSequence, so any spans in the presenter's formatted text are kept.
        rootView.findViewById<AppCompatTextView>(R.id.tv_chgPct)?.text = data?.chgPctStr ?: "--"
    }

    override fun getRootView(): View {
        return rootView
    }

    override fun setBottomLineVisible(visible: Int) {
        // Passed straight through, so callers supply View.VISIBLE, INVISIBLE or GONE.
        rootView.findViewById<View>(R.id.view_divider)?.visibility = visible
    }

}
