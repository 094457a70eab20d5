/*
 * Turns paged ReportIntroBean data into ReportIntroView cards, built on BaseCardRvWrapper with a
 * light theme. In init it looks up the activity-scoped ReportViewModel. When each card is bound,
 * the bean gets that model's current free-times value before the view binds it with the tools
 * link. Optional preloading warms one pooled view holder on a computation thread. getFreeCount
 * then reads the value stored on the last list item.
 */
package com.calnetor.iia.report.main.v5.page.case_

import android.annotation.SuppressLint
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

class CaseShareRvWrapper(context: Context, rootView: View,
                                       private val viewModel: BasePageViewModel<ReportIntroBean>,
                                       private val toolsLink: String?,
                                       needPreLoad: Boolean) :
    BaseCardRvWrapper<ReportIntroBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    private var reportViewModel: ReportViewModel? = null

    init {
        // The preload is scheduled before reportViewModel is assigned below. The subscription runs
        // on the computation scheduler rather than inline.
        if (needPreLoad) {
            preLoadCard()
        }
        (context as? FragmentActivity)?.apply {
            reportViewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        return ReportIntroView(context, "案例分享")
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: ReportIntroBean?) {
        if (cardView is ReportIntroView) {
            // This overwrites freePreviewCount at every bind with the current free times. It
            // becomes null if there is no ReportViewModel or no auth data yet.
            bean?.freePreviewCount = reportViewModel?.productAuthResource?.value?.freeTimes
            cardView.bindData(bean, toolsLink)
        }
    }

    @SuppressLint("CheckResult")
    private fun preLoadCard() {
        // The CheckResult warning is suppressed because the returned disposable is not kept.
        // observeOn moves loadPoolViewHolder(0, 1) off the calling thread.
        Observable.just(1).observeOn(Schedulers.computation()).subscribe {
            loadPoolViewHolder(0, 1)
        }
    }

    fun getFreeCount(): Int? {
        // Returns null for a null or empty list. Otherwise it returns whatever value the last
        // item's most recent bind wrote.
        return list?.lastOrNull()?.freePreviewCount
    }
}
