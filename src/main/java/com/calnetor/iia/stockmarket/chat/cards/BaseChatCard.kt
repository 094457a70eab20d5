/*
 * Base for chat cards that load their content through a view model and cache it on the bound bean.
 * bindData connects the view model's LiveData to setCardContent. visible starts loading only when
 * nothing is cached, and refresh hands off to the view model. Subclasses build their view model in
 * initViewModel, which bindData calls, so getViewModel returns null before a bind.
 */
package com.calnetor.iia.stockmarket.chat.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView

abstract class BaseChatCard<Result> : BaseStatusCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract fun initView(root: View)

    abstract fun getViewModel(): BaseChatViewModel<Result>?

    open fun initViewModel(cardBean: BaseCardBean?) {}

    abstract fun setCardContent(bean: Result?)

    var bindData: BaseCardBean? = null

    override fun init() {
        super.init()
        val root = rootView
        initView(root)
    }

    override fun destroy() {
    }

    fun bindData(data: BaseCardBean?) {
        bindData = data
        if (data?.cacheCardData == null) {
            initViewModel(data)
            (context as? LifecycleOwner)?.let {
                getViewModel()?.model?.observe(it) {
                    data?.cacheCardData = it
                    // A recycled card may already be bound to another bean, so a late result still
                    // fills its own bean's cache but is not drawn here.
                    if (bindData !== data) return@observe
                    hideLoading()
                    setCardContent(it)
                }
            }
        } else {
            // set content from cache
            hideLoading()
            setCardContent(bindData?.cacheCardData as Result?)
        }
    }

    override fun visible() {
        super.visible()
        if (bindData?.cacheCardData == null) {
            showLoading()
            getViewModel()?.start()
        }
    }

    override fun refresh() {
        getViewModel()?.refresh()
    }
}
