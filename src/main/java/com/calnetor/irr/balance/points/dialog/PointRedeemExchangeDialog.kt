/*
 * Full-screen dialog that shows a redeem code, optionally with a password, and offers to open a
 * link and to copy the values. showDialog stores the title, url, code and password in fields
 * before calling show, because onViewCreated reads them to choose the layout. A null or empty
 * password shows only the single-code container; otherwise the code and password appear in
 * separate rows. Each copy button copies the text currently in its own view and shows a toast. The
 * use button tries to open the url in another app.
 */
package com.calnetor.irr.balance.points.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.irr.balance.R

class PointRedeemExchangeDialog : BaseFullScreenDialogFragment() {
    /**
     * These stay empty strings until showDialog runs, which may set them to null; a null text
     * shows as empty.
     */
    private var title: String? = ""
    private var url: String? = ""
    private var code: String? = ""
    private var password: String? = ""

    override fun getLayoutResId(): Int = R.layout.balance_point_redeem_exchange_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = title
        // Example: code ABC with password null fills tv_redeem_code_single, while code ABC with
        // password 123 fills tv_redeem_code and tv_redeem_password.
        if (password.isNullOrEmpty()) {
            view.findViewById<View>(R.id.rl_password_container).visibility = View.GONE
            view.findViewById<View>(R.id.rl_code_container).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_redeem_code_single).text = code
        } else {
            view.findViewById<View>(R.id.rl_password_container).visibility = View.VISIBLE
            view.findViewById<View>(R.id.rl_code_container).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_redeem_code).text = code
            view.findViewById<TextView>(R.id.tv_redeem_password).text = password
        }

        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_use).setOnClickListener {
            // If no app can handle the url, startActivity throws; the catch shows a toast instead
            // of crashing, and the dialog is dismissed either way.
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                view.context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShortToastSafe(context, "跳转链接不符合规范")
                try {
                    e.printStackTrace()
                } catch (e: Exception) {
                    ToastUtils.showShortToastSafe(context, "跳转链接不符合规范")
                    e.printStackTrace()
                }
            }
            dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tv_redeem_code_copy)?.setOnClickListener {
            val code = view.findViewById<TextView>(R.id.tv_redeem_code)?.text?.toString() ?: ""
            ClipboardUtils.copyToClipboard(it.context, code)
            ToastUtils.showShortToastSafe(it.context, "复制成功！")
        }
        view.findViewById<TextView>(R.id.tv_redeem_password_copy)?.setOnClickListener {
            val password = view.findViewById<TextView>(R.id.tv_redeem_password)?.text?.toString() ?: ""
            ClipboardUtils.copyToClipboard(it.context, password)
            ToastUtils.showShortToastSafe(it.context, "复制成功！")
        }
        view.findViewById<TextView>(R.id.tv_redeem_code_copy_single)?.setOnClickListener {
            // Reads the single-code view, which holds the code in the no-password layout.
            val password = view.findViewById<TextView>(R.id.tv_redeem_code_single)?.text?.toString() ?: ""
            ClipboardUtils.copyToClipboard(it.context, password)
            ToastUtils.showShortToastSafe(it.context, "复制成功！")
        }
    }

    fun showDialog(fm: FragmentManager, title: String?, url: String?, code: String?, password: String?) {
        this.title = title
        this.url = url
        this.code = code
        this.password = password
        show(fm, "PointRedeemExchangeDialog")
    }
}
