/*
 * Checks the storage helpers. SPUtils writes and reads typed values in a SharedPreferences file
 * whose name comes from an IStorage. MemoryCacheUtil keeps objects by key and namespace.
 * SPCacheManager records keys per enum type within a storage. Each test writes its own values and
 * reads them back, with defaults standing in for anything absent.
 */
package com.calnetor.common_storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calnetor.common_storage.cache.SPCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private enum CacheType { OUT_REPORT, OTHER }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each IStorage comes down to the file name it returns; two names give two independent
     * preference files.
     */
    private final IStorage storage = () -> "test_storage";
    private final IStorage otherStorage = () -> "other_storage";
    private final SPUtils sp = SPUtils.getInstance();

    @Test
    public void valuesRoundTripWithTheirTypesInTheNamedFile() {
        sp.put(context, "s", "text", storage);
        sp.put(context, "i", 3, storage);
        sp.put(context, "b", true, storage);
        sp.put(context, "l", 5L, storage);
        sp.put(context, "f", 1.5f, storage);
        sp.put(context, "d", 1.25, storage);

        assertEquals("text", sp.get(context, "s", "", storage));
        assertEquals(3, sp.get(context, "i", 0, storage));
        assertEquals(true, sp.get(context, "b", false, storage));
        assertEquals(5L, sp.get(context, "l", 0L, storage));
        assertEquals(1.5f, sp.get(context, "f", 0f, storage));
        // SPUtils has no double getter here: the double written above is read back as the string
        // 1.25.
        assertEquals("1.25", sp.getString(context, "d", storage));
        // A null default hands back what is stored, as it is.
        assertEquals(5L, sp.get(context, "l", null, storage));
        // Reading the raw preferences file confirms the long is stored as a real long under the
        // IStorage name, not as text.
        assertEquals(5L, context.getSharedPreferences("test_storage", Context.MODE_PRIVATE).getLong("l", 0));
        // Defaults answer for keys never written, and other storages are apart.
        assertEquals(7, sp.get(context, "s", 7, otherStorage));
        assertNull(sp.get(context, "missing", null, storage));
        // getString on an absent key gives an empty string, not null, unlike get with a null
        // default.
        assertEquals("", sp.getString(context, "missing", storage));
    }

    @Test
    public void removeNullPutAndClearDropOnlyTheirKeys() {
        sp.put(context, "a", "1", storage);
        sp.put(context, "b", 2L, storage);
        sp.put(context, "c", true, storage);
        sp.put(context, "a", "kept", otherStorage);

        sp.remove(context, "a", storage);
        // Putting null drops the key just as remove does, so in both cases the caller's default
        // answers afterwards.
        sp.put(context, "b", null, storage);
        assertEquals("gone", sp.get(context, "a", "gone", storage));
        assertEquals(-1L, sp.get(context, "b", -1L, storage));
        assertEquals(true, sp.get(context, "c", false, storage));

        // clear empties only this storage's file; the value written under otherStorage survives.
        sp.clear(context, storage);
        assertEquals(false, sp.get(context, "c", false, storage));
        assertEquals("kept", sp.get(context, "a", "", otherStorage));
    }

    @Test
    public void memoryCacheKeepsEntriesPerNamespaceUntilRemoved() {
        MemoryCacheUtil cache = MemoryCacheUtil.getInstance();
        cache.put("k", "bitmap", "");
        cache.put("k", "other", "ns");

        assertEquals("bitmap", cache.get("k", String.class, ""));
        // Asking for a type that does not match the stored object gives null rather than a cast
        // failure.
        assertNull(cache.get("k", Integer.class, ""));
        // Removing from one namespace leaves the same key under ns untouched.
        cache.remove("k", "");
        assertNull(cache.get("k", String.class, ""));
        assertEquals("other", cache.get("k", String.class, "ns"));
    }

    @Test
    public void spCacheKeepsKeysPerTypeInTheStorage() {
        SPCacheManager cache = SPCacheManager.getsInstance();
        // The entry is keyed by storage and enum type together, so the same key is absent under
        // another type or another storage.
        cache.add(context, storage, CacheType.OUT_REPORT, "42", "42");

        assertTrue(cache.containsKey(context, storage, CacheType.OUT_REPORT, "42"));
        assertFalse(cache.containsKey(context, storage, CacheType.OTHER, "42"));
        assertFalse(cache.containsKey(context, otherStorage, CacheType.OUT_REPORT, "42"));
    }
}
