/*
 * Runs a once-per-second tick sequence on the main thread and passes each tick to a
 * caller-supplied consumer, through one shared instance. If a run is already active, a new start
 * call only swaps in the new consumer, and the ticks carry on from where they were. After the last
 * tick the state is cleared and isRunning returns false.
 */
package com.calnetor.irr.gongyong.modules.user.register;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxTimerHelper {

    private Observable<Long> mObservable;
    private Consumer<Long> mConsumer;

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static RxTimerHelper sInstance;

    private RxTimerHelper() {}

    public static RxTimerHelper getInstance() {
        if (sInstance == null) {
            synchronized (RxTimerHelper.class) {
                if (sInstance == null) {
                    sInstance = new RxTimerHelper();
                }
            }
        }
        return sInstance;
    }

    public boolean isRunning() {
        return mObservable != null;
    }

    /**
     * count is the number of ticks. For example, 60 emits 1 at once and then 2 through 60 one
     * second apart, ending 59 seconds later.
     */
    public void startTimerWork(final int count, Consumer<Long> consumer) {
        // Set before the running check, so a caller who starts during an active run takes over its
        // remaining ticks.
        mConsumer = consumer;
        if (mObservable == null) {
            mObservable = Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
            Consumer<Long> resultConsumer = new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (mConsumer != null) {
                        mConsumer.accept(aLong);
                    }
                    // last tick: the timer is no longer running
                    if (aLong == count) {
                        // Clearing the observable is what allows the next startTimerWork to create
                        // a new run.
                        mObservable = null;
                        mConsumer = null;
                    }
                }
            };
            mObservable.subscribe(resultConsumer);
        }
    }

}
