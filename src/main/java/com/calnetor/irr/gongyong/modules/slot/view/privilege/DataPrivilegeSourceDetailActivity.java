/*
 * Shows the details of one data source, passed as protobuf bytes in the intent extra
 * "source_data_detail". onCreate parses them and setContent fills the title, description, optional
 * demo picture and buy button. When the source has no privilege, the button stays enabled and its
 * click opens the reused call dialog. When it has privilege, the button is disabled and gets no
 * listener.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 订阅数据的一条
 */
@Route(path = "/home/data/privilege/source/detail")
public class DataPrivilegeSourceDetailActivity extends BaseTitleActivity implements View.OnClickListener{

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;

    private PersonalDataCenterProto.UserIndicatorSource mSourceDetail;
    private PrivilegeDialog mPrivilegeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields that setContent writes, so it has to happen before
        // the extra is parsed.
        ButterKnife.bind(this);
        if(getIntent().hasExtra("source_data_detail")) {
            try {
                // If parsing fails, the exception is only printed and mSourceDetail stays null, so
                // the page shows nothing and onClick does nothing.
                mSourceDetail = PersonalDataCenterProto.UserIndicatorSource.parseFrom(getIntent().getByteArrayExtra("source_data_detail"));
                setContent();
            } catch(InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    private void setContent() {
        if (mSourceDetail != null) {
            setTitle(mSourceDetail.getInfoSourceName());
            mTvContent.setText(mSourceDetail.getDescription());
            // The picture is loaded only for a non-empty URL; otherwise the image view keeps
            // whatever the layout gives it.
            if(!TextUtils.isEmpty(mSourceDetail.getDemoS3Url())) {
                GlideUtils.displayImage(this, mIvPicture, mSourceDetail.getDemoS3Url());
            }
            mTvBuy.setText(mSourceDetail.getHasPrivilege() ?
                    getString(com.calnetor.irr.gongyong.R.string.data_has_privilege) : getString(com.calnetor.irr.gongyong.R.string.data_go_privilege));
            // The button is enabled exactly when the user lacks privilege, matching the "go
            // privilege" label chosen just above.
            mTvBuy.setEnabled(!mSourceDetail.getHasPrivilege());
            if (!mSourceDetail.getHasPrivilege()) {
                mTvBuy.setOnClickListener(this);
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_data_privilege_source_detail;
    }

    @Override
    public void onClick(View v) {
        if (mSourceDetail != null) {
            // One dialog is created on the first click and shown again on later clicks.
            if(mPrivilegeDialog == null) {
                mPrivilegeDialog = new PrivilegeDialog(this);
            }
            mPrivilegeDialog.showCallDialog();
        }
    }
}
