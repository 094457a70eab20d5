/*
 * Shows the details of one indicator source, which arrives as serialized protobuf bytes in the
 * "source_data_detail" extra. onCreate binds the views first, then parses the bytes and calls
 * setContent, which fills the title, description, optional demo image and buy button. If the extra
 * is missing or cannot be parsed, mSourceDetail stays null and the layout keeps its defaults. The
 * buy button only reacts when the source has no privilege; tapping it creates one PrivilegeDialog,
 * keeps it for reuse, and asks it to place the call.
 */
package com.calnetor.irr.gongyong.modules.slot.privilege;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DataPrivilegeSourceDetailActivity extends BaseTitleActivity implements View.OnClickListener
{

    TextView mTvContent;
    ImageView mIvPicture;
    TextView mTvBuy;
    private PrivilegeDialog mPrivilegeDialog;
    private PersonalDataCenterProto.UserIndicatorSource mSourceDetail;

    @Override
    protected int getContentLayoutRes()
    {
        return R.layout.activity_data_privilege_source_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mTvContent = findViewById(R.id.tv_content);
        mIvPicture = findViewById(R.id.iv_picture);
        mTvBuy = findViewById(R.id.tv_buy);

        // The views must already be bound here, because setContent writes into them straight after
        // parsing.
        if (getIntent().hasExtra("source_data_detail"))
        {
            try
            {
                mSourceDetail = PersonalDataCenterProto.UserIndicatorSource.parseFrom((byte[]) getIntent().getByteArrayExtra("source_data_detail"));
                setContent();
            } catch (InvalidProtocolBufferException e)
            {
                // On bad bytes the error is only printed, so mSourceDetail stays null and onClick
                // then does nothing but record the click.
                e.printStackTrace();
            }
        }
    }

    private void setContent()
    {
        if(mSourceDetail != null)
        {
            setTitle(mSourceDetail.getInfoSourceName());

            mTvContent.setText(mSourceDetail.getDescription());
            // An empty demo URL skips Glide entirely, so the image view keeps whatever the layout
            // gives it.
            if (!TextUtils.isEmpty(mSourceDetail.getDemoS3Url()))
            {
                GlideUtils.displayImage(this, mIvPicture, mSourceDetail.getDemoS3Url());
            }

            // Label and enabled state both come from getHasPrivilege. A source that already has
            // privilege gets the "has privilege" text, a disabled button and no listener.
            mTvBuy.setText(getString(mSourceDetail.getHasPrivilege() ? R.string.data_has_privilege : R.string.data_go_privilege));
            mTvBuy.setEnabled(!mSourceDetail.getHasPrivilege());
            if (!mSourceDetail.getHasPrivilege()){
                mTvBuy.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(mSourceDetail != null)
        {
            if(mPrivilegeDialog == null)
            {
                mPrivilegeDialog = new PrivilegeDialog(this);
            }
            // checkSelfPermission inside showCallDialog needs API 23, so on older devices the tap
            // has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                mPrivilegeDialog.showCallDialog();
            }
        }
        // Click tracking runs on every tap, even when no detail was parsed.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
