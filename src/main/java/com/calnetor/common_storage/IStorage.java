package com.calnetor.common_storage;

/**
 * A named storage space; {@link SPUtils} keeps each space in its own preferences file.
 */
public interface IStorage {
    /**
     * The name of the preferences file; changing it loses what was stored.
     */
    String getName();
}
