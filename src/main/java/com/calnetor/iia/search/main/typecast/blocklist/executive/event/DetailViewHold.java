/*
 * Binds one row of positional Info values to a card layout. Index 0 is a change label whose
 * background is picked by comparing it with two string resources. Indexes 1 and 2 go to expandable
 * text views. Index 3 is a title that is split by pixel width across two text views. Index 4 is an
 * id that shows or hides a button. The id is stored as the button's tag, and a throttled click on
 * the button routes to "/announce/detail" with that id. Each index is read only if the array is
 * long enough to hold it.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.event;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DetailViewHold extends BaseHolder<TitleListBean.Info[]> {
    TextView tvHoldChange;
    ExpandableTextView tvShareName;
    ExpandableTextView tvTalk;
    TextView tvContentOne;
    TextView tvContentTwo;
    private TitleListBean.Info[] mItemData;
    TextView btnGoOriginal;

    public DetailViewHold(Context context,View view) {
        // When no view is passed in, the holder inflates its own default item layout.
        super(context,view == null? View.inflate(context, R.layout.global_search_part_event_item, null):view);
        tvHoldChange = (TextView) getLayoutView().findViewById(R.id.tv_hold_change);
        tvShareName = (ExpandableTextView) getLayoutView().findViewById(R.id.tv_share_name);
        tvTalk = (ExpandableTextView) getLayoutView().findViewById(R.id.tv_talk);
        tvContentOne = (TextView) getLayoutView().findViewById(R.id.tv_content_one);
        tvContentTwo = (TextView) getLayoutView().findViewById(R.id.tv_content_two);

        btnGoOriginal = (TextView) getLayoutView().findViewById(R.id.btn_go_original);
        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // opens the detail page once.
        RxView.clicks(btnGoOriginal)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(o != null) {
                            // The id is read from the tag at tap time, so it always matches the
                            // row that setContent bound most recently.
                            ARouter.getInstance()
                                    .build("/announce/detail")
                                    .withString("id", (String) btnGoOriginal.getTag())
                                    .navigation();
                        }
                    }
                });
    }

    @Override
    protected void setContent(Context context, TitleListBean.Info[] mItemData) {
        // A null array leaves every view showing whatever it was last bound to.
        if(mItemData == null){
            return;
        }

        // Each index has its own length guard, so a short array fills only the leading fields and
        // leaves the later views unchanged.
        if(mItemData.length > 0) {
            final String holdChange = mItemData[0].getContent();
            tvHoldChange.setText(holdChange);
            // Matching search_zengchi gives the r1 background and matching search_jianchi gives
            // g2; any other text, null included, gives h10.
            if(context.getString(R.string.search_zengchi).equals(holdChange)) {
                ContextCompat.getDrawable(context, R.drawable.search_ic_arrow_btn);
                tvHoldChange.setBackground(ContextCompat.getDrawable(context,R.drawable.search_rectangle_solid_r1_corner_3));
            }
            else if(context.getString(R.string.search_jianchi).equals(holdChange)){
                tvHoldChange.setBackground(ContextCompat.getDrawable(context,R.drawable.search_rectangle_solid_g2_corner_3));
            }
            else{
                tvHoldChange.setBackground(ContextCompat.getDrawable(context,R.drawable.search_rectangle_solid_h10_corner_3));
            }
        }

        if(mItemData.length > 1) {
            final String shareName = mItemData[1].getContent();
            tvShareName.setValue(shareName);
        }

        if(mItemData.length > 2) {
            final String talk = mItemData[2].getContent();
            tvTalk.setValue(talk);
        }

        if(mItemData.length > 3) {
            final String title = mItemData[3].getContent();
            formatTitle(tvContentOne,tvContentTwo,title);
        }

        if(mItemData.length > 4) {
            final String id = mItemData[4].getContent();
            // A null or empty id hides the button and leaves its old tag in place; arrays with
            // five or fewer entries never change the button at all.
            if(id != null && id.length() > 0){
                btnGoOriginal.setVisibility(View.VISIBLE);
                btnGoOriginal.setTag(id);
            }
            else{
                btnGoOriginal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the part that fits on one screen-width line into tvPart1 and the rest into tvPart2, and
     * hides tvPart2 when the rest is empty or only whitespace.
     */
    void formatTitle(TextView tvPart1, TextView tvPart2,String titleStr) {
        String[] title = CurStringToTwoPartByTextPaint(titleStr, tvPart1, tvPart1.getPaint());

       // The trim applies only to this check, so a remainder made only of spaces is dropped and
       // not shown.
       if(TextUtils.isEmpty(title[1].trim())){
            tvPart1.setVisibility(View.VISIBLE);
            tvPart2.setVisibility(View.GONE);
            tvPart1.setText(title[0]);
            tvPart2.setText("");
        } else {
            tvPart1.setVisibility(View.VISIBLE);
            tvPart2.setVisibility(View.VISIBLE);
            tvPart1.setText(title[0]);
            tvPart2.setText(title[1]);
        }
    }

    /**
     * The width is the screen width minus the view's left and right margins, and breakText returns
     * how many leading characters fit in it. For a 30-character title where 18 characters fit, the
     * result is the first 18 characters and then the remaining 12. The layout params are cast to
     * MarginLayoutParams before the input check, so that cast happens even for empty input.
     */
    String[] CurStringToTwoPartByTextPaint(String curString, TextView textView, TextPaint textPaint) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        int maxTextViewWidth = (int)(ScreenUtils.getScreenWidth(mContext) - params.leftMargin - params.rightMargin);

        if (curString == null || curString.length() <= 0 || textPaint == null) {
            // Null or empty text returns two empty strings, so formatTitle shows one empty line.
            return new String[]{"",""};
        }
        String[] values = new String[2];

        // 得到第一段文本
        int cutChars = textPaint.breakText(curString, true, maxTextViewWidth, null);
        // If not even one character fits, cutChars is 0: the first part is empty and the whole
        // string goes into the second part.
        values[0] = curString.substring(0, cutChars);

        // 得到第二段文本
        if (cutChars < curString.length()) {
            values[1] = curString.substring(cutChars, curString.length());
        }else{
            values[1] = "";
        }

        return values;
    }
}
