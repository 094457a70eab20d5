/*
 * Builds the evening paper's important announcement card. When its view is created, it takes the
 * activity-scoped ImportantEventViewModel, hands it with the view to RvWrapper, hides the status
 * view once the view model reports that loading is over, and links the jump text to the
 * announcement event page. The first page is requested at the end of onViewCreated, after the
 * observer is attached, so a false loading value posted by the request reaches this card.
 */
package com.calnetor.iia.paper.evening.main.msg.important

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.announce.event.common.event.RvWrapper
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.morning.main.common.PaperCardStatusView

/**
 * Des 晚报-重要公告Card
 */
class ImportantEventCard(context: Context) : BaseStatusCardView(context) {
    private var viewModel: ImportantEventViewModel? = null
    private var statusView: PaperCardStatusView? = null
    override fun getLayout(): Int {
        return R.layout.paper_evening_important_event_card
    }

    override fun onViewCreated(view: View?) {
        view?.let {
            // Scoping to the hosting FragmentActivity shares one view model instance with anything
            // else in that activity that asks for it, and it needs the card's context to be a
            // FragmentActivity.
            viewModel =
                ViewModelProvider(context as FragmentActivity)[ImportantEventViewModel::class.java]
            statusView = view.findViewById(R.id.common_status_view)
            RvWrapper(
                context, view, EThemeColor.DARK, viewModel!!, 13, 2
            )
            viewModel?.isShowLoading?.observe(context as FragmentActivity){
                // Only a false value hides the status view; a true value leaves it unchanged.
                if (!it){
                    statusView?.visibility = GONE
                }
            }
            RxJavaUtils.viewClick(view.findViewById(R.id.tv_jump)) {
                ARouter.getInstance().build("/announce/event/main").navigation()

            }
        }
        // Page 1 makes the view model call loading() before it fetches.
        viewModel?.startRequest(1)
    }

    override fun destroy() {
    }
}
