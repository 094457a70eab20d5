/*
 * Shows a fixed permissions-description web page inside the shared web view activity with its own
 * layout, and adds a tap target that sends the user to this app's system settings screen.
 */
package com.calnetor.irr.my.hegui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.my.R

class PermissionDescActivity : DefaultX5WebViewActivity() {

    override fun initUrl(): String {
        return "https://docs.example/apps/protocols/thirdPartyPermissions.html"
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_permission_desc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens this app's system settings page
        findViewById<View>(R.id.my_layer_permission_setting)?.setOnClickListener {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        }
    }
}
