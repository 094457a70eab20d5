package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

/**
 * A screen with a title bar above the layout that getContentLayoutRes names. The bar's left
 * button goes back; the bar is hidden above a layout that holds its own search bar.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected DYTitleBar mTitleBar;

    @LayoutRes
    protected abstract int getContentLayoutRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(getContentLayoutRes());
    }

    @Override
    protected void setInnerContentView(@LayoutRes int layoutRes) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new DYTitleBar(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = getLayoutInflater().inflate(layoutRes, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // A search bar brings its own title and back: no second bar above it.
        if (content.findViewById(R.id.searchBar) instanceof DYSearchBar) {
            mTitleBar.setVisibility(View.GONE);
        }
        mTitleBar.setLeftButtonVisible(true);
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public DYTitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null && title != null) {
            mTitleBar.setTitleText(title.toString());
        }
    }
}
