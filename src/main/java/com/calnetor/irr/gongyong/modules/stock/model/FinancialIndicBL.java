/*
 * Holds financial data received for one stock: a financial-report search result, a list of
 * financial indicators and a list of main operating income entries. Each getter returns null while
 * its field is still null, so callers must check for null before using the result. The two list
 * getters unwrap the repeated field of their message rather than returning the message itself.
 */
package com.calnetor.irr.gongyong.modules.stock.model;

import com.calnetor.bdb.rrp.common.pb.bean.FdmtSearchProto;
import com.calnetor.bdb.rrp.common.pb.bean.FinancialIndicListProto;
import com.calnetor.bdb.rrp.common.pb.bean.MainOperIncomeListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

import java.util.List;

/**
 * 财务指标
 */

public class FinancialIndicBL extends BaseBusinessProcess {

    /**
     * 财报明细
     */
    private FdmtSearchProto.FdmtSearch mFdmtSearchDetailList;
    private FinancialIndicListProto.FinancialIndicList financialIndicList;
    private MainOperIncomeListProto.MainOperIncomeList mainOperIncomeList;

    /**
     * Returns the stored search message, or null when none is held.
     */
    public FdmtSearchProto.FdmtSearch getFdmtSearchDetailList() {
        if(mFdmtSearchDetailList != null) {
            return mFdmtSearchDetailList;
        } else {
            return null;
        }
    }

    /**
     * Unwraps the repeated indicator field, or returns null when the wrapper message is absent; an
     * empty list and null therefore mean different things.
     */
    public List<FinancialIndicListProto.FinancialIndicList.FinancialIndic> getfinancialIndicList() {
        if(financialIndicList != null) {
            return financialIndicList.getFinancialIndicList();
        } else {
            return null;
        }
    }

    public List<MainOperIncomeListProto.MainOperIncomeList.MainOperList> getMainOperIncomeList() {
        if(mainOperIncomeList != null) {
            return mainOperIncomeList.getMainOperListList();
        } else {
            return null;
        }
    }
}
