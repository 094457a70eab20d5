/*
 * Shows a full-screen dialog with one drawable image, a close button and an optional text button.
 * Callers set the click callbacks and then call show with a SimpleInfo, which is stored before the
 * fragment is shown. onViewCreated binds the views and click handlers, and onActivityCreated then
 * loads the image and sets the text's visibility from the stored info. Image and text clicks run
 * their callback and dismiss the dialog, while close dismisses only while the activity is alive
 * and not finishing; every click is then reported to two analytics trackers.
 */
package com.calnetor.iia.module_common.view.dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommonSimpleDialog : BaseFullScreenDialogFragment() {

    private lateinit var ivContent: AppCompatImageView

    private lateinit var ivClose: AppCompatImageView

    private lateinit var tvNoHint: AppCompatTextView

    /**
     * Set only by show and not kept in saved state, so a fragment recreated by the system has null
     * here and loadActivityView shows nothing.
     */
    private var simpleInfo: SimpleInfo? = null

    /**
     * The JvmName on the setter keeps it from clashing on the JVM with setOnContentClickListener,
     * which would otherwise have the same name and signature.
     */
    @set:JvmName("onContentClickListenerValue") var onContentClickListener: ((View) -> Unit) = {}

    fun setOnContentClickListener(listener: (View) -> Unit) {
        onContentClickListener = listener
    }

    @set:JvmName("onNoHintClickListenerValue") var onNoHintClickListener: ((View) -> Unit) = {}

    fun setOnNoHintClickListener(listener: (View) -> Unit) {
        onNoHintClickListener = listener
    }

    override fun getLayoutResId(): Int = R.layout.common_simple_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivContent = view.findViewById<AppCompatImageView>(R.id.iv_content)
        ivClose = view.findViewById<AppCompatImageView>(R.id.iv_close)
        tvNoHint = view.findViewById<AppCompatTextView>(R.id.tv_no_hint)
        // The callback runs before dismissal, so it still sees the dialog attached.
        ivContent.setOnClickListener { v: View ->
            onContentClickListener.invoke(v)
            dismissAllowingStateLoss()
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        ivClose.setOnClickListener { v: View? ->
            try {
                // Dismissal is skipped when there is no activity or it is finishing, and any
                // exception is only printed so that click tracking still runs.
                if (getActivity() != null && !getActivity()!!.isFinishing) {
                    dismissAllowingStateLoss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        tvNoHint.setOnClickListener { v: View ->
            onNoHintClickListener.invoke(v)
            dismissAllowingStateLoss()
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadActivityView()
    }

    /**
     * info must be stored before show, because loadActivityView reads it only after the view
     * exists.
     */
    fun show(fm: FragmentManager, info: SimpleInfo) {
        simpleInfo = info
        show(fm, TAG)
    }

    private fun loadActivityView() {
        if (simpleInfo == null || getActivity() == null) {
            return
        }
        val imageResource = simpleInfo!!.imageResource
        // skipMemoryCache(true) keeps the bitmap out of Glide's memory cache, while
        // DiskCacheStrategy.ALL still caches it on disk.
        Glide.with(getActivity()!!)
                .asBitmap()
                .load(imageResource)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(ivContent)
        // With the default hasNoHint of false, the text is GONE and so takes no layout space.
        if (simpleInfo!!.hasNoHint) {
            tvNoHint.visibility = View.VISIBLE
        } else {
            tvNoHint.visibility = View.GONE
        }
    }

    data class SimpleInfo(
        @DrawableRes
        var imageResource: Int,
        var hasNoHint: Boolean = false
    )

    companion object {
        private const val TAG = "CommonSimpleDialog"
    }
}
