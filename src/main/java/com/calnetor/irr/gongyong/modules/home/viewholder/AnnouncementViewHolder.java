/*
 * Renders a single announcement row. The title is split into at most two lines by measuring it
 * with the first title view's paint, the part before a full-width colon is bolded, and a formatted
 * publish date is shown. The constructor inflates and binds the layout, setContent fills it, and
 * setBottomLineVisible lets the owner toggle the divider.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class AnnouncementViewHolder implements IBaseViewHold<AnnouncementBean> {

    @BindView(R.id.tv_Title_One)
    TextView mTvTitleOne;
    @BindView(R.id.tv_Title_Two)
    TextView mTvTitleTwo;
    @BindView(R.id.tv_PublishTime)
    TextView mTvPublishTime;
    @BindView(R.id.v_bottom_line)
    View mBottomLine;
    @BindView(R.id.title_gap)
    View mTitleGap;

    protected Context mContext;
    private View mRootView;

    public AnnouncementViewHolder(Context context) {
        // A null context leaves the root view and bindings unset, so getRootView returns null.
        if (context == null) return;
        this.mContext = context;
        mRootView = View.inflate(mContext, com.calnetor.irr.gongyong.R.layout.home_item_announcement, null);
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void setContent(int postion, AnnouncementBean announceBean) {
        if (null == announceBean)
            return;
        // Element 0 is the text that fits on the first line and element 1 is the overflow. Both
        // are measured against mTvTitleOne's paint.
        String outTitle[] = GlobalUtil.CurStringToTwoPartByTextPaint(announceBean.getTitle(), mTvTitleOne, mTvTitleOne.getPaint());
        // A blank overflow means the title fits on one line, so the second title view is hidden
        // and cleared.
        if (TextUtils.isEmpty(outTitle[1].trim())) {
            mTitleGap.setVisibility(View.GONE);
            mTvTitleOne.setVisibility(View.VISIBLE);
            mTvTitleTwo.setVisibility(View.GONE);
            SpannableString hightStr = new SpannableString(outTitle[0]);
            // 设置字首粗体
            int endIndex = outTitle[0].indexOf("：");
            // Bolds from the start up to, but not including, the full-width colon. For "公告：正文" the
            // colon is at index 2, so the first two characters turn bold. A missing colon (-1) or
            // a leading colon (0) adds no bold.
            if (endIndex > 0) {
                hightStr.setSpan(new StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTitleOne.setText(hightStr);
            mTvTitleTwo.setText("");
        } else {
            // Both branches hide the title gap. Only the second title view's visibility and text
            // differ.
            mTitleGap.setVisibility(View.GONE);
            mTvTitleOne.setVisibility(View.VISIBLE);
            mTvTitleTwo.setVisibility(View.VISIBLE);
            SpannableString hightStr = new SpannableString(outTitle[0]);
            // 设置字首粗体
            int endIndex = outTitle[0].indexOf("：");
            if (endIndex > 0) {
                hightStr.setSpan(new StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTitleOne.setText(hightStr);
            mTvTitleTwo.setText(outTitle[1]);
        }

        //获取公告日期
        mTvPublishTime.setText(GlobalUtil.getNewsCellDate(announceBean.getPublishDate()));
    }

    @Override
    public View getRootView() {
        return mRootView;
    }


    @Override
    public void setBottomLineVisible(int visibility) {
        // Null only when the constructor skipped binding because the context was null.
        if (mBottomLine != null) {
            mBottomLine.setVisibility(visibility);
        }
    }
}
