/*
 * A card that shows important announcements for the user's selected stocks, driven by a presenter.
 * onViewCreated builds a MorV2AnnounceWrapper over the card's view and creates
 * MorV2AnouncePresenter with this card as its IContract.IView. It links the two to each other and
 * turns off refresh and the more action. initLiveData then observes the shared paper date and, for
 * each non-null date, gives the presenter that date and starts it. The IContract.IView callback
 * setNumberText writes the count into the title.
 */
package com.calnetor.iia.paper.main.v2.morning.selfimport

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.databinding.PaperSelfImportAnnounceCardBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.morning.main.announcementevent.important.IContract

class SelfImportAnnounceCard(context: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs), IContract.IView {

    private var viewModel: PaperMainViewModel? = null
    private var mBinding: PaperSelfImportAnnounceCardBinding? = null
    /**
     * Stays null until onViewCreated runs, so a date that arrives earlier is skipped by the safe
     * call.
     */
    private var mPresenter: MorV2AnouncePresenter? = null

    override fun getLayout(): Int {
        return R.layout.paper_self_import_announce_card
    }

    override fun onViewCreated(view: View?) {
        if (view == null) return

        view.findViewById<View>(R.id.ll_content)?.also {
            mBinding = PaperSelfImportAnnounceCardBinding.bind(it)
        }
        // The wrapper is built on the whole card view, while the binding only covers ll_content.
        MorV2AnnounceWrapper(view.context,view, EThemeColor.LIGHT, 13, 2).also {
            // The presenter holds the wrapper and the wrapper holds the presenter, so each refers
            // to the other.
            val presenter = MorV2AnouncePresenter(view.context,this, it,bindToLifecycle())
            mPresenter = presenter
            it.setPresenter(presenter)
            it.setCanRefresh(false)
            it.setMoreEnable(false)
        }

    }

    override fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(PaperV2ViewModel::class.java).also {
                if (ctx is LifecycleOwner) {
                    it?.paperDateResource?.observe(context as LifecycleOwner, Observer { info ->
                        info?.also { paperInfo ->
                            mPresenter?.setDate(paperInfo.date)
                            // The date is set before start, so every new date starts the presenter
                            // again with that date.
                            mPresenter?.start()
                        }
                    })
                }
            }
        }
    }

    override fun destroy() {
    }

    override fun setBottomLayoutVisible(visible: Int) {
    }

    override fun setNumberText(numberText: String?) {
        mBinding?.apply {
            ctvTitle?.apply {
                // A null count is shown as 0. For example, "5" gives "5 只自选发布重要公告" and null gives
                // "0 只自选发布重要公告".
                setDesc("${numberText?:"0"} 只自选发布重要公告")
            }
        }
    }

}
