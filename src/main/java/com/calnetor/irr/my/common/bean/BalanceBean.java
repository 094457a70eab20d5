/*
 * Holds four balance values with plain getters and setters and no checks. The amounts are longs
 * that start at 0, while the expiring date is a String that stays null until set.
 */
package com.calnetor.irr.my.common.bean;

public class BalanceBean {

    private long deposit;
    private long bonus;
    private String expiringDate;
    private long expiringBonus;

    public long getDeposit() {
        return deposit;
    }

    public void setDeposit(long deposit) {
        this.deposit = deposit;
    }

    public long getBonus() {
        return bonus;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public String getExpiringDate() {
        return expiringDate;
    }

    public void setExpiringDate(String expiringDate) {
        this.expiringDate = expiringDate;
    }

    public long getExpiringBonus() {
        return expiringBonus;
    }

    public void setExpiringBonus(long expiringBonus) {
        this.expiringBonus = expiringBonus;
    }
}
