/*
 * Drives a dismissible floating banner for returning users: it decides from a stored preference
 * entry whether the banner may show, handles taps on the image and on the close button, and slides
 * the banner partly off-screen while a list scrolls. Each click tracks the event, hides the view,
 * stores the bean's showTimeType with the current server time, and clears a flag on the shared
 * view model. Scroll events enter through onScrollStateChanged. The three flags near the end keep
 * one slide animation running at a time, and one-second timers retry a request that arrives
 * mid-animation.
 */
package com.calnetor.irr.home.main.clue.floatActivity.retrieve

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.home.Home
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.floatActivity.HomeActivityShowType
import com.calnetor.irr.home.main.clue.floatActivity.HomeRecommendActivityViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RetrieveFloatButtonWrapper(rootView: View?) {

    companion object {
        private const val KEY_RETRIEVE_FLOAT_SHOW_TYPE = "key_retrieve_float_show_type"

        /**
         * The entry has the form "type#serverMillis". A blank entry allows the banner, type 1
         * never shows it again, type 3 always shows it, type 2 hides it for the rest of the day it
         * was stored, and any other type hides it.
         */
        fun getRetrieveFloatShowType(): HomeActivityShowType{
            val mValue = SPUtils.getInstance().get(Utils.getContext(), KEY_RETRIEVE_FLOAT_SHOW_TYPE, "", Home) as String
            if (mValue.isBlank()){
                return HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON
            }

            return try {
                val values  = mValue.split("#")
                val typeStr = values.getOrNull(0)
                val timeStr = values.getOrNull(1)
                // A missing time becomes 0. A non-numeric time throws here, and the catch below
                // turns that into SHOW_TYPE_NONE.
                val timeLong = timeStr?.toLong() ?: 0L
                return when(typeStr){
                    "1"  -> HomeActivityShowType.SHOW_TYPE_NONE
                    "2"  -> {
                        // 本地标识为2(当天关闭）时 需要重新判断下
                        if (TimeUtils.isSameDay(timeLong, IiaTimeManager.getServerTimeStamp())) {
                            HomeActivityShowType.SHOW_TYPE_NONE
                        } else {
                            // This rewrites the entry as 2 with the current server time, so a
                            // later call on the same server day returns SHOW_TYPE_NONE.
                            storeRetrieveFloatShowType(2)
                            HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON
                        }
                    }
                    "3"  -> HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON
                    else -> HomeActivityShowType.SHOW_TYPE_NONE
                }
            }catch(ex: Exception){
                HomeActivityShowType.SHOW_TYPE_NONE
            }
        }


        /**
         * The server timestamp, not device time, is stored so that the same-day check above
         * compares like with like.
         */
        fun storeRetrieveFloatShowType(type: Int) {
            SPUtils.getInstance().put(Utils.getContext(), KEY_RETRIEVE_FLOAT_SHOW_TYPE, "$type#${IiaTimeManager.getServerTimeStamp()}", Home)
        }
    }

    /**
     * This is null when rootView is null or the layout lacks this id; every view operation below
     * then does nothing.
     */
    private val retrieveFloatView = rootView?.findViewById<HorizontalFloatActivityView>(R.id.horizontal_float_activity_view)

    /**
     * Set by bindData and read by the click handlers; while it is null, clicks store type 2 and do
     * not navigate.
     */
    private var mBean: RetrieveUserBean? = null

    private var activityViewModel: HomeRecommendActivityViewModel? = null

    init {
        // The banner starts hidden and appears only once showFloatView is called.
        hideFloatView()
        retrieveFloatView?.activityInfoImage?.setOnClickListener { view ->
            HomeTrackUtils.onRetrieveUserFloatViewClickTrack("enter")
            hideFloatView()
            // With showTimeType 1 the banner is suppressed for good, with 3 it is still allowed,
            // and with 2 or a null bean it is hidden until the next server day.
            storeRetrieveFloatShowType(mBean?.showTimeType ?: 2)
            jumpActivityPage()
            activityViewModel?.isNewUserFlag?.postValue(null)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        retrieveFloatView?.closeButton?.setOnClickListener { view ->
            HomeTrackUtils.onRetrieveUserFloatViewClickTrack("close")
            hideFloatView()
            storeRetrieveFloatShowType(mBean?.showTimeType ?: 2)
            activityViewModel?.isNewUserFlag?.postValue(null)
            // Only the permanent-close type also records the close on the view model.
            if (mBean?.showTimeType == 1) {
                // 关闭时存储一下关闭状态
                activityViewModel?.storeRetrieveActivityFloatCloseStatus()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        initLiveData(rootView?.context)
    }

    private fun jumpActivityPage(){
        val mSafetyUrl = mBean?.jumpUrl
        if (!mSafetyUrl.isNullOrBlank()) {
            try {
                // Any exception from parsing or routing is printed and swallowed, so the hide and
                // the stored state from the click still stand.
                val uri = Uri.parse(mBean!!.jumpUrl!!)
                ARouter.getInstance().build(uri).navigation()
            }catch (exception: Exception){
                exception.printStackTrace()
            }
        }
    }

    private fun initLiveData(context: Context?) {
        // The view model is fetched only when the root view's context is a ViewModelStoreOwner,
        // such as an activity; otherwise the postValue calls in the click handlers are skipped.
        if (context is ViewModelStoreOwner) {
            activityViewModel = ViewModelProvider(context).get(HomeRecommendActivityViewModel::class.java)
        }
    }

    private fun render(){

    }

    fun getFloatView(): HorizontalFloatActivityView? {
        return retrieveFloatView
    }

    fun bindData(bean: RetrieveUserBean?){
        this.mBean = bean
        render()
        visible()
    }

    fun visible(){
    }

    fun invisible(){
    }

    fun hideFloatView() {
        retrieveFloatView?.visibility = View.GONE
    }

    fun showFloatView() {
        retrieveFloatView?.visibility = View.VISIBLE
    }

    /**
     * The last direction the scroll asked for: true means hide, false means show.
     */
    private var hidingFlag = false
    /**
     * True while the banner sits slid out to the right.
     */
    private var hidedFlag = false
    /**
     * True while a slide animation runs; new slides are deferred until it ends.
     */
    private var animationFlag = false

    /**
     * Any non-idle state, whether dragging or settling, slides the banner away, and idle brings it
     * back.
     */
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //空闲状态
            stopHideActivityViews(false)
        } else {
            startHideActivityViews(false)
        }
    }

    /**
     * The byTimer retry proceeds only if the scroll has not asked to hide again in the meantime. A
     * stale retry is dropped, and a busy animation schedules another check one second later.
     */
    private fun stopHideActivityViews(byTimer: Boolean) {
        if (byTimer) {
            if (!hidingFlag) {
                if (animationFlag) {
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { stopHideActivityViews(true) }.subscribe()
                } else {
                    doStopHideActivityViews()
                }
            }
        } else {
            hidingFlag = false
            if (animationFlag) {
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { stopHideActivityViews(true) }.subscribe()
            } else {
                doStopHideActivityViews()
            }
        }
    }

    /**
     * This mirrors the stop path. A timer retry acts only while hidingFlag is still true.
     */
    private fun startHideActivityViews(byTimer: Boolean) {
        if (byTimer) {
            if (hidingFlag) {
                if (animationFlag) {
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { startHideActivityViews(true) }.subscribe()
                } else {
                    doStartHideActivityViews()
                }
            }
        } else {
            hidingFlag = true
            if (animationFlag) {
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { startHideActivityViews(true) }.subscribe()
            } else {
                doStartHideActivityViews();
            }
        }
    }

    private fun doStopHideActivityViews() {
        if (hidedFlag) {
            if (retrieveFloatView != null) {
                animationFlag = true
                // With x 500 and width 300, hiding moves x to 700, and this call moves it back by
                // 200 to 500. The width is read when the slide starts.
                stopPositionAnimation(retrieveFloatView, retrieveFloatView.width * 2f / 3, 0f)
            }
        }
    }

    private fun doStartHideActivityViews() {
        if (!hidedFlag) {
            if (retrieveFloatView != null) {
                animationFlag = true
                startPositionAnimation(retrieveFloatView, retrieveFloatView.width * 2f / 3, 0f)
            }
        }
    }
    private fun stopPositionAnimation(view: View, xPosition: Float, yPosition: Float) {

        val animation = TranslateAnimation(0f, -xPosition, 0f, -yPosition)
        // The target is computed from the current x before the animation, which already includes
        // the earlier offset.
        val viewLeft = view.x - xPosition
        val viewTop = view.y - yPosition
        animation.interpolator = LinearInterpolator()
        animation.isFillEnabled = true
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The animation only draws the shift, so the view's real position is set when it
                // ends. Without this, the view would snap back.
                view.x = viewLeft
                view.y = viewTop
                hidedFlag = false
                animationFlag = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
    }


    private fun startPositionAnimation(view: View?, xPosition: Float, yPosition: Float) {
        if (view != null) {
            val animation = TranslateAnimation(0f, xPosition, 0f, yPosition)
            // For example, with x 500 and width 300 the offset is 200, so the final x is 700.
            val finalX = view.x + xPosition
            val finalY = view.y + yPosition
            animation.duration = 500
            animation.interpolator = LinearInterpolator()
            animation.isFillEnabled = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.x = finalX
                    view.y = finalY
                    // The slide is marked complete only in onAnimationEnd, so deferred timer
                    // retries see animationFlag cleared only after this point.
                    hidedFlag = true
                    animationFlag = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.startAnimation(animation)
        }
    }
}
