package com.calnetor.irr.my.notification.essence

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.common_cloud.webmail.bean.WebMailBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.my.notification.common.bean.NoticeCommonInfoBean
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean
import com.calnetor.irr.rrp_api.notification.service.IRemindSettingService
import io.reactivex.Observable

class NotificationEssenceViewModel : BasePageViewModel<NoticeCommonInfoBean>() {

    private val remindService by lazy {
        ARouter.getInstance().navigation(IRemindSettingService::class.java)
    }

    var settings: List<UserCollectionNetBean>? = null
    val subscribeData = MutableLiveData<Boolean>()
    fun openSetDialog(): DialogFragment? {
        return remindService?.getEssenceDialog()
    }

    override fun startRequest(page: Int) {
        // The loading state is shown only when nothing is listed yet, so paging and refreshing a
        // filled list keep the current rows.
        if (list.isNullOrEmpty()) {
            loading()
        }
        // Read into a local so the null check and the use below see the same value.
        val currentSettings = settings
        (if (currentSettings == null) {
            remindService.essenceSettings
        } else {
            Observable.just(currentSettings)
        }).flatMap {
            // Caches the settings so later pages reuse them until the activity clears the field.
            settings = it
            // For example, pushed types "A" and "B" give "A,B".
            val styles = checkStyleList(it).joinToString(separator = ",")
            // With no pushed types, the network call is skipped and an empty bean flows through to
            // the map step.
            if (styles.isEmpty()) {
                Observable.just(WebMailBean())
            } else {
                WebMailManager.getWebMailListByStyles(page, 20, styles)
            }
        }.map {
            it.content?.run {
                // The total count becomes the paging limit that onNewDataList receives through
                // getMaxSize().
                maxSize = totalcount
                newList.mapIndexed { i, webMailDetail ->
                    NoticeCommonInfoBean(webMailDetail).apply {
                        // 标题去掉"萝卜投研"
                        if (webMailDetail.subject.contains("萝卜投研")){
                            webMailDetail.subject = (webMailDetail.subject.replace("萝卜投研",""))
                        }
                        title = webMailDetail.subject
                        // Year and month characters become dashes and the day character is
                        // dropped, so "3月5日" becomes "3-5".
                        time = TimeUtils.getTimeElapse(webMailDetail.receiveTimestamp)
                            .replace("月", "-")
                            .replace("年", "-")
                            .replace("日", "")
                        content = webMailDetail.content
                        if (page == 1 && i == 0) {
                            index = 0
                        }
                    }
                }.toMutableList()
            } ?: mutableListOf()
        }.compose(RxJavaUtils.observableIoToMain<MutableList<NoticeCommonInfoBean>>())
            .subscribe(object : NextObserver<List<NoticeCommonInfoBean>>() {
                override fun onNext(t: List<NoticeCommonInfoBean>) {
                    onNewDataList(t, getMaxSize())
                }
            })
    }

    private fun checkStyleList(it: List<UserCollectionNetBean>): List<String> {
        val list = mutableListOf<String>()
        var hasPush = false
        for (bean in it) {
            if (bean.isIsPush) {
                list.add(bean.type)
                hasPush = true
            }
        }
        // postValue is used because this runs inside flatMap, which may run off the main thread
        // before the IO-to-main switch.
        subscribeData.postValue(hasPush)
        return list
    }

}
