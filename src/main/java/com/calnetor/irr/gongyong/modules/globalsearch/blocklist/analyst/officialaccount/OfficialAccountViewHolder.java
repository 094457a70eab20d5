/*
 * Binds an OfficialAccountBean to an article row by handing it to the inherited string-list
 * holder, and exposes the row's root view and bottom divider through IBaseViewHold.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.officialaccount;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

public class OfficialAccountViewHolder extends StringListHolder<StringBean, OfficialAccountBean> implements IBaseViewHold<OfficialAccountBean> {

    public OfficialAccountViewHolder(final Context context, final View view) {
        super(context,view);
    }

    @Override
    public void setContent(int position, OfficialAccountBean object) {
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
