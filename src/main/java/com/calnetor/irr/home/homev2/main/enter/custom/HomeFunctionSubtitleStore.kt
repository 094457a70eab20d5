/*
 * Maps entry names to subtitle text, and the whole map is replaced at once. A null or unknown name
 * gives an empty string.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

object HomeFunctionSubtitleStore {

    private val subtitles = mutableMapOf<String, String>()

    fun replaceAll(newSubtitles: Map<String, String>) {
        subtitles.clear()
        subtitles.putAll(newSubtitles)
    }

    fun getSubtitle(item: HomeEnterBean): String {
        return subtitles[item.name.orEmpty()].orEmpty()
    }
}
