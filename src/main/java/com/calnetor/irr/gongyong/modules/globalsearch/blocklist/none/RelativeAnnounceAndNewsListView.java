/*
 * Builds the related announcements and news box on BaseClickListView. It supplies no header view,
 * does nothing extra after a cell holder is created, and makes one new RowViewHold per cell. Each
 * row is built in code rather than inflated: a vertical LinearLayout stacking the title, the
 * content and a source-and-time line, all filled from a RelativeAnnounceAndNewBean in setContent.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

/**
 * The related announcements and news box: a titled list whose rows show the (highlighted) title,
 * the first highlighted passage when there is one, and the source and time.
 */
public class RelativeAnnounceAndNewsListView extends BaseClickListView<RelativeAnnounceAndNewBean, RelativeAnnounceAndNewsListView.RowViewHold>
        implements IBoxViewInterfaces.IBoxClickListView<RelativeAnnounceAndNewBean> {

    public RelativeAnnounceAndNewsListView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        // Returning null gives the base class no header view for the box.
        return null;
    }

    @Override
    protected void afterCellViewHoldCreated(RowViewHold holder) {
    }

    @Override
    protected RowViewHold createCellViewHold(int position, RelativeAnnounceAndNewBean bean) {
        // Position and bean are ignored here, so every cell gets a fresh holder with the same
        // layout.
        return new RowViewHold(mContext);
    }

    static class RowViewHold implements IBaseViewHold<RelativeAnnounceAndNewBean> {

        private final LinearLayout mRootView;
        private final TextView mTvTitle;
        private final TextView mTvContent;
        private final TextView mTvSourceTime;

        RowViewHold(Context context) {
            mRootView = new LinearLayout(context);
            mRootView.setOrientation(LinearLayout.VERTICAL);
            int padding = ScreenUtils.dp2px(12);
            // Vertical padding is half the horizontal padding. For example, if 12dp converts to
            // 36px, the sides get 36px and the top and bottom get 18px.
            mRootView.setPadding(padding, padding / 2, padding, padding / 2);
            mTvTitle = new TextView(context);
            mTvContent = new TextView(context);
            mTvSourceTime = new TextView(context);
            // The order of these adds sets the stacking order: title, then content, then source
            // and time.
            mRootView.addView(mTvTitle);
            mRootView.addView(mTvContent);
            mRootView.addView(mTvSourceTime);
        }

        @Override
        public void setContent(int position, RelativeAnnounceAndNewBean bean) {
            // A null bean returns early and leaves the three views as they are, which is empty for
            // a newly built row.
            if (bean == null) {
                return;
            }
            // Highlights come as markup around the matched words.
            mTvTitle.setText(bean.getTitle() == null ? "" : Html.fromHtml(bean.getTitle()));
            // Visibility is decided from the raw string, so a null or empty content hides the
            // whole line rather than showing a blank one.
            mTvContent.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
            mTvContent.setText(bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()));
            // The two spaces between source and time are added only when source is non-null. For
            // example, source X and time 10:30 give "X  10:30", a null source gives "10:30", and
            // both null give an empty line.
            String source = bean.getSource() == null ? "" : bean.getSource() + "  ";
            mTvSourceTime.setText(source + (bean.getTime() == null ? "" : bean.getTime()));
        }

        @Override
        public View getRootView() {
            return mRootView;
        }

        /**
         * Rows draw no divider, so this call is ignored.
         */
        @Override
        public void setBottomLineVisible(int visible) {
        }
    }
}
