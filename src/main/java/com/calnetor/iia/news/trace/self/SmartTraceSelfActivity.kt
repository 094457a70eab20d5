/*
 * Shows the user's own trace packages as a list. onCreate colors the status bar, sets the bound
 * layout, makes the title bar's left button finish the screen and builds a SmartTraceSelfRvWrapper
 * over the view model. onResume reloads the data.
 */
package com.calnetor.iia.news.trace.self

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.news.databinding.NewsSmartTraceSelfActivityBinding

class SmartTraceSelfActivity : BaseTitleActivity() {

    private val binding: NewsSmartTraceSelfActivityBinding by lazy {
        NewsSmartTraceSelfActivityBinding.inflate(layoutInflater)
    }

    private val viewModel: SmartTraceSelfViewModel by lazy {
        ViewModelProvider(this).get(SmartTraceSelfViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#57C3FF"))
        setContentView(binding.root)
        binding.commonTitleBar.setLeftButtonClickListener { finish() }
        SmartTraceSelfRvWrapper(this, rootView, viewModel)
    }

    /**
     * Refreshing on every resume reloads the list whenever the screen comes back to the
     * foreground, for example after the edit screen opened with request code 1000 closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onRefresh()
    }

}
