/*
 * Shows a screen of K-line chart options and writes each change straight through
 * KLineSettingsViewModel. onCreate injects the router arguments and paints the window background
 * from the skin. initView then finds every view, fills the two segment tab bars and sets each
 * control from the stored values. The switch listeners are attached only after the switches hold
 * their stored values, so that setup does not write anything back. Sub-chart switches go through
 * setSubChartSetting, which asks the view model for the change and flips the switch back when it
 * is refused; revertingSubChart is the shared state that keeps that flip from being sent as a new
 * change.
 */
package com.calnetor.iia.stockmarket.marketv3.settings.quota

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.setting.CallAuctionEnum
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import skin.support.annotation.Skinable
import skin.support.flycotablayout.widget.SkinSegmentTabLayout
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

/**
 * k线设置
 */
@Skinable
class KLineQuotaSettingsActivity : BaseTitleActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so every listener below talks to
     * the same instance.
     */
    private val viewModel by viewModels<KLineSettingsViewModel>()

    private var sbBOLL: SwitchButton? = null
    private var sbRsi: SwitchButton? = null
    private var ivAvgLineSettings: SkinCompatImageView? = null

    private var tvSmartHint: SkinCompatTextView? = null
    private var tlCallAuction: SkinSegmentTabLayout? = null
    private var tlChufuquan: SkinSegmentTabLayout? = null
    private var sbVolume: SwitchButton? = null
    private var sbAvgLine: SwitchButton? = null
    private var sbAreaStatistics: SwitchButton? = null
    private var sbTurnover: SwitchButton? = null
    private var sbMACD: SwitchButton? = null
    private var sbKDJ: SwitchButton? = null
    private var sbBias: SwitchButton? = null
    /**
     * True only while setSubChartSetting is undoing a refused switch change; at all other times it
     * is false.
     */
    private var revertingSubChart = false



    /**
     * Filled by ARouter.inject in onCreate from the route's extras; when the route supplies no
     * value it stays "stock".
     */
    @JvmField
    @Autowired
    var type = "stock"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because initView reads type to decide whether the time-sharing
        // section is shown.
        ARouter.getInstance().inject(this)
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(
            SkinColorUtils.getSkinColor(
                this,
                "background"
            )
        )
        initView()
    }

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_kline_quata_settings_activity

    private fun initView() {
        tlCallAuction = findViewById(R.id.tlCallAuction)
        tlChufuquan = findViewById(R.id.tlChufuquan)

        tvSmartHint = findViewById(R.id.tvSmartHint)
        sbAvgLine = findViewById(R.id.sbAvgLine)
        sbAreaStatistics = findViewById(R.id.sbAreaStatistics)

        sbVolume = findViewById(R.id.sbVolume)
        sbTurnover = findViewById(R.id.sbTurnover)
        sbMACD = findViewById(R.id.sbMACD)
        sbKDJ = findViewById(R.id.sbKDJ)
        sbBOLL = findViewById(R.id.sbBOLL)
        sbRsi = findViewById(R.id.sbRsi)
        sbBias = findViewById(R.id.sbBias)
        ivAvgLineSettings = findViewById(R.id.ivAvgLineSettings)
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        // Any type other than "stock" hides the whole time-sharing container.
        findViewById<View>(R.id.ll_time_sharing_container)?.setVisibility(if (type == "stock") View.VISIBLE else View.GONE)
        tlCallAuction?.run {
            setTabData(arrayOf<String>("智能开启", "保持开启", "保持关闭"))
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewModel.changeCallAuction(position)

                    if (position == 0) {
                        tvSmartHint?.visibility = View.VISIBLE
                    } else {
                        tvSmartHint?.visibility = View.GONE
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        tlChufuquan?.run {
            setTabData(arrayOf<String>("不复权", "前复权", "后复权"))
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewModel.changeChufuquan(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }

        sbAreaStatistics?.isChecked = viewModel.areaStatisticsEnable()
        sbAvgLine?.isChecked = viewModel.avgLineEnable()
        val index = CallAuctionEnum.values().indexOf(viewModel.getCallAuctionEnum())
        tlCallAuction?.currentTab = index
        if (index == 0) {
            tvSmartHint?.visibility = View.VISIBLE
        } else {
            tvSmartHint?.visibility = View.GONE
        }
        tlChufuquan?.currentTab = ChufuquanEnum.values().indexOf(viewModel.getChufuquanEnum())


        val kLineSubChartSettings = viewModel.getKLineSubChartSettings()
        // Each switch is checked when its chart is in the stored list. For example, a stored list
        // of [VOLUME, MACD] leaves sbVolume and sbMACD on and the other five off. Values with no
        // switch fall into the else branch.
        for (subChart in EKlineSubChart.values()) {
            when (subChart) {
                EKlineSubChart.VOLUME -> {
                    sbVolume?.isChecked = kLineSubChartSettings.contains(subChart)
                }
                EKlineSubChart.VALUE -> {
                    sbTurnover?.isChecked = kLineSubChartSettings.contains(subChart)
                }
                EKlineSubChart.MACD -> {
                    sbMACD?.isChecked = kLineSubChartSettings.contains(subChart)
                }
                EKlineSubChart.KDJ -> {
                    sbKDJ?.isChecked = kLineSubChartSettings.contains(subChart)
                }
                EKlineSubChart.BOLL -> {
                    sbBOLL?.isChecked = kLineSubChartSettings.contains(subChart)
                }
                EKlineSubChart.RSI -> {
                    sbRsi?.isChecked = kLineSubChartSettings.contains(subChart)
                }
                EKlineSubChart.BIAS -> {
                    sbBias?.isChecked = kLineSubChartSettings.contains(subChart)
                }
                else->{}
            }
        }

        ivAvgLineSettings?.setOnClickListener { view ->
            if (sbAvgLine?.isChecked == true) {
                ARouter.getInstance()
                    .build("/stockmarket/avg/line/settings")
                    .navigation()
            } else {
                AlertDialog.Builder(this)
                    .setMessage("需要先打开均线设置开关，是否立即打开？")
                    .setPositiveButton("打开") { _, _ ->
                        sbAvgLine?.isChecked = true
                    }.setNegativeButton("关闭", null)
                    .show()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        // isChecked is passed through as-is, so this one call both enables and disables the
        // setting.
        sbAvgLine?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.switchAvgLineOff(isChecked)
        }
        sbAreaStatistics?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.switchAreaStatisticsOff(isChecked)
        }
        // Each sub-chart switch passes its own button, so a refused change can be undone on that
        // same button.
        sbVolume?.setOnCheckedChangeListener { btn, isChecked ->
            setSubChartSetting(btn, EKlineSubChart.VOLUME, isChecked)
        }
        sbTurnover?.setOnCheckedChangeListener { btn, isChecked ->
            setSubChartSetting(btn, EKlineSubChart.VALUE, isChecked)
        }
        sbMACD?.setOnCheckedChangeListener { btn, isChecked ->
            setSubChartSetting(btn, EKlineSubChart.MACD, isChecked)
        }
        sbKDJ?.setOnCheckedChangeListener { btn, isChecked ->
            setSubChartSetting(btn, EKlineSubChart.KDJ, isChecked)
        }
        sbBOLL?.setOnCheckedChangeListener { btn, isChecked ->
            setSubChartSetting(btn, EKlineSubChart.BOLL, isChecked)
        }
        sbRsi?.setOnCheckedChangeListener { btn, isChecked ->
            setSubChartSetting(btn, EKlineSubChart.RSI, isChecked)
        }
        sbBias?.setOnCheckedChangeListener { btn, isChecked ->
            setSubChartSetting(btn, EKlineSubChart.BIAS, isChecked)
        }
    }

    /**
     * Sends one sub-chart toggle to the view model. A false result or an error means the change
     * was refused; the user is told so and the switch is put back to its old state.
     */
    private fun setSubChartSetting(btn: android.widget.CompoundButton, type: EKlineSubChart, isChecked: Boolean) {
        // Skips the listener call that the revert below triggers, so the restored state is not
        // sent back as a new change.
        if (revertingSubChart) return
        viewModel.changeSubChart(type, isChecked)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                // Errors are handled exactly like a refusal, so the switch is reverted in that
                // case too.
                override fun onError(e: Throwable) {
                    onNext(false)
                }

                override fun onNext(success: Boolean) {
                    // For example, turning off VOLUME when it is the only chart left makes the
                    // service return false; the toast appears and sbVolume is set back to checked.
                    if (!success) {
                        Toast.makeText(
                            this@KLineQuotaSettingsActivity,
                            "至少保持一个选项",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Reverting fires the switch listener again with the opposite value; the
                        // revertingSubChart flag keeps that call from reaching changeSubChart.
                        revertingSubChart = true
                        btn.isChecked = !isChecked
                        // Cleared right after the revert so that the next toggle by the user
                        // reaches changeSubChart again.
                        revertingSubChart = false
                    }
                }
            })
    }
}
