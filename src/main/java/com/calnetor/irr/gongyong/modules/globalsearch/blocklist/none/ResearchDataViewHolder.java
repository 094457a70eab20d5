/*
 * Builds one search-result row for a ResearchDataBean. The constructor inflates the row layout and
 * looks up its views, and setContent fills them from the bean. injectSearchInfo only stores the
 * tracking info; setContent then attaches it as the root view's tag, so it must be injected before
 * setContent for the tag to be set. With a null context no view is created and getRootView returns
 * null.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo;
import com.calnetor.irr.gongyong.modules.globalsearch.track.IInjectSearchInfo;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class ResearchDataViewHolder implements IBaseViewHold<ResearchDataBean>, IInjectSearchInfo {
    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvDate;
    TextView mTvSource;
    TextView mTvOrganize;
    View mVBottomLine;

    private View mRootView;
    private Context mContext;
    private BlockCellTrackInfo mTrackInfo;

    public ResearchDataViewHolder(Context context) {
        if (context != null) {
            mContext = context;
            mRootView = View.inflate(context, R.layout.item_research_data, null);
            mTvTitle = mRootView.findViewById(R.id.tv_title);
            mTvContent = mRootView.findViewById(R.id.tv_content);
            mTvDate = mRootView.findViewById(R.id.tv_date);
            mTvSource = mRootView.findViewById(R.id.tv_source);
            mTvOrganize = mRootView.findViewById(R.id.tv_organize);
            mVBottomLine = mRootView.findViewById(R.id.v_bottom_line);
        }
    }

    @Override
    public void setContent(int position, ResearchDataBean bean) {
        if (bean != null) {
            String title = bean.getHighlightTitle();
            // A non-empty highlighted title is styled as a search result in color R1; otherwise
            // the plain title is shown unstyled.
            if (!GlobalUtil.checkStringEmpty(title)) {
                EmSpannableString emSpannableString = new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(
                        mContext,R.color.color_R1));
                CharSequence spannableText = emSpannableString.getSpannableText(title);
                mTvTitle.setText(spannableText);
            } else {
                mTvTitle.setText(bean.getTitle());
            }
            mTvContent.setText(bean.getContent());
            // Source and organization lines are built by putting a string resource label in front
            // of the bean's value, using the application context from Utils.
            mTvSource.setText(Utils.getContext().getString(R.string.research_data_from) + bean.getTitleSource());
            mTvOrganize.setText(Utils.getContext().getString(R.string.research_data_belong) + bean.getRrOrgName());
            // The publish timestamp is formatted by GlobalUtil.getNewsCellDate in the same way as
            // news cells.
            mTvDate.setText(GlobalUtil.getNewsCellDate(bean.getPublishTimeStm()));
            // The tag is set only when tracking info was injected; otherwise the root view's tag
            // is left as it was.
            if(mTrackInfo != null) {
                mRootView.setTag(mTrackInfo);
            }
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visibility){
        // Expects one of the View visibility constants, such as VISIBLE or GONE, and applies it to
        // the divider under the row.
        mVBottomLine.setVisibility(visibility);
    }

    @Override
    public void injectSearchInfo(BlockCellTrackInfo trackInfo) {
        this.mTrackInfo = trackInfo;
    }
}
