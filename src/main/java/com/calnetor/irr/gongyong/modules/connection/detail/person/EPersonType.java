/*
 * Maps an integer person type to one of three constants and back; each constant keeps the integer
 * it was declared with.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.person;

public enum EPersonType {
    TONG_SHI(1),
    OTHER(2),
    QUAN_SHANG(3);

    private final int mType;

    /**
     * Only 1 and 2 are matched exactly; any other value, such as 0, 4 or a negative number, falls
     * through to QUAN_SHANG.
     */
    public static EPersonType getEPersonType(int type){
        if (type == 1){
           return TONG_SHI;
        } else if (type == 2){
            return OTHER;
        } else {
            return QUAN_SHANG;
        }
    }

    public int getType() {
        return mType;
    }

    EPersonType(int type) {
        this.mType = type;
    }
}
