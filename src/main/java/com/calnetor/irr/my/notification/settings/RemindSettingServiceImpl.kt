/*
 * Reads and updates the user's remind and push permissions through a shared Request, mapping
 * server responses to lists of UserCollectionNetBean. When data is missing or of another type, the
 * result is an empty list. Writes send the change and then refresh local state through
 * RemindSettingsModel and AppPushNotificationManager. It also decides whether to show the essence
 * subscription dialog, using per-account SPUtils keys: a first-open flag, a cancel counter and the
 * last cancel time. storeCancelRecord writes that timestamp, and needDisplayEssenceDialog reads
 * it.
 */
package com.calnetor.irr.my.notification.settings

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.My
import com.calnetor.irr.my.notification.AppPushNotificationManager
import com.calnetor.irr.my.notification.common.network.Request
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import com.calnetor.irr.rrp_api.notification.bean.ColumnPushCountNetBean
import com.calnetor.irr.rrp_api.notification.bean.RemindSetting
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean
import com.calnetor.irr.rrp_api.notification.bean.UserPermissionNetBean
import com.calnetor.irr.rrp_api.notification.service.IRemindSettingService

import io.reactivex.Observable

class RemindSettingServiceImpl : IRemindSettingService {

    /**
     * One Request is created lazily and shared by every call.
     */
    private val request by lazy { Request() }

    // 获取提醒设置信息
    override fun getRemindSettings(vararg filterTypes: RemindTypeEnum): Observable<List<UserCollectionNetBean>> {
        return request.getUserPushPermission().map {
            val data = it.data as? UserPermissionNetBean
            // With no filter types every collection item is returned. Otherwise an item is kept
            // only if its type maps through RemindSettingsModel to one of the given RemindTypeEnum
            // values; items with no mapping are dropped.
            val collection = if(filterTypes.isNotEmpty()) data?.collection?.filter{
                filterTypes.contains(RemindSettingsModel.getViewBeanByServiceEnum(it.type)?.remindTypeEnum)
            } else data?.collection
            collection ?: listOf()
        }
    }

    // 罗博精选设置信息
    override fun getEssenceSettings(): Observable<List<UserCollectionNetBean>> {
        return request.getRoboEssencePermission().map {
            val data = it.data as? UserPermissionNetBean
            data?.collection ?: listOf()
        }
    }

    // 获取精选数据是否订阅
    override fun hasSubscribedWithEssence(): Observable<Boolean> {
        return getEssenceSettings().map {
            // True when at least one essence item has push on; an empty list gives false.
            it.any { it.isIsPush }
        }
    }

    // 更改提醒设置信息，根据是否推送更新用户推送设置
    override fun setRemindItem(id: Int, isPush: Boolean, type: String) {
        // Subscribed here with no scheduler, and nothing is returned, so the caller cannot observe
        // the result.
        request.updateUserPushPermission(id, isPush, type)
            .map {
                // A response with a code other than 1, or with no data, still calls
                // revertRemindSetting(null). onNext then updates the local push set from the
                // isPush argument, not from the response.
                if(it.code == 1 && it.data != null){
                    return@map RemindSettingsModel.revertRemindSetting(it.data as UserCollectionNetBean)
                }else return@map RemindSettingsModel.revertRemindSetting(null)
            }.subscribe(object : NextObserver<List<RemindViewBean>>(){
                override fun onNext(t: List<RemindViewBean>) {
                    if(isPush){
                        AppPushNotificationManager.addUserSet(type)
                    }else{
                        AppPushNotificationManager.removeUserSet(type)
                    }
                }
            })
    }

    // 更改提醒设置信息，根据更改的结果，判断是否有推送设置
    override fun setRemindItems(settings: MutableList<RemindSetting>): Observable<Boolean> {
        return request.updateUserPushPermissions(settings).map {
            // An empty server result skips the model update and yields false.
            val isEmpty = it.isEmpty()
            if(!isEmpty) RemindSettingsModel.revertRemindSettings(it)
            !isEmpty
        }
    }

    // 获取是否展示弹窗
    override fun needDisplayEssenceDialog(): Observable<Boolean>{
        // map runs after the main-thread compose, so the SPUtils reads and writes below happen on
        // the main thread.
        return hasSubscribedWithEssence().compose(RxJavaUtils.observableIoToMain()).map {
            if(!it){
                // The first check for an unsubscribed account returns true once and clears the
                // flag, so later checks fall through to the timestamp rule.
                val isFirst = SPUtils.getInstance().get(Utils.getContext(), getKey(KEY_FIRST_OPEN), true, My) as Boolean
                if(isFirst){
                    SPUtils.getInstance().put(Utils.getContext(), getKey(KEY_FIRST_OPEN), false, My)
                    true
                }else{
                    val timestamp = SPUtils.getInstance().get(Utils.getContext(), getKey(KEY_CANCEL_TIMESTAMP), 0L, My) as Long
                    // Shows again only when more than 60 days (60*24*60*60*1000 = 5,184,000,000
                    // ms) have passed since the last stored cancel. Without a stored cancel, the
                    // default 0 is compared against the current server time.
                    IiaTimeManager.getServerTimeStamp() - timestamp > 60*24*60*60*1000L
                }
            }else false
        }
    }

    // 获取精选弹窗
    override fun getEssenceDialog(): DialogFragment?{
        // Returns null when the route does not resolve to a DialogFragment.
        val fragment = ARouter.getInstance().build("/my/dialog/remind/essence").navigation()
        return if(fragment is DialogFragment) fragment else null
    }

    override fun getUserColumnUpdateCount(): Observable<ColumnPushCountNetBean?> {
        return request.getUserColumnUpdateCount().flatMap {
            // Completes without a value unless code is 1 and data is present.
            if(it.code == 1 && it.data != null) Observable.just<ColumnPushCountNetBean?>(it.data as ColumnPushCountNetBean) else Observable.empty<ColumnPushCountNetBean?>()
        }
    }

    // 存储取消记录
    override fun storeCancelRecord(){
        // Increments the cancel count and stores the current server time, which
        // needDisplayEssenceDialog uses as the start of the 60-day wait.
        val times = SPUtils.getInstance().get(Utils.getContext(),getKey(KEY_CANCEL_RECORD), 0, My) as Int
        SPUtils.getInstance().put(Utils.getContext(),getKey(KEY_CANCEL_RECORD), times + 1, My)
        SPUtils.getInstance().put(Utils.getContext(),getKey(KEY_CANCEL_TIMESTAMP), IiaTimeManager.getServerTimeStamp(), My)
    }

    // 获取某记录的key值
    private fun getKey(key: String): String{
        // Appends "#" and the account principal, so each account keeps its own flag, counter and
        // timestamp.
        return "$key#${User.getAccountBeanV2().principal}"
    }

    companion object{
        private const val KEY_FIRST_OPEN = "KEY_FIRST_OPEN"
        private const val KEY_CANCEL_RECORD = "KEY_CANCEL_RECORD"
        private const val KEY_CANCEL_TIMESTAMP = "KEY_CANCEL_TIMESTAMP"
    }

}
