package com.calnetor.iia_indic.data.macro

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia_indic.R
import com.calnetor.iia_indic.data.discovery.macro.MacroViewModel

/**
 * 宏观经济: the macro viewpoint and macro news cards, loaded once the page opens.
 */
class MacroEconomyActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "宏观经济"
        ViewModelProvider(this).get(MacroViewModel::class.java).requestPageData()
    }

    override fun getContentLayoutRes(): Int = R.layout.indic_macro_economy_activity
}
