package com.calnetor.iia.news.theme.deepHot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.news.databinding.NewsThemeMainHotCardBinding

/**
 * One ViewModel per activity: every card inside the same activity gets the same
 * ThemeDeepHotCardViewModel instance.
 */
class ThemeDeepHotCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    private val binding = NewsThemeMainHotCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel:ThemeDeepHotCardViewModel? = null
    init {
        initLiveData()
    }

    /**
     * Leaves viewModel null when the context is not a ViewModelStoreOwner, such as a wrapped
     * context. The model hears the activity's lifecycle, so it polls from resume to stop.
     */
    private fun initLiveData() {
        (context as? ViewModelStoreOwner)?.let {
            viewModel = ViewModelProvider(it).get(ThemeDeepHotCardViewModel::class.java)
            (it as? LifecycleOwner)?.lifecycle?.addObserver(viewModel!!)
        }
    }

    override fun destroy() {

    }

}
