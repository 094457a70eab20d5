/*
 * A titled screen for the lab RxJava layout. launch starts it from a BaseActivity,
 * getContentLayoutRes supplies the layout, and onCreate binds ButterKnife so that a tap on
 * btn_rxjava reaches onViewClicked.
 */
package com.calnetor.irr.gongyong.modules.laboratory.networkwithrxjava;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;

public class LaboratoryRxJavaActivity extends BaseTitleActivity {

    public static void launch(BaseActivity activity){
        Intent intent = new Intent(activity, LaboratoryRxJavaActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_lab_rxjava;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called through the generated binding class, whose debouncing listener filters rapid repeat
     * taps before calling this method.
     */
    @OnClick(R.id.btn_rxjava)
    public void onViewClicked() {

    }

}
