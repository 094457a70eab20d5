/*
 * Shows home function entries as rows in one of three modes, and submitList swaps in a whole new
 * list. Each bind picks the icon source in order: an image URL loaded through Glide, then a
 * drawable resource id, then text from HomeFunctionIconNameStore. It then wires the row click for
 * the mode. READ_ONLY rows call onItemClick. Other rows call onActionClick and show a "+" or "-"
 * badge. Subtitle and tag are hidden on every bind, so HomeFunctionSubtitleStore does not feed
 * this adapter.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HomeFunctionCustomAdapter(
    private val mode: Mode,
    private val onActionClick: ((HomeEnterBean) -> Unit)? = null,
    private val onItemClick: ((HomeEnterBean) -> Unit)? = null
) : RecyclerView.Adapter<HomeFunctionCustomAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. submitList copies the elements into it, so later changes to the
     * caller's list stay off screen until the next submit.
     */
    private val items = ArrayList<HomeEnterBean>()

    fun submitList(data: List<HomeEnterBean>) {
        items.clear()
        items.addAll(data)
        // The whole list is redrawn with no diffing, so any submit rebinds every visible row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_item_function_custom_edit, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Text stands in for the icon only when there is neither a URL nor a resource id. The
        // Glide clear cancels a load started for the holder's previous item, so a late image
        // cannot cover the text.
        if (item.drawResUrl.isNullOrEmpty() && item.drawRes == 0) {
            Glide.with(holder.ivIcon).clear(holder.ivIcon)
            holder.ivIcon.visibility = View.GONE
            holder.tvIconText.visibility = View.VISIBLE
            holder.tvIconText.text = HomeFunctionIconNameStore.getIconName(item)
        } else {
            holder.ivIcon.visibility = View.VISIBLE
            holder.tvIconText.visibility = View.GONE
        }

        // 资源ID图标
        if (item.drawResUrl.isNullOrEmpty() && item.drawRes != 0) {
            // A reused holder may still have a URL load in flight from an earlier item, and
            // clearing it keeps that image from overwriting this resource icon.
            Glide.with(holder.ivIcon).clear(holder.ivIcon)
            holder.ivIcon.setImageResource(item.drawRes)
        } else if (!item.drawResUrl.isNullOrEmpty()) {
            // 图片地址
            holder.ivIcon.setImageResource(item.drawRes)
            // The resource set just before this line shows at once, and Glide replaces it when the
            // URL image arrives.
            Glide.with(holder.ivIcon)
                .load(item.drawResUrl)
                .dontAnimate()
                .into(holder.ivIcon)
        }

        holder.tvName.text = item.title.orEmpty()
        // Holders are recycled, so these views are reset on every bind rather than left with
        // values from an earlier item.
        holder.tvSubtitle.visibility = View.GONE
        holder.tvSubtitle.text = ""
        holder.tvTag.visibility = View.GONE

        // The mode is fixed for the adapter's lifetime, so all rows share one click path.
        if (mode == Mode.READ_ONLY) {
            holder.tvAction.visibility = View.GONE
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(item)
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            holder.tvAction.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                onActionClick?.invoke(item)
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // SELECTED rows get "-" with the W1 colour and the remove background, and AVAILABLE
            // rows get "+" with B1 and the add background.
            holder.tvAction.text = if (mode == Mode.SELECTED) "-" else "+"
            holder.tvAction.setTextColor(
                if (mode == Mode.SELECTED)
                    ContextCompat.getColor(holder.itemView.context, R.color.color_W1)
                else
                    ContextCompat.getColor(holder.itemView.context, R.color.color_B1)
            )
            holder.tvAction.setBackgroundResource(
                if (mode == Mode.SELECTED)
                    R.drawable.home_bg_function_custom_action_remove
                else
                    R.drawable.home_bg_function_custom_action_add
            )
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        val tvAction: TextView = itemView.findViewById(R.id.tv_action)
        val tvTag: TextView = itemView.findViewById(R.id.tv_tag)
        val tvIconText: TextView = itemView.findViewById(R.id.tv_icon_text)
    }

    /**
     * SELECTED and AVAILABLE differ only in badge look and both use onActionClick, while READ_ONLY
     * hides the badge and uses onItemClick.
     */
    enum class Mode {
        SELECTED,
        AVAILABLE,
        READ_ONLY
    }
}
