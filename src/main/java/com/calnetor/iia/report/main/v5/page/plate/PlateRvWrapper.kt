/*
 * Adapts the generic card list wrapper to plate reports. Every row is a ReportIntroView created
 * with a fixed label string and bound to its ReportIntroBean together with the tools link given at
 * construction. Pages come from the view model handed to the base class. setList logs the size
 * before passing each list on.
 */
package com.calnetor.iia.report.main.v5.page.plate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import com.calnetor.iia.report.main.v5.widget.ReportIntroView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PlateRvWrapper(context: Context, rootView: View, private val viewModel: BasePageViewModel<ReportIntroBean>,
                     private val toolsLink: String?,
                     needPreLoad: Boolean
) : BaseCardRvWrapper<ReportIntroBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    init {
        // With preloading on, one card view holder is pooled ahead of time.
        if(needPreLoad) {
            preLoadCard()
        }
    }

    override fun setList(list: MutableList<ReportIntroBean>?) {
        // A null list logs -1, so it can be told apart from an empty list.
        LogUtils.i("Result:: Plate ${list?.size ?: -1}")
        super.setList(list)
    }

    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView? {
        // viewType is ignored, so every row uses the same card type.
        return ReportIntroView(context, "板块脱水")
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: ReportIntroBean?) {
        // Card views of any other type are left unbound.
        if (cardView is ReportIntroView) {
            cardView.bindData(bean, toolsLink)
        }
    }

    private fun preLoadCard() {
        // The emitted value is ignored. It only moves the loadPoolViewHolder(0, 1) call onto a
        // computation thread, off the thread constructing the wrapper.
        Observable.just(1).observeOn(Schedulers.computation())
                .subscribe { loadPoolViewHolder(0, 1) }
    }

}
