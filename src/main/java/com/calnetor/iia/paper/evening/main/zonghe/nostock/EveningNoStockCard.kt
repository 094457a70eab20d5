/*
 * Sets up a status card whose description is replaced when eveningInfoData's none flag is set,
 * reading EveningPaperMainViewModel scoped to the host activity, and makes the whole card open the
 * stock search route.
 */
package com.calnetor.iia.paper.evening.main.zonghe.nostock

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean
import com.calnetor.iia.paper.evening.main.EveningPaperMainViewModel

class EveningNoStockCard(context: Context) : BaseStatusCardView(context) {
    override fun getLayout(): Int {
        return R.layout.paper_evening_no_stock_card
    }

    override fun onViewCreated(view: View?) {
        if (view != null) {
            val model = ViewModelProvider(view.context as FragmentActivity).get(EveningPaperMainViewModel::class.java)
            // While no value has been loaded yet, the layout's default description stays.
            if (null != model.eveningInfoData.value){
                val eveningStatusBean: EveningStatusBean = model.eveningInfoData.value as EveningStatusBean
                if(eveningStatusBean.none){
                    view.findViewById<TextView>(R.id.tv_no_stock_desc).text = "股市那么大，没一个股票是你看得上的吗？\n加点自选吧，机器人迫切想为你分析 …"
                }
            }
            // The listener is on the root view, so a tap anywhere on the card navigates to
            // /selfstock/search.
            view.setOnClickListener {
                ARouter.getInstance()
                    .build("/selfstock/search")
                    .navigation()
            }
        }
    }

    override fun destroy() {
    }
}
