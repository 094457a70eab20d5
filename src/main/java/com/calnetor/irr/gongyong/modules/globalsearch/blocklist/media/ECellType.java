/*
 * Enumerates the cell kinds used by the global search block lists. Each constant pairs the layout
 * to inflate with the view holder class that binds it, plus an extra string read back through
 * getExtra. ProductDetailItemFragment sends that extra as the media type filter of its requests.
 * The three product constants share one layout and one holder, and differ only in the extra.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company.CompanyHolderViewHolder;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company.ManagerViewHolder;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate.MainOperateViewHolder;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.BaseViewHolder;

public enum ECellType{
    SENIOR_MANAGER_CELL(R.layout.item_media_type_of_manager, ManagerViewHolder.class, "leaders", "高管详情"),
    COMPANY_HOLDER_CELL(R.layout.item_media_type_of_holder, CompanyHolderViewHolder.class, "mainSH", "公司股东"),
    MAIN_OPERATION_CELL(R.layout.item_media_type_of_main_operation, MainOperateViewHolder.class, "mainOperation", "主营结构"),
    MOVIE_CELL(R.layout.item_midia_product_, ProductDetailViewHolder.class, "movie", "电影"),
    TV_CELL(R.layout.item_midia_product_, ProductDetailViewHolder.class, "series", "电视剧"),
    VARIETY_CELL(R.layout.item_midia_product_, ProductDetailViewHolder.class, "program", "综艺");

    private final Class<? extends BaseViewHolder> mHolder;
    private final int mLayoutId;
    /**
     * Key read through getExtra. For MOVIE_CELL, TV_CELL and VARIETY_CELL it is "movie", "series"
     * or "program", and the fragment sends it as mMediaTypes.
     */
    private final String mExtra;

    ECellType(int layoutId,  Class<? extends BaseViewHolder> holder, String extra, String show) {
        mLayoutId = layoutId;
        mExtra = extra;
        mHolder = holder;
    }

    public int getLayoutId(){
        return mLayoutId;
    }

    public Class<? extends BaseViewHolder> getHolderClass() {
        return mHolder;
    }

    public String getExtra() {
        return mExtra;
    }
}
