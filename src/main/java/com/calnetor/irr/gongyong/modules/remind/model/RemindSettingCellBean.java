package com.calnetor.irr.gongyong.modules.remind.model;

/**
 * One reminder setting row: its label and unit, a hint, the current value it is compared with,
 * whether it is on, and the value the user typed.
 */
public class RemindSettingCellBean {
    private String label;
    private String unit;
    private String hintText;
    private boolean hasHint;
    private double curValue;
    private boolean checked;
    private String inputText;

    public String getLabel() {
        return label;
    }

    public String getUnit() {
        return unit;
    }

    public String getHintText() {
        return hintText;
    }

    public boolean isHasHint() {
        return hasHint;
    }

    public double getCurValue() {
        return curValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }
}
