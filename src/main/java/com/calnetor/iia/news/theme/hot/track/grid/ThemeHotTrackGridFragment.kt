/*
 * Shows a grid of hot theme tracking cards backed by the activity-scoped
 * ThemeMainHotCardViewModel, which it also hands out through the fake view model owner interface.
 * It builds a ThemeMainHotRvWrapper over the created view, and it starts or stops the view model
 * as the fragment's visibility changes.
 */
package com.calnetor.iia.news.theme.hot.track.grid

import android.view.View
import androidx.fragment.app.activityViewModels
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.news.R
import com.calnetor.iia.news.theme.hot.home.ThemeMainHotCardViewModel
import com.calnetor.iia.news.theme.hot.home.ThemeMainHotRvWrapper
import com.calnetor.irr.rrp_api.theme.hot.IThemeHotTrackFakeViewModel
import com.calnetor.irr.rrp_api.theme.hot.IThemeHotTrackFakeViewModelOwner

class ThemeHotTrackGridFragment : BaseFragment(), IThemeHotTrackFakeViewModelOwner {

    /**
     * Scoped to the activity, so any fragment of the same activity asking for this type gets this
     * same instance.
     */
    private val viewModel: ThemeMainHotCardViewModel by activityViewModels()

    private var rvWrapper: ThemeMainHotRvWrapper? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.news_fragment_theme_hot_track_grid
    }

    override fun getFakeViewModel(): IThemeHotTrackFakeViewModel {
        return viewModel
    }

    override fun onViewCreated(rootView: View?) {
        rootView?.let { it: View ->
            rvWrapper = ThemeMainHotRvWrapper(requireActivity(), it, viewModel).apply {
                needBtnMore = false
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Skipped while isFirstVisible is set, so only later visible callbacks start the view
        // model from here.
        if (userVisibleHint && !isFirstVisible) {
            viewModel.start()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Runs on every invisible callback, pairing with the start call in onVisible.
        viewModel.stop()
    }
}
