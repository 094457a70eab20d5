/*
 * Renders the part-event search block by giving BaseTitleListViewHold two row holders:
 * DetailViewHold for each event and TitleViewHold for the title slot. DetailViewHold reads its
 * Info array by index. Cell 0 is a status tag whose background depends on its text, cells 1 and 2
 * fill two expandable text views, and cell 3 goes to GlobalUtil.formatTitle with two text views.
 * Cell 4 switches the go-original button on or off. TitleViewHold supplies only a bare View with
 * no content.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.partevent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.BaseTitleListViewHold;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class PartEventViewHolder extends BaseTitleListViewHold<BaseTitleListViewHoldBean.Info, BaseTitleListViewHoldBean> {


    public PartEventViewHolder(Context context) {
        super(context);
    }

    /**
     * Each call returns a new holder, which inflates its own layout.
     */
    @Override
    protected IBaseViewHold<BaseTitleListViewHoldBean.Info[]> createListViewHold(Context context) {
        return new DetailViewHold();
    }

    /**
     * The title slot gets the content-less TitleViewHold.
     */
    @Override
    protected IBaseViewHold<BaseTitleListViewHoldBean.Info[]> createTitleViewHold(Context context) {
        return new TitleViewHold();
    }

    public static class DetailViewHold implements IBaseViewHold<BaseTitleListViewHoldBean.Info[]> {

        private ViewGroup mRootView;
        TextView mTvHoldChange;
        ExpandableTextView mTvShareName;
        ExpandableTextView mTvTalk;
        TextView mTvContentOne;
        TextView mTvContentTwo;
        View mVBottomLine;
        TextView mBtnGoOriginal;

         /**
          * Inflated with the application context from Utils and no parent; the resulting ViewGroup
          * is what getRootView returns.
          */
         DetailViewHold() {
            mRootView = (ViewGroup) View.inflate(Utils.getContext(), R.layout.item_part_event_sale, null);
            initView(mRootView);
        }

        /**
         * Looks up the child views inside an already existing row view.
         */
        public DetailViewHold(View rootView) {
            initView(rootView);
        }

        private void initView(View rootView) {
            mTvHoldChange = rootView.findViewById(R.id.tv_hold_change);
            mTvShareName = rootView.findViewById(R.id.tv_share_name);
            mTvTalk = rootView.findViewById(R.id.tv_talk);
            mTvContentOne = rootView.findViewById(R.id.tv_content_one);
            mTvContentTwo = rootView.findViewById(R.id.tv_content_two);
            mVBottomLine = rootView.findViewById(R.id.v_bottom_line);
            mBtnGoOriginal = rootView.findViewById(R.id.btn_go_original);
        }

        @Override
        public void setContent(int position, BaseTitleListViewHoldBean.Info[] bean) {
            // Each cell is guarded by the array length, so a short array fills only the leading
            // fields and leaves the rest untouched. For example, a three-cell array sets the tag,
            // the share name and the talk text only.
            if (bean != null) {
                if (bean.length > 0) {
                    String text = bean[0].getContent();
                    mTvHoldChange.setText(text);
                    // The background comes from an exact text match against the zengchi and
                    // jianchi string resources. Any other text, including null, gets the third
                    // drawable.
                    if (Utils.getContext().getString(R.string.zengchi).equals(text)) {
                        mTvHoldChange.setBackground(Utils.getContext().getDrawable(R.drawable.rectangle_solid_r1_corner_3));
                    } else if(Utils.getContext().getString(R.string.jianchi).equals(text)) {
                        mTvHoldChange.setBackground(Utils.getContext().getDrawable(R.drawable.rectangle_solid_g2_corner_3));
                    } else {
                        mTvHoldChange.setBackground(Utils.getContext().getDrawable(R.drawable.rectangle_solid_h10_corner_3));
                    }
                }

                if (bean.length > 1) {
                    String text = bean[1].getContent();
                    mTvShareName.setValue(text);
                }

                if (bean.length > 2) {
                    String text = bean[2].getContent();
                    mTvTalk.setValue(text);
                }

                if (bean.length > 3) {
                    String text = bean[3].getContent();
                    GlobalUtil.formatTitle(mTvContentOne, mTvContentTwo, text);
                }

                // The button uses the same non-empty test as the click handler in
                // PartEventDetailPresenter, so it appears only on rows that navigate.
                if (bean.length > 4) {
                    // 判断公告跳转
                    if (!GlobalUtil.checkStringEmpty(bean[4].getContent())) {
                        mBtnGoOriginal.setVisibility(View.VISIBLE);
                    } else {
                        mBtnGoOriginal.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public View getRootView() {
            return mRootView;
        }

        @Override
        public void setBottomLineVisible(int visible) {
            if (mVBottomLine != null) {
                mVBottomLine.setVisibility(visible);
            }
        }
    }

    /**
     * A non-static inner class, because it needs the outer holder's mContext.
     */
    private class TitleViewHold implements IBaseViewHold<BaseTitleListViewHoldBean.Info[]> {

        View mRootView;

        TitleViewHold() {
            initRootView();
        }

        void initRootView() {
            // A plain View with wrap-content size and no children, so it draws nothing.
            mRootView = new View(mContext);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mRootView.setLayoutParams(p);
        }

        @Override
        public void setContent(int position, BaseTitleListViewHoldBean.Info[] bean) {

        }

        @Override
        public View getRootView() {
            return mRootView;
        }

        @Override
        public void setBottomLineVisible(int visible) {

        }
    }

    /**
     * The block-level bottom line is ignored; only DetailViewHold rows show a divider.
     */
    @Override
    public void setBottomLineVisible(int visible) {

    }
}
