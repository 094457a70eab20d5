/*
 * Binds a list cell. When the cell bean is a StockAiPaperBean, it fills tv_content and sets a
 * click handler on the whole item view. The click path depends on whether the bean has an id. With
 * an id, it looks up IReportService through ARouter, requests report authorization, and opens the
 * paper only after that call delivers a result. Without one, it posts a routing event on the bus.
 * Beans of any other type leave the view untouched.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.report

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.response.StockAiPaperBean
import com.calnetor.irr.rrp_api.report.IReportService
import com.calnetor.irr.rrp_api.report.bean.AiReportAuthBean

class ReportAiPaperHolder(context: Context, val itemView: View?) : BaseHolder<CellBean>(context, itemView) {
    override fun setContent(context: Context?, bean: CellBean?) {
        if (bean is StockAiPaperBean) {
            // An item with an id but no title still gets the same fixed default text that id-less
            // items show.
            if (bean.id != null) {
                itemView?.findViewById<TextView>(R.id.tv_content)?.let {
                    it.text = bean.title ?: "由专业团队梳理研报干货，为您挖掘研报中的投资线索，发现有投资价值的公司"
                }
            } else {
                itemView?.findViewById<TextView>(R.id.tv_content)?.let {
                    it.text = "由专业团队梳理研报干货，为您挖掘研报中的投资线索，发现有投资价值的公司"
                }
            }
            // The id is read again inside the listener rather than captured from the branch above.
            itemView?.setOnClickListener {
                val id = bean.id
                if (id != null) {
                    // If the service lookup yields null, the click does nothing.
                    ARouter.getInstance().navigation(IReportService::class.java)?.let { service ->
                        service.fetchReportV5Auth()?.subscribe(object : NextObserver<AiReportAuthBean>() {
                            override fun onNext(t: AiReportAuthBean) {
                                // Navigation happens only in onNext, so the paper opens only after
                                // the authorization request emits a result.
                                service.onJumpDgAiPaper("$id")
                            }
                        })
                    }
                } else {
                    // Id-less items hand routing to the main activity through the bus event
                    // instead of the report service.
                    BusManager.getBus().post(AppMainActivityRouterEvent("aiPaper"))
                }
            }
        }
    }
}
