/*
 * Base for paper screens hosted in a web-view fragment. It keeps the "date" argument across
 * recreation and shares a PaperV2ViewModel with the host activity. Subclasses are driven in order:
 * render and then initLiveData once the view exists, then loadData on every resume.
 */
package com.calnetor.iia.paper.main.v2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment

abstract class BasePaperV2Fragment : DefaultX5WebViewFragment() {

    protected var originalDate: String? = null
    protected val paperViewModel by activityViewModels<PaperV2ViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        originalDate = arguments?.getString("date")
        // The arguments are cleared after being read, so after recreation the date comes back only
        // from the saved state restored in onCreate.
        arguments?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originalDate = savedInstanceState?.getString("date") ?: originalDate
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("date", originalDate)
    }

    abstract fun render(rootView: View?)

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        render(rootView)
        initLiveData()
    }

    open fun loadData() {}

    override fun onResume() {
        super.onResume()
        loadData()
    }

    open fun initLiveData() {}
}
