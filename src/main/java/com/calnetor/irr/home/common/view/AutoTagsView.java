/*
 * Builds one horizontal row of rounded text chips from a list of strings, stopping at the first
 * chip that would push the row past this view's measured width. Each added chip opens the global
 * search route with its trimmed text when tapped, then reports the click to the tracking helper
 * and to two auto-track libraries. setTags reads getMeasuredWidth, so call it after this view has
 * been measured; before that the width is 0 and no chip is added.
 */
package com.calnetor.irr.home.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.irr.home.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AutoTagsView extends LinearLayout {
    public AutoTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // The width comes from the last measure pass. Each call to setTags clears the old chips
        // first, so calling it again rebuilds the row from scratch.
        int maxWidth = getMeasuredWidth();
        int defaultHeight = dip2px(18);
        int horizontalPadding = dip2px(6);
        int margin = dip2px(5);
        int withWidth = 0;
        for (int i = 0; i < tags.size(); i++) {
            final String tag = tags.get(i);
            // Null or empty tags are skipped. The margin test below uses the count of added chips,
            // not the list index.
            if (TextUtils.isEmpty(tag))
                continue;
            TextView textView = new TextView(getContext());
            textView.setText(tag.trim());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_W1));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, defaultHeight);
            textView.setLayoutParams(params);
            textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            textView.setBackgroundResource(R.drawable.common_rect_solid_20w1_corners_2);
            if (getChildCount() == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(margin, 0, 0, 0);
                withWidth += margin;
            }
            // Zero measure specs are UNSPECIFIED, so the chip reports its natural text width plus
            // the 6dp padding on each side.
            textView.measure(0, 0);
            // withWidth is the running row width. For example, with maxWidth 200 px, chips of 60,
            // 70 and 80 px and a 10 px margin, the totals are 60, then 140, then 230. The third
            // chip is dropped and the loop ends, so later tags are never tried, even shorter ones.
            withWidth += textView.getMeasuredWidth();
            // stop once the tags no longer fit in one row
            if (withWidth > maxWidth)
                break;
            // A chip is attached only after it passes the fit check, so an overflowing chip never
            // appears.
            addView(textView);

            textView.setOnClickListener(v -> {
                ARouter.getInstance().build("/rrphome/search/global_search")
                        .withString("searchkey", tag.trim())
                        .navigation();
                Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                        .setModuleId(3)
                        .setPageId(1)
                        .setClickId(5)
                        .setName("热搜关键词")
                        .setInfo(tag)
                        .build());
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * The int cast truncates. At density 1.5, 5dp gives 7.5, which becomes 7 px.
     */
    private int dip2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
