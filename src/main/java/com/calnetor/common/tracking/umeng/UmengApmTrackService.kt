/*
 * Reports APM data through the Umeng analytics SDK. Issue reports go to ApmTrack on an IO
 * coroutine. A thread-count sampler built on an RxJava interval averages the live thread count and
 * sends it as a Thread_Count_Info event. Every onNext call and every restart of
 * onReportThreadInfos share the sampler's list, counter and subscription.
 */
package com.calnetor.common.tracking.umeng

import android.content.Context
import com.calnetor.common_utils.Utils
import com.calnetor.whoseyourdaddy_api.IApmTrackService
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class UmengApmTrackService : IApmTrackService {

    override fun init(context: Context) {
    }

    @Override
    override fun onReportIssue(type: String, issue: JSONObject) {
        // Runs the report on an IO coroutine so the caller returns at once; the service passes
        // itself along with the issue.
        GlobalScope.launch(Dispatchers.IO) {
            ApmTrack.reportIssue(type, this@UmengApmTrackService, issue)
        }
    }

    /**
     * Reads a long value, capping values above 60000 to 20000; returns 0 when it can't be read.
     */
    fun mapFilterBigLong(issue: JSONObject, key: String): Long {
        var long = 0L;
        try {
            // getLong throws for a missing or non-numeric key, which lands in the catch and leaves
            // 0; for example 75000 becomes 20000, while 60000 stays as it is.
            long = issue.getLong(key)
            if (long > 60000) {
                long = 20000
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return long
    }

    private val threadSimplingList: MutableList<Int> by lazy { mutableListOf<Int>() }

    private var samplingCount = 0

    private var disposableObserver: DisposableObserver<Long>? = null

    override fun onReportThreadInfos() {
        // Stops a still-active sampler so only one interval feeds the shared state; samplingCount
        // and the list are not reset, so a restart carries on from the running count.
        if (disposableObserver?.isDisposed != true) {
            disposableObserver?.dispose()
            disposableObserver = null
        }
        // Samples the thread count every 5 seconds and reports the average every 20 samples
        disposableObserver = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeWith(object : DisposableObserver<Long>() {
                    override fun onNext(t: Long) {
                        samplingCount++
                        threadSimplingList.add(Thread.getAllStackTraces().size)
                        // Fires on every 20th tick, that is every 100 seconds at one sample per 5
                        // seconds; twenty samples averaging 41.5 are sent as 41 after truncation.
                        if (samplingCount % 20 == 0) {
                            if (threadSimplingList.isNotEmpty()) {
                                val threadCount = threadSimplingList.average()
                                threadSimplingList.clear()
                                if (!threadCount.isNaN()) {
                                    val count = threadCount.toInt()
                                    if (count > 0) {
                                        MobclickAgent.onEventObject(Utils.getContext(), "Thread_Count_Info", mapOf("threadCount" to count))
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
    }

}
