/*
 * Shows the deregistration notice page in a WebView and only lets the user move on after a
 * countdown ends and the checkbox is ticked. When a page load finishes, the client from
 * createClient calls startCountDown, which runs the timer once and marks the countdown finished
 * after ten ticks. The checkbox listener and the countdown both call checkBtnEnable, so the next
 * button is enabled only once both conditions hold. Tapping the next area checks the same two
 * flags again, then opens DeregisterActivity and finishes this page.
 */
package com.calnetor.rrp.cloud.user.deregister

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.databinding.CloudActivityDeregisterNoticeBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

/**
 * 注销须知页，倒计时结束并勾选同意后进入 DeregisterActivity
 */
class DeregisterNoticeActivity : DefaultX5WebViewActivity() {

    /**
     * Created at the end of onCreate and read by startCountDown and onDestroy, so it must be
     * assigned before either of them runs.
     */
    private lateinit var mTimerInterval: TimerInterval
    /**
     * Set when the tick count reaches 10 or the timer completes; it is needed, together with a
     * checked rbRule, to go on.
     */
    private var isCountDownFinish = false
    /**
     * Guards startCountDown so that repeated page-finish callbacks, such as after a reload, do not
     * start a second timer.
     */
    private var isCountDownStart = false
    /**
     * Null when ll_content is not found; every use goes through a safe call, so the listeners and
     * the countdown label are then skipped.
     */
    private var binding: CloudActivityDeregisterNoticeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 对内容布局进行绑定
        findViewById<View>(R.id.ll_content)?.let {
            // The binding wraps the ll_content view from the base layout rather than inflating its
            // own, so initView runs only when that view exists.
            binding = CloudActivityDeregisterNoticeBinding.bind(it)
            initView()
        }

        mTimerInterval = TimerInterval(0, 1000, TimeUnit.MILLISECONDS, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops the timer here, because the countdown may still be running if the user leaves
        // before it ends.
        mTimerInterval.stop()
    }

    override fun getContentLayoutRes(): Int = R.layout.cloud_activity_deregister_notice

    /**
     * Uses the configured notice address, and falls back to a built-in page when none is set.
     */
    override fun initUrl(): String =
        CalneTorCloud.getDeregisterNoticeUrl() ?: "https://storage.example/apps/protocols/logoffProtocol.html"

    override fun createClient(): WebViewClient {
        return object : DefaultX5WebViewClient(statusWebView!!, true) {
            /**
             * Every finished load calls startCountDown, and the isCountDownStart guard keeps the
             * countdown to a single run.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后开始倒计时
                startCountDown()
            }
        }
    }

    private fun initView() {
        binding?.apply {
            // The button, checkbox, texts and tips area are restyled with the cloud theme only in
            // isRobotFinance mode; otherwise the layout's own styling stays.
            if (CalneTorCloud.isRobotFinance) {
                tvNext.background = CalneTorCloud.getCloudThemeSelectColor()
                // The cast assumes the button's params are margin params; values are converted
                // from dp so that sizes scale with screen density.
                tvNext.layoutParams.apply {
                    (this as ViewGroup.MarginLayoutParams).apply {
                        height = ScreenUtils.dp2px(44f)
                        marginStart = ScreenUtils.dp2px(16f)
                        marginEnd = ScreenUtils.dp2px(16f)
                        bottomMargin = ScreenUtils.dp2px(20f)
                    }
                }

                rbRule.background = ContextCompat.getDrawable(application,
                    R.drawable.cloud_selector_checkbox_check_state_red)
                tvDeregisterNoticeDes.setTextColor(CalneTorCloud.getCloudThemeColor())
                ivNoticeDescIc.setImageResource(R.drawable.cloud_ic_alert_red)
                tvNoticeDescDetail.setTextColor(CalneTorCloud.getCloudThemeColor())
                llTips.setBackgroundColor(Color.parseColor("#20ff4040"))
            }

            // The click is handled on flBtnNext rather than tvNext, and it checks both conditions
            // itself, so a tap before they hold still shows a message; both failing cases show the
            // same text.
            flBtnNext.setOnClickListener {
                if (isCountDownFinish) {
                    //是否同意注销须知
                    if (!rbRule.isChecked) {
                        showShortToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u6ce8\u9500\u987b\u77e5")
                    } else {
                        // 进入下一步
                        val intent =
                            Intent(this@DeregisterNoticeActivity, DeregisterActivity::class.java)
                        startActivity(intent)
                        // Finishing removes the notice page, so going back from DeregisterActivity
                        // does not return here.
                        finish()
                    }
                } else {
                    showShortToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u6ce8\u9500\u987b\u77e5")
                }
            }

            // Any change to the check state, including the toggle from llCheckbox, recomputes the
            // button state.
            rbRule.setOnCheckedChangeListener { _, _ ->
                checkBtnEnable()
            }

            // Lets the whole checkbox row toggle rbRule; the change listener above then runs.
            llCheckbox.setOnClickListener {
                rbRule.isChecked = !rbRule.isChecked
            }
        }
    }

    private fun showShortToast(msg: String) {
        val dsl = ToastDsl()
        dsl.text = msg
        // Falls back to the app context when dsl.con is null.
        val con = dsl.con ?: Utils.getContext()
        val text = dsl.text
        val res = dsl.res
        // Because text was just set, a non-empty msg is always shown as text; the resource path is
        // used only for an empty msg when res is not -1.
        if (!text.isNullOrEmpty()) {
            ToastUtils.showShortToastSafe(con, text)
        } else if (res != -1) {
            ToastUtils.showShortToastSafe(con, res)
        }
    }

    private fun startCountDown() {
        if (!isCountDownStart) {
            isCountDownStart = true

            binding?.tvCountDown?.visibility = View.VISIBLE

            // 倒计时10s后可正常点击按钮
            mTimerInterval.start(object :
                DisposableObserver<Long?>() {
                override fun onNext(aLong: Long) {
                    LogUtils.i("deregister count down $aLong")
                    // Shows the seconds left: tick 3 gives 10 - 3 = 7, and tick 10 gives 0 just
                    // before the label is hidden.
                    binding?.tvCountDown?.text = "${10 - aLong}\u79d2"

                    // Ten is the threshold: once it is reached, the timer is stopped, the label is
                    // hidden and the button state is recomputed.
                    if (aLong >= 10L) {
                        mTimerInterval.stop()

                        binding?.tvCountDown?.visibility = View.GONE
                        isCountDownFinish = true
                        checkBtnEnable()
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.i("deregister count down error")
                    // Clearing the start flag lets the next page-finish callback start a new
                    // countdown; isCountDownFinish stays false.
                    isCountDownStart = false
                }

                override fun onComplete() {
                    LogUtils.i("deregister count down complete")

                    // Completion also counts as finished, so the button can be enabled even if the
                    // timer ends before reaching 10.
                    isCountDownFinish = true
                    checkBtnEnable()
                }
            })
        }
    }

    private fun checkBtnEnable() {
        binding?.tvNext?.apply {
            // True only when the countdown is done and rbRule is checked; a missing binding counts
            // as unchecked.
            isEnabled = isCountDownFinish && binding?.rbRule?.isChecked ?: false
        }
    }
}
