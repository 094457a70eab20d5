/*
 * Shows the full report of one stored crash, found by the timestamp passed in the "time" extra,
 * and lets the user copy it. onCreate reads the extra, wires the back and copy buttons, then
 * queries the crash table once. The copy handler reads tv_time at click time, so it copies
 * whatever the query put there.
 */
package com.calnetor.common.whoseyourdaddy.crash.detail

import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.common.dao.CrashDaoBeanDao
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DYCrashDetailActivity : AppCompatActivity() {

    /**
     * Stays 0 when the extra is missing, and then the lookup only matches a crash stored with
     * timestamp 0.
     */
    private var crashTime = 0L
    private var dao: CrashDaoBeanDao? = null
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wyd_dycrash_detail_activity)
        crashTime =  intent.getLongExtra("time", 0L)

        findViewById<View>(R.id.tv_back).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.tv_copy).setOnClickListener {
            val tvTime = findViewById<TextView>(R.id.tv_time)
            val text: CharSequence = tvTime.text
            // If no crash was found, tv_time keeps its layout text; if that text is empty, the
            // copy button does nothing.
            if (!TextUtils.isEmpty(text)) {
                val clipboard =  getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(text)

                val dsl = ToastDsl()
                dsl.text = "复制成功"
                // A context set on the DSL wins; otherwise the app-wide context from Utils is
                // used.
                val con = dsl.con ?: Utils.getContext()
                val toastText = dsl.text
                val res = dsl.res
                // Prefer the text; fall back to the string resource if one is set
                if (!toastText.isNullOrEmpty()) {
                    ToastUtils.showShortToastSafe(con, toastText)
                } else if (res != -1) {
                    ToastUtils.showShortToastSafe(con, res)
                }
            }
        }

        dao = WhoseYourDaddy.getDaoSession().crashDaoBeanDao
        dao?.let { dao ->
           val crash =  dao.queryBuilder().where(CrashDaoBeanDao.Properties.Timestamp.eq(crashTime)).build().unique()
            if (crash != null) {
                val builder = StringBuilder()
                // Report order: formatted time, then app, user, thread and crash info, each on its
                // own labelled line.
                builder.append(format.format(Date(crash.timestamp)))
                    .append("\nApp信息：").append(crash.appInfo)
                    .append("\n用户信息：").append(crash.user)
                    .append("\n进程信息：").append(crash.threadInfo)
                    .append("\n闪退信息：").append(crash.crashInfo)

                findViewById<TextView>(R.id.tv_time).text = builder.toString()
            }
        }
    }
}
