/*
 * Shows the shared renewal log as plain text in a scroll view built in code, without a layout. The
 * list is read once in onCreate, so renewals logged later show only after the screen is opened
 * again.
 */
package com.calnetor.common_cloud.log

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common_cloud.user.UserManager

/**
 * Lists the token renewals that were logged, newest first.
 */
class RefreshTokenLogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.setPadding(24, 24, 24, 24)
        val entries = UserManager.getRefreshTokenLog().getEntries()
        text.text = if (entries.isEmpty()) "暂无刷新记录" else entries.joinToString("\n")
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
