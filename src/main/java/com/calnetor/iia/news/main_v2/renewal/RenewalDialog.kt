/*
 * Shows a full-screen dialog with a validity hint, a close icon and a subscribe button.
 * setValidity stores the hint and writes it to the view only once the view exists, so it can be
 * called before or after showing, and the hint survives recreation through the saved state bundle.
 * show adds the dialog under TAG only when the manager holds no fragment with that tag.
 */
package com.calnetor.iia.news.main_v2.renewal

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.news.R

class RenewalDialog : BaseFullScreenDialogFragment() {
    companion object {
        const val TAG = "RenewalDialog"
        /**
         * Bundle key for the hint; onSaveInstanceState writes it and onCreate reads it back.
         */
        private const val KEY_VALIDITY_HINT = "validity_hint"
    }

    /**
     * Set through setValidity; kept across recreation through the saved instance state.
     */
    private var mValidityHint: String = ""

    var onSubscribeClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null saved string replaces the current hint.
        savedInstanceState?.getString(KEY_VALIDITY_HINT)?.let { mValidityHint = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_VALIDITY_HINT, mValidityHint)
    }

    override fun getLayoutResId(): Int {
        return R.layout.news_kechuang_renewal_dialog;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_validity).text = mValidityHint

        // Rounded backgrounds are applied only on API 16 and above; older devices keep whatever
        // the layout defines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            requireView().findViewById<TextView>(R.id.tv_validity).background = ShapeUtils.createRectRadius(R.color.color_10W1, 13)
            requireView().findViewById<TextView>(R.id.tv_subscribe).background = ShapeUtils.createRectRadii(R.color.color_W1,0,0,0,0,8,8,8,8)
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_subscribe).setOnClickListener {
            // The listener runs before dismiss, and with a null listener the tap still closes the
            // dialog.
            onSubscribeClickListener?.onClick(it)
            dismiss()
        }
    }

    fun setValidity(days: Int) {
        mValidityHint = "您的科创板专栏还有${days}天有效期"
        // 视图未创建时只保存文案，等onViewCreated再显示
        if (view?.findViewById<TextView>(R.id.tv_validity) != null) {
            requireView().findViewById<TextView>(R.id.tv_validity).text = mValidityHint
        }
    }

    fun show(fm: FragmentManager) {
        if (fm.findFragmentByTag(TAG) == null) {
            super.show(fm, TAG)
        }
    }

}
