package com.calnetor.irr.gongyong.modules.connection.detail.edit;

/**
 * Whether the contact edit screen adds a new contact or edits an existing one.
 */
public enum EType {
    ADD,
    EDIT
}
