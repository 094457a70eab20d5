/*
 * Lays out a finance detail block as a bold title row followed by plain detail rows, each row
 * showing three text cells taken from an Info array. The base holder gets its row holders from
 * createTitleViewHold and createListViewHold. Both return a TitleViewHold, and DetailViewHold
 * differs only by inflating the non-bold layout. Both inner holders inflate through mContext of
 * the enclosing holder, so they rely on that context being set by the time the factory methods
 * run.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean.Info;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.BaseTitleListViewHold;

/**
 * @Description 公司财务详情
 */
public class ComanyFinanceDetailViewHold extends BaseTitleListViewHold<Info, BaseTitleListViewHoldBean> {

    public ComanyFinanceDetailViewHold(Context context) {
        super(context);
    }

    /**
     * Left empty, so this holder ignores the call; bottom lines are handled by the inner row
     * holders.
     */
    @Override
    public void setBottomLineVisible(int gone) {}

    @Override
    protected IBaseViewHold<Info[]> createTitleViewHold(Context context) {
        return new TitleViewHold();
    }

    @Override
    protected IBaseViewHold<Info[]> createListViewHold(Context context) {
        return new DetailViewHold();
    }

    /**
     * Only the inflated layout changes; view lookup and binding come from TitleViewHold.
     */
    private class DetailViewHold extends TitleViewHold {

        @Override
        protected void initRootView() {
            mRootView = View.inflate(mContext, R.layout.item_global_search_title_list_detail_hold, null);
        }
    }

    class TitleViewHold implements IBaseViewHold<Info[]> {
        View mRootView;
        TextView mTvContent0;
        TextView mTvContent1;
        TextView mTvContent2;
        View mVBottomLine;

        /**
         * initRootView runs before the lookups, so a subclass override decides which layout the
         * ids are found in; every such layout must contain these ids.
         */
        TitleViewHold() {
            initRootView();

            mTvContent0 = mRootView.findViewById(R.id.tv_content_0);
            mTvContent1 = mRootView.findViewById(R.id.tv_content_1);
            mTvContent2 = mRootView.findViewById(R.id.tv_content_2);
            mVBottomLine = mRootView.findViewById(R.id.v_bottom_line);
        }

        protected void initRootView() {
            mRootView = View.inflate(mContext, R.layout.item_global_search_title_list_detail_hold_bold, null);
        }

        @Override
        public void setContent(int position, Info[] info) {
            // An array with fewer than three entries leaves the row unchanged; entries past the
            // third are ignored.
            if (info.length >= 3) {
                // Only the first cell falls back to the no-data text when empty.
                if (TextUtils.isEmpty(info[0].getContent())) {
                    mTvContent0.setText(mContext.getString(R.string.no_data));
                } else {
                    mTvContent0.setText(info[0].getContent());
                }
                mTvContent1.setText(info[1].getContent());
                mTvContent2.setText(info[2].getContent());

                // A color of -1 means keep the current color; colors are never reset, so a color
                // once set stays until another non -1 color arrives.
                if (info[0].getTextColor() != -1) {
                    mTvContent0.setTextColor(info[0].getTextColor());
                }
                if (info[1].getTextColor() != -1) {
                    mTvContent1.setTextColor(info[1].getTextColor());
                }
                if (info[2].getTextColor() != -1) {
                    mTvContent2.setTextColor(info[2].getTextColor());
                }

            }
        }

        @Override
        public View getRootView() {
            return mRootView;
        }

        @Override
        public void setBottomLineVisible(int visible) {
            // The bottom line is null-checked, so a layout without v_bottom_line is tolerated.
            if (mVBottomLine != null) {
                mVBottomLine.setVisibility(visible);
            }
        }
    }
}
