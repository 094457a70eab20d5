package com.calnetor.iia.module_common.base.wrapper;

import android.view.View;
import android.view.ViewGroup;

import com.calnetor.iia.module_common.base.card.BaseCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把页面的可见、不可见与销毁传给 rootView 中的所有卡片。
 */
public class LifeContainerWrapper {

    private final View mRootView;

    public LifeContainerWrapper(View rootView) {
        mRootView = rootView;
    }

    /** The view that holds the cards. */
    public View getContainer() {
        return mRootView;
    }

    private List<BaseCardView> cards() {
        List<BaseCardView> cards = new ArrayList<>();
        collect(mRootView, cards);
        return cards;
    }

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
        }
    }

    public void inVisible() {
        for (BaseCardView card : cards()) {
            card.inVisible();
        }
    }

    public void destroy() {
        for (BaseCardView card : cards()) {
            card.destroy();
        }
    }
}
