package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.BaseTitleListViewHold;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

/**
 * One sub-company cell of the business information box: the company as its title, then one row
 * per data series of it (the row's first entry is its label, the second the entity id the tap
 * opens).
 */
public class BusniessInformationViewHolder extends BaseTitleListViewHold<BaseTitleListViewHoldBean.Info, BaseTitleListViewHoldBean> {

    public BusniessInformationViewHolder(Context context) {
        super(context);
    }

    @Override
    protected IBaseViewHold<BaseTitleListViewHoldBean.Info[]> createListViewHold(Context context) {
        return new RowViewHold(context);
    }

    /** The cell's title says it all: the rows need no column titles. */
    @Override
    protected IBaseViewHold<BaseTitleListViewHoldBean.Info[]> createTitleViewHold(Context context) {
        return new RowViewHold(context) {
            @Override
            public void setContent(int position, BaseTitleListViewHoldBean.Info[] infos) {
            }
        };
    }

    @Override
    public void setBottomLineVisible(int visible) {
    }

    /** A row showing the label of its series. */
    private static class RowViewHold implements IBaseViewHold<BaseTitleListViewHoldBean.Info[]> {

        private final TextView mTvLabel;

        RowViewHold(Context context) {
            mTvLabel = new TextView(context);
            int padding = ScreenUtils.dp2px(12);
            mTvLabel.setPadding(padding, padding / 2, padding, padding / 2);
            mTvLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setContent(int position, BaseTitleListViewHoldBean.Info[] infos) {
            mTvLabel.setText(infos != null && infos.length > 0 ? infos[0].getContent() : "");
        }

        @Override
        public View getRootView() {
            return mTvLabel;
        }

        @Override
        public void setBottomLineVisible(int visible) {
        }
    }
}
