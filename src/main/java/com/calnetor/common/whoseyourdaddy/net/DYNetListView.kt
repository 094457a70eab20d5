/*
 * Shows captured network log messages as a scrolling list where each row can open a full detail
 * screen or copy its URL. The list subscribes to WydNetLogMsg in the message center when it is
 * built, and BaseListRecyclerView draws each row through a Holder's setContent. Each holder keeps
 * the message it was last bound to in dataBean, so both click handlers act on the row the holder
 * shows now, not the one it was created for.
 */
package com.calnetor.common.whoseyourdaddy.net

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.common.base.BaseListRecyclerView
import com.calnetor.common.whoseyourdaddy.log.DYLog
import com.calnetor.common.whoseyourdaddy.window.LogWindowView
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.whoseyourdaddy_api.msg.WydNetLogMsg
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DYNetListView(context: Context) : BaseListRecyclerView<WydNetLogMsg>(context) {

    init {
        WhoseYourDaddy.msgCenter.registerReceive(WydNetLogMsg::class.java, this)
    }

    override fun getItemHolder(parent: ViewGroup, viewType: Int): BaseHolder<WydNetLogMsg> {
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params and the RecyclerView attaches it itself.
        val holderView = LayoutInflater.from(context).inflate(R.layout.wyd_log_net_list_item, parent, false)
        return Holder(holderView)
    }

    class Holder(itemView: View) : BaseHolder<WydNetLogMsg>(itemView) {
        private val holderContainer by lazy { itemView.findViewById<View>(R.id.container) }
        private val holderTvDate by lazy { itemView.findViewById<TextView>(R.id.tv_date) }
        private val holderTvMethod by lazy { itemView.findViewById<TextView>(R.id.tv_method) }
        private val holderTvSubUrl by lazy { itemView.findViewById<TextView>(R.id.tv_sub_url) }
        private val holderTvBaseUrl by lazy { itemView.findViewById<TextView>(R.id.tv_base_url) }
        private val holderTvDirection by lazy { itemView.findViewById<TextView>(R.id.tv_direction) }
        private val holderTvStatus by lazy { itemView.findViewById<TextView>(R.id.tv_status) }
        private val holderTvTime by lazy { itemView.findViewById<TextView>(R.id.tv_time) }
        private val holderTvClip by lazy { itemView.findViewById<View>(R.id.tv_clip) }
        /**
         * Shows only the time of day, in medium style for Locale.CHINA, so rows carry no date.
         * Each holder has one formatter and reuses it on every bind.
         */
        private val timeInstance = SimpleDateFormat.getTimeInstance(SimpleDateFormat.MEDIUM, Locale.CHINA)
        private var dataBean : WydNetLogMsg? = null

        init {
            holderContainer.setOnClickListener {
                // the list sits three levels below the log window
                (itemView.parent as? DYNetListView)?.parent?.parent?.parent?.let { logWindowView ->
                    if (logWindowView is LogWindowView) {
                        // A click only does something when the fourth ancestor is a LogWindowView.
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even if
                        // Utils.getContext() is not an Activity context. The message goes as a
                        // Serializable extra, and then the window's hide listener gets the clicked
                        // view.
                        val intent = Intent(Utils.getContext(), WydNetDetailActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra(WydNetDetailActivity.WYD_NET_DETAIL_DATA, dataBean as Serializable?)
                        Utils.getContext().startActivity(intent)
                        logWindowView.hideClickListener?.onClick(it)
                    }
                }
            }
            holderTvClip.setOnClickListener {
                // Copies the bound message's full URL as unlabelled plain text. Text is set on the
                // ToastDsl just below, so the toast goes through the text branch.
                val clipboard: ClipboardManager = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, dataBean?.url)
                clipboard.setPrimaryClip(clip)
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

        override fun setContent(bean: WydNetLogMsg) {
            dataBean = bean
            holderTvDate.text = timeInstance.format(Date(bean.timestamp))
            holderTvMethod.text = bean.method
            // Both URL fields are cleared first, so a recycled row does not keep the previous
            // message's URL when this URL is empty or parsing throws.
            holderTvBaseUrl.text = ""
            holderTvSubUrl.text = ""
            try {
                if (bean.url.isNotEmpty()) {
                    val parse = Uri.parse(bean.url)
                    holderTvBaseUrl.text = parse.scheme + "://" + parse.host
                    holderTvSubUrl.text = parse.path
                }
            } catch (ex: Exception) {
                DYLog.e("WYD", ex.message ?: "")
            }
            // The label is the text before the first space, so a direction of "A B" shows "A". An
            // empty direction shows the fallback text.
            val fmtDirection = if (bean.direction.isNotEmpty()) {
                bean.direction.split(" ").getOrElse(0) { "未知状态" }
            } else {
                "未知状态"
            }
            holderTvDirection.text = fmtDirection
            holderTvStatus.text = bean.status
            holderTvTime.text = bean.totalTime

            // The colour is tested on the whole direction string, not on the shown token: green if
            // it contains 成功 anywhere, red otherwise. Both branches set a colour, so recycled rows
            // never keep an old one.
            if (bean.direction.contains("成功")) {
                holderTvDirection.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.holo_green_dark))
            } else {
                holderTvDirection.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.holo_red_dark))
            }
        }
    }
}
