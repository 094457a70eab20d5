/*
 * Base for activities that show a paged list. Subclasses supply the view model, item layout and
 * item holder, and RvWrapper binds them to the recycler in the shared layout with the light theme.
 * initList runs after super.onCreate so rootView exists, then triggers the first refresh.
 */
package com.calnetor.iia.module_common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor

abstract class BaseListActivity<T> : BaseTitleActivity() {

    protected var listWrapper: RvWrapper? = null
    protected var viewModel : BasePageViewModel<T>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initList()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_activity_base_list
    }

    open fun initList() {
        viewModel = getListViewModel();
        // If getListViewModel returns null, the !! here throws, so subclasses must return a model.
        listWrapper = RvWrapper(this, rootView, viewModel!!)
        viewModel?.onRefresh()
    }

    abstract fun getListViewModel(): BasePageViewModel<T>?
    @LayoutRes
    abstract fun getListItemLayout(): Int
    abstract fun getListItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<T>

    /**
     * Declared inner so it can call the activity's abstract item methods. Every viewType inflates
     * the same getListItemLayout.
     */
    inner class RvWrapper(
        context: Context,
        rootView: View,
        viewModel: BasePageViewModel<T>,
    ) : BaseMoreRecyclerWrapper<T>(context, rootView, EThemeColor.LIGHT, viewModel) {

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            // attachToRoot is false, so the parent only supplies layout params and the recycler
            // adds the view itself.
            val view = LayoutInflater.from(context).inflate(getListItemLayout(), parent, false)
            return view
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<T> {
            return getListItemHolder(context, view, viewType, viewHolder)
        }

    }
}
