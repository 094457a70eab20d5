package com.calnetor.iia.announce.event.main.data

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.AnnounceEventUtils
import com.calnetor.iia.announce.event.main.data.search.AnnounceDataSearchViewModel
import com.calnetor.iia.announce.event.main.data.search.RvWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity

/**
 * The announcement events of one category (extra "dataType", EType's type id), page by page.
 */
class AnnounceDataActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("dataType", -1)
        mTitleBar.setTitleText(AnnounceEventUtils.getEventNameByType(type))
        val content = findViewById<FrameLayout>(R.id.fl_content)
        val list = LayoutInflater.from(this).inflate(R.layout.common_merge_recycler_view_status_view, content, true)
        val viewModel = ViewModelProvider(this).get(AnnounceDataSearchViewModel::class.java)
        viewModel.type = type
        RvWrapper(this, list, viewModel)
        viewModel.startRequest(1)
    }

    override fun getContentLayoutRes() = R.layout.announce_activity_common_data_search_result
}
