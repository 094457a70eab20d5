package com.bigkoo.quicksidebar.listener;

/** Stand-in for quicksidebar's touch listener (library not served): the touched letter and touch state. */
public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
