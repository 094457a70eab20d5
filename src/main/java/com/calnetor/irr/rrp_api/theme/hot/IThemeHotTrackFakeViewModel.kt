package com.calnetor.irr.rrp_api.theme.hot

interface IThemeHotTrackFakeViewModel {
    /**
     * topic may be null; sortField and sortType must always be given.
     */
    fun updateOptions(topic: String?, sortField: String, sortType: String, )
}
