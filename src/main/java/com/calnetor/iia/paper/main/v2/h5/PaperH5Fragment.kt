/*
 * Hosts the paid paper home page in a web view fragment, built from a source date and a tab index.
 * newInstance stores both values as arguments. onCreate reads them from the saved state first,
 * then from the arguments, and onSaveInstanceState writes them back for recreation. initUrl turns
 * them into the page URL, and goBack lets the host activity use the web history for back presses.
 */
package com.calnetor.iia.paper.main.v2.h5

import android.net.Uri
import android.os.Bundle
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import kotlin.properties.Delegates

class PaperH5Fragment : DefaultX5WebViewFragment() {

    private lateinit var sourceDate: String
    private var tab: Int by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state takes priority over the arguments, since the arguments are cleared after
        // the first read.
        val state = savedInstanceState ?: arguments
        sourceDate = state?.getString("sourceDate") ?: ""
        // getInt returns 0 for a missing key, and a null bundle also gives 0.
        tab = state?.getInt("tab") ?: 0
        // From here on the values live only in the fields and in the saved state.
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sourceDate", sourceDate)
        outState.putInt("tab", tab)
    }

    override fun initUrl(): String {
        val builder = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/paper/main").buildUpon()
        // A blank date leaves out the parameter, so a blank date with tab 2 yields
        // "/paper/main?tab=2".
        if (sourceDate.isNotBlank()) {
            builder.appendQueryParameter("date", sourceDate)
        }
        builder.appendQueryParameter("tab", tab.toString())
        return builder.build().toString()
    }

    /**
     * Returns true only when the web view had history and went back; a missing web view or empty
     * history gives false.
     */
    fun goBack(): Boolean {
        return if (statusWebView?.webView?.canGoBack() == true) {
            statusWebView?.webView?.goBack()
            true
        } else {
            false
        }
    }

    companion object {

        fun newInstance(sourceDate: String?, tab: Int?): PaperH5Fragment {
            val fragment = PaperH5Fragment()
            val bundle = Bundle().also {
                it.putString("sourceDate", sourceDate ?: "")
                it.putInt("tab", tab ?: 0)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
