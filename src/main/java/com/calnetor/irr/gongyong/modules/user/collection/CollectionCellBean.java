package com.calnetor.irr.gongyong.modules.user.collection;

import com.calnetor.baseapp.view.holder.bean.EditCellBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.my.common.bean.CollectionBean;

/**
 * A row of a favorites list: its texts and the favorite it stands for, whose object id a delete
 * sends.
 */
public class CollectionCellBean extends EditCellBean<StringBean> {
    /** The favorite of this row. */
    public CollectionBean.FavoriteList.Favorite mFavoriteInfo;
    /** The favorite of a row made without one; read when mFavoriteInfo is null. */
    public CollectionBean.FavoriteList.Favorite favorite;

    public CollectionCellBean() {
    }

    public CollectionCellBean(CollectionBean.FavoriteList.Favorite favoriteInfo) {
        mFavoriteInfo = favoriteInfo;
    }
}
