package com.alibaba.android.vlayout;

/** Stand-in for vlayout 1.2's LayoutHelper (not served): how a sub-adapter's items are laid out. */
public abstract class LayoutHelper {
}
