package com.calnetor.iia.stockmarket.common.bean.response;

import java.util.List;

/**
 * Market breadth: the comment, rises (u) and falls (d), limit-ups (ul) and limit-downs (dl), and the count of stocks in each change band (dbl).
 */
public class BriefStatisticsBean {
    private String comment;
    private int u;
    private int d;
    private int ul;
    private int dl;
    private List<Integer> dbl;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getU() {
        return u;
    }

    public void setU(int u) {
        this.u = u;
    }

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public int getUl() {
        return ul;
    }

    public void setUl(int ul) {
        this.ul = ul;
    }

    public int getDl() {
        return dl;
    }

    public void setDl(int dl) {
        this.dl = dl;
    }

    public List<Integer> getDbl() {
        return dbl;
    }

    public void setDbl(List<Integer> dbl) {
        this.dbl = dbl;
    }
}
