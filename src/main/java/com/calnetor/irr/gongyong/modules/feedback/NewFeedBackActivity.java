/*
 * Feedback screen: the user picks one of four preset reasons, can type extra text, and is shown a
 * contact field only when not logged in. The origin label and data id come from Intent extras,
 * with defaults. A tap on the title bar's right text builds one "id-reason-text" string and sends
 * it through UserManager, with this activity as the callback. isRequestingFlag blocks a second
 * send until networkFinished or onErrorResponse clears it. Success shows a dialog that closes the
 * screen.
 */
package com.calnetor.irr.gongyong.modules.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_0;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.user.model.UserService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class NewFeedBackActivity extends BaseTitleActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.ev_edit_context)
    EditText mEvEditContext;
    @BindView(R.id.ev_user_info)
    EditText mEvUserInfo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.lv_list_view)
    SimpleStringListView_0 mLvListView;

    private UserService mService;
    private UserManager mRequestManager;
    /**
     * Origin label sent with the feedback; kept when the Intent gives no usable value.
     */
    private String mFromString = "设置";
    /**
     * Optional id that prefixes the feedback string; empty means no prefix.
     */
    private String mDataId = "";

    private boolean isRequestingFlag;//是否正在请求网络数据  正在请求状态  避免用户再次点击发送用户反馈
    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getStringExtra yields null for an absent key. Any value that checkStringEmpty reports
        // empty is reset to its default, so later concatenation gets a real string.
        if (getIntent() != null) {
            mFromString = getIntent().getStringExtra("bundle_feed_back_from");
            mDataId = getIntent().getStringExtra("bundle_feed_back_data_id");
            if (GlobalUtil.checkStringEmpty(mFromString)) {
                mFromString = "设置";
            }
            if (GlobalUtil.checkStringEmpty(mDataId)) {
                mDataId = "";
            }
        }
        initData();
    }

    private void initData() {
        mRequestManager = new UserManager();
        // The title bar's right text, not mBtnSubmit, is registered here as the submit trigger; it
        // runs onClick.
        mTitleBar.setRightTextClickListener(this);
        mEvEditContext.addTextChangedListener(this);

        mLvListView.getSingleSelectAdapter().setRightcCircleIconFlag(true);

        // The contact field is only for logged-out users. onClick still reads it, so for a
        // logged-in user its current text, usually empty, is sent.
        if(CurrentUser.getInstance().isLogin()){
            mEvUserInfo.setVisibility(View.GONE);
        }else{
            mEvUserInfo.setVisibility(View.VISIBLE);
        }

        String[] stringArrays = new String[]{
                getString(com.calnetor.irr.gongyong.R.string.data_lose),
                getString(com.calnetor.irr.gongyong.R.string.data_fresh_slow),
                getString(com.calnetor.irr.gongyong.R.string.data_name_wrong),
                getString(com.calnetor.irr.gongyong.R.string.not_all_to_feedback)
        };

        List<SimpleStringListViewBean> feedBackList = new ArrayList<>();
        for (String info : stringArrays) {
            SimpleStringListViewBean bean = new SimpleStringListViewBean();
            bean.setContent(info);
            feedBackList.add(bean);
        }
        // The list shows the four presets in array order, so the last entry is the one onClick
        // treats specially.
        mLvListView.getSingleSelectAdapter().setList(feedBackList);
        mLvListView.setOnItemClickListener(this);
    }

    private AlertDialog mFeedBackResultDialog;
    /**
     * Every response first hides the wait dialog and clears the in-flight flag. Only the feedback
     * path is handled further, and only once initService has created mService.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess service, int reqId, String requestTime) {
        hideWaitDialog();
        isRequestingFlag = false;//请求返回状态置为初始状态
        if (mService != null && "/whitelist/feedback".equals(operationType)) {
            // A refusal shows the server's message and keeps the screen and its text.
            if (reqId < 0) {
                if (!GlobalUtil.checkStringEmpty(requestTime)) {
                    Toast.makeText(this, requestTime, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The dialog is built lazily once and reused on later successes. It cannot be
            // cancelled, so only its confirm button, which finishes the activity, dismisses it.
            if (mFeedBackResultDialog == null) {
                DialogInterface.OnClickListener cl = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        finish();
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert);
                builder.setTitle(com.calnetor.irr.gongyong.R.string.prompt_with_dot);
                builder.setMessage("感谢您的反馈，我们会在后续的版本中安排改进！");
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(com.calnetor.irr.gongyong.R.string.confirm), cl);
                mFeedBackResultDialog = builder.create();
            }
            mFeedBackResultDialog.show();
        }
    }

    /**
     * Clearing the flag here lets the user submit again after a network error.
     */
    @Override
    public void onErrorResponse(String operationType, String reqTag, String requestTime, Throwable error) {
        super.onErrorResponse(operationType, reqTag, requestTime, error);
        isRequestingFlag = false;//请求返回状态置为初始状态
    }

    /**
     * Creates the UserService once and caches it. networkFinished ignores responses until this has
     * run.
     */
    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new UserService();
        }
        return mService;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Enables the submit button and switches its background by whether the text box is empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (StringUtil.isEmpty(mEvEditContext.getText().toString())) {
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.setBackgroundResource(com.calnetor.irr.gongyong.R.drawable.menu_my_setting_button_submit_clickstyle);
        } else {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setBackgroundResource(com.calnetor.irr.gongyong.R.drawable.menu_my_setting_button_submit_style);
        }
    }

    @Override
    public void onClick(View view) {
        // option stays null until a preset is selected, and that blocks the send.
        String option = null;
        if (mLvListView.getSingleSelectAdapter().getCurSelectBean() != null) {
            option = mLvListView.getSingleSelectAdapter().getCurSelectBean().getContent();
        }
        String feedBackContext = mEvEditContext.getText().toString();
        if (option == null) {
            Toast.makeText(this, "请选择反馈内容", Toast.LENGTH_SHORT).show();
        } else if (mLvListView.getSingleSelectAdapter().getCurSelect() == 3 && GlobalUtil.checkStringEmpty(feedBackContext)) {
            Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            // A label such as "1.Lost" splits on the literal dot into ["1", "Lost"], and only
            // "Lost" is kept. "a.b.c" keeps "b". A label with no dot is used whole.
            String [] chooseSplit = option.split("\\.");
            if(chooseSplit.length > 1){
                option = chooseSplit[1];
            }
            String phoneNumber = mEvUserInfo.getText().toString();
            if (mRequestManager != null) {
                // Pieces are joined with "-" only when non-empty. For id "42", reason "Lost" and
                // text "slow" the result is "42-Lost-slow". With no id it is "-Lost-slow".
                String feedStr = "";
                if(!GlobalUtil.checkStringEmpty(mDataId)){
                    feedStr += mDataId;
                }
                if(!GlobalUtil.checkStringEmpty(option)){
                    feedStr += "-" + option;
                }
                if(!GlobalUtil.checkStringEmpty(feedBackContext)){
                    feedStr += "-" + feedBackContext;
                }
                // Repeated taps while a request is pending do nothing. Only the first starts the
                // wait dialog and the send.
                if(!isRequestingFlag){
                    showWaitDialog("");
                    isRequestingFlag = true;
                    mRequestManager.sendFeedback(this, this, phoneNumber, feedStr, mFromString, this);
                }

            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
