/*
 * Binds one list of MyItemEntity rows to a RecyclerView, where the constructor's cellType picks
 * both the item layout and which view ids get filled. onCreateViewHolder inflates that layout and
 * attaches one click listener per holder. onBindViewHolder writes the title and icon for the row
 * at its position. The service cell also shows a notice text and a remind dot, and the welfare
 * cell loads its icon from a URL.
 */
package com.calnetor.irr.my.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.irr.my.R
import com.calnetor.irr.my.main.model.MyItemEntity

/**
 * The whole list shares one cellType, so every row gets the same layout.
 */
class MyRvMainAdapter(val dataList: List<MyItemEntity> = arrayListOf(), private val cellType: MyCellEnum) : RecyclerView.Adapter<MyRvMainAdapter.MyItemViewHolder>() {
    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): MyItemViewHolder {
        // viewType is not used here, so the layout depends only on cellType.
        val layoutId = when (cellType) {
            //我的功能
            MyCellEnum.MY_FUNCTION -> R.layout.my_item_function_layout
            //调仓邮箱
            MyCellEnum.ADJUST_INVEST -> R.layout.my_item_invest_layout
            //服务
            MyCellEnum.MY_SERVICE -> R.layout.my_item_service_layout
            //我的福利
            MyCellEnum.WELFARE -> R.layout.my_item_welfare_layout_2
        }
        return MyItemViewHolder(LayoutInflater.from(container.context).inflate(layoutId, container, false)).apply {
            itemView.setOnClickListener {
                // The listener is set once per holder and reads adapterPosition when the click
                // happens, so a recycled holder acts for the row it currently shows. getOrNull
                // gives null for NO_POSITION (-1) or an out-of-range index, and a null
                // onItemAction is skipped.
                dataList.getOrNull(adapterPosition)?.onItemAction?.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyItemViewHolder, position: Int) {
        holder.itemView.apply {
            // Each lookup uses ?., so a layout that lacks one of these ids skips that view instead
            // of throwing.
            dataList.getOrNull(position)?.let { data ->
                when (cellType) {
                    //我的功能
                    MyCellEnum.MY_FUNCTION -> {
                        findViewById<AppCompatTextView>(R.id.tvFuncName)?.let {
                            it.text = data.itemTitle
                        }
                        findViewById<AppCompatImageView>(R.id.ivFuncIcon)?.setImageResource(data.iconInt)
                    }
                    //调仓邮箱
                    MyCellEnum.ADJUST_INVEST -> {
                        findViewById<AppCompatTextView>(R.id.tvInvestName)?.let {
                            it.text = data.itemTitle
                        }
                        findViewById<AppCompatImageView>(R.id.ivInvestIcon)?.setImageResource(data.iconInt)
                    }
                    //服务
                    MyCellEnum.MY_SERVICE -> {
                        findViewById<AppCompatTextView>(R.id.tvServiceName)?.let {
                            it.text = data.itemTitle
                        }
                        findViewById<AppCompatImageView>(R.id.ivServiceIcon)?.setImageResource(data.iconInt)
                        //我的服务 - 消息提示
                        val tvNotice = findViewById<AppCompatTextView>(R.id.tvNotice)
                        val ivNoticeAnchor = findViewById<AppCompatImageView>(R.id.ivNoticeAnchor)
                        // An empty noticeText hides both the notice and its anchor. A notice of
                        // "5" shows without the anchor, while "12" or "99+" also shows the anchor,
                        // because only a one-character text hides it.
                        if (data.noticeText.isEmpty()) {
                            tvNotice?.visibility = View.GONE
                            ivNoticeAnchor?.visibility = View.GONE
                            tvNotice?.text = "0"
                        } else {
                            tvNotice?.visibility = View.VISIBLE
                            tvNotice?.text = data.noticeText
                            if (data.noticeText.length == 1) {
                                ivNoticeAnchor?.visibility = View.GONE
                            } else {
                                ivNoticeAnchor?.visibility = View.VISIBLE
                            }
                        }
                        // The remind dot does not depend on noticeText and follows hasRemindDot
                        // alone.
                        findViewById<AppCompatImageView>(R.id.ivRemindDot)?.visibility =
                                if (data.hasRemindDot) View.VISIBLE else View.GONE
                    }
                    //我的福利
                    MyCellEnum.WELFARE -> {
                        findViewById<AppCompatTextView>(R.id.tvWelfareName)?.let {
                            it.text = data.itemTitle
                        }
                        findViewById<AppCompatImageView>(R.id.ivWelfareIcon)?.let {
                            // The welfare icon is loaded from imgUrl through Imageloader, not from
                            // iconInt as in the other three cell types.
                            Imageloader.showImageView(it.context, 0, data.imgUrl, it)
                        }
                    }
                }
            }
        }
    }

    class MyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
