/*
 * Renders a media works group as one header row and a list of detail rows. The outer holder
 * creates a TitleViewHold for the header and a DetailViewHold for each row, and each inner holder
 * inflates its own layout and binds its views in its constructor. Rows are arrays of Info cells:
 * the first three fill the text columns, and in detail rows an optional fourth cell with content
 * "true" shows the new badge. Tapping the name in a detail row forwards that name to the tag
 * listener handed to the row.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.BaseTitleListViewHold;

public class MediaWorksViewHolder extends BaseTitleListViewHold<BaseTitleListViewHoldBean.Info,MediaWorksBean>
        implements TagsTextView.OnTagClickListener {

    /**
     * 标签点击的监听
     */
    private TagsTextView.OnTagClickListener mOnTagClickListener;

    public MediaWorksViewHolder(Context context) {
        super(context);
    }

    @Override
    protected IBaseViewHold createListViewHold(Context context) {
        DetailViewHold viewAndAbstractViewHold = new DetailViewHold();
        viewAndAbstractViewHold.setOnTagClickListener(mOnTagClickListener);

        return viewAndAbstractViewHold;
    }

    @Override
    protected IBaseViewHold createTitleViewHold(Context context) {
        return new TitleViewHold();
    }


    @Override
    public void setBottomLineVisible(int vis) {
    }

    @Override
    public void onTagClick(String tag) {
        //不处理
    }

    /**
     * 标签点击的处理
     *
     * @param tagClickListener 标签点击的监听
     */
    public void setOnTagClickListener(TagsTextView.OnTagClickListener tagClickListener) {
        mOnTagClickListener = tagClickListener;
    }

    class TitleViewHold implements IBaseViewHold<BaseTitleListViewHoldBean.Info[]> {
        @BindView(R.id.tv_content_0)
        TextView mTvContent0;
        @BindView(R.id.tv_content_1)
        TextView mTvContent1;
        @BindView(R.id.tv_content_2)
        TextView mTvContent2;
        @BindView(R.id.v_bottom_line)
        View mVBottomLine;

        View mRootView;

        TitleViewHold() {
            // initRootView must run before ButterKnife.bind, because binding looks up the views
            // inside mRootView.
            initRootView();
            ButterKnife.bind(this, mRootView);
        }

        protected void initRootView() {
            mRootView = View.inflate(mContext, R.layout.item_global_search_simple_header, null);
        }

        public void setContent(int position, BaseTitleListViewHoldBean.Info[] itemData) {
            // Arrays with fewer than three cells leave the header unchanged. A text color of -1
            // means none was set, so the layout's own color stays.
            if(itemData.length>=3){
                mTvContent0.setText(itemData[0].getContent());
                mTvContent1.setText(itemData[1].getContent());
                mTvContent2.setText(itemData[2].getContent());
                if(itemData[0].getTextColor()!=-1){
                    mTvContent0.setTextColor(itemData[0].getTextColor());
                }
                if(itemData[1].getTextColor()!=-1){
                    mTvContent1.setTextColor(itemData[1].getTextColor());
                }
                if(itemData[2].getTextColor()!=-1){
                    mTvContent2.setTextColor(itemData[2].getTextColor());
                }
            }

        }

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

    class DetailViewHold implements IBaseViewHold<BaseTitleListViewHoldBean.Info[]>, View.OnClickListener {
        @BindView(R.id.tv_content_0)
        TextView mTvContent0;
        @BindView(R.id.tv_content_1)
        TextView mTvContent1;
        @BindView(R.id.tv_content_2)
        TextView mTvContent2;
        @BindView(R.id.tv_new)
        TextView mNew;
        @BindView(R.id.v_bottom_line)
        View mVBottomLine;

        View mRootView;
        private BaseTitleListViewHoldBean.Info[] mItemData;
        private TagsTextView.OnTagClickListener mOnTagClickListener;

        DetailViewHold() {
            initRootView();
            ButterKnife.bind(this, mRootView);
        }

        protected void initRootView() {
            mRootView = View.inflate(mContext, R.layout.item_global_search_simple, null);
        }

        public View getRootView() {
            return mRootView;
        }

        @Override
        public void setBottomLineVisible(int visible) {
            if (mVBottomLine != null) {
                mVBottomLine.setVisibility(visible);
            }
        }


        /**
         * Rows with fewer than three cells are skipped, leaving the earlier text and badge in
         * place. Only a name with a text color becomes clickable. Otherwise the listener is
         * removed and clickability is turned off, so a row shown again with new data does not keep
         * an earlier click handler.
         */
        public void setContent(int position, BaseTitleListViewHoldBean.Info[] itemData) {
            if(itemData.length>=3){
                // Kept for onClick, which reads the name from the first cell.
                mItemData = itemData;
                mTvContent0.setText(itemData[0].getContent());
                mTvContent1.setText(itemData[1].getContent());
                mTvContent2.setText(itemData[2].getContent());
                if(itemData[0].getTextColor()!=-1){
                    mTvContent0.setTextColor(itemData[0].getTextColor());
                    mTvContent0.setOnClickListener(this);
                }else{
                    mTvContent0.setOnClickListener(null);
                    mTvContent0.setClickable(false);
                }
                if(itemData[1].getTextColor()!=-1){
                    mTvContent1.setTextColor(itemData[1].getTextColor());
                }
                if(itemData[2].getTextColor()!=-1){
                    mTvContent2.setTextColor(itemData[2].getTextColor());
                }

                // The fourth cell is the hot flag written by the model as "true" or "false"; any
                // other content, or no fourth cell, hides the badge.
                if(itemData.length>3){
                    mNew.setVisibility("true".equals(itemData[3].getContent())?View.VISIBLE:View.GONE);
                }else{
                    mNew.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_content_0) {
                if (null != mOnTagClickListener) {
                    mOnTagClickListener.onTagClick(mItemData[0].getContent());
                }
            }
        }

        /**
         * Private, but the enclosing holder can still call it, and does so when it creates each
         * row.
         */
        private void setOnTagClickListener(TagsTextView.OnTagClickListener onTagClickListener) {
            mOnTagClickListener = onTagClickListener;
        }
    }
}
