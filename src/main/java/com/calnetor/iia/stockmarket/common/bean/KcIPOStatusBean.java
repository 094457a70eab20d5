/*
 * Carries a long prevTradeDate and a list of State rows. Each row pairs an int state with a
 * description string and a company count, and all of them are set and read through plain
 * accessors.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

public class KcIPOStatusBean {
    /**
     * A long with no unit defined here; it reads 0 when never set.
     */
    private long prevTradeDate;
    private List<State> stateList;

    public long getPrevTradeDate() {
        return prevTradeDate;
    }

    public void setPrevTradeDate(long prevTradeDate) {
        this.prevTradeDate = prevTradeDate;
    }

    public List<State> getStateList() {
        return stateList;
    }

    public void setStateList(List<State> stateList) {
        this.stateList = stateList;
    }

    /**
     * state and stateDesc are separate fields, and nothing here keeps the description in step with
     * the code.
     */
    public static class State {
        private int state;
        private String stateDesc;
        private int companyCount;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public int getCompanyCount() {
            return companyCount;
        }

        public void setCompanyCount(int companyCount) {
            this.companyCount = companyCount;
        }
    }
}
