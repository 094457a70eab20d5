/*
 * Loads and saves the essence screen's reminder settings through an IRemindSettingService found by
 * ARouter. getEssenceSettings fetches all settings, converts them with RemindSettingsModel and
 * keeps only the four essence reminder types, then emits the list on settings, or null on error.
 * setupEssenceSettings sends edited settings and emits the service's Boolean on confirmResult, or
 * null when the input is empty or the call fails. Both flows are built with no replay, so a value
 * emitted while nobody collects is lost; the UI must collect before calling these methods.
 */
package com.calnetor.irr.my.notification.essence

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.notification.settings.RemindSettingsModel
import com.calnetor.irr.my.notification.settings.RemindViewBean
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import com.calnetor.irr.rrp_api.notification.bean.RemindSetting
import com.calnetor.irr.rrp_api.notification.service.IRemindSettingService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EssenceViewModel : ViewModel() {

    /**
     * ARouter resolves the service on first use, when one of the methods below first runs.
     */
    private val settingService: IRemindSettingService by lazy {
        ARouter.getInstance().navigation(IRemindSettingService::class.java)
    }

    private val _settings = MutableSharedFlow<List<RemindViewBean>?>()
    val settings: SharedFlow<List<RemindViewBean>?> = _settings.asSharedFlow()

    private val _confirmResult = MutableSharedFlow<Boolean?>()
    val confirmResult: SharedFlow<Boolean?> = _confirmResult.asSharedFlow()

    /**
     * 精洗模块配置的消息类型
     */
    private val essenceTypeList: List<RemindTypeEnum> = listOf(
        RemindTypeEnum.EDITOR_SELECTIVE,
        RemindTypeEnum.UPDATE_REMINDER,
        RemindTypeEnum.VIP_TOOL_UPDATE,
        RemindTypeEnum.TRIAL_DISCOUNT
    )

    fun getEssenceSettings() {
        settingService.essenceSettings
            .compose(RxJavaUtils.observableIoToMain())
            .map { netBean ->
                val result: List<RemindViewBean>
                // An empty response is passed on as null, the same as a missing one.
                result = if (!netBean.isNullOrEmpty()) {
                    RemindSettingsModel.revertRemindSettings(netBean)
                } else {
                    RemindSettingsModel.revertRemindSettings(null)
                }

                // This starts as the shared immutable empty list and becomes a mutable list only
                // on the first match, so the cast below only ever sees a MutableList; with no
                // matches, the empty list is emitted.
                var viewBeanList = emptyList<RemindViewBean>()
                for (item in result) {
                    // The filter keeps the converted order: if five beans come back and two have
                    // essence types, those two are emitted in their original order.
                    if (item.remindTypeEnum in essenceTypeList) {
                        if (viewBeanList.isEmpty()) {
                            viewBeanList = mutableListOf()
                        }

                        (viewBeanList as MutableList<RemindViewBean>).add(item)
                    }
                }

                return@map viewBeanList
            }.subscribe(object : NextErrorObserver<List<RemindViewBean>>() {
                override fun onNext(item: List<RemindViewBean>) {
                    // emit is a suspend call, so it runs in a coroutine in viewModelScope from
                    // inside the Rx callback.
                    viewModelScope.launch { _settings.emit(item) }
                }

                override fun onError(e: Throwable) {
                    // Null marks a failed load, which differs from an empty list, meaning no
                    // essence types were present.
                    viewModelScope.launch { _settings.emit(null) }
                }
            })
    }

    fun setupEssenceSettings(settings: List<RemindSetting>?) {
        // With null or empty input, the service is not called and the UI gets null, as on failure.
        if (settings.isNullOrEmpty()) {
            viewModelScope.launch { _confirmResult.emit(null) }
            return
        }

        settingService.setRemindItems(settings)
            .subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(item: Boolean) {
                    // The service's true or false is passed through unchanged.
                    viewModelScope.launch { _confirmResult.emit(item) }
                }

                override fun onError(e: Throwable) {
                    viewModelScope.launch { _confirmResult.emit(null) }
                }
            })
    }

    /**
     * Calls the service directly; nothing is emitted on either flow.
     */
    fun storeCancelRecord() {
        settingService.storeCancelRecord()
    }
}
