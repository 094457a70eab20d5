/*
 * Maps entry names to the text shown in place of a missing icon, and the whole map is replaced at
 * once. A null or unknown name gives an empty string.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

object HomeFunctionIconNameStore {

    private val iconNames = mutableMapOf<String, String>()

    private fun clear() {
        iconNames.clear()
    }

    fun replaceAll(newIconNames: Map<String, String>) {
        clear()
        iconNames.putAll(newIconNames)
    }

    fun getIconName(item: HomeEnterBean): String {
        return iconNames[item.name.orEmpty()].orEmpty()
    }
}
