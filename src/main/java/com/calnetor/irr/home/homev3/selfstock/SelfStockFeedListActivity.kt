/*
 * Shows a titled list of self-stock clues by reusing the recommend-feed view model. Before
 * RvWrapper is built and onVisible is called, it turns onlySelfStock on and clueOnly1Enable off.
 */
package com.calnetor.irr.home.homev3.selfstock

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev3.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.homev3.clue.recommend.RvWrapper

@Route(path = "/feed/list/selfstock")
class SelfStockFeedListActivity : BaseTitleActivity() {

    var rvWrapper: RvWrapper? = null
    /**
     * Scoped to this activity, so it survives rotation and is created on first access in onCreate.
     */
    private val viewModel: HomeRecommendFeedViewModel by lazy {
        ViewModelProvider(this).get(HomeRecommendFeedViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_activity_base_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("自选线索")

        // These flags are set before the wrapper and onVisible read the view model.
        viewModel.onlySelfStock = true
        viewModel.clueOnly1Enable = false
        rvWrapper = RvWrapper(this, rootView, viewModel, false)

        viewModel.onVisible()
    }

    override fun onStop() {
        super.onStop()
        // Ends any pull-to-refresh still running when the screen stops. Nothing happens if the
        // wrapper or its refresh view is null.
        rvWrapper?.pullToRefresh?.refreshComplete()
    }
}
