/*
 * Package-private contract pairing the at-mention view's success and failure callbacks with the
 * presenter's send request.
 */
package com.calnetor.irr.gongyong.modules.connection.remind;

import java.util.List;

interface IContract {

    interface IView {
        void sendSucceed(String message);

        void sendFailed(String message);
    }

    interface IPresenter {
        void onSend(String comment, List<String> personList);
    }

}
