/*
 * Defines the view and presenter pair for a person detail screen. The view shows a header, one or
 * two bottom buttons, a right title action and a list of PersonCellBean rows, and it can set a
 * result or finish. The presenter answers button and row taps, and resetBean makes it redraw.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

interface IContract {

    interface IView extends IStringBeanListContract.IStringBeanListView<PersonCellBean>, OnItemClickListener<PersonCellBean> {
        /**
         * The presenter passes the contact's own image URL as signatureUrl and sets isSignature
         * from loaded analyst data.
         */
        void setHead(String portraitUrl, String name, String position, boolean isSignature, String signatureUrl);

        void setSingleBtn(String name);

        void setDoubleBtn(String leftName, String rightName);

        void setRightBtn(View.OnClickListener listener);

        void setResult(int resultCode, Intent data);

        void finish();

        void setRightTitleText(String text, View.OnClickListener onClickListener);
    }

    interface IPresenter extends IPageContract.IPagePresenter<PersonCellBean>, AdapterView.OnItemClickListener {
        void onSingleBtnClicked(View view);

        void onLeftBtnClicked(View view);

        void onRightBtnClicked(View view);

        void resetBean(ContactBean bean);
    }
}
