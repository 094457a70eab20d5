/*
 * Feeds the banner's pages: onCreateHolder picks one holder kind for the whole adapter from
 * isFund, and onBindView hands each item and its position to that holder's setContent.
 */
package com.calnetor.modulehighpoint.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.modulehighpoint.common.bean.CommonBannerBean
import com.calnetor.modulehighpoint.widget.holder.RfCommonBaseHolder
import com.calnetor.modulehighpoint.widget.holder.RfCommonFundHolder
import com.calnetor.modulehighpoint.widget.holder.RfCommonImageHolder
import com.youth.banner.adapter.BannerAdapter

/**
 * The pages of a banner: fund cards when isFund, else images.
 */
class HighPointCommonBannerAdapter(private val isFund: Boolean, list: List<CommonBannerBean.BannerShowItem>) :
    BannerAdapter<CommonBannerBean.BannerShowItem, RecyclerView.ViewHolder>(list) {

    /**
     * viewType is ignored, so one adapter never mixes fund cards and images.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (isFund) RfCommonFundHolder(parent) else RfCommonImageHolder(parent)

    /**
     * Both holder kinds must extend RfCommonBaseHolder of BannerShowItem for this unchecked cast
     * to hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindView(holder: RecyclerView.ViewHolder, data: CommonBannerBean.BannerShowItem, position: Int, size: Int) {
        (holder as RfCommonBaseHolder<CommonBannerBean.BannerShowItem>).setContent(position, data)
    }
}
