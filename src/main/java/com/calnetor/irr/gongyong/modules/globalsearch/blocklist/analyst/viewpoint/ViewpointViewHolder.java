/*
 * Binds a ViewpointBean's prepared rows, including the styled statement rows, into the
 * StringListHolder layout, and exposes its root view and bottom divider to the box list.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.viewpoint;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

public class ViewpointViewHolder extends StringListHolder<StringBean, ViewpointBean>
        implements IBaseViewHold<ViewpointBean> {

    public ViewpointViewHolder(Context context, View parentView) {
        super(context, parentView);
    }

    @Override
    public void setContent(int position, ViewpointBean bean) {
        // The position is ignored and null beans are skipped, so the previous content stays in
        // place.
        if (bean != null) {
            setContent(bean);
        }
    }

    @Override
    public View getRootView() {
        return getLayoutView();
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // Accepts View visibility constants such as View.VISIBLE or View.GONE.
        mBottomLine.setVisibility(visible);
    }

}
