package com.calnetor.irr.gongyong.modules.morningmeet;

/**
 * Which week a page shows, relative to the selected date. LEFT, CENTER and RIGHT match the bundle
 * values 0, 1 and 2.
 */
public enum EnumMorningMeetFragmentType {
    LEFT,//前一周
    CENTER,//当前周
    RIGHT//后一周
}
