/*
 * Shows a comment input as a full-width dialog at the bottom of the screen and passes its events
 * to callbacks set by the caller. The send button is enabled only while the text has non-blank
 * content, and its clicks go to the send listener. Typing a single '@' or tapping the remind label
 * closes the keyboard and calls the remind callback, but only for users where isZuHu is true, who
 * alone see the remind and share controls. When the final space after an @name from the account
 * list is deleted, the text watcher removes the whole mention. Each click handled here is also
 * passed to two analytics trackers.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.common_cloud.user.User;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.model.bean.RemindPersonBean;
import com.calnetor.baseapp.utils.KeyBoardUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DYCommentDialog implements View.OnClickListener, DialogInterface.OnDismissListener, TextWatcher {
    private Dialog mDialog;
    private EditText mCommentText;
    private TextView mRemindText;
    private ImageView mIvShareIcon;
    private TextView mBtnSendComment;
    private TextView mTvShareText;
    /**
     * Share toggle state, flipped by the icon or its label and read through checkShareMeeting.
     */
    private boolean mCheckedShare = false;
    private IOnAtRemindCallback mAtRemindCallback;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private View.OnClickListener mOnSendBtnClickListener;
    private final Context mContext;
    /**
     * Set by beforeTextChanged when the last character about to change is a space, and read in
     * afterTextChanged to decide whether to delete a mention; deleteStart is that space's index.
     */
    private CharSequence beforeText = "";
    private int beforeCount = 0, deleteStart = 0;
    private List<RemindPersonBean> mAccountList;//艾特的人员

    public DYCommentDialog(Context context) {
        mContext = context;
        // With no context no dialog is built: show and dismiss do nothing, isShowing reports
        // false, and the view fields stay null.
        if(context == null){
            return;
        }
        mDialog = new Dialog(mContext, R.style.BottomDialogStyle);
        View layout = View
                .inflate(mContext, R.layout.layout_comment_dialog, null);
        mCommentText = layout.findViewById(R.id.et_comment);
        mRemindText = layout.findViewById(R.id.tv_remind);
        mIvShareIcon = layout.findViewById(R.id.iv_share_to_);
        mTvShareText = layout.findViewById(R.id.tv_share_text);
        mBtnSendComment = layout.findViewById(R.id.btn_send_comment);
        layout.findViewById(R.id.tv_remind).setOnClickListener(this);
        layout.findViewById(R.id.tv_share_text).setOnClickListener(this);
        layout.findViewById(R.id.iv_share_to_).setOnClickListener(this);
        layout.findViewById(R.id.btn_send_comment).setOnClickListener(this);
        mCommentText.addTextChangedListener(this);
        // Starts disabled because the text is empty; onTextChanged turns it on.
        mBtnSendComment.setEnabled(false);

        // Remind and share controls appear only for isZuHu users, and jump2Contact checks the same
        // flag.
        if (User.INSTANCE.isZuHu()) {
            mRemindText.setVisibility(View.VISIBLE);
            mIvShareIcon.setVisibility(View.VISIBLE);
            mTvShareText.setVisibility(View.VISIBLE);
        } else {
            mRemindText.setVisibility(View.GONE);
            mIvShareIcon.setVisibility(View.GONE);
            mTvShareText.setVisibility(View.GONE);
        }
        mDialog.setContentView(layout);
        mDialog.setOnDismissListener(this);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.share_menu_animation); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // Dialog的宽度 是符屏幕的宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * 是否显示
     *
     * @return
     */
    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取dialog中EditText
     *
     * @return
     */
    public EditText getEditText() {
        return mCommentText;
    }

    /**
     * 设置艾特按钮点击事件回调
     *
     * @param atRemindCallback 回调
     */
    public void setOnAtRemindCallback(IOnAtRemindCallback atRemindCallback) {
        this.mAtRemindCallback = atRemindCallback;
    }

    /**
     * 设置dialog消失回调
     *
     * @param onDismissListener 回调
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    /**
     * 设置确认发送按钮点击回调
     *
     * @param sendBtnListener 回调
     */
    public void setOnSendBtnClickListener(View.OnClickListener sendBtnListener) {
        this.mOnSendBtnClickListener = sendBtnListener;
    }

    public void setAccount(List<RemindPersonBean> mAccountList) {
        this.mAccountList = mAccountList;
    }

    /**
     * 是否勾选共享到会议纪要
     *
     * @return true 表示勾选 false表示未勾选
     */
    public boolean checkShareMeeting() {
        return mCheckedShare;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_remind) {
            jump2Contact();
        } else if (id == R.id.iv_share_to_ || id == R.id.tv_share_text) {
            // Flips the share choice and swaps the checkbox image to match.
            mCheckedShare = !mCheckedShare;
            mIvShareIcon.setImageResource(mCheckedShare
                    ? R.drawable.ic_checkbox_selected
                    : R.drawable.ic_checkbox);
        } else if (id == R.id.btn_send_comment) {
            if (mOnSendBtnClickListener != null){
                mOnSendBtnClickListener.onClick(view);
            }
        }
        // Tracking runs for each click, after its action.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void jump2Contact() {
        // Needs both a callback and an isZuHu user; the keyboard is closed before the callback
        // runs.
        if (mAtRemindCallback != null && User.INSTANCE.isZuHu()) {
            KeyBoardUtils.closeKeybord(mCommentText, mContext);
            mAtRemindCallback.onAtRemindCallback();
        }
    }

    /**
     * 隐藏分享会议纪要按钮
     */
    public void hideShare2Meeting(){
        // These null checks cover the no-context case, where no views exist.
        if (mTvShareText != null){
            mTvShareText.setVisibility(View.GONE);
        }
        if (mIvShareIcon != null) {
            mIvShareIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * remind按钮点击回调
     */
    public interface IOnAtRemindCallback {
        void onAtRemindCallback();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A count of 1 means one character is about to be replaced. Example: in "hi @Ann " (length
        // 8), deleting the space at index 7 records the text and sets deleteStart to 7; any other
        // edit clears the record.
        if (!TextUtils.isEmpty(s) && count == 1) {
            //如果是删除一个字符，并且这个字符串后面没有字符了
            if (s.length() == start + 1 && s.charAt(start) == ' ') {
                //如果是删除一个字符，记录位置
                beforeText = s;
                beforeCount = count;
                deleteStart = start;
            } else {
                beforeText = "";
                beforeCount = 0;
            }
        } else {
            beforeText = "";
            beforeCount = 0;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank text such as three spaces disables send; only content that survives trimming
        // enables it.
        mBtnSendComment.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim()));
        // A single inserted '@' calls the remind callback; pasting several characters has a count
        // above 1 and does not.
        if (s.length() > 0 && count == 1 && s.charAt(start) == '@') {
            jump2Contact();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //如果是删除一个字符，并且这个字符串后面没有字符了
        if (!TextUtils.isEmpty(beforeText) && beforeCount == 1) {
            // Continuing the example, the text is now "hi @Ann": the last '@' is at index 3 and
            // the tail "@Ann" holds no space, so if an account is named Ann, delete(3, 7) removes
            // the mention and leaves "hi ".
            int atPosition = s.toString().lastIndexOf('@');
            if (atPosition >= 0) {
                String atNamePosition = s.toString().substring(atPosition);
                //未找到" "
                if (atNamePosition.indexOf(" ") < 0) {
                    if (mAccountList != null && !mAccountList.isEmpty()) {
                        for (int i = 0; i < mAccountList.size(); i++) {
                            RemindPersonBean bean = mAccountList.get(i);
                            // Only an exact match of '@' plus a listed name counts, so a partly
                            // typed name is left alone.
                            if (bean != null && TextUtils.equals(atNamePosition, "@".concat(bean.getName()))) {
                                // This delete re-enters the watcher with 4 characters removed, so
                                // beforeTextChanged clears the record and the nested
                                // afterTextChanged changes nothing.
                                getEditText().getText().delete(atPosition, deleteStart);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
