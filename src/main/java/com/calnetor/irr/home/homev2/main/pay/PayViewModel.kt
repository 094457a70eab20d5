/*
 * Fetches the payment details of a feed item, turns them into display strings, and submits the
 * payment. start requests the details and maps them into a HolderStringBean: title, price,
 * vendor-point deduction, amount still due, balance, a button label and a column promotion line.
 * As a side effect it stores mData, mNeedPayMoney and mNeedRecharge. feedPay reads that state, so
 * it does nothing until start's request has succeeded, and then either pays or routes to the
 * recharge page. Results reach the view through infoData, resultData and toasts, and dumpColumn
 * opens the linked column.
 */
package com.calnetor.irr.home.homev2.main.pay

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean
import com.calnetor.iia.news.clue.detail.FeedCardDetailActivity
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.common.FeedRequest
import com.calnetor.irr.home.common.RequestKt
import com.calnetor.irr.home.common.bean.pay.PayFeedInfoBean
import com.calnetor.irr.home.common.bean.pay.PayFeedResponseBean
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver

class PayViewModel: ViewModel() {

    /**
     * Last successful payment info; null until start's response has code >= 0 and data, which
     * feedPay and dumpColumn both check.
     */
    private var mData: PayFeedInfoBean? = null
    /**
     * Card opened in FeedCardDetailActivity after a successful payment.
     */
    private var mFeedBean: FeedListBean.DataBean.ListBean? = null
    /**
     * Balance minus amount due; a negative value sends feedPay to the recharge page instead of
     * paying.
     */
    private var mNeedRecharge: Double = 0.0
    /**
     * Price minus vendor-point deduction, in the same units as the server price, which is divided
     * by 100 for display.
     */
    private var mNeedPayMoney: Long = 0
    /**
     * Used only for payFeed; fetching goes through the lazily built feedRequest.
     */
    private var mRequest = RequestKt()

    private val feedRequest: FeedRequest by lazy {
        FeedRequest()
    }

    private var mPayData = MutableLiveData<HolderStringBean>()

    val infoData: MutableLiveData<HolderStringBean>
        get() = mPayData

    private var mResaultData = MutableLiveData<Boolean>()

    /**
     * Receives true after a successful payment and false from onError; the known error codes in
     * feedPay post nothing here.
     */
    val resultData: MutableLiveData<Boolean>
        get() = mResaultData

    /**
     * The mapping writes mData and the amount fields, so any later feedPay call uses the figures
     * from the most recent successful response.
     */
    fun start(feedBean: FeedListBean.DataBean.ListBean, lifecycle: LifecycleProvider<*>) {
        mFeedBean = feedBean
        feedRequest.getFeedPayment(feedBean.id.toString())
            .map(object : Function<BaseRrpBean<*>, HolderStringBean> {
                override fun apply(t: BaseRrpBean<*>): HolderStringBean {
                    val price: Long
                    val totalVendorP: Long
                    val data = HolderStringBean()
                    // On a negative code or null data, the bean is returned with no strings set
                    // and the stored state is left unchanged.
                    if (t.code >= 0 && t.data != null) {
                        mData = t.data as PayFeedInfoBean?
                        data.firstStr = (t.data as PayFeedInfoBean?)?.title!!
                        data.secondStr = "¥ ${NumberFormatUtils.number2Round((t.data as PayFeedInfoBean?)?.price?.price!!.div(100.0))}"
                        // Without a balance, the third to sixth strings stay unset and
                        // mNeedRecharge keeps its previous value (0.0 at first), so feedPay will
                        // attempt payment.
                        if ((t.data as PayFeedInfoBean?)?.balance != null) {
                            var bean: PayFeedInfoBean.VendorPoLongBean
                            val payPrice = (t.data as PayFeedInfoBean?)?.price!!.price
                            var point = payPrice
                            val vendorPoints = arrayListOf<PayFeedInfoBean.VendorPoLongBean>()
                            val sourcePoints = (t.data as PayFeedInfoBean?)?.vendorPoints
                            if (sourcePoints != null) {
                                // 按顺序用积分抵扣价格，只计入有分组名称的积分
                                for (item in sourcePoints) {
                                    // Example: price 1000 with points [300 grouped, 500 ungrouped,
                                    // 900 grouped] takes 300, skips the 500 and cuts the 900 to
                                    // 700, so point ends at 0.
                                    if (point <= 0) break
                                    bean = PayFeedInfoBean.VendorPoLongBean()
                                    if ((item.groupDisplay != null) and (item.groupDisplay != "")) {
                                        bean.id = item.id
                                        vendorPoints.add(bean)
                                        if (point >= item.amount) {
                                            bean.amount = item.amount
                                            point -= item.amount.toLong()
                                        } else {
                                            bean.amount = point.toInt()
                                            point = 0
                                        }
                                    }
                                }
                            }
                            // The sum is capped at payPrice, so the amount due computed below is
                            // never negative.
                            totalVendorP = vendorPoints.sumBy { it.amount }.toLong().let {
                                if (payPrice < it) {
                                    return@let payPrice
                                } else {
                                    return@let it
                                }
                            }
                            data.thirdStr = "¥ -${NumberFormatUtils.number2Round(totalVendorP / 100.0)}"
                            price = (t.data as PayFeedInfoBean?)?.balance!!.deposit
                            mNeedPayMoney = payPrice - totalVendorP
                            data.fourThStr = NumberFormatUtils.number2Round(mNeedPayMoney / 100.0)
                            data.fifthStr = "余额：${NumberFormatUtils.number2Round(price / 100.0)}"
                            // Example: deposit 500 and amount due 0 give mNeedRecharge 500, so
                            // feedPay proceeds to pay.
                            mNeedRecharge = (price - mNeedPayMoney).toDouble()
                            // Checked in order: a short balance wins over a zero amount due, and
                            // otherwise the third label is shown.
                            data.sixthStr = if (price < mNeedPayMoney) "余额不足，去充值"
                            else if (mNeedPayMoney <= 0) "确认支付"
                            else "余额支付"
                        }
                        // A free column shows only its name; otherwise a positive discount is
                        // added to the label, divided by 100 like the prices.
                        if (((t.data as PayFeedInfoBean?)?.roboColumn != null) and ((t.data as PayFeedInfoBean?)?.price != null)) {
                            if ((t.data as PayFeedInfoBean?)?.roboColumn!!.free!!) {
                                data.seventhStr = (t.data as PayFeedInfoBean?)?.roboColumn!!.name.toString()
                            } else {
                                val discount = ((t.data as PayFeedInfoBean?)?.roboColumn!!.discount!!).toLong()
                                if (discount > 0) {
                                    data.seventhStr = "购买[${(t.data as PayFeedInfoBean?)?.roboColumn!!.name}]立省${NumberFormatUtils.number2Round(discount / 100.0)}元"
                                } else {
                                    data.seventhStr = "购买[${(t.data as PayFeedInfoBean?)?.roboColumn!!.name}]"
                                }
                            }
                        }
                    }
                    return data
                }
            })
            .compose(RxJavaUtils.observableIoToMain())
            .compose(lifecycle.bindToLifecycle<HolderStringBean>())
            .subscribe(object : DisposableObserver<HolderStringBean>() {
                // Fetch errors are dropped, so infoData is not updated and stays at its last
                // value.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onNext(t: HolderStringBean) {
                    // postValue is used so the update is delivered to observers on the main
                    // thread.
                    mPayData.postValue(t)
                }

            })

    }

    /**
     * Rebuilds the point list from mData rather than reusing the preview's list, so both follow
     * the same ordering and grouping rules.
     */
    fun feedPay(lifecycle: LifecycleProvider<*>) {
        if (mData == null) return
        // The recharge check uses mNeedRecharge from start; with a null price nothing is sent, but
        // the function still returns without recharging.
        if (mNeedRecharge >= 0) {
            if (mData?.price != null) {
                val points = arrayListOf<PayFeedInfoBean.VendorPoLongBean>()

                var price = mData!!.price!!.price
                // Entries are taken in server order, and as in the preview only those with a
                // groupDisplay count. The last entry used may be cut to the remaining price. Without
                // vendor points the payment is sent with none.
                for (item in mData!!.vendorPoints.orEmpty()) {
                    if (price <= 0) break
                    if (item.groupDisplay.isNullOrEmpty()) continue
                    val bean = PayFeedInfoBean.VendorPoLongBean()
                    bean.id = item.id
                    bean.groupDisplay = item.groupDisplay
                    points.add(bean)
                    if (price >= item.amount) {
                        bean.amount = item.amount
                        price -= item.amount.toLong()
                    } else {
                        bean.amount = price.toInt()
                        price = 0
                    }
                }

                // The price entry's id, not the feed id, identifies what is being bought.
                mRequest.payFeed(mData!!.price!!.id, points).compose(lifecycle.bindToLifecycle<PayFeedResponseBean>())
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribe(object : DisposableObserver<PayFeedResponseBean>() {
                            override fun onComplete() {

                            }

                            override fun onNext(t: PayFeedResponseBean) {
                                // On success the article is opened before resultData is set to
                                // true and a toast is shown.
                                if (t.code >= 0) {
                                    //跳转文章界面
                                    if (mFeedBean != null) {
                                        FeedCardDetailActivity.show(mFeedBean!!)
                                    }
                                    mResaultData.postValue(true)
                                    Toast.makeText(Utils.getContext(), "支付成功！", Toast.LENGTH_SHORT).show()
                                } else {
                                    // These four codes only show a specific toast; any other
                                    // negative code goes through onError, which posts false and
                                    // shows the generic failure toast.
                                    when (t.code) {
                                        -501 -> Toast.makeText(Utils.getContext(), "商品订单号重复！", Toast.LENGTH_SHORT).show()
                                        -516 -> Toast.makeText(Utils.getContext(), "该商品对应的订单已创建，请前往订单模块完成支付！", Toast.LENGTH_SHORT).show()
                                        -515 -> Toast.makeText(Utils.getContext(), "该商品已完成付款，请刷新页面！", Toast.LENGTH_SHORT).show()
                                        -409 -> Toast.makeText(Utils.getContext(), "当前账户金额已发生变化，请重新确认！", Toast.LENGTH_SHORT).show()
                                        else -> onError(Throwable(t.message))
                                    }

                                }

                            }

                            /**
                             * 支付失败
                             */
                            override fun onError(e: Throwable) {
                                mResaultData.postValue(false)
                                Toast.makeText(Utils.getContext(), "支付失败", Toast.LENGTH_SHORT).show()
                            }
                        })
            }
            return
        } else {
            // Reached only when the balance is below the amount due.
            ARouter.getInstance().build("/wallet/recharge").navigation()
        }

    }

    /**
     * 跳转专栏
     */
    fun dumpColumn() {
        // Does nothing until start has stored a response that includes a column.
        if (mData != null) {
            if (mData!!.roboColumn != null) {
                ARouter.getInstance().build("/feed/goods/detail/column").withLong("columnId", mData!!.roboColumn!!.id).navigation()
            }
        }
    }
}
