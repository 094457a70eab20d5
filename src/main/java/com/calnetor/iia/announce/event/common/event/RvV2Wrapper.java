/*
 * Shows the same list as RvWrapper, except that triggered, meeting and suspension rows are bound
 * by the v2 holders. Title and event rows, and every row's layout, still come from RvWrapper. It
 * also records the value last passed to setMoreEnable so callers can read it back.
 */
package com.calnetor.iia.announce.event.common.event;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.iia.announce.event.common.event.holder.paper.MeetingV2Holder;
import com.calnetor.iia.announce.event.common.event.holder.paper.SuspensionV2Holder;
import com.calnetor.iia.announce.event.common.event.holder.paper.TriggerV2Holder;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * The paper's event list in the second version's rows (the triggered stocks, a meeting and the
 * suspended stocks in the v2 stock layouts).
 */
public class RvV2Wrapper extends RvWrapper {

    /**
     * Starts true and holds only what was last passed to setMoreEnable.
     */
    private boolean mMoreEnable = true;

    public RvV2Wrapper(Context context, View rootView, EThemeColor themeColor, long moduleId, long pageId) {
        super(context, rootView, themeColor, moduleId, pageId);
    }

    @Override
    protected BaseHolder<CellBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        // viewType is the ECellType ordinal from RvWrapper.getItemViewType, so values() maps it
        // back to the row kind.
        switch (ECellType.values()[viewType]) {
            case TRIGGER_CELL:
                return new TriggerV2Holder(context, view);
            case MEETING_CELL:
                return new MeetingV2Holder(context, view);
            case SUSPENSION_CELL:
                return new SuspensionV2Holder(context, view);
            default:
                return super.createItemHolder(context, view, viewType, viewHolder);
        }
    }

    @Override
    public void setMoreEnable(boolean moreEnable) {
        mMoreEnable = moreEnable;
        super.setMoreEnable(moreEnable);
    }

    public boolean getMoreEnable() {
        return mMoreEnable;
    }
}
