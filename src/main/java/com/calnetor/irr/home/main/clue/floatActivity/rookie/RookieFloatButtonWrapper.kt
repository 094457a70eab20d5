/*
 * Runs a floating countdown badge for the new-user gift. bindData stores the bean, draws the
 * remaining time into four digit views and starts a once-per-second countdown. Once no more than a
 * minute remains, the countdown hides the badge and records its closed state. Taps go through the
 * shared HomeRecommendActivityViewModel, whose visit result either runs confirmBlock or shows a
 * network toast. While a RecyclerView scrolls, the badge slides two-thirds of its width to the
 * right, and it slides back when scrolling stops; three flags coordinate these slides.
 */
package com.calnetor.irr.home.main.clue.floatActivity.rookie

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.floatActivity.HomeActivityShowType
import com.calnetor.irr.home.main.clue.floatActivity.HomeRecommendActivityViewModel
import com.calnetor.irr.my.rookie.RookieFloatUtils
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieGiftBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A null rootView leaves every view field null, so all view work is skipped through safe calls.
 */
class RookieFloatButtonWrapper(rootView: View?) {
    private var mBean: AppRookieGiftBean? = null
    /**
     * True after a slide-out animation ends and false after a slide-back ends; doStart and doStop
     * check it so the badge never moves twice the same way.
     */
    var hidedFlag = false
    /**
     * Holds the direction of the latest scroll request (true means slide out), so a delayed retry
     * that no longer matches it is dropped.
     */
    private var hidingFlag = false
    /**
     * Set just before a slide starts and cleared in onAnimationEnd; while it is true, new requests
     * retry every second instead of animating.
     */
    var animationFlag = false
    /**
     * The running countdown; while it is non-null, visible() will not start a second one.
     */
    private var disposableObserver:Disposable? = null

    //confirmBlock在访问结果成功时执行
    var confirmBlock : (()->Unit)? = null

    //cancelBlock在关闭按钮点击的时候执行
    var cancelBlock:(()->Unit)? = null

    /**
     * Set only when the root view's context is a ViewModelStoreOwner; otherwise every view-model
     * call below is skipped.
     */
    private var activityViewModel: HomeRecommendActivityViewModel? = null

    val floatView: View? = rootView?.findViewById(R.id.ll_mini_float_view)
    private val ivCloseFloatView: View? = rootView?.findViewById(R.id.iv_close_float_view)
    private val num1: AppCompatTextView? = rootView?.findViewById(R.id.home_tv_num_1)
    private val num2: AppCompatTextView? = rootView?.findViewById(R.id.home_tv_num_2)
    private val num3: AppCompatTextView? = rootView?.findViewById(R.id.home_tv_num_3)
    private val num4: AppCompatTextView? = rootView?.findViewById(R.id.home_tv_num_4)


    /**
     * Starts hidden, so the badge stays GONE until showFloatView is called.
     */
    init {
        /*初始化ViewModel中的各种LiveData*/
        hideFloatView()
        // A tap only records a visit tagged "rookie_float"; confirmBlock runs later, from the
        // result observer in initLiveData.
        floatView?.setOnClickListener { view ->
            activityViewModel?.recordRookieActivityVisit("rookie_float")
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        ivCloseFloatView?.setOnClickListener { view ->
            hideFloatView()
            activityViewModel?.isNewUserFlag?.postValue(HomeActivityShowType.SHOW_TYPE_NONE)
            cancelBlock?.invoke()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        initLiveData(rootView?.context)
    }

    private fun initLiveData(context: Context?) {
        if (context is ViewModelStoreOwner) {
            activityViewModel =
                ViewModelProvider(context).get(HomeRecommendActivityViewModel::class.java)
        }

        // A result with another tag and a failed "rookie_float" visit both end in the
        // network-problem toast.
        activityViewModel?.rookieActivityVisitResult?.observe(context as LifecycleOwner, { pair ->
            if ((pair.first == "rookie_float") && pair.second) {
                confirmBlock?.invoke()
            } else {
                ToastUtils.showShortToastSafe(Utils.getContext(), R.string.network_problem)
            }
        })
    }

    fun bindData(bean: AppRookieGiftBean?) {
        mBean = bean
        // When days is null it defaults to 3 for the remaining-time calculation.
        val timestamp =RookieFloatUtils.obtainDstTimestamp(mBean?.newUserInfo?.expireTime,(mBean?.newUserInfo?.days?:3))
        // Drawing before visible() means the digits update even when visible() returns early
        // because a countdown is already running.
        render(timestamp)
        visible()
    }

    fun visible() {
        // Nothing is done without newUserInfo, and a second call while counting is ignored.
        if (mBean?.newUserInfo == null || disposableObserver != null) {
            return
        }

        var timestamp =RookieFloatUtils.obtainDstTimestamp(mBean?.newUserInfo?.expireTime,(mBean?.newUserInfo?.days?:3))
        // With one minute or less left, the badge is hidden and stored as closed instead of
        // counting down.
        if (timestamp <= 60 * 1000) {
            hideFloatView()
            activityViewModel?.isNewUserFlag?.postValue(HomeActivityShowType.SHOW_TYPE_NONE)
            activityViewModel?.storeRookieActivityFloatCloseStatus()
            return
        }

        // The first tick comes after one second, and each value counts as 1000 ms elapsed. For
        // example, with timestamp 125000, tick 64 renders 61000 and tick 65 leaves 60000, which is
        // not above 60000, so the branch below hides the badge.
        disposableObserver = Flowable.intervalRange(0, timestamp, 1, 1, TimeUnit.SECONDS)
            .compose(RxJavaUtils.flowableIoToMain())
            .doOnNext {
                if ((timestamp - it * 1000) > 60 * 1000) {
                    render(timestamp - it * 1000)
                } else {
                    // Disposing from inside doOnNext stops further ticks, and nulling the field
                    // lets a later visible() start a fresh countdown.
                    disposableObserver?.dispose()
                    disposableObserver = null
                    hideFloatView()
                    activityViewModel?.isNewUserFlag?.postValue(HomeActivityShowType.SHOW_TYPE_NONE)
                    activityViewModel?.storeRookieActivityFloatCloseStatus()
                }
            }
            .subscribe()
    }


    /**
     * Stops the countdown but leaves the badge and its last digits as they are; a later visible()
     * restarts it from the bean.
     */
    fun invisible() {
        if (disposableObserver == null || disposableObserver?.isDisposed == true) {
            return
        }

        disposableObserver?.dispose()
        disposableObserver = null
    }


    /**
     * Reads the formatted time by index, so any position beyond its length shows "-".
     */
    private fun render(time: Long) {
        val fTime = RookieFloatUtils.formatTime(time)
        num1?.text = fTime.getOrNull(0)?.toString() ?: "-"
        num2?.text = fTime.getOrNull(1)?.toString() ?: "-"
        num3?.text = fTime.getOrNull(2)?.toString() ?: "-"
        num4?.text = fTime.getOrNull(3)?.toString() ?: "-"
    }

    fun hideFloatView() {
        floatView?.visibility = View.GONE
    }

    fun showFloatView() {
        floatView?.visibility = View.VISIBLE
    }

    /**
     * Reacts only while the badge is shown and not stored as closed: an idle list slides it back,
     * and any other state slides it out.
     */
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (activityViewModel != null &&
            !activityViewModel!!.rookieActivityFloatCloseState
            && floatView?.visibility == View.VISIBLE
        ) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                stopHideActivityViews(false)
            } else {
                startHideActivityViews(false)
            }
        }
    }

    /*停止隐藏视图*/
    private fun stopHideActivityViews(byTimer: Boolean) {
        // byTimer marks a one-second retry made while an animation was running.
        if (byTimer) {
            // A slide-out was requested after this retry was scheduled, so the retry is stale.
            if (hidingFlag) {
                return
            }

            if (animationFlag) {
                //当前时间有动画在执行
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        stopHideActivityViews(true)
                    }
                    .subscribe()

            } else {
                doStopHideActivityViews()
            }

        } else {
            // Records that the latest request is to slide back, which cancels pending slide-out
            // retries.
            hidingFlag = false

            if (animationFlag) {
                //动画在执行，稍后重试
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        stopHideActivityViews(true)
                    }
                    .subscribe()

            } else {
                doStopHideActivityViews()
            }
        }
    }

    /*开始隐藏*/
    private fun startHideActivityViews(byTimer: Boolean) {
        if (byTimer) {
            // Scrolling stopped after this retry was scheduled, so the slide-out is dropped.
            if (!hidingFlag) {
                return
            }

            if (animationFlag) {
                //动画执行中,稍后再执行隐藏动画
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        startHideActivityViews(true)
                    }
                    .subscribe()
            } else {
                doStartHideActivityViews()
            }

        } else {
            // Records that the latest request is to slide out, which cancels pending slide-back
            // retries.
            hidingFlag = true

            if (animationFlag) {
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { startHideActivityViews(true) }
                    .subscribe()
            } else {
                doStartHideActivityViews()
            }
        }
    }

    private fun doStopHideActivityViews() {
        // Only a badge that is currently slid out moves back.
        if (hidedFlag) {
            floatView?.apply {
                animationFlag = true
                stopPositionAnimation(this, width * 2.0f / 3, 0f)
            }
        }
    }

    private fun doStartHideActivityViews() {
        // Only a badge that is still in place slides out.
        if (!hidedFlag) {
            floatView?.apply {
                animationFlag = true
                startPositionAnimation(this, width * 2.0f / 3, 0f)
            }
        }
    }

    //停止隐藏时动画播放
    private fun stopPositionAnimation(view: View?, xPosition: Float, yPosition: Float) {
        // TranslateAnimation moves only the drawing, so the final x is computed first and applied
        // in onAnimationEnd to keep the badge there. For example, width 90 moves it 60 px to the
        // left.
        val animation = TranslateAnimation(0f, -xPosition, 0f, -yPosition)
        val x = view!!.x - xPosition
        val y = view.y - yPosition
        animation.interpolator = LinearInterpolator()
        animation.isFillEnabled = true
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.x = x
                view.y = y
                hidedFlag = false
                animationFlag = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
    }

    //开始隐藏时动画播放
    private fun startPositionAnimation(view: View?, xPosition: Float, yPosition: Float) {
        if (view == null) {
            return
        }
        // This mirrors the slide-back: the badge moves right by the given offset, and
        // onAnimationEnd writes the new x and y so it stays there.
        val animation = TranslateAnimation(0f, xPosition, 0f, yPosition)
        val x: Float = view.x + xPosition
        val y: Float = view.y + yPosition
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.isFillEnabled = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.x = x
                view.y = y
                hidedFlag = true
                animationFlag = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
    }
}
