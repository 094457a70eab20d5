/*
 * Pairs a FinancingBean with a FinancingSecurityDataLoader so both travel as one value. Both are
 * fixed at construction, and the getters return the same references, nulls included, since nothing
 * is checked.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing;

import com.calnetor.iia.module_chart.financingsecurity.FinancingSecurityDataLoader;

/** The financing card's two answers together: the summary and the chart's loader. */
public class CardHolderBean {
    private final FinancingBean mFinancingBean;
    private final FinancingSecurityDataLoader mLoader;

    public CardHolderBean(FinancingBean financingBean, FinancingSecurityDataLoader loader) {
        mFinancingBean = financingBean;
        mLoader = loader;
    }

    public FinancingBean getFinancingBean() {
        return mFinancingBean;
    }

    public FinancingSecurityDataLoader getLoader() {
        return mLoader;
    }
}
