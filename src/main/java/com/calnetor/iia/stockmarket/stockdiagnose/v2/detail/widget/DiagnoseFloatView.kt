/*
 * Floating icon that slides two thirds of its width to the right while a bound scrolling view
 * moves, and slides back once scrolling stops. A RecyclerView reports this through scroll-state
 * changes. Any other view is watched for ACTION_UP and then polled every 5 ms on the main-thread
 * handler until its scrollY stops changing. Both paths call startHideFloat or stopHideFloat, which
 * record the wanted direction in hidingFlag and retry every second while a slide is still running.
 * The slide animations clear animationFlag and set hidedFlag when they finish, and dismiss stops
 * further reactions.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.stockmarket.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DiagnoseFloatView @JvmOverloads constructor(
        ctx: Context, attr: AttributeSet?
):
        FrameLayout(ctx, attr) {

    /**
     * Invoked by the icon click; closeBlock is invoked by the close button click. Both do nothing
     * until the host assigns them.
     */
    var confirmBlock: (() -> Unit)? = null
    var closeBlock: (() -> Unit)? = null
    /**
     * Once true, scroll callbacks are ignored and no slide starts.
     */
    var isDismiss = false

    private var iconDrawable: Drawable? = null // 悬浮窗icon
    private var closeEnable = true  // 悬浮窗关闭按钮是否可用
    private var lastY = 0 // 滑动页上次记录的滚动y坐标
    private var hidingFlag = false  // 悬浮窗正在隐藏的标记,true表可以隐藏
    internal var animationFlag = false  // 悬浮窗正在执行动画的标记,true表正在执行
    internal var hidedFlag = false  // 悬浮窗隐藏标记，true表已隐藏
    /**
     * Used as the message what, so dismiss can remove every pending poll in one call.
     */
    private var touchEventId = -9983761 // 监听滑动页点击msg
    /**
     * Each message carries the scroll view. If scrollY equals the value from the previous poll,
     * scrolling is treated as finished and the icon returns; otherwise the icon is hidden and the
     * view is polled again 5 ms later. Example: scrollY 120 then 180 keeps polling, while 180 then
     * 180 shows the icon.
     */
    private val handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val scrollView = msg.obj as View
            val newY = scrollView.scrollY
            if(lastY == newY){
                //页面已滑动结束
                stopHideFloat(false) //显示
            }else{
                //页面正在滑动中
                startHideFloat(false) //检测悬浮窗隐藏
                sendMessageDelayed(this.obtainMessage(touchEventId, scrollView), 5)
                lastY = newY
            }
        }
    }

    /**
     * Inflation must come first so initView can find the icons, and initAttribute must run before
     * initView because it fills iconDrawable and closeEnable.
     */
    init {
        val root = inflate(ctx, R.layout.stock_diagnose_float_layout, this)
        initAttribute(attr)
        initView(root)
    }

    private fun initAttribute(attrs: AttributeSet?){
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.DiagnoseFloatView)
        iconDrawable = attrArray.getDrawable(R.styleable.DiagnoseFloatView_dfv_icon)
        closeEnable = attrArray.getBoolean(R.styleable.DiagnoseFloatView_dfv_close_enable, true)
        attrArray.recycle()
    }

    private fun initView(root: View) {
        val ivIcon: AppCompatImageView = root.findViewById(R.id.stock_iv_float_icon)
        ivIcon.setImageDrawable(iconDrawable)
        ivIcon.setOnClickListener {
            confirmBlock?.invoke()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val ivClose = root.findViewById<AppCompatImageView>(R.id.stock_iv_float_close_btn)
        // The close listener is attached only when the button is visible; with closeEnable false
        // the button stays GONE and closeBlock is never invoked from here.
        ivClose.visibility = if (closeEnable){
            ivClose.setOnClickListener {
                closeBlock?.invoke()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    /**
     * A null view binds nothing. A non-RecyclerView gets a touch listener that replaces any it
     * already had.
     */
    fun bindScrollView(scrollView: View?){
        scrollView?.let {
            if(it is RecyclerView){
                addListenerWithRecycler(it)
            }else{
                addListenerWithScroll(it)
            }
        }
    }

    private fun addListenerWithRecycler(recycler: RecyclerView){
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The listener stays registered after dismiss; this check only makes it do
                // nothing.
                if(isDismiss) return //已不再监听
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    //页面已滑动结束
                    stopHideFloat(false) //显示
                }else{
                    //页面正在滑动中
                    startHideFloat(false) //检测悬浮窗隐藏
                }
            }
        })
    }

    private fun addListenerWithScroll(scrollView: View){
        // Returning false leaves the touch to the scroll view, so scrolling still works.
        scrollView.setOnTouchListener { v, event -> scrollCheck(v, event); false }
    }

    fun scrollCheck(scrollView: View, event: MotionEvent){
        if(isDismiss) return //已不再监听
        if (event.action == MotionEvent.ACTION_UP) {
            // 监听抬起事件——滑动结束
            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 5)
        }
    }

    /**
     * 停止隐藏悬浮窗，将悬浮窗移回显示
     * @param byTimer 是否由定时器触发
     */
    fun stopHideFloat(byTimer: Boolean){
        // Timer retries proceed only while hidingFlag is still false, so a later startHideFloat
        // call cancels a pending show.
        if(byTimer){
            if(!hidingFlag){
                if(animationFlag){
                    // While a slide runs, the request is retried each second until animationFlag
                    // clears.
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext { stopHideFloat(true) }.subscribe()
                }else{
                    doStopHideFloat()
                }
            }
        }else{
            // 取消悬浮窗隐藏
            hidingFlag = false
            if(animationFlag){
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext { stopHideFloat(true) }.subscribe()
            }else{
                doStopHideFloat()
            }
        }
    }

    /**
     * 开启悬浮窗隐藏
     * @param byTimer 是否由定时器触发
     */
    fun startHideFloat(byTimer: Boolean){
        if(byTimer){
            // Mirror of stopHideFloat: a retry proceeds only if no stop request has cleared
            // hidingFlag in the meantime.
            if(hidingFlag){
                if(animationFlag){
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext { startHideFloat(true) }.subscribe()
                }else{
                    doStartHideFloat()
                }
            }
        }else{
            hidingFlag = true
            if(animationFlag){
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext { startHideFloat(true) }.subscribe()
            }else{
                doStartHideFloat()
            }
        }
    }

    private fun doStopHideFloat(){
        // Slides back only when currently shifted, so repeated stop calls while the icon is shown
        // do nothing.
        if(!isDismiss && hidedFlag) {
            animationFlag = true
            stopPositionAnimation(this@DiagnoseFloatView,
                    previewWidthDiff,
                    0f)
        }
    }

    private fun doStartHideFloat(){
        // Slides out only when not already shifted. animationFlag is set before the animation
        // starts, so further requests wait for it.
        if(!isDismiss && !hidedFlag) {
            animationFlag = true
            startPositionAnimation(this@DiagnoseFloatView,
                    previewWidthDiff,
                    0f)
        }
    }

    /**
     * 悬浮窗隐藏时需要移动的水平距离
     */
    private val previewWidthDiff: Float
        get() = 2.0f * width / 3

    /**
     * 悬浮窗移动
     * 移动悬浮窗，达到悬浮窗逐渐显示的动画
     * @param xPosition 水平移动距离
     * @param yPosition 垂直移动距离
     */
    private fun stopPositionAnimation(view: View, xPosition: Float, yPosition: Float) {
        // TranslateAnimation only moves the drawing, so the end position is computed first and
        // applied to x and y when the animation finishes. Example: width 300 gives a distance of
        // 200, moving x from 800 back to 600 over 500 ms.
        val animation: Animation = TranslateAnimation(0f, -1 * xPosition, 0f, -1 * yPosition)
        val endX = view.x - xPosition
        val endY = view.y - yPosition
        animation.interpolator = LinearInterpolator()
        animation.isFillEnabled = true
        animation.duration = 500L
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.clearAnimation()
                view.x = endX
                view.y = endY
                // Resetting the flags here is what lets pending timer retries run.
                animationFlag = false
                hidedFlag = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(animation)
    }

    /**
     * 悬浮窗移动
     * 移动悬浮窗，达到悬浮窗逐渐隐藏的动画
     * @param xPosition 水平移动距离
     * @param yPosition 垂直移动距离
     */
    private fun startPositionAnimation(view: View?, xPosition: Float, yPosition: Float) {
        if (view != null) {
            val animation: Animation = TranslateAnimation(0f, xPosition, 0f, yPosition)
            // Mirror of stopPositionAnimation in the other direction: with width 300, x moves from
            // 600 to 800, and hidedFlag becomes true at the end.
            val endX = view.x + xPosition
            val endY = view.y + yPosition
            animation.duration = 500L
            animation.interpolator = LinearInterpolator()
            animation.isFillEnabled = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view.clearAnimation()
                    view.x = endX
                    view.y = endY
                    animationFlag = false
                    hidedFlag = true
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            view.startAnimation(animation)
        }
    }

    /**
     * Nothing in this class sets isDismiss back to false.
     */
    fun dismiss() {
        isDismiss = true
        visibility = View.GONE
        // Stops the polling loop. Timer retries that are already scheduled still run, but they
        // find isDismiss set and do nothing.
        handler.removeMessages(touchEventId)
    }
}
