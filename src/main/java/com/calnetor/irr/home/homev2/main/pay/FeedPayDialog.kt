/*
 * Shows a bottom-anchored payment dialog for one feed item, which is passed in the fragment
 * arguments as a JSON string. showPay serializes the item and shows the dialog. Both onViewCreated
 * and onResume call initViewModel, which creates PayViewModel and its observers once and parses
 * the item back once. onResume then starts the view model with the item: infoData fills seven text
 * views, and a true resultData closes the dialog. The pay button calls feedPay, while the column
 * description calls dumpColumn and then closes.
 */
package com.calnetor.irr.home.homev2.main.pay

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R

class FeedPayDialog : BaseFullScreenDialogFragment() {


    private var mViewModel: PayViewModel?=null
    private var mBean: FeedListBean.DataBean.ListBean? = null
    private var mTvFeedTitle: TextView? = null
    private var mTvFeedPrice: TextView? = null
    private var mTvFeedCouponPrice: TextView? = null
    private var mTvPayPrice: TextView? = null
    private var mTvAccountMoney: TextView? = null
    private var mTvBtnPay: TextView? = null
    private var mTvFeedColumnDesc: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is adjusted here, once the dialog exists: its height wraps the content and
        // its gravity pins it to the bottom of the screen.
        dialog!!.window?.apply {
            attributes.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            attributes.windowAnimations = R.style.ActivityDialogStyle
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the text views are looked up. That order is harmless because the
        // observers read those fields only when LiveData delivers, which happens after the
        // fragment starts.
        initViewModel()
        mTvFeedTitle = view.findViewById(R.id.tv_feed_title)
        mTvFeedPrice = view.findViewById(R.id.tv_feed_price)
        mTvFeedCouponPrice = view.findViewById(R.id.tv_feed_coupon_price)
        mTvAccountMoney = view.findViewById(R.id.tv_account_money)
        mTvPayPrice = view.findViewById(R.id.tv_pay_price)
        mTvFeedColumnDesc = view.findViewById(R.id.tv_feed_column_desc)
        RxJavaUtils.viewClick(mTvFeedColumnDesc, View.OnClickListener {
            mViewModel!!.dumpColumn()
            dismiss()
        })
        RxJavaUtils.viewClick(view.findViewById(R.id.tv_btn_close), View.OnClickListener {
            dismiss()
        })
        mTvBtnPay = view.findViewById(R.id.tv_btn_pay)
        mTvBtnPay!!.background =ShapeUtils.createRectRadius(R.color.color_R1, 4)
        RxJavaUtils.viewClick(mTvBtnPay, View.OnClickListener {
            mViewModel!!.feedPay(this)
        })
    }

    override fun getLayoutResId() = R.layout.home_feed_pay_dialog

    private fun initViewModel() {
        // The null guard makes repeated calls from onViewCreated and onResume add the observers
        // only once, so each update is not applied twice.
        if (null == mViewModel) {
            mViewModel = PayViewModel()
            // The observers use this fragment as lifecycle owner, so they go away with the dialog.
            mViewModel!!.infoData.observe(this, Observer { bean: HolderStringBean? ->
                bean?.let {
                    mTvFeedTitle!!.text = it.firstStr
                    mTvFeedPrice!!.text = it.secondStr
                    mTvFeedCouponPrice!!.text = it.thirdStr
                    mTvPayPrice!!.text = it.fourThStr
                    mTvAccountMoney!!.text = it.fifthStr
                    mTvBtnPay!!.text = it.sixthStr
                    mTvFeedColumnDesc!!.text = it.seventhStr
                }
            })
            // Only a true result closes the dialog; a false result leaves it open.
            mViewModel!!.resultData.observe(this, Observer<Boolean> { t ->
                if (t!!) {
                    dismiss()
                }
            })
        }
        // The key "info" holds the string stored by showPay, and reading it as a Serializable
        // works because String is Serializable. The item is parsed only on the first call.
        if (null == mBean) {
            val string = arguments!!.getSerializable("info") as String
            mBean = GsonUtils.changeGsonToBean(string, FeedListBean.DataBean.ListBean::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        initViewModel()
        // This runs on every resume, so the payment info is requested again each time the dialog
        // returns to the foreground.
        mViewModel?.start(mBean!!, this)
    }

    companion object {
        fun showPay(bean: FeedListBean.DataBean.ListBean, manager: FragmentManager) {
            val newFragment = FeedPayDialog()
            val bundle = Bundle()
            // The item travels as a JSON string, so its class needs no Parcelable support. The
            // class name is also used as the fragment tag.
            bundle.putString("info", GsonUtils.createGsonString(bean))
            newFragment.arguments = bundle
            newFragment.show(manager, FeedPayDialog::class.java.name)
        }
    }
}
