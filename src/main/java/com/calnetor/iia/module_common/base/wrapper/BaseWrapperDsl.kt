/*
 * Provides builder functions. holder() configures a BaseHolderDsl and returns a BaseHolder whose
 * setContent forwards to the configured callback. listLinearWrapper() configures a
 * BaseListLinearLayoutWrapperDsl and returns a wrapper that takes its root view, reload count,
 * item layout and item holders from it.
 */
package com.calnetor.iia.module_common.base.wrapper

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder

fun <T> holder(context: Context?, view: View?, init: BaseHolderDsl<T>.() -> Unit): BaseHolder<T> {
    val dsl = BaseHolderDsl<T>()
    dsl.init()
    return object : BaseHolder<T>(context, view) {
        override fun setContent(context: Context, bean: T?) {
            @Suppress("UNCHECKED_CAST")
            dsl.setContent?.invoke(context, bean as T, view)
        }
    }.apply {
        dsl.onInit?.invoke(this)
    }
}

fun <T> listLinearWrapper(init: BaseListLinearLayoutWrapperDsl<T>.() -> Unit): BaseListLinearLayoutWrapper<T> {
    val dsl = BaseListLinearLayoutWrapperDsl<T>()
    dsl.init()
    // Root view and reload count are read once here, after init has run; item layout and item
    // holders are read from the DSL on each call.
    return object : BaseListLinearLayoutWrapper<T>(dsl.rootView, dsl.reLoadCount) {
        override fun createItemHolder(context: Context, view: View): BaseHolder<T> {
            return dsl.createHolder(context, view)
        }

        override fun getItemLayout(): Int {
            return dsl.itemLayout
        }

    }
}
