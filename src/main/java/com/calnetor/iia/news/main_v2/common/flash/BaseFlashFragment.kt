/*
 * Base for flash-list fragments, wiring a RecyclerView wrapper to a presenter supplied by the
 * subclass. onViewCreated builds the RvWrapper, calls createPresenter with it, and links the two
 * both ways. It then adds click tracking and a sticky-header decoration. The presenter is started
 * each time the fragment becomes visible, and pull-to-refresh is handed to the wrapper, so both
 * stay no-ops until onViewCreated has run.
 */
package com.calnetor.iia.news.main_v2.common.flash

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.calnetor.iia.news.R
import com.calnetor.iia.news.main_v2.common.BaseNewsFragment
import com.calnetor.iia.news.main_v2.flash.FlashCellBean
import com.calnetor.iia.news.main_v2.flash.IContract
import com.calnetor.iia.news.main_v2.flash.RvWrapper
import com.calnetor.iia.news.main_v2.flash.view.sticky.StickyItemDecoration

abstract class BaseFlashFragment : BaseNewsFragment() {

    var mRvWrapper: RvWrapper? = null

    protected var mPresenter: IContract.IPresenter? = null

    override fun getContentLayoutRes(): Int = R.layout.news_normal_list_fargment

    override fun onViewCreated(rootView: View) {
        // The non-null assertion on context throws if the view is created while the fragment is
        // not attached.
        val wrapper = RvWrapper(context!!, rootView)
        mRvWrapper = wrapper

        // The subclass hook runs here, once per view creation, and receives the same wrapper that
        // later gets the presenter.
        val presenter = createPresenter(wrapper)
        mPresenter = presenter
        wrapper.setPresenter(presenter)

        // mPresenter is read when a click happens, not when the callback is set, and clicks are
        // ignored while the wrapper has no RecyclerView.
        wrapper.setTrackCallback {
            if (wrapper.recyclerView != null) {
                mPresenter?.clickTrack(it, wrapper.recyclerView)
            }
        }

        wrapper.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        val listener = StickyItemDecoration()
        // an item is sticky only when its position is inside the list
        listener.setListener {
            // The bounds check keeps the decoration from indexing out of range; with 5 items,
            // positions 5 and -1 both return false. Any item in range must be a FlashCellBean, or
            // the cast throws.
            if (wrapper.list.size > it && it > -1) {
                (wrapper.list[it] as FlashCellBean).isSticky
            } else {
                false
            }
        }
        wrapper.recyclerView?.addItemDecoration(listener)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            // start runs on every change to visible, not just the first, so the presenter sees
            // repeated calls.
            mPresenter?.start()
        }
    }

    override fun onRefresh() {
        mRvWrapper?.refresh()
    }

    /**
     * Called from onViewCreated with the newly built wrapper; the returned presenter is stored in
     * mPresenter and attached to that wrapper.
     */
    abstract fun createPresenter(rv: RvWrapper) : IContract.IPresenter
}
