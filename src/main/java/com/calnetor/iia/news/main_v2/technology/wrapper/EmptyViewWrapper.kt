/*
 * Wires a screen's empty-state panel once at construction, with one button opening the feedback
 * screen and another routing to the tool detail page for the science-tech board kit; callers
 * afterwards only toggle the panel's visibility.
 */
package com.calnetor.iia.news.main_v2.technology.wrapper

import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.news.R
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.servicethirdparty.ServiceThirdParty
import com.trello.rxlifecycle3.LifecycleTransformer

class EmptyViewWrapper(rootView: View, @Suppress("UNUSED_PARAMETER") lifecycleTransformer: LifecycleTransformer<GoodsBean>) {

    /**
     * The init block reads this, so the lookup runs during construction, and rootView must already
     * contain techEmpty.
     */
    private val mEmptyView: LinearLayout by lazy {
        rootView.findViewById(R.id.techEmpty)
    }

    init {
        mEmptyView.findViewById<View>(R.id.myQuestionTv).setOnClickListener {
            ServiceThirdParty.getFeedBack().openFeedbackActivity(it.context, "科创板疑问")
        }
        mEmptyView.findViewById<View>(R.id.subscribeTv).setOnClickListener {
            ARouter.getInstance().build("/mall/goods/detail/tools")
                    .withString("type", EMallToolKit.SCIENCE_TECH_BOARD.name)
                    .navigation()
        }
    }

    /**
     * Expects a View constant such as VISIBLE or GONE.
     */
    fun setVisibility(visibility: Int) {
        mEmptyView.visibility = visibility
    }

}
