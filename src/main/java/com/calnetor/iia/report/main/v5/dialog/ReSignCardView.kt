/*
 * Shows a card whose image depends on which of three links is set, and opens that link through
 * ARouter when its button is tapped. `show()` stores the sign-reject flag and the three URLs, then
 * calls `render()`, which picks a type code, looks up its drawable and shows or hides the root
 * view. The click handler reads the same stored URLs in the same priority order (sign, then return
 * visit, then contract), so the target matches the image shown. `onViewCreated` must run before
 * `show()`, since `render()` does nothing while `clRoot` is null.
 */
package com.calnetor.iia.report.main.v5.dialog

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.report.R

class ReSignCardView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    // 1: re-sign, 2: sign, 3: return visit, 4: contract
    private val contentMap: Map<Int, Int> by lazy {
        mapOf(
            1 to R.drawable.report_bg_report_resign,
            2 to R.drawable.report_bg_report_sign,
            3 to R.drawable.report_bg_report_return_visit,
            4 to R.drawable.report_bg_report_sign
        )
    }

    private var clRoot: View? = null
    private var ivCard: AppCompatImageView? = null
    private var btnArea: View? = null

    /**
     * Only changes the image chosen for a sign link (1 instead of 2); the click handler does not
     * read it.
     */
    private var signReject: Boolean = false
    private var signUrl: String? = null
    private var returnVisitUrl: String? = null
    private var contractUrl: String? = null

    override fun getLayout(): Int {
        return R.layout.report_dialog_resign
    }

    override fun onViewCreated(view: View?) {
        if (view == null) {
            return
        }
        clRoot = view.findViewById(R.id.cl_root)
        ivCard = view.findViewById(R.id.iv_card)
        btnArea = view.findViewById(R.id.btn_area)

        btnArea?.setOnClickListener {
            var jumpUrl = ""
            if (!signUrl.isNullOrBlank()) {
                try {
                    jumpUrl = Uri.parse(signUrl).buildUpon()
                        .appendQueryParameter(
                            "redirectUrl",
                            "sampleapp://m.example/app/main?tab=aiPaper"
                        ).build().toString()
                } catch (e: Exception) {
                    // If building the URI throws, the raw sign URL is used without the redirect
                    // parameter.
                    jumpUrl = signUrl ?: ""
                }
            } else {
                if (!returnVisitUrl.isNullOrBlank()) {
                    jumpUrl = returnVisitUrl ?: ""
                } else if (!contractUrl.isNullOrBlank()) {
                    jumpUrl = contractUrl ?: ""
                }
            }
            // Navigation errors are caught and printed, and the card is hidden on the next line
            // whether or not navigation succeeded.
            try {
                ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            clRoot?.visibility = View.GONE
        }
        clRoot?.setOnClickListener {
            // 拦截点击事件
        }
    }

    /**
     * Replaces all four stored values on each call, so a null argument clears an earlier URL
     * before re-rendering.
     */
    fun show(
        signReject: Boolean,
        signUrl: String?,
        returnVisitUrl: String?,
        contractUrl: String?
    ) {
        this.signReject = signReject
        this.signUrl = signUrl
        this.returnVisitUrl = returnVisitUrl
        this.contractUrl = contractUrl
        render()
    }

    private fun render() {
        val signUrl = signUrl
        val returnVisitUrl = returnVisitUrl
        val contractUrl = contractUrl
        // Example: `signUrl` blank, `returnVisitUrl` set, `contractUrl` set gives 3, so the
        // return-visit image is shown; all three blank gives -1, and the card is hidden.
        val type = when {
            !signUrl.isNullOrBlank() -> {
                if (!signReject) 2 else 1
            }

            !returnVisitUrl.isNullOrBlank() -> {
                3
            }

            !contractUrl.isNullOrBlank() -> {
                4
            }

            else -> {
                -1
            }
        }
        val resId = contentMap[type]
        // When views are not bound yet, visibility and image stay unchanged.
        clRoot?.let { view ->
            resId?.let {
                view.visibility = View.VISIBLE
                ivCard?.setImageResource(it)
            } ?: kotlin.run {
                view.visibility = View.GONE
            }
        }
    }

    override fun destroy() {

    }
}
