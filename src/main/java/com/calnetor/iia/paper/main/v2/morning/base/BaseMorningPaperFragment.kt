/*
 * Serves as the base fragment for morning paper pages. It reads the "date" argument at creation
 * and runs render and then initLiveData once the view exists. It calls loadData once per instance,
 * on the first resume or unhide that finds the fragment visible and the user logged in.
 * paperViewModel is scoped to the activity, so sibling fragments share it. Subclasses supply
 * render and override loadData.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel

abstract class BaseMorningPaperFragment: BaseFragment() {

    protected var originalDate: String? = null
    protected var paperViewModel: PaperMainViewModel? = null
    /**
     * This stays false while the user is logged out, so a later resume or unhide after login still
     * triggers the first load.
     */
    private var isPaperFirstVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originalDate = arguments?.getString("date")
    }

    abstract fun render(rootView: View?)

    override fun onViewCreated(rootView: View?) {
        render(rootView)
        initLiveData()
    }

    open fun initLiveData() {
        // The view model is created only once. It stays null if the activity is absent or is not a
        // ViewModelStoreOwner.
        if (paperViewModel == null && activity is ViewModelStoreOwner) {
            paperViewModel = ViewModelProvider(activity as ViewModelStoreOwner)[PaperMainViewModel::class.java]
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The same check appears in onResume because a hidden-state change does not resume the
        // fragment, and a resume does not report a hidden-state change.
        if(!isPaperFirstVisible && !isHidden && User.isLogin()) {
            isPaperFirstVisible = true
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        if(!isPaperFirstVisible && !isHidden && User.isLogin()) {
            isPaperFirstVisible = true
            loadData()
        }
    }

    open fun loadData() {

    }
}
