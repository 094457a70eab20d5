/*
 * Fills the preview activity's routed fields from its launching intent. index comes from a plain
 * int extra, while graphInfo, pdfAuthInfo and pdfInfo are parsed from JSON string extras through
 * ARouter's SerializationService. When no SerializationService is registered, the three object
 * fields keep their current values and one error is logged for each.
 */
package com.calnetor.iia.report.detailv2.graph.preview

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.report.common.bean.ReportAuthBean
import com.calnetor.iia.report.common.bean.ReportInfoBean
import com.calnetor.iia.report.detailv2.graph.common.ReportGraphInfo

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `ReportGraphPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up again on every inject call; a null result leaves all three object fields
        // untouched.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ReportGraphPreviewActivity
        // A missing extra keeps the field's current value, which is 0 unless it was changed
        // earlier.
        substitute.index = substitute.intent.getIntExtra(
            "index", substitute.index
        )
        // Reads the extra keyed reportInfo, a name that differs from the field graphInfo; the
        // parsed result drives the pager and the PDF request.
        serializationService?.let {
            substitute.graphInfo = it.parseObject(
                substitute.intent.getStringExtra("reportInfo"), object :
                    TypeWrapper<ReportGraphInfo?>() {}.type
            )
        } ?: Log.e(
            "ARouter::",
            "You want automatic inject the field 'graphInfo' in class 'ReportGraphPreviewActivity' , then you should implement 'SerializationService' to support object auto inject!"
        )
        // pdfAuthInfo and pdfInfo are parsed the same way and are only used for the VIP dialog
        // check before a PDF fetch.
        serializationService?.let {
            substitute.pdfAuthInfo = it.parseObject(
                substitute.intent.getStringExtra("pdfAuthInfo"), object :
                    TypeWrapper<ReportAuthBean?>() {}.type
            )
        } ?: Log.e(
            "ARouter::",
            "You want automatic inject the field 'pdfAuthInfo' in class 'ReportGraphPreviewActivity' , then you should implement 'SerializationService' to support object auto inject!"
        )
        serializationService?.let {
            substitute.pdfInfo = it.parseObject(
                substitute.intent.getStringExtra("pdfInfo"), object :
                    TypeWrapper<ReportInfoBean?>() {}.type
            )
        } ?: Log.e(
            "ARouter::",
            "You want automatic inject the field 'pdfInfo' in class 'ReportGraphPreviewActivity' , then you should implement 'SerializationService' to support object auto inject!"
        )
    }
}
