package com.calnetor.common_bus;

/**
 * The thread a {@link Subscribe} method is called on.
 */
public enum ThreadMode {
    /**
     * The Android main thread: at once when posted from it, else queued on the main looper.
     */
    MAIN_THREAD,
    /**
     * A pooled thread for blocking work (disk, network).
     */
    IO,
    /**
     * A thread of the fixed pool for CPU work.
     */
    COMPUTATION
}
