/*
 * Reuses NormalParser's card models but sends content, footer and type-5 header taps to the fixed
 * org home route.
 */
package com.calnetor.irr.home.main.clue.v6.cards.org

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalParser

class TopOrgParser : NormalParser() {
    override fun jumpContentPage() {
        ARouter.getInstance().build("/rrporg/home").navigation()
    }
}
