/*
 * Renders one point record as a clickable card. onViewCreated finds the three text views and
 * installs a click listener. bindData fills the text views and stores the wrapper, which the
 * listener reads only when a click happens. Because of this, onViewCreated must run before
 * bindData, or the null views silently skip the text. A click either routes to the record's
 * entityPath through ARouter or opens the exchange result through ExchangeRewardHelper, depending
 * on pointType.
 */
package com.calnetor.irr.balance.points.detail

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.ExchangeRewardHelper

class PointDetailCardView(context: Context) : BaseStatusCardView(context) {

    /**
     * Left empty because the card holds no listeners or resources beyond its views.
     */
    override fun destroy() {

    }

    override fun getLayout(): Int {
        return R.layout.balance_point_detail_item
    }

    private var tvPoint: AppCompatTextView? = null
    private var tvTitle: AppCompatTextView? = null
    private var tvDate: AppCompatTextView? = null

    override fun onViewCreated(view: View?) {
        if (view != null) {
            tvTitle = view.findViewById(R.id.tv_title)
            tvDate = view.findViewById(R.id.tv_date)
            tvPoint = view.findViewById(R.id.tv_point)

            view.setOnClickListener {
                // The type is read at click time, so the listener reflects the most recent
                // bindData call.
                val type=mBean?.pointType
                // types 4 and 5 open their entity path, type 10 shows the exchange result
                if(type== 4 || type== 5 ){
                    if(!mBean?.entityPath.isNullOrBlank()){
                        // A malformed path or a failed navigation is caught and printed, so a bad
                        // record cannot crash the list.
                        try {
                            ARouter.getInstance().build(Uri.parse(mBean?.entityPath)).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if(type == 10){
                    // ExchangeRewardHelper needs a FragmentManager. When the context is not a
                    // FragmentActivity, clicking a type 10 card does nothing.
                    if (context is FragmentActivity) {
                        ExchangeRewardHelper.exchangeRewardResult(mBean?.name?.toString(), 10,
                            mBean?.entityPath, mBean?.redeemCode,
                            (context as FragmentActivity).supportFragmentManager, false )
                    }
                }
            }
        }
    }


    /**
     * Null data leaves the previous texts on screen but still clears mBean. After that, clicks
     * match no branch and do nothing.
     */
    fun bindData(data: IPointWrapper?) {
        if(data!=null){
            tvTitle?.text = data.name
            tvDate?.text = data.date
            tvPoint?.text = data.point
        }
        mBean=data
    }

    /**
     * This is the bound record shared between bindData and the click listener.
     */
    private var mBean: IPointWrapper? = null

}
