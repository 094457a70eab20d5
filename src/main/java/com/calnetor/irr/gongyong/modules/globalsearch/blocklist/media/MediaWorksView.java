/*
 * Supplies the media works box with no head view of its own and a new MediaWorksViewHolder for
 * every cell group; the group and bean arguments play no part in choosing the holder.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseBoxCellTitleAndListView;

public class MediaWorksView   extends BaseBoxCellTitleAndListView<BaseTitleListViewHoldBean.Info,MediaWorksBean> {


    public MediaWorksView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        return null;
    }

    @Override
    protected MediaWorksViewHolder createCellViewHold(int group, MediaWorksBean bean) {
        return new MediaWorksViewHolder(mContext);
    }

}
