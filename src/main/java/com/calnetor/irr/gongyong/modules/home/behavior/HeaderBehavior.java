/*
 * Maps how far a dependency view has been translated to a progress value, 1 when untranslated and
 * 0 when moved up by its height minus the collapsed header height. That value then linearly sets
 * the child's translation, background color and height and, when the child is a ViewGroup, the
 * margins of its first child, all between the collapsed and initial dp constants below. Every size
 * is converted from dp to pixels with dp2px.
 */
package com.calnetor.irr.gongyong.modules.home.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calnetor.irr.gongyong.R;

import java.lang.ref.WeakReference;

/**
 * 根据被依赖 View 的滑动进度调整头部的偏移、高度、背景色及搜索栏边距
 */

public class HeaderBehavior extends CoordinatorLayout.Behavior<View> {

    // 初始化HearViewPager高度
    public static final int HEAD_HEIGHT_INIT = 200;
    // 初始化HearViewPager底偏移(dp)
    public static final int HEADER_OFFSET_INIT = 0;
    //初始化搜索栏上下边距
    public static final int SEARCH_MARGIN_OFFSET_INIT = 100;
    //初始化搜索栏左右边围（根据手机宽度）
    public static final int SEARCH_MARGIN_HORIZONTAL_INIT = 20;

    //收起后HearViewPager高度
    public static final int HEAD_HEIGHT_COLLAPSED = 48;
    // 收起后HearViewPager底偏移(dp)
    public static final int HEADER_OFFSET_COLLAPSED = 0;
    //收起后搜索栏上下边距
    public static final int SEARCH_MARGIN_OFFSET_COLLAPSED = 4;
    //收起后搜索栏左右边围（根据手机宽度）
    public static final int SEARCH_MARGIN_HORIZONTAL_COLLAPSED = 4;
    //背景色渐变计算
    private ArgbEvaluator argbEvaluator;


    /**
     * Held weakly so the behavior does not keep the view from being collected; get() returns null
     * once it has been.
     */
    private WeakReference<View> dependentView;

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        argbEvaluator = new ArgbEvaluator();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Returns false for every view, so no dependency is declared through this method.
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: dependency height 600px at density 2, collapsed height 48dp = 96px, so the
        // range is 504px; translationY -252 gives progress 1 - 0.5 = 0.5, 0 gives 1 and -504 gives
        // 0.
        Resources resources = getDependentView().getResources();
        // 获取相对滑动进度
        float progress = 1.f - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - dp2px(resources, HEAD_HEIGHT_COLLAPSED - 0.f)));
        // 将进度映射成顶部偏移
        float translationY = dp2px(resources, HEADER_OFFSET_COLLAPSED) + (dp2px(resources, HEADER_OFFSET_INIT) - dp2px(resources, HEADER_OFFSET_COLLAPSED)) * progress;
        // Both offset constants are 0, so this translation is 0 at every progress.
        child.setTranslationY(translationY);
        // 将进度映射成背景色
        int backgroundColor = (int) argbEvaluator.evaluate(progress, ContextCompat.getColor(getDependentView().getContext(), R.color.color_B1), ContextCompat.getColor(getDependentView().getContext(), R.color.color_W1));
        // Progress 0 gives color_B1, progress 1 gives color_W1, and values in between blend the
        // two ARGB channels.
        child.setBackgroundColor(backgroundColor);

        // 将进度映射成当前顶部的高度
        int headHeight = (int) (dp2px(resources, HEAD_HEIGHT_COLLAPSED - 0.f) + (dp2px(resources, HEAD_HEIGHT_INIT - 0.f) - dp2px(resources, HEAD_HEIGHT_COLLAPSED - 0.f)) * progress);
        // The child is expected to be a direct CoordinatorLayout child; reassigning the params
        // applies the new height, e.g. 96 + (400 - 96) * 0.5 = 248px at progress 0.5 and density
        // 2.
        CoordinatorLayout.LayoutParams cp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        cp.height = headHeight;
        child.setLayoutParams(cp);
        // 子View 改变情况
        if (child instanceof ViewGroup) {
            // The first child must carry RelativeLayout params; at progress 0.5 its side margins
            // are 4 + (20 - 4) * 0.5 = 12dp and its top margin is 4 + (100 - 4) * 0.5 = 52dp.
            View childAt = ((ViewGroup) child).getChildAt(0);
            // 将进度映射成搜索部分 边距
            int margin = (int) (dp2px(resources, SEARCH_MARGIN_HORIZONTAL_COLLAPSED - 0.f) + (dp2px(resources, SEARCH_MARGIN_HORIZONTAL_INIT - 0.f) - dp2px(resources, SEARCH_MARGIN_HORIZONTAL_COLLAPSED - 0.f)) * progress);
            int marginTop = (int) (dp2px(resources, SEARCH_MARGIN_OFFSET_COLLAPSED - 0.f) + (dp2px(resources, SEARCH_MARGIN_OFFSET_INIT - 0.f) - dp2px(resources, SEARCH_MARGIN_OFFSET_COLLAPSED - 0.f)) * progress);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) childAt.getLayoutParams();
            lp.setMargins(margin, marginTop, margin, 0);
            childAt.setLayoutParams(lp);

        }

        // True tells the coordinator the child's size or position changed.
        return true;
    }

    // 获取被依赖的 View
    private View getDependentView() {
        return dependentView.get();
    }

    /**
     * Scales dp by the display density, e.g. 48dp at density 3 becomes 144px.
     */
    public float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
