/*
 * Shows a crash-warning light in a status card, backed by a MagicLampViewModel taken from the host
 * context. Each value from tabResource asks the view model to fetch a warning for that tab's
 * secId. A second observer on crashWarningResource switches the card between lit and unlit states.
 * The observers are only registered after the cl_content view is found and bound.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketCrashWarningLayoutBinding
import com.calnetor.iia.stockmarket.foresight.common.bean.CrashWarningBean
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel

class CrashWarningCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    private var binding: StockmarketCrashWarningLayoutBinding? = null
    private var viewModel: MagicLampViewModel? = null

    @LayoutRes
    override fun getLayout(): Int {
        return R.layout.stockmarket_crash_warning_layout
    }

    override fun onViewCreated(view: View?) {
        if (view != null) {
            val containerView = view.findViewById<View>(R.id.cl_content)
            if (containerView != null) {
                binding = StockmarketCrashWarningLayoutBinding.bind(containerView)
                initLiveData()
            }
        }
    }

    private fun initLiveData() {
        val owner = context
        if (owner is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(owner as ViewModelStoreOwner).get(MagicLampViewModel::class.java)
        }

        if (owner is LifecycleOwner) {
            (owner as LifecycleOwner).apply {
                // Every emission triggers a fetch, including a repeated secId. Because LiveData
                // delivers its current value to a new active observer, a fetch also runs when the
                // card starts.
                viewModel?.tabResource?.observe(this, { params ->
                    viewModel?.fetchCrashWarning(params.secId)
                })

                viewModel?.crashWarningResource?.observe(this, {
                    if (it != null) {
                        render(it)
                    } else {
                        // A null warning shows the same unlit state as a warning whose light is
                        // off.
                        onWarningUISwitch(false)
                    }
                })
            }
        }
    }

    private fun onWarningUISwitch(on: Boolean) {
        binding?.apply {
            // The lit and unlit states mirror each other. Lit shows the warning group, hides the
            // off text and uses the lit icon; unlit does the reverse.
            groupWarningOn.visibility = if (on) {
                tvWarningOff.visibility = View.GONE
                ivLight.setImageResource(R.drawable.stockmarket_ic_warning_light)
                View.VISIBLE
            } else {
                tvWarningOff.visibility = View.VISIBLE
                ivLight.setImageResource(R.drawable.stockmarket_ic_warning_unlight)
                View.GONE
            }
        }
    }

    private fun render(bean: CrashWarningBean) {
        binding?.apply {
            // A light value of null or false both count as off.
            onWarningUISwitch(bean.light == true)
            if (bean.light == true) {
                // The probability text is only updated while lit. An unlit state keeps whatever
                // text was set before.
                tvWarningValue.text = bean.slumpProbStr
            }
        }
    }

    override fun destroy() {}

}
