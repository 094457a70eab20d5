/*
 * Supplies the IThemeHotTrackFakeViewModel instance that callers use to push options.
 */
package com.calnetor.irr.rrp_api.theme.hot

interface IThemeHotTrackFakeViewModelOwner {
    fun getFakeViewModel(): IThemeHotTrackFakeViewModel
}
