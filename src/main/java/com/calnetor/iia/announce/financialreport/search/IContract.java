package com.calnetor.iia.announce.financialreport.search;

/**
 * Stock search screen contract.
 */
public class IContract {

    public interface IView {
        /** Shows or hides (a View visibility) the history header with its clear button. */
        void showHeaderText(int visibility);
    }
}
