/*
 * Plain data holder of seven independent CharSequence fields, one per column, each with a getter
 * and a setter and no checks. StringHolder reads them in order to fill its TextViews. Unset fields
 * stay null.
 */
package com.calnetor.iia.module_common.view.holder.string;

/**
 * The texts of one row of up to seven columns, first to seventh, as a {@link StringHolder} shows
 * them.
 */
public class HolderStringBean {

    /**
     * CharSequence rather than String lets styled text with spans go to TextView.setText
     * unchanged.
     */
    private CharSequence firstStr;
    private CharSequence secondStr;
    private CharSequence thirdStr;
    /**
     * StringHolder reads this through getFourThStr for its fourth TextView.
     */
    private CharSequence fourThStr;
    private CharSequence fifthStr;
    private CharSequence sixthStr;
    private CharSequence seventhStr;

    public CharSequence getFirstStr() {
        return firstStr;
    }

    public void setFirstStr(CharSequence firstStr) {
        this.firstStr = firstStr;
    }

    public CharSequence getSecondStr() {
        return secondStr;
    }

    public void setSecondStr(CharSequence secondStr) {
        this.secondStr = secondStr;
    }

    public CharSequence getThirdStr() {
        return thirdStr;
    }

    public void setThirdStr(CharSequence thirdStr) {
        this.thirdStr = thirdStr;
    }

    public CharSequence getFourThStr() {
        return fourThStr;
    }

    public void setFourThStr(CharSequence fourThStr) {
        this.fourThStr = fourThStr;
    }

    public CharSequence getFifthStr() {
        return fifthStr;
    }

    public void setFifthStr(CharSequence fifthStr) {
        this.fifthStr = fifthStr;
    }

    public CharSequence getSixthStr() {
        return sixthStr;
    }

    public void setSixthStr(CharSequence sixthStr) {
        this.sixthStr = sixthStr;
    }

    public CharSequence getSeventhStr() {
        return seventhStr;
    }

    public void setSeventhStr(CharSequence seventhStr) {
        this.seventhStr = seventhStr;
    }
}
