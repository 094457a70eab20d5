/*
 * Keeps the recommendation preference in SPUtils storage under the My module. init must supply a
 * context first: until then reads return true and writes are dropped.
 */
package com.calnetor.irr.my.notification.settings

import android.content.Context
import com.calnetor.common_storage.SPUtils
import com.calnetor.irr.my.My
import com.calnetor.irr.rrp_api.settings.ISettingService

class SettingServiceImpl : ISettingService {

    override fun init(context: Context?) {
        // Storing the application context avoids holding on to whichever component called init.
        ctx = context?.applicationContext
    }

    private var ctx: Context? = null

    // Recommendation is on by default when no context has been set
    override val isRecommend: Boolean
        get() {
            val ctx = this.ctx ?: return true
            // Defaults to true when the key has never been stored.
            return SPUtils.getInstance().get(ctx, SP_KEY_RECOMMEND_SETTING, true, My) as Boolean
        }


    override fun storageRecommendSetting(isRecommend: Boolean) {
        ctx?.let {
            SPUtils.getInstance().put(it, SP_KEY_RECOMMEND_SETTING, isRecommend, My)
        }
    }

    companion object {
        private const val SP_KEY_RECOMMEND_SETTING = "SP_KEY_RECOMMEND_SETTING"
    }
}
