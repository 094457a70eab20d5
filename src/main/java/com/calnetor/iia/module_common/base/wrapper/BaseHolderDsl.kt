/*
 * Holds the optional view and the init and content callbacks that a holder builder reads when it
 * creates a BaseHolder.
 */
package com.calnetor.iia.module_common.base.wrapper

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder

class BaseHolderDsl<T> {
    var view: View? = null

    var onInit: ((BaseHolder<T>) -> Unit)? = null
    var setContent: ((Context, T, View?) -> Unit)? = null
}
