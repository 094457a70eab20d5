/*
 * Provides a tappable layout for one bottom-menu item. It holds the item's icon and label views,
 * its EAppMenuTab and a selected flag, and forwards taps to an ITabItemCallBack only while the
 * item is not selected. getIntent builds the intent for the tab's activity, choosing between the
 * tab's two classes.
 */
package com.calnetor.irr.gongyong.modules.launch;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

public class MenuTabItemLayout extends RelativeLayout implements View.OnClickListener {

    private EAppMenuTab mMenuTabContainers;
    private ITabItemCallBack mItemCallBack;
    private boolean mIsClick;
    private ImageView mTabImage;
    private TextView mTabText;

    public MenuTabItemLayout(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public MenuTabItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setItemCallBack(ITabItemCallBack itemCallBack) {
        mItemCallBack = itemCallBack;
    }

    @Override
    public void onClick(View view) {
        // A selected item ignores taps, so tapping the current tab does not restart its activity.
        if (!mIsClick) {
            mItemCallBack.itemCallBack(view);
        }
    }

    public void setClick(boolean isClick) {
        mIsClick = isClick;
    }

    public ImageView getTabImage() {
        return mTabImage;
    }

    public void setTabImage(ImageView tabImage) {
        mTabImage = tabImage;
    }

    public TextView getTabText() {
        return mTabText;
    }

    public void setTabText(TextView tabText) {
        mTabText = tabText;
    }

    public void setEAppMenuTab(EAppMenuTab eAppMenuTab) {
        mMenuTabContainers = eAppMenuTab;
    }

    public EAppMenuTab getEAppMenuTab() {
        return mMenuTabContainers;
    }

    /**
     * The user state is read on every call: the second class is used when CurrentUser reports
     * isZuHu, otherwise the first. setEAppMenuTab must have been called before this, and the
     * intent is built on the application context.
     */
    public Intent getIntent() {
        Class<? extends BaseActivity> activityClass = mMenuTabContainers.getActivityClass();
        if (CurrentUser.getInstance().isZuHu()) {
            activityClass = mMenuTabContainers.getActivityZhuHuClass();
        }
        return new Intent(BaseApp.getInstance(), activityClass);
    }

    public interface ITabItemCallBack {
        void itemCallBack(View view);
    }

}
