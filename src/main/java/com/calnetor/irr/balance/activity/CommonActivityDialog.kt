/*
 * Shows a full-screen promotional dialog built from an ItemActivityInfo. The info must be passed
 * through show(fm, info) before the fragment is added, because loadActivityView reads it once the
 * host activity is created. The dialog loads a background image and up to two buttons, and a tap
 * on the background area either places a phone call after a permission request or routes to the
 * jump URL. Dismissal is forwarded to an optional external listener.
 */
package com.calnetor.irr.balance.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.utils.BalanceTrackUtils
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.tbruyelle.rxpermissions2.RxPermissions

class CommonActivityDialog : BaseFullScreenDialogFragment() {
    companion object {
        private const val TAG = "CommonActivityDialog"
    }

    /**
     * This is not saved to a Bundle, so a fragment recreated by the system sees null here and
     * dismisses itself in loadActivityView.
     */
    private var activityInfo: ItemActivityInfo? = null
    var onDialogDismissListener: DialogInterface.OnDismissListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.balance_dialog_fun_activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            dismissAllowingStateLoss()
            //首页-活动弹框层-关闭
            BalanceTrackUtils.clickCloseHomeActivityDialogTrack(activityInfo?.jumpUrl)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadActivityView()
    }

    fun show(fm: FragmentManager, activityInfo: ItemActivityInfo) {
        this.activityInfo = activityInfo
        show(fm, TAG)
    }

    /**
     * Ignores the tag argument and always adds under TAG, committing with state loss allowed so
     * showing after onSaveInstanceState does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, TAG)
        ft.commitAllowingStateLoss()
    }

    private fun loadActivityView() {
        // The local copy also lets the click lambdas below use a non-null value.
        val activityInfo = this.activityInfo ?: run {
            dismissAllowingStateLoss()
            return
        }
        if (activity != null) {
            view?.findViewById<ImageView>(R.id.ivActivityBg)?.also {
                Glide.with(activity!!)
                        .load(activityInfo.bgImgUrl)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(it)
            }
            // Both buttons are shown only when exactly two entries exist, and any other count
            // hides both. A null list leaves the layout's default visibility.
            activityInfo.buttons?.also {
                if (it.size != 2) {
                    view?.findViewById<View>(R.id.btn1)?.let { btn1 -> btn1.visibility = View.GONE }
                    view?.findViewById<View>(R.id.btn2)?.let { btn2 -> btn2.visibility = View.GONE }
                } else {
                    view?.findViewById<TextView>(R.id.btn1)?.let { btn1 ->
                        btn1.visibility = View.VISIBLE
                        btn1.text = it[0].title
                        Glide.with(activity!!)
                                .asBitmap()
                                .load(it[0].bgImgUrl)
                                .into(LoadActivityViewButton1Target(btn1))
                        // Each button navigates to its own entry's jumpUrl and closes the dialog,
                        // with no tracking call, unlike the background tap.
                        btn1.setOnClickListener { _ ->
                            ARouter.getInstance().build(Uri.parse(it[0].jumpUrl)).navigation()
                            dismissAllowingStateLoss()
                        }
                    }
                    view?.findViewById<TextView>(R.id.btn2)?.let { btn2 ->
                        btn2.visibility = View.VISIBLE
                        btn2.text = it[1].title
                        Glide.with(activity!!)
                                .asBitmap()
                                .load(it[1].bgImgUrl)
                                .into(LoadActivityViewButton2Target(btn2))
                        btn2.setOnClickListener { _ ->
                            ARouter.getInstance().build(Uri.parse(it[1].jumpUrl)).navigation()
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        // This listener is set even when the activity was null during loading, and its lambda
        // checks the activity again at click time.
        view?.findViewById<View>(R.id.bg_click_area)?.setOnClickListener {
            try {
                activity?.takeIf { f -> !f.isFinishing }?.apply {
                    if (!activityInfo.jumpUrl.isNullOrBlank()) {
                        val uri = Uri.parse(activityInfo.jumpUrl)
                        // For a tel URI the dialog stays open and no click is tracked. Other
                        // schemes navigate, dismiss and track.
                        if (uri.scheme == "tel" && isAdded) {
                            //拨打电话的
                            RxPermissions(this@CommonActivityDialog).request(Manifest.permission.CALL_PHONE)
                                    .subscribe(object : NextErrorObserver<Boolean>() {
                                        override fun onNext(t: Boolean) {
                                            if (t) {
                                                val intent = Intent(Intent.ACTION_CALL)
                                                // For an opaque URI such as "tel:12345" the host is
                                                // null, so the scheme-specific part "12345" is
                                                // dialed.
                                                intent.data = Uri.parse("tel:" + (uri.host ?: uri.schemeSpecificPart))
                                                this@CommonActivityDialog.startActivity(intent)
                                            } else {
                                                ToastUtils.showShortToast(context, "拒绝拨打电话的权限")
                                            }
                                        }

                                        override fun onError(e: Throwable) {
                                            // A permission request error is handled as a denial,
                                            // so the user sees the same toast.
                                            onNext(false)
                                        }
                                    })
                        } else {
                            ARouter.getInstance().build(uri).navigation()
                            dismissAllowingStateLoss()
                            //首页-活动弹框层-按钮
                            BalanceTrackUtils.clickHomeActivityDialogTrack(activityInfo.jumpUrl)
                        }
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The external listener runs after the base dismissal, whether the dialog was closed by a
     * button, the close icon or the background area.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissListener?.onDismiss(dialog)
    }

}
