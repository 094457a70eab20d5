package com.calnetor.irr.rrp_api.theme.hot

interface IThemeHotTrackFakeViewModel {
    /**
     * themeId, sortField and sortType must always be given; an empty themeId means all topics.
     */
    fun updateOptions(themeId: String, sortField: String, sortType: String, )
}
