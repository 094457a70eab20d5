/*
 * Bridges the WydService API to the WhoseYourDaddy singleton; the running state mirrors whether
 * the log window's back door is open.
 */
package com.calnetor.common.whoseyourdaddy

import android.content.Context
import com.calnetor.whoseyourdaddy_api.WydService
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class WydServiceImpl : WydService {

    override fun init(context: Context) {

    }

    override fun isRunning(): Boolean {
        return WhoseYourDaddy.INSTANCE.isOpenBackDoor()
    }

    override fun postMsg(msg: IwydMsg) {
        Observable.just(msg)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    WhoseYourDaddy.INSTANCE.postMsg(it)
                }
    }


}
