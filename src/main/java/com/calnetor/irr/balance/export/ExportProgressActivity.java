/*
 * Shows where a cash-out goes and how much: it reads balance and name from the routed launch
 * extras, writes them into two text views, and makes the OK view close the page.
 */
package com.calnetor.irr.balance.export;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.irr.balance.R;

import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 提现进度：the account the balance goes to and the amount (in fen); 确定 closes the page.
 */
public class ExportProgressActivity extends BaseTitleActivity {

    @Autowired
    int balance;
    @Autowired
    String name;

    TextView mTvAccount;
    TextView mTvBalance;
    TextView mTvOk;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so balance and name are already set when the text is written
        // below.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        mUnbinder = ButterKnife.bind(this);
        mTvAccount.setText(name);
        // balance is divided as a float, so 12345 becomes ￥123.45 and 5 becomes ￥0.05.
        // Locale.CHINA fixes the decimal point as '.'.
        mTvBalance.setText(String.format(Locale.CHINA, "￥%.2f", balance / 100f));
        mTvOk.setOnClickListener(v -> finish());
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.balance_export_progress_activity;
    }

    @Override
    protected void onDestroy() {
        // The unbinder is null if onCreate stopped before bind, so it is checked before unbinding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
