/*
 * Inflates one layout each time the view is created, hands it to the subclass through
 * onViewCreated, then returns it. The resume, pause, hidden and pager-hint callbacks each call
 * updateVisible, which turns them into one onVisible or onInvisible call per real change of what
 * the user sees. The last reported state is kept, so repeated callbacks cause no repeated events.
 */
package com.calnetor.common_view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment from one layout: onViewCreated gets the inflated view; onVisible and onInvisible
 * follow the fragment being shown to the user (resumed, not hidden, and not off its pager page).
 */
abstract class BaseFragment : Fragment() {

    private var mRootView: View? = null
    /**
     * Last state reported to the subclass; it starts false, so the first visible check calls
     * onVisible.
     */
    private var mVisible = false

    @LayoutRes
    protected abstract fun getContentLayoutRes(): Int

    protected abstract fun onViewCreated(view: View?)

    protected open fun onVisible(isVisible: Boolean) {}

    protected open fun onInvisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getContentLayoutRes(), container, false)
        // Kept so that updateVisible reports nothing before a view has been inflated.
        mRootView = root
        onViewCreated(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        updateVisible()
    }

    override fun onPause() {
        super.onPause()
        updateVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisible()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisible()
    }

    @Suppress("DEPRECATION")
    private fun updateVisible() {
        // All four must hold: a resumed fragment on a pager page that is off screen has
        // userVisibleHint false, so it counts as invisible.
        val visible = isResumed && !isHidden && userVisibleHint && mRootView != null
        if (visible != mVisible) {
            mVisible = visible
            // Only a change reaches the subclass: pausing an already invisible fragment calls
            // nothing, and onVisible is always passed true.
            if (visible) onVisible(true) else onInvisible()
        }
    }
}
