/*
 * Forwards notifications from the normal notification channel to SplashActivity, using the same
 * URI-as-data and pushBean-extra scheme as the company channel activity. Touch3dManager builds its
 * app shortcut intents against this activity. It attaches a context with the font scale reset to
 * 1.0, and if the base class's onCreate throws, it logs the error and finishes instead of
 * crashing.
 */
package com.calnetor.irr

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.calnetor.common_push.calnetor.DyNotificationBean
import com.calnetor.common_push.calnetor.NotificationNormalChannelActivity
import com.calnetor.irr.launch.splash.SplashActivity
import java.io.Serializable

class MainActivity : NotificationNormalChannelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
        }catch (e:Exception) {
            e.printStackTrace()
            // finish only ends this activity; whatever the base onCreate did before throwing is
            // not undone.
            finish()
        }
    }

    override fun onNotificationReceived(dyNotificationBean: DyNotificationBean?, uri: Uri?) {
        val intent = Intent(this, SplashActivity::class.java)
        if (uri != null) {
            intent.data = uri
        }
        if (dyNotificationBean != null) {
            intent.putExtra("pushBean", dyNotificationBean as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Same rule as the company channel activity: only on API 25 and up with a scale other than 1.0
     * is a rebuilt context attached; otherwise, or on any error, the given base is used.
     */
    override fun attachBaseContext(newBase: Context?) {
        var newctx = newBase
        try {
            val config = newBase?.resources?.configuration
            // keep the font scale fixed regardless of the system setting
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f
                newctx = newBase!!.createConfigurationContext(config)
                val ctx = ContextWrapper(newctx)
                super.attachBaseContext(ctx)
            } else {
                super.attachBaseContext(newctx)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.attachBaseContext(newBase)
        }

    }
}
