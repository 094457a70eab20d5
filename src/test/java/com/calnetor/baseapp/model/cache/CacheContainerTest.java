/*
 * Exercises an in-memory and a SharedPreferences-backed cache container through add, get,
 * containsKey and remove, each test building an anonymous ICacheType that fixes a cache name, a
 * lifetime in seconds and a size. The memory tests reach into mTypeMap to age an entry or to see
 * that it was dropped. The persisted tests build several SPStringMapCacheContainer instances on
 * one Robolectric application context, so a later instance reads what an earlier one stored, as a
 * new app start would.
 */
package com.calnetor.baseapp.model.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calnetor.baseapp.model.inter.ICacheType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheContainerTest {

    /**
     * Builds a cache type from fixed values; the tests pass 0 for the timeout or the size that
     * they do not exercise.
     */
    private static ICacheType type(final String name, final long timeoutSecond, final int size) {
        return new ICacheType() {
            public String getName() { return name; }
            public long getTimeoutSecond() { return timeoutSecond; }
            public int getSize() { return size; }
        };
    }

    @Test
    public void memoryCacheDropsExpiredEntries() {
        // Uses the container held by MemoryCacheManager.INSTANCE rather than a new one.
        MemoryMapCacheContainer<Object> container = MemoryCacheManager.INSTANCE.container();
        ICacheType type = type("expiring", 60, 0);
        assertTrue(container.add(type, "quote", "600000"));
        assertEquals("600000", container.get(type, "quote"));

        // Back-date the entry past its 60 s lifetime.
        container.mTypeMap.get("expiring").get("quote")
                .put("updateTime", (double) (System.currentTimeMillis() - 61_000));
        // With updateTime 61 000 ms back and a 60 s timeout, containsKey reports the entry absent,
        // get returns null, and the last assert shows the entry is gone from mTypeMap too, so a
        // read of an expired entry also removes it.
        assertFalse(container.containsKey(type, "quote"));
        assertNull(container.get(type, "quote"));
        assertFalse(container.mTypeMap.get("expiring").containsKey("quote"));
    }

    @Test
    public void sizedCacheEvictsLeastRecentlyRead() {
        MemoryMapCacheContainer<String> container = new MemoryMapCacheContainer<>(null);
        // Size 2 and no timeout: the third add must evict one of the two earlier keys.
        ICacheType type = type("sized", 0, 2);
        container.add(type, "a", "1");
        container.add(type, "b", "2");
        // This read makes "a" more recent than "b", so adding "c" evicts "b"; without it "a" would
        // be the least recently read and would be the one dropped.
        container.get(type, "a");
        container.add(type, "c", "3");

        assertTrue(container.containsKey(type, "a"));
        assertFalse(container.containsKey(type, "b"));
        assertTrue(container.containsKey(type, "c"));
    }

    @Test
    public void invalidAddsAreRefused() {
        MemoryMapCacheContainer<String> container = new MemoryMapCacheContainer<>(null);
        // An empty key, a null value and a null type each make add return false instead of storing
        // anything.
        assertFalse(container.add(type("t", 0, 0), "", "v"));
        assertFalse(container.add(type("t", 0, 0), "k", null));
        assertFalse(container.add(null, "k", "v"));
    }

    @Test
    public void spContainerReloadsSavedEntriesAndClearsThem() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-hour lifetime, long enough that the saved entries are still valid when read back.
        ICacheType type = type("persisted", 3600, 0);
        SPStringMapCacheContainer first = new SPStringMapCacheContainer(context);
        first.add(type, "user", "token-1");
        first.add(type, "gone", "x");
        // remove with a key must reach the saved store as well, or the second container would
        // still load "gone".
        first.remove(type, "gone");

        // A new container stands for the next app start: it reads what the first one saved.
        SPStringMapCacheContainer second = new SPStringMapCacheContainer(context);
        assertEquals("token-1", second.get(type, "user"));
        assertFalse(second.containsKey(type, "gone"));

        // remove with only the type drops all of that type's entries, which a third container
        // confirms from storage.
        second.remove(type);
        assertNull(new SPStringMapCacheContainer(context).get(type, "user"));
    }

    @Test
    public void spContainerRemoveAllBlanksLoadedTypes() {
        Context context = RuntimeEnvironment.getApplication();
        ICacheType type = type("wiped", 0, 0);
        SPStringMapCacheContainer container = new SPStringMapCacheContainer(context);
        container.add(type, "k", "v");
        // removeAll must clear both this container's loaded entries and the stored copy, as the
        // fresh container on the last line checks.
        container.removeAll();

        assertFalse(container.containsKey(type, "k"));
        assertFalse(new SPStringMapCacheContainer(context).containsKey(type, "k"));
    }
}
