/*
 * Emptiness checks in which a null collection counts as empty, so isNotEmpty is false for null.
 */
package com.calnetor.common_utils.collection;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
