/*
 * Binds a LatestIdeasBean to a row view by handing it to the inherited string-list holder, and
 * exposes that row's root view and bottom divider through IBaseViewHold.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.latestideas;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

public class LatestIdeasViewHolder extends StringListHolder<StringBean, LatestIdeasBean> implements IBaseViewHold<LatestIdeasBean> {

    public LatestIdeasViewHolder(final Context context, final View view) {
        super(context,view);
    }

    @Override
    public void setContent(int position, LatestIdeasBean object) {
        if (null != object) {
            setContent(object);
        }
    }

    @Override
    public View getRootView() {
        return getLayoutView();
    }

    @Override
    public void setBottomLineVisible(int visibility) {
        mBottomLine.setVisibility(visibility);
    }
}
