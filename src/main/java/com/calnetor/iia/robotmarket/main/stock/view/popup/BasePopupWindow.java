/*
 * Base for popups that show a subclass layout sliding up inside a full-width wrapper. The
 * constructor inflates the wrapper, makes its background view dismiss the popup on click, inflates
 * the subclass's content layout into it, sets the wrapper as content and binds the subclass's view
 * fields against the content view. It then sizes the popup and prepares a 300 ms animation that
 * starts each time the wrapper is attached to a window.
 */
package com.calnetor.iia.robotmarket.main.stock.view.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.robotmarket.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class BasePopupWindow extends PositionFixPopupWindow {

    private Context mContext;
    private ViewGroup mBaseRootView;
    private View mRootView;


    BasePopupWindow(Context context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mBaseRootView = (ViewGroup) inflater.inflate(R.layout.robotmarket_popup_window, null);
        RxJavaUtils.viewClick(mBaseRootView.findViewById(R.id.v_background), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        // getContentLayoutId runs inside the base constructor, before subclass field initializers,
        // so it must return a value that does not depend on subclass state.
        mRootView = inflater.inflate(getContentLayoutId(), mBaseRootView, false);
        mBaseRootView.addView(mRootView);
        //设置contentView
        setContentView(mBaseRootView);
        //绑定Butterknife
        ButterKnife.bind(this,mRootView);

        setPopConfig();
    }



    public Context getContext(){
        return mContext;
    }

    public View getRootView() {
        return mRootView;
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    private int popupHeight;
    private int popupWidth;
    private float oldValue = 0;


    private void setPopConfig() {
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable(0xFFFFFF));

        setOutsideTouchable(true);
        setFocusable(true);

        //计算高度
        mBaseRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = mBaseRootView.getMeasuredHeight();
        popupWidth = mBaseRootView.getMeasuredWidth();
        //设置动画
        final ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float dValue = value - oldValue;
                oldValue = value;
                // At value 0 the content is scrolled down by its full height so it starts hidden;
                // later frames scroll it back up by height times the step, e.g. height 400 and
                // step 0.05 gives scrollBy(0, -20).
                if (value == 0){
                    //从头开始
                    mRootView.scrollTo(0, mRootView.getMeasuredHeight());
                }
                // Steps of 0.01 or less are skipped but still stored in oldValue, so the summed
                // scrolls can fall short; scrollTo(0, 0) at value 1 snaps the content into place.
                // On a restart oldValue is still 1, so the first step is negative and skipped.
                if (dValue > 0.01f) {
                    mRootView.scrollBy(0, -(int) (mRootView.getMeasuredHeight() * dValue));
                }
                if (value ==1){
                    //动画结束
                    mRootView.scrollTo(0, 0);
                }
            }
        });
        va.setDuration(300);
        va.setInterpolator(new LinearInterpolator());
        mBaseRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                va.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

    }

}
