/*
 * Holds the sort options shared with the theme hot-track list and builds the network request for
 * its pages. Options arrive through updateOptions as a (themeId, sortField, sortType) triple that
 * the fragment observes. fetchThemeHotTrackList only returns the request and leaves subscribing to
 * the caller.
 */
package com.calnetor.iia.stockmarket.theme.track

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.IService
import com.calnetor.iia.stockmarket.theme.track.bean.ThemeHotTrackSortNetBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.theme.hot.IThemeHotTrackFakeViewModel
import io.reactivex.Observable

class ThemeHotTrackListViewModel : ViewModel(), IThemeHotTrackFakeViewModel {
    /**
     * The service is created on the first fetch rather than with the view model.
     */
    private val api by lazy { ApiServiceGenerator.createService(IService::class.java) }
    val options: MutableLiveData<Triple<String, String, String>> by lazy { MutableLiveData<Triple<String, String, String>>() }

    /**
     * @param themeId 主题id
     */
    override fun updateOptions(themeId: String, sortField: String, sortType: String) {
        // postValue lets callers on any thread publish; when several posts land before the main
        // thread runs, observers get only the latest.
        options.postValue(Triple(themeId, sortField, sortType))
    }

    fun fetchThemeHotTrackList(topic: String,
                               sortField: String,
                               sortType: String,
                               page: Int,
                               count: Int): Observable<BaseRoboBean<List<ThemeHotTrackSortNetBean>>> {
        // The sub-URL comes from CommonConfig on each call; page and count are passed through
        // unchanged.
        return api.fetchThemeHotTrackList(CommonConfig.getIntelligenceSubUrl(), topic, sortField, sortType, page, count)
    }
}
