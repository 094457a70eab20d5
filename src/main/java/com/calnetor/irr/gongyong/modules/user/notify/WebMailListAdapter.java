/*
 * Shows Letter items as web-mail rows and turns a tap on a row into opening its link and reporting
 * it as read. The base adapter inflates a row and builds a ViewHolder for it. For each position it
 * hands the Letter to bindData, which keeps it for the click handler. The holder casts its context
 * to UserWebMailListActivity to read the current mail type. That type picks the title color and is
 * sent with the read report through the shared WebMailManager.
 */
package com.calnetor.irr.gongyong.modules.user.notify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.webmail.model.WebMailManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.paas.message.webmail.model.LetterProto.Letter;

class WebMailListAdapter extends BaseListAdapter<Letter, WebMailListAdapter.ViewHolder> {

    /**
     * Shared by every row holder; onClick uses it to report a letter as read.
     */
    private WebMailManager mRequestManger;

    WebMailListAdapter(Context context, WebMailManager manager) {
        super(context);
        mRequestManger = manager;
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        Letter mailInfo = getList().get(position);

        // Null entries skip binding, so the row keeps whatever the holder showed before.
        if (mailInfo != null) {
            holder.bindData(mailInfo);
        }
    }

    @Override
    protected View getConvertView() {
        return View.inflate(mContext, R.layout.user_web_mail_list_item, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(mContext, convertView);
    }

    public class ViewHolder implements View.OnClickListener {

        @BindView(com.calnetor.irr.R.id.notice_title1) TextView mNoticeTitle1;
        @BindView(com.calnetor.irr.R.id.notice_title2) TextView mNoticeTitle2;
        @BindView(com.calnetor.irr.R.id.notice_time) TextView mNoticeTime;
        @BindView(com.calnetor.irr.R.id.notice_content) TextView mNoticeContent;
        @BindView(com.calnetor.irr.R.id.v_redTip) View mRedTipView;
        private Context mContext;
        private Letter mLetter;

        public ViewHolder(Context context, View contentView) {
            // Views are bound and the click listener set only when both arguments are present;
            // mContext is stored either way.
            if (context != null && contentView != null) {
                ButterKnife.bind(this, contentView);
                contentView.setOnClickListener(this);
            }
            mContext = context;
        }

        @Override
        public void onClick(View view) {
            if (mLetter != null) {
                String url = mLetter.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // keyId is the text after the last slash, so a path ending in /stock/600000
                    // gives 600000, which is then sent as secCode. With no slash, lastIndexOf
                    // returns -1 and keyId is the whole url.
                    String keyId = url.substring(url.lastIndexOf('/') + 1);
                    if (url.contains("/stock/")) {
                        url += "?wordType=0&webFlag=0&secCode=" + keyId;
                    }

                    // Requires the holder's context to be a UserWebMailListActivity; any other
                    // context makes this cast throw.
                    int mailType = ((UserWebMailListActivity) mContext).getMailType();
                    RouteHelper.launchUrl(url);

                    // The red dot is hidden right away, before the read report for this letter's
                    // id is sent.
                    mRedTipView.setVisibility(View.INVISIBLE);
                    mRequestManger.sendHaveReadWebMailDetail(mailType, String.valueOf(mLetter.getId()));
                }
            }
        }

        @SuppressLint("SetTextI18n")
        public void bindData(Letter info) {
            mLetter = info;
            // status 1 marks an unread letter
            if (info.getStatus().getNumber() == 1) {
                mRedTipView.setVisibility(View.VISIBLE);
            } else {
                mRedTipView.setVisibility(View.INVISIBLE);
            }

            String title = info.getSubject();
            if (title != null) {
                // split drops trailing empty parts. So 'Q1@Team' shows 'Q1' and '@Team', while
                // 'Q1@' yields one part and falls to the else branch, showing 'Q1@' whole. Only
                // the first two parts are used.
                String[] titles = title.split("@");
                if (titles.length > 1) {
                    mNoticeTitle1.setText(titles[0]);
                    mNoticeTitle2.setText("@" + titles[1]);
                } else {
                    mNoticeTitle1.setText(info.getSubject());
                    mNoticeTitle2.setText("");
                    // Title color is set only on this no-'@' branch: type 1 gets B1, types 2, 3,
                    // 4, 6 and 7 get H8, and any other type keeps the current color.
                    int mailType = ((UserWebMailListActivity) mContext).getMailType();
                    switch (mailType) {
                        case 1:
                            mNoticeTitle1.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                            mNoticeTitle1.setTextColor(ContextCompat.getColor(mContext, R.color.color_H8));
                            break;
                    }
                }
            } else {
                mNoticeTitle1.setText(BaseApp.getInstance().getString(R.string.no_data));
            }
            mNoticeTime.setText(GlobalUtil.getNotifyDate(info.getReceiveTimestamp()));
            mNoticeContent.setText(info.getContent());
        }
    }
}
