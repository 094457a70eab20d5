/*
 * Fetches industry rotation prosperity data and turns it into bubble-chart data for the view.
 * loadData runs a network call on an IO coroutine and hands the bean to startPostData.
 * startPostData finds a prosperity threshold, sorts the industries by crowd, splits them into two
 * groups and wraps each group in its own BubbleDataSet on the bean before posting it to data.
 * start only fills isPurchase with the purchase status, so it is independent of loadData, and
 * jumpSubscribe sends goods info for the same product type to JumpSubscribeObserver.
 */
package com.calnetor.iia.stockmarket.industry.forecast.third

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.data.BaseBubbleEntry
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.common.Service
import com.calnetor.iia.stockmarket.industry.common.bean.Graph
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryProsperityBean
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.PurchaseBean
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both LiveData fields are written from background threads with postValue, except when the user is
 * logged out, where isPurchase is set directly.
 */
class IndustryProsperityViewModel : ViewModel() {
    val data by lazy { MutableLiveData<IndustryProsperityBean>() }
    val isPurchase by lazy { MutableLiveData<Boolean>() }

    private val service by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Service::class.java)
    }
    /**
     * The lookup can return null, so every use goes through a safe call and does nothing when no
     * IBalanceService is registered.
     */
    private val balanceService by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    fun start() {
        requestPurchase()
    }

    fun loadData() {
        // The request runs only while no bean has been posted, and a failure leaves data null, so
        // a later call tries again.
        if (data.value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    startPostData(service?.getIndustryRotationProsperity(CommonConfig.INSTANCE.rrpMammonSubUrl)?.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null result posts nothing, so observers keep their previous value.
     */
    private fun startPostData(result: IndustryProsperityBean?) {
        if (result != null) {
            // 1 景气度排名第十的 prosperity 作为阈值，不足十个时为 0
            val prosperity = result.graphList?.sortedWith(::compareByProsperity)?.let {
                // With 12 industries sorted by descending prosperity, index 9 is the tenth-highest
                // value, so at least ten industries meet the threshold (more with ties).
                if (it.size >= 10) {
                    it[9].prosperity
                } else null
            } ?: 0f

            // 2 按拥挤度升序排序
            result.graphList = result.graphList?.sortedWith(::compareByCrowd)

            // 3 散点图的不同颜色
            val set1 = mutableListOf<Graph>()
            val set2 = mutableListOf<Graph>()

            result.graphList.orEmpty().forEach {
                val crowd = it.crowd ?: 0f  //拥挤度
                val trend = it.trend ?: 0f  //趋势
                val prosperityItem = it.prosperity ?: 0f  //景气度
                // A missing crowd, trend or prosperity counts as 0, so an industry with no data
                // passes the crowd and trend tests and passes the prosperity test when the
                // threshold is 0.
                if (crowd <= 0f && trend >= 0 && prosperityItem >= prosperity) {
                    set2.add(it)
                } else {
                    set1.add(it)
                }
            }

            //其余行业散点（蓝色）
            val weakEntries =
                set1.map {
                    BaseBubbleEntry(
                        xData = it.crowd ?: 0f,
                        yData = it.trend ?: 0f,
                        cycleScale = it.prosperity ?: 0f,
                        data = it,
                        markText = it.industryName
                    )
                }

            //拥挤度不高于 0、趋势不低于 0 且景气度达到阈值的行业散点（橙色）
            val strongEntries =
                set2.map {
                    BaseBubbleEntry(
                        xData = it.crowd ?: 0f,
                        yData = it.trend ?: 0f,
                        cycleScale = it.prosperity ?: 0f,
                        data = it,
                        markText = it.industryName
                    )
                }

            //散点颜色
            val sets = mutableListOf<BubbleDataSet>()
            // Only non-empty groups become datasets, so an empty graphList gives a BubbleData with
            // no sets instead of an empty series.
            if (weakEntries.isNotEmpty()) {
                val dataSet1 = BubbleDataSet(weakEntries, "\u884c\u4e1a\u666f\u6c14\u5ea6").apply {
                    color = Color.parseColor("#353D7DFF")
                    valueTextColor = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
                }
                sets.add(dataSet1)
            }

            if (strongEntries.isNotEmpty()) {
                val dataSet2 = BubbleDataSet(strongEntries, "\u884c\u4e1a\u666f\u6c14\u5ea6").apply {
                    color = Color.parseColor("#35FF950A")
                    valueTextColor =
                        ContextCompat.getColor(Utils.getContext(), R.color.color_FF950A)
                }
                sets.add(dataSet2)
            }
            result.bubbleData = BubbleData(sets.toList())

            data.postValue(result)
        }
    }

    /**
     * Sorts by descending prosperity. A null prosperity on b compares as 0 and a null on a makes
     * the pair equal, so null values do not get a fixed position.
     */
    private fun compareByProsperity(a: Graph, b: Graph) = b.prosperity?.compareTo(a.prosperity ?: 0f) ?: 0
    /**
     * Sorts by ascending crowd, with the same null handling as the prosperity comparator.
     */
    private fun compareByCrowd(a: Graph, b: Graph) = a.crowd?.compareTo(b.crowd ?: 0f) ?: 0

    private fun requestPurchase() {
        // When logged out, isPurchase.value is set synchronously, which means start must be called
        // on the main thread. When logged in, the answer is posted later from the observer, and an
        // error counts as not purchased.
        if (User.isLogin()) {
            balanceService?.fetchPurchaseStatus(EMallToolKit.INDU_ROTATE)?.subscribe(object :
                NextErrorObserver<PurchaseBean>() {
                override fun onError(e: Throwable) {
                    isPurchase.postValue(false)
                }

                override fun onNext(t: PurchaseBean) {
                    isPurchase.postValue(t.isPurchase)
                }
            })
        } else
            isPurchase.value = false
    }

    /**
     * Nothing happens if balanceService is null. Otherwise the goods-info stream is passed through
     * RxJavaUtils.observableIoToMain before JumpSubscribeObserver receives it.
     */
    fun jumpSubscribe() {
        balanceService?.fetchGoodsInfoByType(EMallToolKit.INDU_ROTATE)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(JumpSubscribeObserver())
    }
}
