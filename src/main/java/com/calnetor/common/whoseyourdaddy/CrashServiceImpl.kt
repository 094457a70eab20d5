/*
 * Serves the crash records stored in the WhoseYourDaddy database as API beans, and opens the crash
 * list screen.
 */
package com.calnetor.common.whoseyourdaddy

import android.content.Context
import android.content.Intent
import com.calnetor.common.whoseyourdaddy.common.dao.CrashDaoBeanDao
import com.calnetor.common.whoseyourdaddy.crash.main.DYCrashActivity
import com.calnetor.common_utils.Utils
import com.calnetor.whoseyourdaddy_api.crash.CrashInfoBean
import com.calnetor.whoseyourdaddy_api.crash.ICrashService
import io.reactivex.Observable

class CrashServiceImpl : ICrashService {

    private var dao: CrashDaoBeanDao? = null

    override fun init(context: Context) {
    }

    override fun openCrashListActivity() {
        try {
            val intent = Intent(Utils.getContext(), DYCrashActivity::class.java)
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Utils.getContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCrashList(): Observable<List<com.calnetor.whoseyourdaddy_api.crash.CrashInfoBean>> {
        try {
            // The DAO is looked up once and cached. If the database session cannot be built, for
            // example when init never stored a context, the exception is caught and an empty list
            // is returned.
            if (dao == null) {
                dao = WhoseYourDaddy.INSTANCE.daoSession.crashDaoBeanDao
            }
            return Observable.just(dao)
                    .map{
                        // loadAll runs only when the Observable is subscribed, on the subscriber's
                        // thread, not when getCrashList is called.
                        dao?.loadAll()?.map {
                            com.calnetor.whoseyourdaddy_api.crash.CrashInfoBean(it.user, it.appInfo, it.threadInfo, it.crashInfo, it.timestamp)
                        } ?: mutableListOf()
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Observable.just(mutableListOf())
    }

}
