/*
 * Debug host screen that boots the shared libraries on creation and, from a button handler, opens
 * the floating console and polls a test endpoint through a client carrying the console's network
 * interceptor. onCreate must run first, because onConsole depends on the router and utilities it
 * initialises. Each poll result is written through DYLog.
 */
package com.calnetor.common.whoseyourdaddy.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.ClientHelper
import com.calnetor.common.net.Environment
import com.calnetor.common.net.RetrofitHelper
import com.calnetor.common.net.interceptor.DebugToolInterceptor
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.debug.test.Constant
import com.calnetor.common.whoseyourdaddy.debug.test.TestBean
import com.calnetor.common.whoseyourdaddy.debug.test.TestService
import com.calnetor.common.whoseyourdaddy.log.DYLog
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_utils.Utils
import com.calnetor.whoseyourdaddy_api.WydService
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wyd_activity_main)

        // Utilities and the router are initialised before anything looks up services or needs the
        // app context.
        Utils.init(this)
        ARouter.init(application)

        ARouter.openLog()
        ARouter.openDebug()

        // The environment is assigned before init() so that initialisation sees the staging
        // setting.
        Cloud.environment = Environment.STG
        Cloud.setPromotionId("").init()
    }

    fun onConsole(view: View) {
        WhoseYourDaddy.open()

        // The console service is looked up through the router, which needs ARouter.init from
        // onCreate.
        val interceptor = DebugToolInterceptor(ARouter.getInstance().navigation(WydService::class.java))
        val client = ClientHelper().isDebug(true)
            .addInterceptor(interceptor)
            .build()
        val test = RetrofitHelper(client, Constant.BASE_URL).build().create(TestService::class.java)

        // First tick after 100 ms, then one every 3000 ms; each call to onConsole starts another
        // such stream.
        Observable.interval(100, 3000, TimeUnit.MILLISECONDS)
                .subscribe {
                    test.test().subscribe(object : BaseNetObserver<TestBean>() {
                        override fun doNext(t: TestBean?) {
                            // A null bean or a null date is logged as "--".
                            DYLog.i(t?.date ?: "--")
                        }

                        override fun doError(e: Throwable?) {
                        }

                        override fun doComplete() {
                        }
                    })
                }
    }
}
