/*
 * Shows a dark-themed, paged list of up-limit or down-limit stock rows and defers loading until
 * the page is first shown to the user. newInstance stores the tab index and date as arguments.
 * onViewCreated binds the layout's recycler to the fragment's view model through RvWrapper.
 * onVisible later copies the arguments into that same view model and asks for page 1. Each row is
 * an UpDownLimitItemView that Holder fills from one DataBean.
 */
package com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view.UpDownLimitItemView
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view.UpDownLimitItemView.DataBean
import java.util.Locale

class UpDownLimitSummaryDetailFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created lazily, so the wrapper built in onViewCreated and the
     * request made in onVisible share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[UpDownLimitSummaryDetailViewModel::class.java]
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_merge_recyclerview_loadmore_status
    }

    override fun onViewCreated(rootView: View?) {
        context?.let {
            // Without both a context and a root view no wrapper is built, and the list stays
            // unbound.
            rootView ?: return
            RvWrapper(it, rootView, viewModel)
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)

        // Reads the arguments and requests page 1 only when isFirstVisible and userVisibleHint are
        // both true; other visibility changes send no request.
        if (isFirstVisible && userVisibleHint) {
            // A missing argument gives -1, and the view model treats any index other than 0 as the
            // down list.
            viewModel.index = arguments?.getInt("tabIndex") ?: -1
            // Falls back to the server timestamp formatted as eight digits, yyyyMMdd, matching the
            // date format the view model defaults to.
            viewModel.date = arguments?.getString("date") ?: IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.INSTANCE.serverTimeStamp)
            viewModel.startRequest(1)
        }
    }

    class RvWrapper(
        context: Context,
        rootView: View,
        model: BasePageViewModel<DataBean>?
    ) :
        BaseMoreRecyclerWrapper<DataBean>(
            context,
            rootView,
            EThemeColor.DARK,
            model
        ) {

        /**
         * Every view type gets the same row view, so viewType is ignored.
         */
        override fun createItemView(context: Context, parent: ViewGroup?, viewType: Int): View {
            return UpDownLimitItemView(context)
        }

        override fun createItemHolder(
            context: Context?,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder?
        ): BaseHolder<DataBean> {
            return Holder(context, view)
        }

    }

    class Holder(context: Context?, private val view: View) : BaseHolder<DataBean>(context, view) {

        override fun setContent(context: Context?, bean: DataBean?) {
            if (bean != null) {
                // A null bean, or a view of another type, leaves the row unchanged.
                val itemView = view as? UpDownLimitItemView ?: return
                itemView.setData(bean)
            }
        }

    }

    companion object {
        /**
         * The keys "tabIndex" and "date" must match the ones read in onVisible.
         */
        fun newInstance(position: Int, date: String): UpDownLimitSummaryDetailFragment {
            val fragment = UpDownLimitSummaryDetailFragment()
            val args = Bundle()
            args.putInt("tabIndex", position)
            args.putString("date", date)
            fragment.arguments = args
            return fragment
        }
    }
}
