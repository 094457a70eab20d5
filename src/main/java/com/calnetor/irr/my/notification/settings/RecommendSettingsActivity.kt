/*
 * Settings screen with a single switch for personalized content recommendation, saved through an
 * ISettingService that ARouter resolves. Switching on saves at once. Switching off first asks for
 * confirmation: only the confirm button saves false, while cancelling or choosing to keep it turns
 * the switch back on.
 */
package com.calnetor.irr.my.notification.settings

import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.settings.ISettingService

/**
 * 个性化内容推荐
 */
class RecommendSettingsActivity : BaseActivity() {

    /**
     * Resolved on first use, which is the initial setChecked in initView or the first toggle.
     */
    private val settingService: ISettingService by lazy {
        ARouter.getInstance().navigation(ISettingService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getContentLayoutRes() = R.layout.activity_recommend_settings

    private fun initView() {
        findViewById<DYTitleBar>(R.id.common_title_bar)
            ?.setLeftButtonClickListener { finish() }

        findViewById<SwitchButton>(R.id.btn_switch)?.apply {
            // isChecked is captured per toggle, so both dialog buttons act on the false value from
            // the toggle that opened the dialog.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) settingService.storageRecommendSetting(isChecked)
                else AlertDialog.Builder(this@RecommendSettingsActivity)
                    .setCancelable(true)
                    .setOnCancelListener { setChecked(true) }
                    .setTitle("关闭个性化内容推荐")
                    .setMessage("关闭后将会取消向您推荐您可能感兴趣的线索和资讯等内容，萝卜投研仅向您随机推荐内容，您看到的内容相关性会降低。")
                    .setPositiveButton("暂不关闭") { dialog, _ ->
                        setChecked(true)
                        // The switch is restored before the dialog closes, and nothing is saved on
                        // this path.
                        dialog.dismiss()
                    }
                    .setNegativeButton("确认关闭") { dialog, _ ->
                        dialog.dismiss()
                        // Saves false, since this branch runs only when the switch was turned off.
                        settingService.storageRecommendSetting(isChecked)
                    }.show()
            }
            // The stored value is applied after the listener is attached.
            setChecked(settingService.isRecommend)
        }
    }
}
