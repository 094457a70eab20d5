/*
 * Binds one HomeEnterBean to a home entry item. The icon and title come straight from the bean. An
 * optional tag label is looked up from EnterTagsManager by the bean's name and styled by the
 * bean's tag color.
 */
package com.calnetor.irr.home.homev2.main.enter.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagsManager;
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean;

public class FunctionViewHolder extends BaseHolder<HomeEnterBean> {
    /**
     * Group spanning the tag views, so one visibility call shows or hides the tag label and its
     * anchor image together.
     */
    Group mTagGroup;
    private final ImageView mIvIcon;
    private final TextView mTvName;
    private final TextView mIvNew;
    private final ImageView mIvAnchor;

    FunctionViewHolder(Context context, View itemView) {
        super(context, itemView);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvName = itemView.findViewById(R.id.tv_name);
        mIvNew = itemView.findViewById(R.id.iv_new);
        mIvAnchor = itemView.findViewById(R.id.ivAnchor);
        mTagGroup = itemView.findViewById(R.id.tagGroup);
    }

    @Override
    protected void setContent(Context context, HomeEnterBean bean) {
        mIvIcon.setImageResource(bean.getDrawRes());
        mTvName.setText(bean.getTitle());
        // The tag is keyed by getName(), not by the displayed title. A null or empty result takes
        // the else branch and hides the tag.
        String tag = EnterTagsManager.INSTANCE.getTag(bean.getName());
        if (!TextUtils.isEmpty(tag)) {
            mTagGroup.setVisibility(View.VISIBLE);
            mIvNew.setText(tag);
            // When the tag color is null or matches no case, the background and anchor image keep
            // whatever they had, so a recycled holder keeps the style of its last tagged bean.
            if (bean.getTagColor() != null) {
                switch (bean.getTagColor()) {
                    case COLD:
                        mIvNew.setBackgroundResource(R.drawable.common_rect_solid_r7_corner_7);
                        mIvAnchor.setImageResource(R.drawable.home_ic_func_tag_red);
                        break;
                    case WARM:
                        mIvNew.setBackgroundResource(R.drawable.common_rect_solid_b13_corner_7);
                        mIvAnchor.setImageResource(R.drawable.home_ic_func_tag_blue);
                        break;
                }
            }
        } else {
            mTagGroup.setVisibility(View.GONE);
            // Clearing the text as well as hiding the group keeps a recycled holder's old tag out
            // of the label.
            mIvNew.setText("");
        }
    }
}
