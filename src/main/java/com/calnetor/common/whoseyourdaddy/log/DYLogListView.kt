/*
 * Recycler list of local log entries: the base list asks for a holder per row, and each Holder
 * binds one WydLocalLogMsg into time, level, tag and message views. Tapping a row copies its
 * message to the clipboard and shows a short toast. The holder remembers the entry it last bound,
 * so the click listener, attached once in init, copies whatever row it currently shows.
 */
package com.calnetor.common.whoseyourdaddy.log

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.common.base.BaseListRecyclerView
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.time.DateUtil
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.whoseyourdaddy_api.msg.WydLocalLogMsg

class DYLogListView(context: Context) : BaseListRecyclerView<WydLocalLogMsg>(context) {

    override fun getItemHolder(parent: ViewGroup, viewType: Int): BaseHolder<WydLocalLogMsg> {
        //因为构造函数没有xml的信息 返回一个inflate后的Holder实例返回给外部
        return Holder(LayoutInflater.from(context).inflate(R.layout.wyd_log_local_list_item, parent, false))
    }

    /**
     * Holders are reused across rows, so the tap reads dataBean at click time instead of capturing
     * an entry when the listener is attached.
     */
    class Holder(itemView: View) : BaseHolder<WydLocalLogMsg>(itemView) {

        //懒加载各个子 view
        private val container by lazy {
            itemView.findViewById<View>(R.id.container)
        }
        private val tvTime by lazy {
            itemView.findViewById<TextView>(R.id.tv_time)
        }
        private val tvLevel by lazy {
            itemView.findViewById<TextView>(R.id.tv_level)
        }
        private val tvTag by lazy {
            itemView.findViewById<TextView>(R.id.tv_tag)
        }
        private val tvMessage by lazy {
            itemView.findViewById<TextView>(R.id.tv_message)
        }

        private var dataBean: WydLocalLogMsg? = null

        /**
         * Reading container here triggers its lazy lookup, which works because the constructor has
         * already supplied itemView.
         */
        init {
            container.setOnClickListener {
                val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The message is copied as plain text with no label; before the first setContent
                // call dataBean is null, so the clip text is null.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, dataBean?.message))
                val dsl = ToastDsl()
                dsl.text = "复制成功"
                // Because text is set to the success message, the first branch runs; the resource
                // branch is taken only when text is empty and res is not -1.
                val con = dsl.con ?: Utils.getContext()
                val text = dsl.text
                val res = dsl.res
                if (!text.isNullOrEmpty()) {
                    ToastUtils.showShortToastSafe(con, text)
                } else if (res != -1) {
                    ToastUtils.showShortToastSafe(con, res)
                }
            }
        }

        override fun setContent(bean: WydLocalLogMsg) {
            dataBean = bean
            tvTime.text = DateUtil.getSMillon(bean.timestamp)
            // The level's display name and its color resource both come from the enum constant on
            // the entry.
            tvLevel.text = bean.level.name
            tvLevel.setTextColor(ContextCompat.getColor(itemView.context, bean.level.color))
            tvTag.text = bean.tag
            tvMessage.text = bean.message
        }
    }
}
