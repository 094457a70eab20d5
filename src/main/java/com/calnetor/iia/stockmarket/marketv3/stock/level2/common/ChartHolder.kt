/*
 * Wraps a vertical drawer view in a list holder and attaches drawer content bound to the level-2
 * view model. The init block creates that content, passes it the view model and lifecycle owner,
 * then makes the drawer touchable and initializes it manually. start, stop and setContent show or
 * hide the content for the holder's secId.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.stockmarket.common.drawer.VerticalDrawerView
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.wrapper.DrawerContentWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.wrapper.DrawerHelper

/**
 * 图表的ViewHolder
 */
class ChartHolder<T>(
    context: Context?, view: View?,
    val secId: String,
    viewModel: Level2ViewModel,
    lifecycleOwner: LifecycleOwner
) : BaseHolder<T>(context, view) {

    /**
     * The holder view must be a VerticalDrawerView.
     */
    private val drawer = view as VerticalDrawerView
    private var drawerContentWrapper: DrawerContentWrapper?

    init {
        drawerContentWrapper = DrawerHelper.createDrawer(context!!, drawer)
        drawerContentWrapper?.setViewModel(viewModel, lifecycleOwner);
        drawer.setContainerTouchable(true)
        drawer.setShouldInitManually(true)
        drawer.initDrawer()
    }

    fun start() {
        // 在ui可见时调用
        drawerContentWrapper?.visible(secId)
    }

    fun stop() {
        // 在ui不可见时调用
        drawerContentWrapper?.inVisible()
    }

    override fun setContent(context: Context?, bean: T?) {
        // Binding ignores the bean and only shows the drawer content for secId again.
        drawerContentWrapper?.visible(secId)
    }

}
