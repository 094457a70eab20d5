/*
 * A clickable RelativeLayout tab that passes its clicks to a callback unless clicking is switched
 * off. It also builds an Intent for the activity class held by its EAppMenuTab, with a different
 * class for users flagged by CurrentUser.isZuHu.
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

/**
 * 标签按钮
 * 每一个标签有一个关联的activity会直接启动该activity
 */
public class MenuTabItem extends RelativeLayout implements View.OnClickListener{
    /*标签对应的按钮*/
    private ImageView imgBtn;
    /*标签对应的文字描述*/
    private TextView txtBtn;
    /*标签关联的对象关联着一个activity,当点击该控件时会启动到对应的activity*/
    private EAppMenuTab eAppMenuTab;
    /*跳转fragment的回调*/
    private ItabItemCallBack back;
    /*添加一个点击按钮是否可点击状态*/
    private boolean isClick ;


    /**
     * Both constructors register the tab as its own click listener, so a click on any part of it
     * reaches onClick.
     */
    public MenuTabItem(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOnClickListener(this);
    }

    public MenuTabItem(Context context) {
        super(context);
        init();
        setOnClickListener(this);
    }

    private void init(){

    }


    public void setBack(ItabItemCallBack back) {
        this.back = back;
    }

    public  interface ItabItemCallBack{
       public void itemCallBack( View view);
    }

    @Override
    public void onClick(View v) {
        // The callback runs only while isClick is false, which is its default, so setClick(true)
        // blocks clicks. setBack must already have supplied the callback.
        if (!isClick){
            back.itemCallBack(v);
        }

    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public ImageView getImgBtn() {
        return imgBtn;
    }

    public void setImgBtn(ImageView imgBtn) {
        this.imgBtn = imgBtn;
    }

    public TextView getTxtBtn() {
        return txtBtn;
    }

    public void setTxtBtn(TextView txtBtn) {
        this.txtBtn = txtBtn;
    }

    public void setEAppMenuTab(EAppMenuTab eAppMenuTab) {
        this.eAppMenuTab = eAppMenuTab;
    }

    public EAppMenuTab getEAppMenuTab() {
        return eAppMenuTab;
    }

    /**
     * Starts from the EAppMenuTab's activity class and switches to getActivityZhuHuClass when the
     * current user isZuHu. The Intent is created from the application context, and setEAppMenuTab
     * must be called first.
     */
    public Intent getIntent(){
        Class<? extends BaseActivity> activityClass = eAppMenuTab.getActivityClass();
        if (CurrentUser.getInstance().isZuHu()){
            activityClass = eAppMenuTab.getActivityZhuHuClass();
        }
        Intent intent = new Intent(BaseApp.getInstance(),activityClass);
        return intent;
    }
}
