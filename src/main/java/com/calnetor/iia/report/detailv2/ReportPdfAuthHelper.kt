/*
 * Decides whether a gated report page may open and shows the blocking message itself. It returns
 * true when access was blocked, either by a toast or by the exchange-and-buy dialog, and false
 * when the caller may proceed.
 */
package com.calnetor.iia.report.detailv2

import androidx.fragment.app.FragmentManager

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.report.common.bean.ReportAuthBean
import com.calnetor.iia.report.common.bean.ReportInfoBean

object ReportPdfAuthHelper {

    fun checkShowVipDialog(fm: FragmentManager, reportAuth: ReportAuthBean?, pdfInfo: ReportInfoBean?): Boolean {
        // A missing privilege wins over read authorization. Null pdfInfo skips this check.
        if (pdfInfo != null && !pdfInfo.hasPrivilege) {
            ToastUtils.showShortToast(Utils.getContext(), "您没有权限阅读这篇研报原文")
        } else if (reportAuth == null || !reportAuth.readAuth) {
            ReportExchangeAndBuyDialog(reportAuth?.member).show(fm, "ReportExchangeAndBuyDialog")
        } else {
            return false
        }
        return true
    }
}
