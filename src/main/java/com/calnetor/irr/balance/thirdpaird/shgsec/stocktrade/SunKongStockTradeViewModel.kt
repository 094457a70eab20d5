package com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream

/**
 * The broker's trade page: its stock query answers pass through here on their way to the page,
 * and the held stocks they list (D_2102, the stock code) can be synced to the self-selected list.
 */
class SunKongStockTradeViewModel : ViewModel() {

    /** The stocks of the last stock query answer. */
    val stocksData = MutableLiveData<List<Item>>()

    /** How many stocks the last sync added; null when it failed. */
    val syncSuccessCount = MutableLiveData<Int?>()

    private val client by lazy { OkHttpClient() }

    private val preferences
        get() = Utils.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Whether the sync still asks first: until the user says not to ask again. */
    val isUserCanAttention: Boolean
        get() = !preferences.getBoolean(KEY_NOT_ATTENTION, false)

    fun setUserNotAttention(notAgain: Boolean) {
        preferences.edit().putBoolean(KEY_NOT_ATTENTION, notAgain).apply()
    }

    /** Adds the queried stocks to the self-selected list. */
    fun upLoadSelfStock(context: Context) {
        val codes = stocksData.value.orEmpty().mapNotNull { it.D_2102?.takeIf(String::isNotBlank) }.distinct()
        val service = ARouter.getInstance().navigation(ISelfStockService::class.java)
        if (codes.isEmpty() || service == null) {
            syncSuccessCount.value = null
            return
        }
        service.addSelfStockStock(context, codes)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(added: Boolean) {
                    syncSuccessCount.value = if (added) codes.size else null
                }

                override fun onError(e: Throwable) {
                    syncSuccessCount.value = null
                }
            })
    }

    /**
     * Makes the page's stock query itself, keeps the stocks of its answer and hands the answer on
     * to the page; null (the web view asks on its own) when the query fails.
     */
    fun loadFromNet(request: WebResourceRequest): WebResourceResponse? = try {
        val builder = Request.Builder().url(request.url.toString())
        request.requestHeaders?.forEach { (name, value) -> builder.header(name, value) }
        client.newCall(builder.build()).execute().use { response ->
            val body = response.body?.string().orEmpty()
            stocksData.postValue(findStocks(body))
            val type = response.body?.contentType()
            WebResourceResponse(type?.let { "${it.type}/${it.subtype}" } ?: "application/json",
                "utf-8", ByteArrayInputStream(body.toByteArray()))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Every object in the answer that names a stock code, wherever the answer nests it. */
    private fun findStocks(body: String): List<Item> {
        val stocks = mutableListOf<Item>()
        fun walk(node: Any?) {
            when (node) {
                is JSONObject -> {
                    if (node.has(KEY_STOCK_CODE)) stocks.add(Item(node.optString(KEY_STOCK_CODE)))
                    node.keys().forEach { walk(node.opt(it)) }
                }
                is JSONArray -> (0 until node.length()).forEach { walk(node.opt(it)) }
            }
        }
        try {
            walk(if (body.trimStart().startsWith("[")) JSONArray(body) else JSONObject(body))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stocks
    }

    private companion object {
        const val PREFERENCES = "balance_sun_kong"
        const val KEY_NOT_ATTENTION = "not_attention"
        const val KEY_STOCK_CODE = "D_2102"
    }
}
