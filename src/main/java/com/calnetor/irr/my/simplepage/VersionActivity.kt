/*
 * Shows the app's label, read from its application info, and the installed versionName from the
 * package manager, under the title 版本信息.
 */
package com.calnetor.irr.my.simplepage

import android.os.Bundle
import android.widget.TextView
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R

/**
 * The settings page's version row opens this: the app's name and the version installed.
 */
class VersionActivity : BaseTitleActivity() {

    override fun getContentLayoutRes(): Int = R.layout.my_activity_version

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("版本信息")
        val info = packageManager.getPackageInfo(packageName, 0)
        findViewById<TextView>(R.id.tv_app_name).text = applicationInfo.loadLabel(packageManager)
        // A null versionName shows just "V"; a versionName of "1.2.0" shows as "V1.2.0".
        findViewById<TextView>(R.id.tv_version).text = "V" + (info.versionName ?: "")
    }
}
