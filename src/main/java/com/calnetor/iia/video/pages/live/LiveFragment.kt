/*
 * Shows the lives of the LiveTabBean passed to getInstance in a vertical RecyclerView. Once the
 * view exists, it fetches the tab's first page. On success it replaces the contents of the shared
 * lives list and redraws the adapter. Failures and unsuccessful answers leave the list as it was.
 * The adapter reads that same list, so each change to it must happen on the main thread and be
 * followed by a notify.
 */
package com.calnetor.iia.video.pages.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.video.databinding.VideoLiveItemLayoutBinding
import com.calnetor.iia.video.net.VideoApi
import com.calnetor.iia.video.net.bean.LiveTabBean
import com.calnetor.irr.rrp_api.video.bean.LiveBean
import kotlinx.coroutines.launch

/**
 * The lives of one live tab, one LiveCardView a row.
 */
class LiveFragment : Fragment() {
    /**
     * Owned by the fragment and read directly by the adapter; it is never copied.
     */
    private val lives = mutableListOf<LiveBean>()
    private val adapter = LiveAdapter(lives)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@LiveFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a tab argument nothing is loaded and the list stays empty.
        val tab = arguments?.getSerializable(KEY_TAB) as? LiveTabBean ?: return
        // Tied to the view lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Only page 1 is ever requested; this screen does not page further.
                val resp = VideoApi.service.fetchLiveList(CommonConfig.INSTANCE.rrpMammonSubUrl, tab.id.toString(), 1)
                if (resp.code == 1) {
                    lives.clear()
                    lives.addAll(resp.data?.list.orEmpty())
                    adapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private class LiveAdapter(val lives: List<LiveBean>) : RecyclerView.Adapter<LiveAdapter.Holder>() {
        class Holder(val binding: VideoLiveItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(VideoLiveItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.liveView.bindData(lives[position])
        }

        override fun getItemCount() = lives.size
    }

    companion object {
        private const val KEY_TAB = "key_tab"

        /**
         * Build through here so that onViewCreated finds the tab under KEY_TAB.
         */
        fun getInstance(tab: LiveTabBean): LiveFragment {
            return LiveFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_TAB, tab) }
            }
        }
    }
}
