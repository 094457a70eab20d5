/*
 * Fills in a status card from flags held by EveningPaperMainViewModel, scoped to the host
 * activity, so the card sees the same eveningInfoData the activity loaded. If that value is still
 * null when the view is created, the layout's default text and image stay.
 */
package com.calnetor.iia.paper.evening.main.zonghe.nostock

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean
import com.calnetor.iia.paper.evening.main.EveningPaperMainViewModel

class EveningNoGoodCard(context: Context) : BaseStatusCardView(context) {
    override fun onViewCreated(view: View?) {
        if (view != null) {
            // The view's context must be a FragmentActivity, or this cast throws.
            val model = ViewModelProvider(view.context as FragmentActivity).get(EveningPaperMainViewModel::class.java)
            if (null != model.eveningInfoData.value){
                val eveningStatusBean: EveningStatusBean = model.eveningInfoData.value as EveningStatusBean
                if(eveningStatusBean.noneGood){
                    view.findViewById<TextView>(R.id.tv_not_des).text = "今天，沪深A股其他股票表现得太优秀了，你的自选们显得平平无奇…"
                    view.findViewById<ImageView>(R.id.im_not_type).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.paper_ic_evening_not_good))
                }
                // The flags are checked in sequence and each later one overwrites the description,
                // so if several are set, allLimitDown's text wins; only noneGood changes the
                // image.
                if(eveningStatusBean.allSuspension){
                    view.findViewById<TextView>(R.id.tv_not_des).text = "今天，你的自选们集体停牌了…"
                }
                if(eveningStatusBean.allLimitDown){
                    view.findViewById<TextView>(R.id.tv_not_des).text = "今天，你的自选们集体跌停了…"
                }
            }

            // The button opens the web home tab through ARouter, with the address built from the
            // configured base URL.
            view.findViewById<View>(R.id.btn_not_good).setOnClickListener {
                ARouter.getInstance()
                    .build(Uri.parse(CommonConfig.INSTANCE.mRobotWebBaseUrl + "/rrpapp/main?tab=home"))
                    .navigation()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.paper_evening_no_good_card
    }

    override fun destroy() {
    }
}
