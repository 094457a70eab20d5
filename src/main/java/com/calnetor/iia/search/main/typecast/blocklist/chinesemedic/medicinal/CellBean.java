/*
 * Holds one traditional medicine row: the served item, an importance flag, and four display
 * strings set through chained setters that return this CellBean.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.medicinal;

import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;

/**
 * One medicine row: approval date, name, spec and agent type, whether it is an important one, and
 * the served item.
 */
class CellBean extends HolderStringBean {
    private final KMapChineseMedicineInfoProto.KMapChineseMedicineItem mItem;
    /**
     * Defaults to false until setImportant is called.
     */
    private boolean mImportant;

    CellBean(KMapChineseMedicineInfoProto.KMapChineseMedicineItem item) {
        mItem = item;
    }

    KMapChineseMedicineInfoProto.KMapChineseMedicineItem getItem() {
        return mItem;
    }

    boolean isImportant() {
        return mImportant;
    }

    void setImportant(boolean important) {
        mImportant = important;
    }

    /**
     * Returns this instead of the superclass result, so a row can be built in one chained
     * expression.
     */
    CellBean setFirstStr(String text) {
        super.setFirstStr(text);
        return this;
    }

    CellBean setSecondStr(String text) {
        super.setSecondStr(text);
        return this;
    }

    CellBean setThirdStr(String text) {
        super.setThirdStr(text);
        return this;
    }

    CellBean setFourThStr(String text) {
        super.setFourThStr(text);
        return this;
    }
}
