package com.calnetor.irr.gongyong.modules.guide.view;
import com.calnetor.baseapp.comm.guide.view.GuideBaseView;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A guide view adding no behaviour beyond the GuideBaseView constructor.
 */
public class GuideMultipleBaseView extends GuideBaseView {

    private LinearLayout.LayoutParams mLayoutParams;
    private int[] mGuideList;
    private int mCurGuidePos = 0;

    public GuideMultipleBaseView(Context context) {
        super(context);
    }
}
