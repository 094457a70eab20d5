/*
 * Collects the root view, item layout, reload count and item callbacks for a linear list wrapper,
 * and builds each item holder from the stored callbacks.
 */
package com.calnetor.iia.module_common.base.wrapper

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder

class BaseListLinearLayoutWrapperDsl<T> {

    var rootView: View? = null

    var itemLayout: Int = -1
    var itemInit: ((BaseHolder<T>) -> Unit)? = null
    var itemSet: ((Context, T, View?) -> Unit)? = null

    var reLoadCount: Int = 1

    /**
     * Each call wraps itemInit and itemSet in a new BaseHolder. itemInit runs once, right after
     * construction. itemSet runs on every setContent, with the nullable bean cast to T.
     */
    fun createHolder(context: Context, view: View): BaseHolder<T> {
        val dsl = BaseHolderDsl<T>()
        dsl.onInit = itemInit
        dsl.setContent = itemSet
        return object : BaseHolder<T>(context, view) {
            override fun setContent(context: Context, bean: T?) {
                @Suppress("UNCHECKED_CAST")
                dsl.setContent?.invoke(context, bean as T, view)
            }
        }.apply {
            dsl.onInit?.invoke(this)
        }
    }
}
