/*
 * Runs a Huawei Scan Kit camera view that only recognises codes inside a centred square, and can
 * also decode an image picked from the gallery. Both paths pass their first HmsScan to setResult,
 * which drops hits that arrive within 1500 ms of server time of the previous one. doAction then
 * skips empty values, turns the text into a ScanResultBean and delivers it according to from.
 * RemoteView is built in onCreate and each lifecycle override forwards to it after calling super.
 */
package com.calnetor.iia.module_common.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.json.JSONObject

class ScanKitActivity : BaseActivity() {

    private var mScreenWidth = 0
    private var mScreenHeight = 0

    /**
     * Filled by ARouter injection in onCreate. The default "activity" returns the result to the
     * caller and closes; any other value posts a ScanResultEvent and leaves the screen open.
     */
    @Autowired
    @JvmField
    var from: String = "activity"

    private var imgBtn: AppCompatImageView? = null
    private var flushBtn: AppCompatImageView? = null
    private var backBtn: AppCompatImageView? = null
    private var frameLayout: FrameLayout? = null
    private var remoteView: RemoteView? = null
    private var scanTipsTv: AppCompatTextView? = null

    /**
     * Server timestamp of the most recent setResult call, whether or not it was acted on. It stays
     * null until the first result, so the first hit is always handled.
     */
    private var lastTime: Long? = null
    /**
     * Index 0 is shown right after the light is switched on, index 1 right after it is switched
     * off.
     */
    private val img = intArrayOf(R.drawable.scankit_flashlight_layer_on, R.drawable.scankit_flashlight_layer_off)


    companion object {
        const val SCAN_RESULT = "scanResult"
        // Request code for the gallery picker, matched again in onActivityResult.
        const val REQUEST_CODE_PHOTO = 0X1113

        // In dp; onCreate multiplies it by the display density to get pixels.
        private const val SCAN_FRAME_SIZE = 240 // 扫描框大小
    }

    override fun getContentLayoutRes(): Int = R.layout.common_activity_scan_kit

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        super.onCreate(savedInstanceState)
        frameLayout = findViewById(R.id.rim)
        //设置扫描区域，屏幕居中的正方形
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // Example: density 3.0 gives 720 px; on a 1080x2340 screen the box is left 180, right 900,
        // top 810, bottom 1530.
        val scanFrameSize =
            (SCAN_FRAME_SIZE * density).toInt() //扫描框尺寸，单位像素
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2

        //初始化RemoteView
        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(rect)
            .setFormat(0)
            .build()
        // 设置是否显示手电筒开关按钮
        flushBtn = findViewById(R.id.flush_btn)
        // The button starts hidden and is only made visible here, when the callback reports true;
        // nothing in this class hides it again.
        remoteView?.setOnLightVisibleCallback {
            if (it) {
                flushBtn?.visibility = View.VISIBLE
            }
        }
        // 扫码结果回调
            remoteView?.setOnResultCallback { obj ->
                setResult(obj?.firstOrNull())
            }

        //RemoteView生命周期方法onCreate
        remoteView?.onCreate(savedInstanceState)
        //导入布局，并设置参数
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The view fills the frame, while the bounding box set above is given in screen pixels.
        frameLayout?.addView(remoteView, params)
        setBackOperation()
        setPictureScanOperation()
        setFlashOperation()

        //设置扫码提示文字
        scanTipsTv = findViewById(R.id.scan_tips_tv)
        val text = "${getString(R.string.app_name)}网页-扫码下载研报PDF原文"
        scanTipsTv?.text = text
    }

    private fun setPictureScanOperation() {
        imgBtn = findViewById(R.id.img_btn)
        // Opens the system image picker; the chosen image comes back through onActivityResult with
        // REQUEST_CODE_PHOTO.
        imgBtn?.setOnClickListener { view ->
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, REQUEST_CODE_PHOTO)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun setFlashOperation() {
        flushBtn?.setOnClickListener { view ->
            if (remoteView?.lightStatus == true) {
                remoteView?.switchLight()
                flushBtn?.setImageResource(img[1])
            } else {
                remoteView?.switchLight()
                flushBtn?.setImageResource(img[0])
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun setBackOperation() {
        backBtn = findViewById(R.id.back_img)
        backBtn?.setOnClickListener { view ->
            finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored. An IOException while loading the
        // bitmap is only printed, so nothing is delivered.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data?.data)
                // Scan barcode images. 扫码方法，处理扫描结果
                val options =
                    HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                val hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options)
                setResult(hmsScans?.firstOrNull())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: a hit at 10000 runs; one at 11000 (difference 1000) is dropped but moves lastTime
     * to 11000; one at 12600 (difference 1600) runs. A steady stream of hits closer than 1500 ms
     * apart is therefore dropped after the first.
     */
    private fun setResult(hmsScan: HmsScan?) {
        LogUtils.i("ScanKit-result")
        val timeStamp = IiaTimeManager.getServerTimeStamp()
        if (lastTime != null) {
            if (timeStamp - lastTime!! > 1500) {
                doAction(hmsScan)
            }
        } else {
            doAction(hmsScan)
        }
        lastTime = timeStamp
    }

    private fun doAction(hmsScan: HmsScan?) {
        if (hmsScan == null) return
        // Only the emission of the value is on the io scheduler. observeOn comes before filter, so
        // filter, map, parse and the observer all run on the main thread.
        Observable.just(hmsScan)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // A null or blank value emits nothing, so onNext is not called and nothing is
                // delivered.
                !it.originalValue.isNullOrBlank()
            }.map {
                parse(it.originalValue)
            }.subscribe(object : NextErrorObserver<ScanResultBean>() {
                override fun onNext(t: ScanResultBean) {
                    LogUtils.i("ScanKit-result-next")
                    // In activity mode the bean goes back as the SCAN_RESULT extra and the screen
                    // closes. Otherwise it is posted on the bus and scanning continues, so later
                    // scans outside the throttle window post again.
                    if (from == "activity") {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(SCAN_RESULT, t)
                        })
                        finish()
                    } else {
                        BusManager.getBus().post(ScanResultEvent(t))
                    }
                }

                // A parse failure does not reach here, because parse catches it and falls back to
                // the "string" type.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    LogUtils.i("ScanKit-result-error")
                }
            })
    }

    private fun parse(originalValue: String): ScanResultBean {
        // Any text that starts with "http" (which includes "https") or "www" is treated as a link
        // with type "html".
        return if (originalValue.startsWith("http") || originalValue.startsWith("www")) {
            ScanResultBean("html", originalValue)
        } else {
            try {
                // JSON with string fields "type" and "data" maps onto the bean; for example
                // {"type":"pdf","data":"abc"} gives ScanResultBean("pdf","abc").
                val json = JSONObject(originalValue)
                val type = json.getString("type")
                val data = json.getString("data")
                ScanResultBean(type, data)
            } catch (e: Exception) {
                e.printStackTrace()
                ScanResultBean("string", originalValue)
            }
        }
    }

}
