/*
 * Holds the entry names to hide during review, and the whole set is replaced at once. A null name
 * is checked as an empty string.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

object HomeFunctionReviewHideStore {

    private val hiddenNames = mutableSetOf<String>()

    fun replaceAll(newHiddenNames: Set<String>) {
        hiddenNames.clear()
        hiddenNames.addAll(newHiddenNames)
    }

    fun shouldHideWhenReview(item: HomeEnterBean): Boolean {
        return hiddenNames.contains(item.name.orEmpty())
    }
}
