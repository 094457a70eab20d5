/*
 * A menu screen that opens one of three demo screens. The static launch method starts it from any
 * BaseActivity, and getContentLayoutRes supplies the layout to the title base class. onCreate
 * binds ButterKnife, which routes taps on the three listed button ids to onClick, where each id
 * calls the launch method of its target screen.
 */
package com.calnetor.irr.gongyong.modules.laboratory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.laboratory.recycleview.LabRecycleViewActivity;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.RxJavaMVPActivity;
import com.calnetor.irr.gongyong.modules.laboratory.tab.TabDemoActivity;

public class LaboratoryActivity extends BaseTitleActivity {

    public static void launch(BaseActivity activity){
        Intent intent = new Intent(activity, LaboratoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_laboratory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and wires the @OnClick handler below to its three
        // views; ButterKnife fails at bind time if a required id is not in the layout.
        ButterKnife.bind(this);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({com.calnetor.irr.R.id.recycler_view,com.calnetor.irr.R.id.rxjava_mvp,com.calnetor.irr.R.id.tabDemo})
    public void onClick(View view) {
        // The case labels use com.calnetor.irr.R ids, the same class named in @OnClick, rather
        // than the gongyong R used for the layout; any other id falls through and does nothing.
        switch (view.getId()) {
            case com.calnetor.irr.R.id.recycler_view:
                LabRecycleViewActivity.launch(this);
                break;
            case com.calnetor.irr.R.id.tabDemo:
                TabDemoActivity.launch(this);
                break;

            case com.calnetor.irr.R.id.rxjava_mvp:
                RxJavaMVPActivity.launch(this);
                break;
        }
    }
}
