/*
 * Base activity that registers each instance with the application when it is created and removes
 * it when it is destroyed. It also reports app-wide foreground and background changes through one
 * static flag shared by every subclass. onResume calls onApplicationBackFromBackGround while the
 * flag is false and then sets it. onStop calls onApplicationToBackground and clears the flag when
 * the AppUtils task check returns true.
 */
package com.calnetor.baseapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.AppUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

public abstract class BaseFragmentActivity extends RxFragmentActivity {

    /**
     * Static, so the flag is shared by all activities in this hierarchy. Because it starts false,
     * the first resume after the process starts also counts as coming back from the background.
     */
    private static boolean mIsAppActive = false;
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        pushToAppActivityControl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushToAppActivityControl();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsAppActive) {
            onApplicationBackFromBackGround();
            mIsAppActive = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppUtils.isApplicationBroughtToBackgroundByTask(getPackageName(), this)) {
            onApplicationToBackground();
            mIsAppActive = false;
        }
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, so the application's activity list drops this activity
        // before the activity is torn down.
        popToAppActivityControl();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public BaseApp getBaseApplication(){
        // Returns null when the application is not a BaseApp, and the push and pop helpers then do
        // nothing.
        return (getApplication() instanceof BaseApp)?(BaseApp)getApplication():null;
    }

    protected void pushToAppActivityControl(){
        BaseApp app = getBaseApplication();
        if (app != null) app.addActivity(this);
    }

    protected void popToAppActivityControl(){
        BaseApp app = getBaseApplication();
        if (app != null) app.removeActivity(this);
    }

    protected abstract void onApplicationBackFromBackGround();
    protected abstract void onApplicationToBackground();
}
