/*
 * Shows a ranked list for the date passed in through ARouter, switching between a status view and
 * the header plus list. On creation the date is injected, the list and adapter are set up in a
 * loading state, and then the activity observes RankBoardViewModel's rankListResource before
 * asking it to fetch, so the posted result reaches this observer.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview.more

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.RankBoardAdapter

class RankBoardActivity : BaseTitleActivity() {

    private val viewModel: RankBoardViewModel by viewModels()

    @JvmField
    @Autowired(name = "date")
    var date: String = ""

    private val statusView: StatusView? by lazy { findViewById(R.id.common_status_view) }
    private val headerView: View? by lazy { findViewById(R.id.ll_header) }
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.common_recyclerview) }
    private val rvAdapter: RankBoardAdapter by lazy { RankBoardAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before init, because fetchRankBoardList reads date; without it the
        // field keeps its empty default.
        ARouter.getInstance().inject(this)
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_rank_board_activity
    }

    private fun init() {
        statusView?.showLoading()
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }

        viewModel.rankListResource.observe(this) {
            // Null or empty covers failed requests as well as empty data, because the view model
            // posts an empty list in both cases; the header and list are hidden and the no-data
            // state is shown.
            if (it.isNullOrEmpty()) {
                headerView?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                statusView?.visibility = View.VISIBLE
                statusView?.onNoDataFail()
            } else {
                headerView?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                statusView?.visibility = View.GONE
                rvAdapter.setNewData(it)
            }
        }
        viewModel.fetchRankBoardList(date)
    }
}
