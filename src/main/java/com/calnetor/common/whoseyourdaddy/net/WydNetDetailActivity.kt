/*
 * Shows every field of one network log message as a scrolling detail page. onCreate sets the
 * layout and wires the back button to finish. initData then reads the WydNetLogMsg passed under
 * WYD_NET_DETAIL_DATA and appends rows to the container in a fixed order. The one-argument addItem
 * adds a section header and the two-argument one adds a title and value row. Tapping a row with a
 * long value opens a dialog with the full text and a copy button.
 */
package com.calnetor.common.whoseyourdaddy.net

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.whoseyourdaddy_api.msg.WydNetLogMsg

class WydNetDetailActivity : AppCompatActivity() {
    companion object {
        const val WYD_NET_DETAIL_DATA = "wyd_net_detail_data"
    }

    /**
     * These are looked up lazily on first use, which must come after setContentView in onCreate.
     */
    private val tvBack: TextView by lazy { findViewById(R.id.tv_back) }
    private val container: LinearLayout by lazy { findViewById(R.id.ll_container) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wyd_activity_net_detail)
        tvBack.setOnClickListener {
            finish()
        }
        initData()
    }

    private fun initData() {
        // The activity must be started with a WydNetLogMsg under this key, because a non-nullable
        // cast is applied to the extra.
        val dataBean = intent.getSerializableExtra(WYD_NET_DETAIL_DATA) as WydNetLogMsg
        // Rows appear in call order, since each one is appended to the container. Three headers
        // split the page into overview, request and response sections.
        addItem("概览")
        addItem("URL", dataBean.url)
        addItem("Method", dataBean.method)
        addItem("Code", dataBean.status)
        addItem("TotalTime", dataBean.totalTime)
        addItem("请求")
        addItem("CacheControl", dataBean.cacheControl)
        addItem("Connection", dataBean.connection)
        // The row titled Token shows the message's cookie field.
        addItem("Token", dataBean.cookie)
        addItem("Params", dataBean.params)
        addItem("PostData", dataBean.postData)
        addItem("返回")
        addItem("ResponseBody", dataBean.response)
    }

    /**
     * 添加
     */
    private fun addItem(title:String,value : String?) {
        // Inflated with no parent, so the root's layout_ attributes are ignored and the
        // container's defaults apply on addView.
        LayoutInflater.from(this).inflate(R.layout.wyd_item_detail,null).let {
            val tvTitle = it.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
            val tvValue = it.findViewById<TextView>(R.id.tv_value)
            if (TextUtils.isEmpty(value).not()) {
                // Shows at most the first 50 characters. A 120-character value shows characters 0
                // to 49, a 30-character value shows in full, and a null or empty value shows
                // blank.
                val valueMax = 50
                val substring = value!!.substring(0, if (value.length <= valueMax) value.length else valueMax)
                tvValue.text = substring
            } else {
                tvValue.text = ""
            }
            it.setOnClickListener {
                // Null counts as length 0. A 30-character value is fully visible but still opens
                // the dialog, while a value of 10 characters or fewer does nothing on tap.
                if (value?.length ?: 0 > 10) {
                    LayoutInflater.from(this).inflate(R.layout.wyd_alert_textview,null).let {v->
                        val tvContent = v.findViewById<TextView>(R.id.tv_content)
                        tvContent.text = value
                        AlertDialog.Builder(this).apply {
                            val alertTextBuiler = this
                            alertTextBuiler.setCancelable(true)
                            alertTextBuiler.setView(v)
                            // Confirm has no listener and only closes the dialog. Copy puts the
                            // untruncated value on the clipboard, not the 50-character preview,
                            // and shows a toast.
                            alertTextBuiler.setPositiveButton("确认", null)
                            alertTextBuiler.setNegativeButton(
                                "复制"
                            ) { _, _ ->
                                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).let {clip->
                                    clip.setPrimaryClip(ClipData.newPlainText(null, value))
                                    val dsl = ToastDsl()
                                    dsl.text = "复制成功"
                                    val con: Context = dsl.con ?: Utils.getContext()
                                    val text = dsl.text
                                    val res = dsl.res
                                    if (!text.isNullOrEmpty()) {
                                        ToastUtils.showShortToastSafe(con, text)
                                    } else if (res != -1) {
                                        ToastUtils.showShortToastSafe(con, res)
                                    }
                                }
                            }
                            show()
                        }
                    }
                }
            }
            container.addView(it)
        }
    }

    /**
     * Adds a section header with no click handling. Overload resolution by argument count picks
     * this version over the row builder.
     */
    private fun addItem(cateName : String) {
        LayoutInflater.from(this).inflate(R.layout.wyd_item_cate,null).let {
            val tvCateTitle = it.findViewById<TextView>(R.id.tv_catetitle)
            tvCateTitle.text = cateName
            container.addView(it)
        }
    }
}
