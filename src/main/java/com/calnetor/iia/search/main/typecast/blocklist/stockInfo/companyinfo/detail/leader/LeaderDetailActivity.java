/*
 * Shows a leader's name as the screen title and the leader's background text in the body. Both
 * values come from intent extras, and a fallback string is shown when there is no background.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.leader;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.search.R;

public class LeaderDetailActivity extends BaseTitleActivity {
    public static final String LEADER_KEY = "LEADER_KEY";
    public static final String LEADER_BG = "mLeaderBackground";
    private String mLeaderName;
    private String mLeaderBackground;
    TextView tvLeaderDescription;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_leader_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvLeaderDescription = (TextView)findViewById(R.id.tv_leader_description);

        // The background extra is read only when the name key is present, so a background sent on
        // its own is ignored.
        if (getIntent().hasExtra(LEADER_KEY)) {
            mLeaderName = getIntent().getStringExtra(LEADER_KEY);
            mLeaderBackground = getIntent().getStringExtra(LEADER_BG);
        }

        // A missing name gives an empty title rather than a null one.
        setTitleStr(mLeaderName == null ? "" : mLeaderName);

        if(!TextUtils.isEmpty(mLeaderBackground)){
            tvLeaderDescription.setText(mLeaderBackground);
        }else{
            // An empty or missing background shows the "no related content" string instead.
            tvLeaderDescription.setText(getString(R.string.search_no_related_content));
        }
    }
}
