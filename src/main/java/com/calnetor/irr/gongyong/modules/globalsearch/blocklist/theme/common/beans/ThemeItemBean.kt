/*
 * Carries one theme search result; clickEnable always returns true, so every cell counts as
 * clickable.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.theme.common.beans

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces

data class ThemeItemBean(val themeId: Long?, val themeName: String?, val chgPct: Double?) :
        IBoxModelInterfaces.IBoxClickCellBean {
    /**
     * Filled after construction; while null, the row shows "--".
     */
    var chgPctStr: CharSequence? = null
    override fun clickEnable(): Boolean {
        return true
    }
}
