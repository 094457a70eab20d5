/*
 * Shows how many stocks rose, were mid, were suspended or fell, as four number labels plus four
 * bars whose widths match each group's share of the total. onViewCreated binds the widgets and the
 * activity-scoped EveningZongHeViewModel, registers an observer on allStatusData, and only then
 * calls getAllStatusData_2, so the first result has an observer waiting for it. Each emission
 * makes the container visible and hands the data to setData 200 ms later.
 */
package com.calnetor.iia.paper.evening.main.zonghe.allstatus

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel

class AllStatusCard(context: Context) : BaseStatusCardView(context) {

    private var viewModel: EveningZongHeViewModel? = null
    private var tvCount: TextView? = null
    private var tvUp: TextView? = null
    private var tvMid: TextView? = null
    private var tvStop: TextView? = null
    private var tvDown: TextView? = null
    private var vUp: View? = null
    private var vMid: View? = null
    private var vStop: View? = null
    private var vDown: View? = null

    override fun getLayout(): Int = R.layout.paper_evening_all_status_card

    override fun onViewCreated(view: View?) {
        // Scoping the view model to the host activity lets every card built on that activity share
        // one instance; the cast throws if the context is not a FragmentActivity.
        viewModel = ViewModelProvider(context as FragmentActivity)[EveningZongHeViewModel::class.java]
        tvCount = view?.findViewById(R.id.tv_count)
        tvUp = view?.findViewById(R.id.tv_up)
        tvMid = view?.findViewById(R.id.tv_mid)
        tvStop = view?.findViewById(R.id.tv_stop)
        tvDown = view?.findViewById(R.id.tv_down)

        vUp = view?.findViewById(R.id.v_up)
        vMid = view?.findViewById(R.id.v_mid)
        vStop = view?.findViewById(R.id.v_stop)
        vDown = view?.findViewById(R.id.v_down)

        viewModel?.allStatusData?.observe(context as FragmentActivity) {
            view?.findViewById<View>(R.id.container)?.visibility = View.VISIBLE
            // setData sizes the bars from measuredWidth, which stays zero until the card has been
            // measured, so the short delay gives layout a chance to run first.
            postDelayed({ setData(it) }, 200)
        }
        viewModel?.getAllStatusData_2()
    }

    private fun setData(data: AllStatusData) {
        tvCount?.text = data.stockCount.toString()
        tvUp?.text = data.upCount.toString()
        tvMid?.text = data.midCount.toString()
        tvStop?.text = data.suspendCount.toString()
        tvDown?.text = data.downCount.toString()
        // stockCount is shown but left out of the total; when the four counts sum to 0 the bars
        // keep their current widths and no division by zero happens.
        val total = data.upCount + data.midCount + data.suspendCount + data.downCount
        if (total > 0) {
            val up = data.upCount / total.toFloat()
            val mid = data.midCount / total.toFloat()
            val stop = data.suspendCount / total.toFloat()
            val down = data.downCount / total.toFloat()
            // Example: up 60, mid 10, stop 10, down 20 give total 100; with measuredWidth 330 the
            // usable width is 300, so the bars become 180, 30, 30 and 60 px, truncated toward zero
            // by toInt.
            val width: Int = measuredWidth - 30
            vUp?.layoutParams?.width = (width * up).toInt()
            // Writing layoutParams back makes the view request a new layout; changing the width
            // field alone is not picked up.
            vUp?.layoutParams = vUp?.layoutParams
            vMid?.layoutParams?.width = (width * mid).toInt()
            vMid?.layoutParams = vMid?.layoutParams
            vStop?.layoutParams?.width = (width * stop).toInt()
            vStop?.layoutParams = vStop?.layoutParams
            vDown?.layoutParams?.width = (width * down).toInt()
            vDown?.layoutParams = vDown?.layoutParams
            invalidate()
        }
    }

    /**
     * Observers use the activity as lifecycle owner, so LiveData drops them when the activity is
     * destroyed.
     */
    override fun destroy() {}
}
