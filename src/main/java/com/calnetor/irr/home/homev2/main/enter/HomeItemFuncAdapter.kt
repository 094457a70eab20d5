/*
 * Binds each HomeEnterBean in the list into one home function cell with a title, an icon and an
 * optional corner tag. The icon comes from a remote URL loaded by Glide or from a local drawable.
 * When the bean has neither, a text label from HomeFunctionIconNameStore takes the icon's place.
 * The title view's tag holds the URL last requested for that holder, and every non-URL path resets
 * it to an empty string.
 */
package com.calnetor.irr.home.homev2.main.enter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagsManager
import com.calnetor.irr.home.homev2.main.enter.custom.HomeFunctionIconNameStore
import com.calnetor.irr.rrp_api.home.enter.ETagColor
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

class HomeItemFuncAdapter(dataList: MutableList<HomeEnterBean>) :
    BaseQuickAdapter<HomeEnterBean, BaseViewHolder>(R.layout.home_item_function_view_new, dataList) {

    /**
     * A null item changes nothing, so the holder keeps whatever its previous binding set.
     */
    override fun convert(helper: BaseViewHolder, item: HomeEnterBean?) {
        item?.let {
            helper.setText(R.id.tv_name, it.title)

            val iconTextView = helper.getView<TextView>(R.id.tv_icon_text)
            val iconImageView = helper.getView<ImageView>(R.id.iv_icon)
            //=================== 图标设置 ========================
            if (it.drawResUrl.isEmpty() && it.drawRes == 0) {
                // Clearing the request and the stored URL means a later bind of a URL item starts
                // a fresh load instead of matching a stale tag.
                Glide.with(iconImageView).clear(iconImageView)
                helper.getView<TextView>(R.id.tv_name).tag = ""

                // INVISIBLE rather than GONE keeps the image's layout space while the text label
                // is shown.
                iconImageView.visibility = View.INVISIBLE
                iconTextView.visibility = View.VISIBLE
                iconTextView.text = HomeFunctionIconNameStore.getIconName(it)
            } else {
                iconImageView.visibility = View.VISIBLE
                iconTextView.visibility = View.GONE
            }

            if (it.drawResUrl.isNotEmpty()) {
                // Elvis binds tighter than !=, so a null tag compares as the empty string. An
                // equal URL means this recycled holder already requested it, so the reload is
                // skipped.
                if (it.drawResUrl != helper.getView<TextView>(R.id.tv_name).tag ?: "") {
                    // The local drawable stays on screen until the remote bitmap arrives.
                    helper.setImageResource(R.id.iv_icon, it.drawRes)
                    helper.getView<TextView>(R.id.tv_name).tag = it.drawResUrl
                    Glide.with(iconImageView)
                        .asBitmap()
                        .load(it.drawResUrl)
                        .fitCenter()
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(helper.getView<ImageView>(R.id.iv_icon))
                }
            } else if (it.drawRes != 0) {
                // Cancels any pending URL load so a late bitmap cannot replace the local icon.
                Glide.with(iconImageView).clear(iconImageView)
                helper.getView<TextView>(R.id.tv_name).tag = ""
                helper.setImageResource(R.id.iv_icon, it.drawRes)
            }

            //=================== 标签设置 ========================
            val tempTag = if (it.tag.isNullOrEmpty()) {
                // When the bean carries no tag, one is looked up by the bean's name.
                EnterTagsManager.getTag(it.name)
            } else {
                it.tag
            }
            if (!TextUtils.isEmpty(tempTag)) {
                // In this holder library the setGone flag means visible, so true shows the tag and
                // false sets it GONE.
                helper.setGone(R.id.iv_new, true)
                    .setText(R.id.iv_new, tempTag)
                // Only COLD gets the r7 background, and WARM or any other colour gets b13.
                when (it.tagColor) {
                    ETagColor.COLD -> {
                        helper.setBackgroundRes(R.id.iv_new, R.drawable.common_rect_solid_r7_corner_7)
                    }
                    else -> {
                        helper.setBackgroundRes(R.id.iv_new, R.drawable.common_rect_solid_b13_corner_7)
                    }
                }
            } else {
                // Clearing the text stops a recycled holder from keeping the previous item's tag.
                helper.setGone(R.id.iv_new, false).setText(R.id.iv_new, "")
            }
        }

    }


}
