package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout 1.2's LinearLayoutHelper: items one under another, dividerHeight apart. */
public class LinearLayoutHelper extends LayoutHelper {

    private final int mDividerHeight;
    private final int mItemCount;

    public LinearLayoutHelper(int dividerHeight, int itemCount) {
        mDividerHeight = dividerHeight;
        mItemCount = itemCount;
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    public int getItemCount() {
        return mItemCount;
    }
}
