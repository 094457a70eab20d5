/*
 * A focusable popup that shows a list of tagged users as one joined, clickable text inside a
 * bubble. It opens either below or above an anchor view. While it is open, the host window is
 * dimmed to alpha 0.6, and onDismiss restores alpha 1. The context must be an Activity, because
 * both show methods and onDismiss cast it to reach the window.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.TagsTextView;

import java.util.List;

public class ShareDetailDialog extends PopupWindow implements PopupWindow.OnDismissListener{
    private Context mContext;
    private View mContentView;
    private TagsTextView mTvUsers;
    public ShareDetailDialog(Context context) {
        mContext = context;
        mContentView = View.inflate(context, R.layout.layout_share_detail, null);
        mTvUsers = (TagsTextView) mContentView.findViewById(R.id.tv_users);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // The popup is its own dismiss listener, so any dismissal undoes the dimming applied by
        // showDown or showUp.
        setOnDismissListener(this);
        setContentView(mContentView);
    }


    //在目标View下方下拉显示PopWindow
    public void showDown(View targetView,List<TagsTextView.TagBinder> users) {
        // Does nothing while the popup is already showing or when there is no context.
        if (!isShowing()&&mContext!=null) {
            setAnimationStyle(R.style.top_right_scale_anim_style);
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 0.6f;
            ((Activity) mContext).getWindow().setAttributes(lp);
            // Tags are joined with 、, so tags A, B and C give "A、B、C". A null or empty list gives
            // an empty text and an empty tag array.
            String text = "";
            if (users!=null && users.size()>0){
                for (int i=0;i<users.size();i++){
                    TagsTextView.TagBinder tagBinder = users.get(i);
                    if (i==0){
                        text = text.concat(tagBinder.getTag());
                    }else {
                        text = text.concat("、").concat(tagBinder.getTag());
                    }
                }
            }
            mTvUsers.setSpannableText(text);
            mTvUsers.setClickableTags(users == null ? new TagsTextView.TagBinder[0] : users.toArray(new TagsTextView.TagBinder[0]));
            mTvUsers.setBackgroundResource(R.drawable.bubble_down);
            // Places the popup 30dp to the right of and 8dp up from the anchor's bottom-left
            // corner, using the downward-pointing bubble.
            showAsDropDown(targetView, BaseApp.getInstance().dip2px(30), -BaseApp.getInstance().dip2px(8));

        }
    }

    public void showUp(View view,List<TagsTextView.TagBinder> users) {
        if (!isShowing()) {
            // Fills in the same joined text and clickable tags as showDown, but with the upward
            // bubble and animation, and without showDown's context check.
            setAnimationStyle(R.style.bottom_right_scale_anim_style);
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 0.6f;
            ((Activity) mContext).getWindow().setAttributes(lp);
            String text = "";
            if (users!=null && users.size()>0){
                for (int i=0;i<users.size();i++){
                    TagsTextView.TagBinder tagBinder = users.get(i);
                    if (i==0){
                        text = text.concat(tagBinder.getTag());
                    }else {
                        text = text.concat("、").concat(tagBinder.getTag());
                    }
                }
            }
            mTvUsers.setSpannableText(text);
            mTvUsers.setClickableTags(users == null ? new TagsTextView.TagBinder[0] : users.toArray(new TagsTextView.TagBinder[0]));
            mTvUsers.setBackgroundResource(R.drawable.bubble_up);
            //计算向上的偏移量
            showAsDropDown(view, BaseApp.getInstance().dip2px(30), -measureOffset(view));
        }
    }


    /**
     * Measures the content with no size limits and adds the anchor's height. Passed as a negative
     * drop-down y offset, this moves the popup from below the anchor to just above it. For
     * example, content of 120px and an anchor of 40px give an offset of -160, so the popup's
     * bottom lines up with the anchor's top.
     */
    private int measureOffset(View view) {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mContentView.getMeasuredHeight() + view.getHeight();
    }

    /**
     * Restores the activity window to full opacity; it runs however the popup was closed.
     */
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
