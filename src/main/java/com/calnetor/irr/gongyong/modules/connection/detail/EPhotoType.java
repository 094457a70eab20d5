/*
 * Names the two kinds of photo the contact model handles, a user icon and a card.
 */
package com.calnetor.irr.gongyong.modules.connection.detail;

public enum  EPhotoType {
    USER_ICON,
    CARD
}
