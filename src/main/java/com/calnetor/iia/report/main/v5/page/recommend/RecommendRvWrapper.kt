/*
 * Binds recommended report beans to ReportIntroView cards on top of BaseCardRvWrapper, using the
 * page view model for data. Before each bind it copies the free-preview count from the
 * activity-scoped ReportViewModel into the bean, so each card shows the value current at bind
 * time. When needPreLoad is true, construction also starts view-holder preloading on a computation
 * thread.
 */
package com.calnetor.iia.report.main.v5.page.recommend

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel
import com.calnetor.iia.report.main.v5.widget.ReportIntroView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RecommendRvWrapper(context: Context, rootView: View, private val viewModel: BasePageViewModel<ReportIntroBean>,
                         private val toolsLink: String?, needPreLoad: Boolean)
    : BaseCardRvWrapper<ReportIntroBean>(context, rootView, EThemeColor.LIGHT, viewModel) {
    private var reportViewModel: ReportViewModel? = null

    init {
        if (needPreLoad) {
            preLoadCard()
        }
        (context as? FragmentActivity)?.let {
            reportViewModel = ViewModelProvider(it).get(ReportViewModel::class.java)
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        // viewType is ignored, so every row uses the same card type.
        return ReportIntroView(context, "推荐")
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: ReportIntroBean?) {
        if (cardView is ReportIntroView) {
            // This overwrites the bean's value on every bind. It becomes null when there is no
            // ReportViewModel or productAuthResource holds no value.
            bean?.freePreviewCount = reportViewModel?.productAuthResource?.value?.freeTimes
            cardView.bindData(bean, toolsLink)
        }
    }

    private fun preLoadCard() {
        // observeOn moves loadPoolViewHolder off the thread that runs the constructor, so building
        // the wrapper does not wait for the preload.
        Observable.just(1)
                .observeOn(Schedulers.computation()).subscribe {
            loadPoolViewHolder(0, 1)
        }
    }
}
