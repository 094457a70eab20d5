package com.calnetor.iia.module_common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.R;

/**
 * 带标题栏的 Activity：标题栏在内容之上（内容布局自带 common_title_bar 时用它），左键返回（{@link #goBack()}），
 * setTitle/setTitleStr 写到标题栏。
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected DYTitleBar mTitleBar;

    @Override
    protected void setContent(@LayoutRes int layoutRes) {
        View content = getLayoutInflater().inflate(layoutRes, null);
        mTitleBar = content.findViewById(R.id.common_title_bar);
        if (mTitleBar != null) {
            mRootView = content;
        } else {
            LinearLayout container = new LinearLayout(this);
            container.setOrientation(LinearLayout.VERTICAL);
            mTitleBar = (DYTitleBar) getLayoutInflater().inflate(R.layout.common_merge_title, container, false);
            container.addView(mTitleBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            mRootView = container;
        }
        setContentView(mRootView);
        mTitleBar.setLeftButtonClickListener(v -> goBack());
    }

    /**
     * The title bar's back button; subclasses may step back inside the page first.
     */
    protected void goBack() {
        onBackPressed();
    }

    public DYTitleBar getTitleBar() {
        return mTitleBar;
    }

    public void setTitleStr(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitleText(title);
        }
    }

    /**
     * Only a title the page sets goes to the bar: the label that onPostCreate hands to
     * onTitleChanged does not replace a title set in onCreate.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null && title != null) {
            mTitleBar.setTitleText(title.toString());
        }
    }
}
