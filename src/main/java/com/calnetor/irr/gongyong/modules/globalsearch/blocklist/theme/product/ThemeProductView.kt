/*
 * Builds the theme card's list UI with no header, creating a new ThemeItemViewHolder for every
 * cell regardless of position or data.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.product

import android.content.Context

import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.common.beans.ThemeItemBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseClickListView

class ThemeProductView(context: Context) : BaseClickListView<ThemeItemBean, IBaseViewHold<ThemeItemBean>>(context) {

    /**
     * The Nothing? return type means this override can only ever return null.
     */
    override fun createHeadView(): Nothing? {
        return null
    }

    override fun createCellViewHold(postion: Int, data: ThemeItemBean?): IBaseViewHold<ThemeItemBean> {
        return ThemeItemViewHolder(mContext)
    }

    /**
     * New holders need no extra setup here.
     */
    override fun afterCellViewHoldCreated(view_hold: IBaseViewHold<ThemeItemBean>) {}

}
