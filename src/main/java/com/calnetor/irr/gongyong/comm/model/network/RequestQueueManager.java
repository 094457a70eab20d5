/*
 * Keeps one bounded, insertion-ordered map of Retrofit calls and their callbacks, keyed by path,
 * so they can be sent later in one batch. put and addLast append and addFirst prepends; both
 * replace any entry under the same key and drop the head entry first when 20 are already held.
 * enqueueCaches sends the held calls newest first, and clearCaches discards them. The mutating
 * methods lock the enum instance.
 */
package com.calnetor.irr.gongyong.comm.model.network;

import android.text.TextUtils;

import com.calnetor.baseapp.tools.DYLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;

public enum RequestQueueManager {

    INSTANCE_;

    public static final int DEFAULT_QUEUE_SIZE = 20;
    public static final String TAG = "NetAccessTokenManager";
    /**
     * Insertion order is the queue order, and the head is the entry removeFirst drops; the
     * constructor argument is only an initial capacity, and the 20-entry bound comes from isFull
     * and removeFirst.
     */
    private volatile LinkedHashMap<String, RequestCache> mCallQueue = new LinkedHashMap<>(DEFAULT_QUEUE_SIZE);

    public synchronized void put(String path, RequestCache requestCache) {
        addLast(path, requestCache);
    }

    /**
     * Testing for equality is enough because every add evicts at 20 before inserting, so the size
     * never passes 20.
     */
    public boolean isFull() {
        return mCallQueue != null && mCallQueue.size() == DEFAULT_QUEUE_SIZE;
    }

    public boolean isEmpty() {
        return mCallQueue == null || mCallQueue.isEmpty();
    }

    /**
     * Rebuilds the map with the new entry first: [a, b] plus c gives [c, a, b], and with [k1..k20]
     * held, adding a new c drops k1 and gives [c, k2..k20].
     */
    public synchronized void addFirst(String key, RequestCache value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            // Removing an existing key first makes a re-added path move instead of appearing
            // twice, and keeps it from counting towards the bound.
            mCallQueue.remove(key);

            if (isFull()) {
                removeFirst();
            }

            LinkedHashMap<String, RequestCache> swapQueue = new LinkedHashMap<>(DEFAULT_QUEUE_SIZE);
            swapQueue.put(key, value);
            Set<Map.Entry<String, RequestCache>> entrySet = mCallQueue.entrySet();
            for (Map.Entry<String, RequestCache> entry : entrySet) {
                swapQueue.put(entry.getKey(), entry.getValue());
            }

            if (!swapQueue.isEmpty()) {
                mCallQueue.clear();
                mCallQueue.putAll(swapQueue);
            }
        }
    }

    public synchronized void addLast(String key, RequestCache value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            mCallQueue.remove(key);
            // Example: with 20 different keys held, adding a new key drops the oldest, while
            // re-adding a held key leaves 19 after the removal, so nothing is evicted.
            if (isFull()) {
                removeFirst();
            }
            mCallQueue.put(key, value);
        }
    }

    private synchronized RequestCache removeFirst() {
        RequestCache first = null;
        if (mCallQueue != null && !mCallQueue.isEmpty()) {
            Iterator<Map.Entry<String, RequestCache>> iterator = mCallQueue.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, RequestCache> next = iterator.next();
                first = next.getValue();
                iterator.remove();
                break;
            }
        }
        return first;
    }

    private synchronized RequestCache removeLast() {
        RequestCache last = null;
        if (mCallQueue != null && !mCallQueue.isEmpty()) {
            Iterator<Map.Entry<String, RequestCache>> iterator = mCallQueue.entrySet().iterator();
            while (iterator.hasNext()) {
                iterator.next();
            }
            iterator.remove();
        }
        return last;
    }

    /**
     * Sends cached calls newest first, skipping any call that has already run, and removes each
     * sent entry from the queue.
     */
    public synchronized void enqueueCaches() {
        if (mCallQueue != null && !mCallQueue.isEmpty()) {
            // Values are copied out so that entries can be removed from the map while the list is
            // walked.
            ArrayList<RequestCache> callList = new ArrayList<>();
            for (Map.Entry<String, RequestCache> entry : mCallQueue.entrySet()) {
                callList.add(entry.getValue());
            }

            if (!callList.isEmpty()) {
                Collections.reverse(callList);

                for (RequestCache cache : callList) {
                    // Entries with no call or callback, or whose call has already run, stay in the
                    // queue.
                    if (cache.mCall != null && cache.mCallBack != null && !cache.mCall.isExecuted()) {
                        cache.mCall.enqueue(cache.mCallBack);
                        String path = cache.mCall.request().url().url().getPath();
                        mCallQueue.values().remove(cache);
                        DYLog.d(TAG, "发起缓存请求：" + path);
                    }
                }
            }
        }
    }

    public synchronized void clearCaches() {
        mCallQueue.clear();
    }

    public static class RequestCache {
        Call mCall;
        Callback mCallBack;

        public RequestCache(Call call, Callback callback) {
            this.mCall = call;
            this.mCallBack = callback;
        }
    }
}
