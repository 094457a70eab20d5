/*
 * Backs the theme card: it returns the list the presenter stored, under a fixed title, with the
 * "more" entry turned off.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.product

import android.content.Context

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.common.beans.ThemeItemBean
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel

import java.util.ArrayList

class ThemeProductModel(context: Context) : BaseModel(context), IBoxModelInterfaces.IBoxListModel<ThemeItemBean> {

    var themeList: MutableList<ThemeItemBean>? = null

    override fun getInfoList(): MutableList<ThemeItemBean> {
        // Returns a new empty list while nothing is stored, so callers never get null, but items
        // added to that list are not kept.
        return themeList ?: ArrayList()
    }

    override fun getCellTitle(): String {
        return "主题概念"
    }

    override fun getMoreEnable(): Boolean {
        return false
    }

}
