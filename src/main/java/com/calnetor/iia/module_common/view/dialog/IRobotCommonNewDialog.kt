/*
 * Shows a full-screen dialog with an image, a call-to-action button and a close button, all filled
 * from a SimpleInfo. Callers use show(info) directly, or showByNet, which downloads the image with
 * Glide, stores the drawable in the info and then calls show. show keeps the info and attaches the
 * fragment to ActivityLifecycle.lastActivity. Views are bound in onViewCreated and filled later by
 * loadActivityView from onActivityCreated, so the info must be set before the fragment is shown.
 * Tapping the button routes through ARouter when jumpUrl is set, calls the optional listener, then
 * dismisses unless told not to.
 */
package com.calnetor.iia.module_common.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.view.drawable.RoundColorDrawable
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class IRobotCommonNewDialog : BaseFullScreenDialogFragment() {
    companion object {
        private const val TAG = "IRobotCommonNewDialog"
    }

    private var imContent: ImageView? = null
    private var btnClose: ImageView? = null
    private var ivJump: TextView? = null
    private var contentClickListener: View.OnClickListener? = null
    private var simpleInfo: SimpleInfo? = null


    /**
     * Whether a button tap dismisses the dialog after the listener runs; it changes only through
     * setOnContentClickListener and starts as true.
     */
    private var dimissDefault = true

    override fun getLayoutResId(): Int {
        return R.layout.common_new_irobot_dialog_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imContent = view.findViewById(R.id.iv_content)
        btnClose = view.findViewById(R.id.iv_close)
        ivJump = view.findViewById(R.id.iv_jump)
        val width: Int = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(60F)
        // Keeps a 315:300 aspect ratio with integer division. For example, a 1080px screen at
        // density 3 loses 180px, giving width 900 and height 270000 / 315 = 857.
        val height = width * 300 / 315
        imContent?.layoutParams?.height = height
        imContent?.requestLayout()
        ivJump?.setOnClickListener {
            try {
                // An empty jumpUrl skips navigation, but the listener and dismissal still run.
                val jumpUrl = simpleInfo?.jumpUrl ?: ""
                if (jumpUrl.isNotEmpty()) {
                    ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation()
                }
                contentClickListener?.onClick(it)
                if (dimissDefault) dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The tracking calls sit outside the try, so the click is still recorded when
            // navigation or the listener throws.
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        btnClose?.setOnClickListener {
            try {
                // Dismisses only while a host activity exists and is not finishing.
                if (activity != null && !activity!!.isFinishing) dismissAllowingStateLoss()
            }catch (e:Exception){
                e.printStackTrace()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The listener is read at tap time, so it can be set before or after show. Passing false
     * leaves the dialog open after the listener runs.
     */
    fun setOnContentClickListener(listener: View.OnClickListener,dismissDefault: Boolean = true) {
        this.dimissDefault = dismissDefault
        this.contentClickListener = listener
    }

    /**
     * This runs after onViewCreated, so the views are already bound when loadActivityView fills
     * them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadActivityView()
    }

    fun show(info:SimpleInfo) {
        try {
            simpleInfo = info
            // A null or non-FragmentActivity last activity makes this cast throw. The catch below
            // swallows it, and the dialog is then not shown.
            val activity = ActivityLifecycle.lastActivity as FragmentActivity
            if (!activity.isFinishing) {
                show(activity.supportFragmentManager, TAG)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun showByNet(context: Context,info: SimpleInfo) {
        // Returns without loading when there is no image URL, the context is not an Activity, or
        // that activity is finishing.
        if (info.imgUrl.isEmpty() || context !is Activity || context.isFinishing) return
        Glide.with(context)
            .asDrawable()
            .load(info.imgUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Drawable>() {
                // Shows the dialog once the image has been downloaded
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Storing the drawable lets loadActivityView use it directly instead of
                    // starting a second load.
                    info.drawable = resource
                    show(info)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun loadActivityView() {
        // If simpleInfo is null, for example after the fragment is recreated without a call to
        // show, the dialog keeps its bare layout.
        if (imContent != null && simpleInfo != null && activity != null) {
            val round = RoundColorDrawable()
            // Non-empty colors go through Color.parseColor; a malformed or empty string keeps the
            // drawable's own default color.
            if (simpleInfo?.buttonColor != "") try { round.setColor(Color.parseColor(simpleInfo?.buttonColor)) } catch (e: Exception) { e.printStackTrace() }
            ivJump?.background = round
            ivJump?.text = simpleInfo?.buttonCopy
            if (simpleInfo?.buttonCopyColor != "") try { ivJump?.setTextColor(Color.parseColor(simpleInfo?.buttonCopyColor)) } catch (e: Exception) { e.printStackTrace() }

            // The image source is picked in priority order: the ready drawable, then imgUrl, then
            // imageResource, and otherwise a request with no model.
            if (simpleInfo?.drawable != null){
                simpleInfo?.drawable?.let {  imContent?.setImageDrawable(it) }
            }else {
                val glide: RequestBuilder<Drawable> = Glide.with(activity!!).asDrawable()
                val imgUrl = simpleInfo?.imgUrl ?: ""
                val imageRes = simpleInfo?.imageResource ?: 0
                (if (imgUrl.isNotEmpty()) glide.load(imgUrl) else if (imageRes != 0) glide.load(imageRes) else glide)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(imContent!!)
            }
        }
    }


    /**
     * All fields have defaults, so empty strings mean "not set". The drawable is mutable so
     * showByNet can attach the downloaded image.
     */
    data class SimpleInfo (val imgUrl:String = "",
                           val jumpUrl:String = "",
                           val buttonCopy:String = "",
                           val buttonColor:String = "",
                           val buttonCopyColor:String = "",
                           var imageResource:Int = 0,
                           var drawable: Drawable? = null)
}
