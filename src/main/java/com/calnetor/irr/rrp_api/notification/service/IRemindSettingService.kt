package com.calnetor.irr.rrp_api.notification.service

import android.content.Context

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import com.calnetor.irr.rrp_api.notification.bean.ColumnPushCountNetBean
import com.calnetor.irr.rrp_api.notification.bean.RemindSetting
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean

import io.reactivex.Observable

/**
 * Obtained through ARouter as an IProvider; every call returns an Rx Observable except
 * setRemindItem, storeCancelRecord and getEssenceDialog, which give the caller no async result.
 */
interface IRemindSettingService : IProvider {
    /**
     * Empty default, so implementations need no setup when ARouter initialises the provider.
     */
    override fun init(context: Context?) {}
    /**
     * 获取 RRP 订阅内容
     */
    fun getRemindSettings(vararg filterTypes : RemindTypeEnum): Observable<List<UserCollectionNetBean>>

    /**
     * 获取精华版订阅内容
     */
    fun getEssenceSettings(): Observable<List<UserCollectionNetBean>>

    /**
     * 是否已经订阅过精华版
     */
    fun hasSubscribedWithEssence(): Observable<Boolean>

    /**
     * 设置 RRP 单条订阅内容
     */
    fun setRemindItem(id: Int, isPush : Boolean, type: String)

    /**
     * 批量设置 RRP 订阅内容
     */
    fun setRemindItems(settings: List<RemindSetting>): Observable<Boolean>

    /**
     * 获取用户可订阅的栏目更新描述
     */
    fun getUserColumnUpdateCount (): Observable<ColumnPushCountNetBean>

    fun getEssenceDialog(): DialogFragment

    fun needDisplayEssenceDialog(): Observable<Boolean>

    fun storeCancelRecord()
}
