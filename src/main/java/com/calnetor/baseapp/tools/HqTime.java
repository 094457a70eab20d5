/*
 * Repeating alarm. run or runDelay starts a fresh Timer whose task only posts an empty message,
 * and a Handler turns each message into an onAlarmClock call. stopTime cancels the task and the
 * timer and discards queued messages, and every start calls it first.
 */
package com.calnetor.baseapp.tools;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class HqTime {

    private Timer timer;

    private TimerTask task;

    private OnListener listener;

    private int interval;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so
     * onAlarmClock runs there and not on the timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            if (listener != null) {
                listener.onAlarmClock();
            }
        }
    };

    private boolean isRun;

    public HqTime(OnListener listener, int interval) {
        this.listener = listener;
        this.interval = interval;
    }

    public HqTime run() {
        initStartTimer();
        // The first tick comes at once and then every interval milliseconds at a fixed rate; a
        // non-positive interval makes scheduleAtFixedRate throw.
        timer.scheduleAtFixedRate(task, 0, interval);
        return this;
    }

    public HqTime runDelay(long delay) {
        initStartTimer();
        timer.scheduleAtFixedRate(task, delay, interval);
        return this;
    }

    /**
     * Stopping first makes repeated starts replace timers rather than stack them. A new Timer is
     * needed because a cancelled one cannot be scheduled again.
     */
    private void initStartTimer() {
        stopTime();
        setRun(true);

        // Runs as a daemon thread, so it does not keep the process alive.
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
    }

    public void stopTime() {
        setRun(false);
        if (task != null) {
            task.cancel();
            task = null;
        }

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Drops ticks already posted but not yet handled, so no callback arrives after stopping.
        handler.removeMessages(0);
    }

    public OnListener getListener() {
        return listener;
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public interface OnListener {
        void onAlarmClock();
    }

}
