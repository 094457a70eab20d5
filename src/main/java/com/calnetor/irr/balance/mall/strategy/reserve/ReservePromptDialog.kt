/*
 * Shows a full-screen contact dialog whose title, hints and reserve button change with promptEnum.
 * It lets the user copy or dial a number, save the card as an image, or fire a subscribe callback.
 * The caller sets promptEnum and onSubscribeClick before the view is created, because
 * onViewCreated reads them once to set visibility and wire the listeners. Views are looked up into
 * nullable fields, so every later access is null-guarded. show(FragmentManager) adds the dialog
 * under a fixed tag only when no fragment with that tag is already present.
 */
package com.calnetor.irr.balance.mall.strategy.reserve

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager

import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.irr.balance.R
import com.tbruyelle.rxpermissions2.RxPermissions

class ReservePromptDialog : BaseFullScreenDialogFragment() {

    companion object {
        private const val TAG = "ReservePromptDialog"
    }

    /**
     * Read only in onViewCreated, so changing it after the view exists does not reconfigure the
     * dialog. The default, RESERVE, is the only mode that shows btnReserve.
     */
    var promptEnum = ReservePromptEnum.RESERVE

    private var tvWeChatNum: AppCompatTextView? = null
    private var tvMobile: AppCompatTextView? = null
    private var tvTitle: AppCompatTextView? = null
    private var tvReserveHint1: AppCompatTextView? = null
    private var tvReserveHint2: AppCompatTextView? = null
    private var btnReserve: AppCompatTextView? = null
    private var tvCopy: AppCompatTextView? = null
    private var ivClose: AppCompatImageView? = null
    private var ivQRCode : AppCompatImageView? = null

    private var cardView : CardView? = null

    /**
     * Called by btnReserve after dismiss(). If it is left null, the button only closes the dialog.
     */
    var onSubscribeClick: (() -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.balance_dialog_reserve_prompt
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvWeChatNum = view.findViewById(R.id.tvWeChatNum)
        tvMobile = view.findViewById(R.id.tvMobile)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvReserveHint1 = view.findViewById(R.id.tvReserveHint1)
        tvReserveHint2 = view.findViewById(R.id.tvReserveHint2)
        btnReserve = view.findViewById(R.id.btnReserve)
        tvCopy = view.findViewById(R.id.tvCopy)
        ivClose = view.findViewById(R.id.ivClose)
        ivQRCode = view.findViewById(R.id.ivQRCode)
        cardView = view.findViewById(R.id.cardView)

        tvWeChatNum?.text = "咨询人员微信号：13000000000"
        tvMobile?.text = "13000000000"


        // Every branch sets the visibility of the title, both hints and the button explicitly, so
        // the result never depends on the layout defaults for those views. SERVICE_ONLY shows the
        // title and one hint. The other two modes use the same hint texts and differ only in
        // whether btnReserve is visible.
        when (promptEnum) {
            ReservePromptEnum.SERVICE_ONLY -> {
                tvTitle?.visibility = View.VISIBLE
                tvReserveHint1?.visibility = View.GONE
                tvReserveHint2?.visibility = View.VISIBLE
                btnReserve?.visibility = View.GONE
                tvReserveHint2?.setText(R.string.balance_before_reserve_prompt)
            }
            ReservePromptEnum.SERVICE_WITH_OPENED -> {
                tvTitle?.visibility = View.GONE
                tvReserveHint1?.visibility = View.VISIBLE
                tvReserveHint2?.visibility = View.VISIBLE
                btnReserve?.visibility = View.GONE
                tvReserveHint1?.setText(R.string.balance_reserve_success_prompt)
                tvReserveHint2?.setText(R.string.balance_after_reserve_prompt)
            }
            ReservePromptEnum.RESERVE -> {
                tvTitle?.visibility = View.GONE
                tvReserveHint1?.visibility = View.VISIBLE
                tvReserveHint2?.visibility = View.VISIBLE
                btnReserve?.visibility = View.VISIBLE
                tvReserveHint1?.setText(R.string.balance_reserve_success_prompt)
                tvReserveHint2?.setText(R.string.balance_after_reserve_prompt)
            }
        }

        ivClose?.setOnClickListener {
            dismiss()
        }
        // A long press asks for storage write permission. It then renders the whole cardView, not
        // just the QR image, to a bitmap, saves it to the album and toasts the outcome. Returning
        // true consumes the long click, so no normal click follows.
        ivQRCode?.setOnLongClickListener {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({ aBoolean ->
                if (aBoolean) {
                    //保存Bitmap
                    val context = context ?: return@subscribe
                    val bitmap = ImageUtils.view2Bitmap(cardView)
                    if (ScopedStorageCompatUtils.addBitmapToAlbum(context, bitmap)) {
                        ToastUtils.showShortToast(context, "二维码图片保存成功")
                    }else{
                        ToastUtils.showShortToast(context, "二维码图片保存失败")
                    }
                } else {
                    ToastUtils.showShortToast(context, "保存失败，未授权访问磁盘的权限")
                }
            }, {

            }, {

            })
            true
        }
        // Copies the fixed number to the clipboard only while the fragment has a context. The
        // toast uses the clicked view's context.
        tvCopy?.setOnClickListener {
            context?.let { mContext ->
                val phoneNumber = "13000000000"
                ClipboardUtils.copyToClipboard(mContext, phoneNumber)
                Toast.makeText(it.context, "复制成功", Toast.LENGTH_SHORT).show()
            }
        }
        // Requests CALL_PHONE through the host activity, then opens the dialer with the number
        // filled in via ACTION_DIAL. Nothing happens while the fragment has no activity.
        tvMobile?.setOnClickListener {
            val activity = activity
            if (activity != null) {
                RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe({aBoolean ->
                    if (aBoolean) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        Toast.makeText(activity, "拨打电话的权限被拒绝", Toast.LENGTH_SHORT).show()
                    }
                }, {

                }, {

                })
            }
        }
        // Dismisses first, then notifies the caller.
        btnReserve?.setOnClickListener {
            dismiss()
            onSubscribeClick?.invoke()
        }
    }

    /**
     * Prevents stacked copies when this is called repeatedly. Once a fragment exists under TAG,
     * later calls return without showing another.
     */
    fun show(fm: FragmentManager) {
        if (fm.findFragmentByTag(TAG) == null) {
            show(fm, TAG)
        }
    }
}
