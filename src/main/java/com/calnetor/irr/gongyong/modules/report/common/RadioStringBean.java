package com.calnetor.irr.gongyong.modules.report.common;

/**
 * One choice of a single-choice list: its text and whether it is the chosen one.
 */
public class RadioStringBean {
    private String mRadioText;
    private boolean mChecked;

    public String getRadioText() {
        return mRadioText;
    }

    public void setRadioText(String radioText) {
        mRadioText = radioText;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
