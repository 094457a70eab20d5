/*
 * Shows ResearchReportBean items as a clickable list by giving BaseClickListView a
 * ResearchReportViewHolder per cell. It supplies no header and no extra holder setup.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.model.bean.ResearchReportBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.ResearchReportViewHolder;

public class ResearchReportView extends BaseClickListView<ResearchReportBean, ResearchReportViewHolder> {

    public ResearchReportView(Context context) {
        super(context);
    }

    @Override
    protected ResearchReportViewHolder createCellViewHold(int position, ResearchReportBean bean) {
        // Which holder is made does not depend on position or bean, so all cells share one holder
        // type built from the view's context.
        return new ResearchReportViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(ResearchReportViewHolder viewHold) {
    }

    @Override
    protected View createHeadView() {
        return null;
    }
}
