package com.calnetor.irr.launch.menu

import android.content.Context
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy

/** The menu's developer entry: opens the debug tools' window. */
fun onRrpDemoTest(context: Context) {
    WhoseYourDaddy.INSTANCE.open()
}
