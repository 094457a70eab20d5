/*
 * HoleGuide subclass in which addGuideOtherView supplies a white text tip and onHoleLayoutChanged
 * repositions it each time the hole is laid out.
 */
package com.calnetor.iia.news.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnetor.iia.module_common.guide.hole.HoleGuide;
import com.calnetor.iia.module_common.guide.hole.HoleView;

/**
 * Points at the search button of the subscription page: the tip sits just below the hole.
 */
public class SubscribeHoleGuide extends HoleGuide {

    public SubscribeHoleGuide(Activity activity, View holeView) {
        super(activity, holeView);
    }

    @Override
    protected View addGuideOtherView(HoleView holeView) {
        TextView tip = new TextView(mActivity);
        tip.setText("搜索更多感兴趣的资讯，点击订阅");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(14);
        // Centred horizontally by the FrameLayout params; the vertical place is set only by setY
        // in onHoleLayoutChanged.
        tip.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return tip;
    }

    @Override
    protected void onHoleLayoutChanged(HoleView holeView, View otherView) {
        RectF hole = holeView.getHoleRect();
        if (hole != null) {
            // setY takes pixels, so the gap is 20 px at any density: a hole ending at y 300 puts
            // the tip's top at 320. With no hole rect, the tip keeps its last position.
            otherView.setY(hole.bottom + 20);
        }
    }
}
