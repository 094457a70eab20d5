/*
 * Lets RxJava subscribers follow this activity's life. Each lifecycle callback pushes its
 * ActivityEvent into a BehaviorSubject. The bind methods turn that stream into transformers that
 * end a subscription at a given event or at the matching one. onCreate also adds the activity to
 * BaseApp's list and onDestroy removes it. The status bar methods set its colour and toggle the
 * light-status-bar flag on the window's decor view.
 */
package com.calnetor.irr.gongyong.comm.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calnetor.baseapp.BaseApp;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the shared screens' activities: an AppCompat activity that is a LifecycleProvider of
 * its ActivityEvents (requests bound to it end with it), registers with BaseApp while alive, and
 * sets the status bar's colour and icon style.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a late binder still
     * knows the current state.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycle = BehaviorSubject.create();

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes only the Observable, so callers can't push events into the subject.
        return mLifecycle.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycle, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the event opposite the latest one: bound after RESUME it ends at PAUSE, after
        // CREATE at DESTROY.
        return RxLifecycleAndroid.bindActivity(mLifecycle);
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE, START and RESUME go out after the super call; PAUSE, STOP and DESTROY go out
        // before it, so subscribers end while the activity is still intact.
        mLifecycle.onNext(ActivityEvent.CREATE);
        pushToAppActivityControl();
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        mLifecycle.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        mLifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        mLifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        mLifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        mLifecycle.onNext(ActivityEvent.DESTROY);
        popToAppActivityControl();
        super.onDestroy();
    }

    public BaseApp getBaseApplication() {
        // Null when the application isn't a BaseApp; the push and pop methods then do nothing.
        return getApplication() instanceof BaseApp ? (BaseApp) getApplication() : null;
    }

    /** Adds this activity to the app's list of open ones. */
    protected void pushToAppActivityControl() {
        BaseApp app = getBaseApplication();
        if (app != null) {
            app.addActivity(this);
        }
    }

    protected void popToAppActivityControl() {
        BaseApp app = getBaseApplication();
        if (app != null) {
            app.removeActivity(this);
        }
    }

    /** Status bar in colorRes. */
    public void setStatusBarFontColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** Dark status bar icons. */
    public void setStatusBarFontDark() {
        // The light-status-bar flag exists from API 23; below that this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // OR keeps the other system UI flags that are already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 0: dark icons on the light bar, else light icons. */
    public void setStatusBarStyle(int style) {
        View decor = getWindow().getDecorView();
        if (style == 0) {
            setStatusBarFontDark();
        } else {
            // Masking with & ~ drops only the light flag; for example, style 1 gives light icons.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}
