package com.calnetor.iia.fund.selffund.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.fund.R

/**
 * 自选为空时推荐的精选基金：勾选后一键加入自选；加入成功后把个数交给回调。
 */
class SmartGoldenFundDialog : DialogFragment() {

    private val wrapper = GoldenFundWrapper()
    private var addedFundsCallback: ((Int) -> Unit)? = null

    fun setAddedFundsCallback(callback: (Int) -> Unit) {
        addedFundsCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated in the activity, so the list shares its view model with the activity.
        return requireActivity().layoutInflater.inflate(R.layout.dy_fund_recommend_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wrapper.inject(view)
        val addedFunds = ViewModelProvider(requireActivity()).get(RecommendFundViewModel::class.java).addedFunds
        // A count already held by the activity-scoped data is from an earlier dialog; skip its replay.
        var skipReplay = addedFunds.value != null
        addedFunds.observe(viewLifecycleOwner) { count ->
                if (skipReplay) {
                    skipReplay = false
                } else if (count != null && count > 0) {
                    addedFundsCallback?.invoke(count)
                }
            }
        wrapper.fetchData()
    }

    override fun onStart() {
        super.onStart()
        // The window wraps by default, which leaves the rows' weighted text column no width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        wrapper.destroy()
        super.onDestroyView()
    }

    companion object {
        fun getInstance(): SmartGoldenFundDialog = SmartGoldenFundDialog()
    }
}
