package com.calnetor.iia.module_common.view.scrollablelayout;

/**
 * Tells a {@link ScrollableLayout} whether its inner scrolling content can still scroll in a
 * direction (negative: up, positive: down), as View.canScrollVertically does.
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
