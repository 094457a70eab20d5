package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Stand-in for MagicIndicator 1.7's tab marker: drawn under the selected tab's title. */
public interface IPagerIndicator {
    void onPageSelected(int position);

    /** The title views, in tab order, whose positions the marker follows. */
    void onPositionDataProvide(List<View> titleViews);
}
