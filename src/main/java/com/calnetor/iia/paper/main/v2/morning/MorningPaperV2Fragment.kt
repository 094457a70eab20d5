/*
 * Shows the morning paper screen and decides between its card content and an empty state. loadData
 * shows a loading view and asks the shared paperViewModel for the date info of originalDate. The
 * observer added in initLiveData receives the result, copies the date into an activity-scoped
 * MorningPaperV2ViewModel and requests update counts. It then either hides the loading view and
 * reveals the card container or shows an empty state. All view changes go through mBinding, which
 * only render sets.
 */
package com.calnetor.iia.paper.main.v2.morning

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.databinding.PaperMorningV2MainFragmentBinding
import com.calnetor.iia.paper.main.v2.BasePaperV2Fragment

class MorningPaperV2Fragment : BasePaperV2Fragment() {

    /**
     * Stays null until render gets a non-null root view; every view helper uses safe calls, so
     * before that they do nothing.
     */
    var mBinding: PaperMorningV2MainFragmentBinding? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_morning_v2_main_fragment
    }

    override fun render(rootView: View?) {
        if (rootView != null) {
            mBinding = PaperMorningV2MainFragmentBinding.bind(rootView)
        }
    }

    private var morningViewModel: MorningPaperV2ViewModel? = null

    override fun initLiveData() {
        super.initLiveData()
        activity?.let { it ->
            if (it is ViewModelStoreOwner) {
                if (morningViewModel == null) {
                    // Scoped to the hosting activity's ViewModelStore, not this fragment's. The
                    // null check means a repeated initLiveData call does not overwrite a later
                    // date with originalDate again.
                    morningViewModel = ViewModelProvider(it).get(MorningPaperV2ViewModel::class.java).apply {
                        this.date = originalDate
                    }
                }
            }
            activity?.let {
                val viewModel = this@MorningPaperV2Fragment.paperViewModel
                // The activity is the lifecycle owner here, so delivery follows the activity's
                // lifecycle rather than this fragment's view.
                viewModel.paperDateResource.observe(it, Observer { paperInfo ->
                    if (paperInfo != null) {
                        morningViewModel?.apply {
                            date = paperInfo.date
                        }
                        viewModel.getUpdateCountInfo(0, paperInfo.date)
                        // Three or more stocks count as content: stockCount 3 shows the cards,
                        // while 2 falls through to the empty state.
                        if (paperInfo.stockCount >= 3) {
                            hideLoading()
                            loadCardContainer()
                        } else {
                            onEmptyData()
                        }
                    } else {
                        onEmptyData()
                    }
                })
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The loading view is shown before the request so that the status layout covers the screen
        // until the observer either hides it or switches it to empty.
        showLoading()
        paperViewModel.requestDateInfo(originalDate)
    }

    private fun loadCardContainer() {
        mBinding?.commonLlContainer?.visibility = View.VISIBLE
    }

    private fun showLoading() {
        mBinding?.statusLayout?.visibility = View.VISIBLE
        mBinding?.commonStatusView?.showLoading()
    }

    private fun hideLoading() {
        mBinding?.commonStatusView?.hideLoading()
        mBinding?.statusLayout?.visibility = View.GONE
    }

    private fun onEmptyData() {
        mBinding?.statusLayout?.visibility = View.VISIBLE
        mBinding?.commonStatusView?.onNoDataFail()
        try {
            // StatusView offers no setter for its hint text, so it is replaced via reflection
            val instance = mBinding?.commonStatusView ?: return
            val f = instance.javaClass.getDeclaredField("mTvContent")
            f.isAccessible = true
            // If the field is missing or is not a TextView, the exception is caught and printed,
            // and the default no-data text remains.
            val mTvContent = f.get(mBinding?.commonStatusView) as TextView
            mTvContent.javaClass.getMethod("setText", CharSequence::class.java).invoke(mTvContent, getString(R.string.paper_empty_stock_hint))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(date: String?): MorningPaperV2Fragment {
            val fragment = MorningPaperV2Fragment()
            // A null or blank date leaves arguments unset, so the fragment then has no "date"
            // entry.
            if (!date.isNullOrBlank()) {
                val bundle = Bundle()
                bundle.putString("date", date)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

}
