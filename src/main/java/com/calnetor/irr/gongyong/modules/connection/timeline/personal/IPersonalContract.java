/*
 * Contract between the personal page, which shows a contact header and starts its tabs, and its
 * presenter.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal;

import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

interface IPersonalContract {

    interface IView {
        void setHeader(ContactBean bean);

        void setFragment();
    }

    interface IPresenter {
        void start();

        void openDetail(ContactBean bean);
    }

}
