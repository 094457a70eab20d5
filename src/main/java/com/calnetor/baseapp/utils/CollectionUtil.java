package com.calnetor.baseapp.utils;

import java.util.List;

/**
 * Collection helpers.
 */
public class CollectionUtil {

    /**
     * True when both lists hold equal elements in the same order; two nulls are equal.
     */
    public static <T> boolean checkListEquals(List<T> first, List<T> second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.equals(second);
    }
}
