package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout 1.2's SingleLayoutHelper: one item across the full width. */
public class SingleLayoutHelper extends LayoutHelper {
}
