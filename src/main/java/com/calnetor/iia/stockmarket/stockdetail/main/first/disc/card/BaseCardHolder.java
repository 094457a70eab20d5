/*
 * Gives card view holders their own RxLifecycle provider, so subscriptions made inside a holder
 * can be tied to lifecycle events. One BehaviorSubject of ActivityEvent backs all three provider
 * methods: lifecycle exposes it read-only through hide, bindUntilEvent ends a stream when the
 * given event arrives, and bindToLifecycle ends it at the event matching the latest one. getView
 * gives typed view lookup on the holder's layout, and setContent is empty so subclasses supply
 * binding.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card;

import android.content.Context;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.calnetor.common_view.holder.BaseHolder;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class BaseCardHolder<T extends Object> extends BaseHolder<T> implements LifecycleProvider<ActivityEvent> {
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public BaseCardHolder(Context context, View itemView) {
        super(context,itemView);
    }
    @Override
    protected void setContent(Context context,T t){
    }

    /**
     * The generic return avoids casts at call sites; if the assigned type does not match the real
     * view, the assignment throws ClassCastException.
     */
    public <V extends View> V getView(@IdRes int id) {
        return getLayoutView().findViewById(id);
    }

    @NonNull
    @Override
    @CheckResult
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    @CheckResult
    public <E> LifecycleTransformer<E> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    @CheckResult
    public <E> LifecycleTransformer<E> bindToLifecycle() {
        // Uses activity pairing, e.g. a stream subscribed after RESUME completes on PAUSE, and one
        // after CREATE on DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
