/*
 * Edits up to five moving-average line settings, each held by an AvgLineSettingsView. On create,
 * init binds the five views and fills each one from the map the view model returns, keyed by
 * AvgLineEnum name. The title bar's right text resets every view and the view model's settings. On
 * each pause, each view's checked state and progress are written back through the view model, and
 * then restore is called, so edits reach the service only at pause time.
 */
package com.calnetor.iia.stockmarket.marketv3.settings.avg

import android.os.Bundle
import androidx.activity.viewModels
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineEnum
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import skin.support.annotation.Skinable

@Skinable
class AvgLineSettingsActivity : BaseTitleActivity() {

    private lateinit var settingsView01: AvgLineSettingsView
    private lateinit var settingsView02: AvgLineSettingsView
    private lateinit var settingsView03: AvgLineSettingsView
    private lateinit var settingsView04: AvgLineSettingsView
    private lateinit var settingsView05: AvgLineSettingsView

    private val viewModel: AvgLineSettingsViewModel by viewModels()

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_avg_line_settings_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSkinStatusBar()
        // The window background is taken from the skin's "background" colour instead of a fixed
        // value.
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        init()
    }

    private fun init() {
        settingsView01 = findViewById(R.id.settingsView01)
        settingsView02 = findViewById(R.id.settingsView02)
        settingsView03 = findViewById(R.id.settingsView03)
        settingsView04 = findViewById(R.id.settingsView04)
        settingsView05 = findViewById(R.id.settingsView05)
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        mTitleBar.setRightTextVisible(true)
        mTitleBar.setRightText("重置")
        // Reset clears the views first and then the service's settings; the views' values after
        // reset are written back on the next pause.
        mTitleBar.setRightTextClickListener { view ->
            onResetClicked()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The map is read once per creation; a view keeps its own starting state when its line's
        // name is missing from the map.
        val items = viewModel.getAvgLineSettings()
        // Each of the five known enum values is matched to its view by position; the else branch
        // skips any other enum value, and such a value has no view and is never saved from this
        // screen.
        for (item in AvgLineEnum.values()) {
            when (item) {
                AvgLineEnum.AVG_LINE_1 -> items[item.name]?.let {
                    settingsView01.setProgress(it.settingsMinute)
                    // The settingsOff flag drives the checked state, and onPause saves isChecked
                    // back as the off flag, so both are the same value.
                    settingsView01.setChecked(it.settingsOff)
                }
                AvgLineEnum.AVG_LINE_2 -> items[item.name]?.let {
                    settingsView02.setProgress(it.settingsMinute)
                    settingsView02.setChecked(it.settingsOff)
                }
                AvgLineEnum.AVG_LINE_3 -> items[item.name]?.let {
                    settingsView03.setProgress(it.settingsMinute)
                    settingsView03.setChecked(it.settingsOff)
                }
                AvgLineEnum.AVG_LINE_4 -> items[item.name]?.let {
                    settingsView04.setProgress(it.settingsMinute)
                    settingsView04.setChecked(it.settingsOff)
                }
                AvgLineEnum.AVG_LINE_5 -> items[item.name]?.let {
                    settingsView05.setProgress(it.settingsMinute)
                    settingsView05.setChecked(it.settingsOff)
                }
                else -> {
                }
            }
        }
    }

    private fun onResetClicked() {
        settingsView01.reset()
        settingsView02.reset()
        settingsView03.reset()
        settingsView04.reset()
        settingsView05.reset()
        viewModel.reset()
    }

    /**
     * This runs on every pause, so changes are saved without a separate save action.
     */
    override fun onPause() {
        super.onPause()
        viewModel.putItemSettings(AvgLineEnum.AVG_LINE_1, settingsView01.isChecked(), settingsView01.getProgress())
        viewModel.putItemSettings(AvgLineEnum.AVG_LINE_2, settingsView02.isChecked(), settingsView02.getProgress())
        viewModel.putItemSettings(AvgLineEnum.AVG_LINE_3, settingsView03.isChecked(), settingsView03.getProgress())
        viewModel.putItemSettings(AvgLineEnum.AVG_LINE_4, settingsView04.isChecked(), settingsView04.getProgress())
        viewModel.putItemSettings(AvgLineEnum.AVG_LINE_5, settingsView05.isChecked(), settingsView05.getProgress())
        // This call comes after all five puts, so the service's restore step sees the full set of
        // new values.
        viewModel.restore()
    }
}
