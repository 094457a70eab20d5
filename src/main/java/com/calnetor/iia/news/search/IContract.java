package com.calnetor.iia.news.search;

/**
 * News search screen contract.
 */
public class IContract {

    public interface IView {
        /** Shows the history header (with its clear button) above the history rows. */
        void showHistoryHeader(boolean isShow);
    }
}
