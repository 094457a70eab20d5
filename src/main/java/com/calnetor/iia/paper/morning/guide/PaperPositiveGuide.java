/*
 * Adds a white tip below or above the hole of a hole guide and keeps the tip inside the overlay.
 */
package com.calnetor.iia.paper.morning.guide;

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
 * 指向利好强度的气泡图：提示双指缩放查看个股，提示在镂空处下方，下方放不下时在上方，总在遮罩之内。
 */
public class PaperPositiveGuide extends HoleGuide {

    public PaperPositiveGuide(Activity activity, View holeView) {
        super(activity, holeView);
    }

    @Override
    protected View addGuideOtherView(HoleView holeView) {
        TextView tip = new TextView(mActivity);
        tip.setText("双指缩放，查看每只自选股的利好强度");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(14);
        // The FrameLayout params centre the tip horizontally; only its y is moved later.
        tip.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return tip;
    }

    @Override
    protected void onHoleLayoutChanged(HoleView holeView, View otherView) {
        // A null hole rect leaves the tip where it was.
        RectF hole = holeView.getHoleRect();
        if (hole != null) {
            int height = otherView.getHeight();
            float below = hole.bottom + 20;
            // Tries 20 px below the hole, otherwise 20 px above it. With an overlay height of
            // 1000, tip height 60, hole top 900 and bottom 950: below is 970, and 970 + 60 exceeds
            // 1000, so y is 900 - 20 - 60 = 820.
            float y = below + height <= holeView.getHeight() ? below : hole.top - 20 - height;
            // Clamps y to the range 0 to overlay height minus tip height. A tip taller than the
            // overlay ends at 0.
            otherView.setY(Math.max(0, Math.min(y, holeView.getHeight() - height)));
        }
    }
}
