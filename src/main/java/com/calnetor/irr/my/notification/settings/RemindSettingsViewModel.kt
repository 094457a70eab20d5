/*
 * Loads reminder settings through a service obtained via ARouter, applies them to the shared model
 * and publishes the result with postValue, so callbacks may arrive on any thread. After each
 * successful settings load, it requests the column update count into a second LiveData. A failed
 * request posts null instead.
 */
package com.calnetor.irr.my.notification.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.rrp_api.notification.bean.ColumnPushCountNetBean
import com.calnetor.irr.rrp_api.notification.service.IRemindSettingService

class RemindSettingsViewModel : ViewModel() {
    /**
     * The lazy delegate defers the service lookup until the first request.
     */
    private val settingService: IRemindSettingService by lazy { ARouter.getInstance().navigation(IRemindSettingService::class.java) }
    val settingsLiveData = MutableLiveData<List<RemindViewBean>>()
    val columnCountLiveData = MutableLiveData<ColumnPushCountNetBean>()
    fun getRemindSettings() {
        settingService.getRemindSettings()
                .map {
                    // An empty response and a null one both leave the shared flags untouched and
                    // return the list as it is.
                    if (it.isEmpty())
                        RemindSettingsModel.revertRemindSettings(null)
                    else
                        RemindSettingsModel.revertRemindSettings(it)
                }
                .subscribe(object : NextErrorObserver<List<RemindViewBean>>() {
                    override fun onError(e: Throwable) {
                        settingsLiveData.postValue(null)
                    }

                    override fun onNext(t: List<RemindViewBean>) {
                        settingsLiveData.postValue(t)
                        // The count request is chained here, so it runs only when settings loaded
                        // successfully.
                        getColumnPushCount()
                    }
                })
    }

    fun getColumnPushCount() {
        settingService.getUserColumnUpdateCount().subscribe(object : NextErrorObserver<ColumnPushCountNetBean>() {
            override fun onError(e: Throwable) {
                columnCountLiveData.postValue(null)
            }

            override fun onNext(t: ColumnPushCountNetBean) {
                columnCountLiveData.postValue(t)
            }
        })
    }


    /**
     * Forwards a single switch change to the service; nothing here updates the local bean.
     */
    fun setRemindItem(id: Int, isPush: Boolean, type: String) {
        settingService.setRemindItem(id, isPush, type)
    }

}
