package com.calnetor.common_view.inter.contract;

/**
 * A view showing one bean that its presenter delivers.
 */
public class IBeanContract {

    public interface IBeanView<BEAN> {
        void setBean(BEAN bean);
    }
}
