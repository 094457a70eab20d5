/*
 * Forwards page visibility and destruction to every BaseCardView under a root view. Each visible,
 * inVisible or destroy call walks the whole view tree afresh, so cards added or removed since the
 * last call are covered. visible and inVisible also report each card to onCardStatusChanged for
 * subclasses. The wrapper can also make cards newly added to the card container visible, and it
 * passes on scrolls of the first scroll view in the tree.
 */
package com.calnetor.iia.module_common.base.wrapper;

import com.calnetor.common_view.inter.view.ILifeView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.card.BaseCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把页面的可见、不可见与销毁传给 rootView 中的所有卡片。
 */
public class LifeContainerWrapper {

    /**
     * getContainer calls findViewById on it, so it must not be null there.
     */
    private final View mRootView;

    /** rootView 中滚动视图的滚动 */
    public interface ScrollViewListener {
        /**
         * Receives the scroll view and its new and previous scroll offsets, passed through from
         * the view's scroll callback.
         */
        void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY);
    }

    public LifeContainerWrapper(View rootView) {
        mRootView = rootView;
    }

    /** When on, a card added to the container is made visible at once. */
    private boolean mAutoVisible = false;

    /**
     * The view that holds the cards: the page's common_ll_container, else the root itself.
     */
    public ViewGroup getContainer() {
        // Looked up on every call rather than cached; returns null when neither the id nor a
        // ViewGroup root is found.
        View found = mRootView.findViewById(R.id.common_ll_container);
        if (found instanceof ViewGroup) {
            return (ViewGroup) found;
        }
        return mRootView instanceof ViewGroup ? (ViewGroup) mRootView : null;
    }

    public void setAutoVisible(boolean autoVisible) {
        mAutoVisible = autoVisible;
        ViewGroup container = getContainer();
        if (container == null) {
            return;
        }
        // A ViewGroup holds one hierarchy listener, so this replaces any other, and false removes
        // it. It fires only for direct children added to the container, not for cards nested
        // deeper.
        container.setOnHierarchyChangeListener(!autoVisible ? null : new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (mAutoVisible && child instanceof BaseCardView) {
                    ((BaseCardView) child).visible();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private List<BaseCardView> cards() {
        List<BaseCardView> cards = new ArrayList<>();
        collect(mRootView, cards);
        return cards;
    }

    /**
     * Depth-first, parent before children: a card nested in another card comes after it, and both
     * get each call.
     */
    private static void collect(View view, List<BaseCardView> out) {
        if (view instanceof BaseCardView) {
            out.add((BaseCardView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public void visible() {
        for (BaseCardView card : cards()) {
            card.visible();
            // Reported once per card, after the card itself has changed.
            onCardStatusChanged(card, true);
        }
    }

    public void inVisible() {
        for (BaseCardView card : cards()) {
            card.inVisible();
            onCardStatusChanged(card, false);
        }
    }

    /** Called for each card that the page shows or hides. */
    protected void onCardStatusChanged(ILifeView lifeView, boolean visible) {
    }

    /**
     * Destruction is not reported to onCardStatusChanged.
     */
    public void destroy() {
        for (BaseCardView card : cards()) {
            card.destroy();
        }
    }

    /** 听 rootView 中第一个滚动视图（ScrollView 或 NestedScrollView）的滚动；null 不再听 */
    public void setScrollViewListener(ScrollViewListener listener) {
        View scrollView = findScrollView(mRootView);
        if (scrollView == null) {
            return;
        }
        // Replaces any scroll listener already on that view.
        scrollView.setOnScrollChangeListener(listener == null ? null
                : (v, x, y, oldX, oldY) -> listener.onScrollChanged(v, x, y, oldX, oldY));
    }

    private static View findScrollView(View view) {
        // The root itself counts. Children are searched in order and the first depth-first match
        // wins, so a scroll view deep in the first child beats a shallower one in a later child.
        if (view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
