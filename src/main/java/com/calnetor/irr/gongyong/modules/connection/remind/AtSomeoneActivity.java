/*
 * Screen for writing a comment addressed to one contact and sending it. onCreate binds the views,
 * reads the contact from the intent, creates the presenter and then builds the title bar as
 * "@name" with a send button. Sending trims the typed text, wraps the contact's email in a
 * one-element list and passes both to the presenter. The presenter answers with sendSucceed, which
 * shows a toast and closes the screen, or sendFailed, which only shows a toast.
 */
package com.calnetor.irr.gongyong.modules.connection.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

import java.util.ArrayList;

@Route(path = "/contact/person/atsomeone")
public class AtSomeoneActivity extends BaseTitleActivity implements IContract.IView {

    @BindView(R.id.et_comment) EditText mText;

    private AtSomeonePresenter mPresenter;
    private ContactBean mBean;

    @Override protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_at_someone;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initView, because mText is only assigned by the ButterKnife
        // binding.
        ButterKnife.bind(this);
        // handleIntent must run before initView and any send, since both read mBean; the launching
        // intent is expected to carry bundle_contact_bean.
        handleIntent();
        createPresenter();
        initView();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("bundle_contact_bean")) {
            mBean = intent.getParcelableExtra("bundle_contact_bean");
        }
    }

    private void createPresenter() {
        // The null check keeps one presenter for the life of this activity instance.
        if (mPresenter == null) {
            mPresenter = new AtSomeonePresenter(this, this);
        }
    }


    private void initView() {
        StringBuilder sb = new StringBuilder();
        sb.append("@").append(mBean.getName());

        mText.requestFocus();
        mText.setSelection(0);
        mTitleBar.setTitleText(sb.toString());
        mTitleBar.setRightTextVisible(true);
        mTitleBar.setRightText(R.string.at_someone_send);
        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onSend();
            }
        });
    }

    private void onSend() {
        String comment = mText.getText().toString().trim();

        ArrayList<String> list = new ArrayList<>();
        // The recipient is identified only by email, so the list always holds exactly one entry.
        list.add(mBean.getEmail());
        mPresenter.onSend(comment, list);
    }


    @Override public void sendSucceed(String message) {
        DYToast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Only a successful send closes the screen; on failure the typed text stays so the user
        // can retry.
        finish();
    }

    @Override public void sendFailed(String message) {
        DYToast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
