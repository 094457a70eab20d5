package com.calnetor.common_chart.loader;

import android.content.Context;
import android.util.SparseArray;

import com.calnetor.common_chart.data.MPMaxMinPairs;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Turns one response into chart entries when it is made: initParams sets up the lists,
 * dataConvert fills them, and initMaxMinData gives the value ranges (a MaxMin, or nothing for
 * charts without axes), which getMaxMin and getAllMaxMin read.
 */
public abstract class BaseDataLoader<T> {

    private final Context mContext;
    private final Object mMaxMin;

    public BaseDataLoader(Context context, T obj) {
        mContext = context;
        initParams(context);
        dataConvert(obj);
        mMaxMin = initMaxMinData();
    }

    protected abstract void initParams(Context context);

    protected abstract void dataConvert(T data);

    protected abstract Object initMaxMinData();

    public Context getContext() {
        return mContext;
    }

    /** The range of the entries added under key; 0..0 when there are none. */
    public MPMaxMinPairs getMaxMin(int key) {
        return mMaxMin instanceof MaxMin ? ((MaxMin) mMaxMin).get(key) : new MPMaxMinPairs(0f, 0f);
    }

    /** The range of all entries. */
    public MPMaxMinPairs getAllMaxMin() {
        return mMaxMin instanceof MaxMin ? ((MaxMin) mMaxMin).all() : new MPMaxMinPairs(0f, 0f);
    }

    /**
     * Value ranges by key, NaN values left out.
     */
    public static class MaxMin {

        private final SparseArray<MPMaxMinPairs> mPairs;
        private final MPMaxMinPairs mAll;

        private MaxMin(SparseArray<MPMaxMinPairs> pairs, MPMaxMinPairs all) {
            mPairs = pairs;
            mAll = all;
        }

        public MPMaxMinPairs get(int key) {
            MPMaxMinPairs p = mPairs.get(key);
            return p == null ? new MPMaxMinPairs(0f, 0f) : p;
        }

        public MPMaxMinPairs all() {
            return mAll;
        }

        public static class Builder {

            private final SparseArray<MPMaxMinPairs> mPairs = new SparseArray<>();
            private float mAllMax = -Float.MAX_VALUE;
            private float mAllMin = Float.MAX_VALUE;

            public Builder addEntries(List<? extends Entry> entries, int key) {
                float max = -Float.MAX_VALUE;
                float min = Float.MAX_VALUE;
                if (entries != null) {
                    for (Entry e : entries) {
                        if (e != null && !Float.isNaN(e.getY())) {
                            max = Math.max(max, e.getY());
                            min = Math.min(min, e.getY());
                        }
                    }
                }
                if (min <= max) {
                    mPairs.put(key, new MPMaxMinPairs(max, min));
                    mAllMax = Math.max(mAllMax, max);
                    mAllMin = Math.min(mAllMin, min);
                }
                return this;
            }

            public MaxMin build() {
                MPMaxMinPairs all = mAllMin <= mAllMax ? new MPMaxMinPairs(mAllMax, mAllMin) : new MPMaxMinPairs(0f, 0f);
                return new MaxMin(mPairs, all);
            }
        }
    }
}
