package com.calnetor.irr.my.common.bean;

/**
 * The user's cash-back from activities, in fen: paid out so far, available to withdraw, and the
 * balance still to come (balance minus available).
 */
public class CashBackNetBean {
    private String message;
    private Content content;

    public String getMessage() { return message; }
    public Content getContent() { return content; }

    public static class Content {
        private long totalWithdrawal;
        private long available;
        private long balance;

        public long getTotalWithdrawal() { return totalWithdrawal; }
        public long getAvailable() { return available; }
        public long getBalance() { return balance; }
    }
}
