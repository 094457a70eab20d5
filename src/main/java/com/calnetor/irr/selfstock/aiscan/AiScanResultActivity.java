/*
 * Shows OCR-recognized stocks in a selectable list and imports the selected ones into the current
 * watchlist group. onCreate builds the scan result processor, the list wrapper and the presenter,
 * wires each listener to this activity, and then starts recognition. OCR text goes to the
 * processor, which has this activity as its listener, so a code list arrives in onResult(List) and
 * a failure arrives in onError. Codes go to the presenter, which fills the wrapper. The bottom
 * button imports the selection, and importResult or onError switches in the result panel. The
 * title bar's right button toggles select-all in the wrapper.
 */
package com.calnetor.irr.selfstock.aiscan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.BaiduOcr;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.irr.selfstock.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AiScanResultActivity extends BaseTitleActivity implements IContract.IView, AIResultView.OnButtonClickListener, RvWrapper.OnSelectAllListener, ScanResultListener, View.OnClickListener {
    TextView mTvDesc;
    AIResultView mResultView;
    private Presenter mPresenter;
    private RvWrapper mWrapper;
    private ScanResultProcessor mProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        mTvDesc = findViewById(R.id.tv_desc);
        mResultView = findViewById(R.id.view_result);
        View bottomView = findViewById(R.id.rl_bottom);
        // The bottom bar is the import button.
        bottomView.setOnClickListener(v -> {
            onViewClicked();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if(mProcessor == null) {
            mProcessor = new ScanResultProcessor();
        }

        // The wrapper must exist before the presenter, because the presenter takes it as its page
        // view. setPresenter then links the two in the other direction.
        if(mWrapper == null) {
            mWrapper = new RvWrapper(this, getRootView());
        }

        if(mPresenter == null) {
            mPresenter = new Presenter(this, this, mWrapper);
        }

        mWrapper.setPresenter(mPresenter);

        // The label starts as "unselect all" because every CellBean starts selected and
        // RvWrapper.setList selects every row.
        mTitleBar.getRightButton().setText("取消全选");
        mTitleBar.getRightButton().setOnClickListener(this);
        mWrapper.setListener(this);
        mResultView.setListener(this);
        mProcessor.setListener(this);
        // Recognition starts only after all listeners are set, so the first callback already has
        // the processor wired to this activity.
        recognize();
    }

    private void recognize() {
        showLoading("识别中…");
        BaiduOcr ocr = BaiduOcr.getInstance();
        if (ocr != null) {
            try {
                // Both OCR callbacks go to the processor rather than updating views directly.
                ocr.recGeneralBasic(this, new BaiduOcr.IBaiduOcrListener() {
                    @Override
                    public void onResult(String result) {
                        mProcessor.onProcess(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mProcessor.onError(errorMsg);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                onError(e.getMessage());
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.selfstock_rrp_aiscan_activity;
    }


    public void onViewClicked() {
        // An import needs at least one selected row. Otherwise a toast asks the user to pick one.
        // getSelectedBeans builds a fresh list on each call.
        if (mWrapper.getSelectedBeans() != null && mWrapper.getSelectedBeans().size() > 0) {
            mPresenter.stockImport(mWrapper.getSelectedBeans());
        } else {
            ToastUtils.showLongToast(this, "请至少选择一只股票！");
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showProgress(false, msg);
    }

    @Override
    public void hideLoading() {
        super.hideProgress();
    }

    /**
     * This only hides the progress indicator. The list and the result panel are left as they are.
     */
    @Override
    public void noResult() {
        super.hideProgress();
    }

    @Override
    public void importResult(int count, int existCount) {
        // The select-all button is hidden and the success panel is laid over the list.
        mTitleBar.setRightButtonVisible(false);
        mResultView.setVisibility(View.VISIBLE);
        mResultView.setResultView(count, existCount);
    }

    @Override
    public void onResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailed() {
        BaiduOcr.getInstance().open(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 106 with RESULT_OK is handed to the OCR library. Any other result
        // skips recognition and goes straight to super.
        if (requestCode == 106
                && resultCode == RESULT_OK) {
            showLoading("识别中…");
            BaiduOcr ocr = BaiduOcr.getInstance();
            ocr.onActivityResult(this, requestCode, resultCode, new BaiduOcr.IBaiduOcrListener() {
                @Override
                public void onResult(String result) {
                    mProcessor.onProcess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    mProcessor.onError(errorMsg);
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(List<String> stocks) {
        hideLoading();
        if (null != stocks && stocks.size() > 0) {
            mTvDesc.setText(String.format("共识别出%d只股票", stocks.size()));
            mPresenter.setCodes(stocks);
            mPresenter.start();
            mTitleBar.setRightButtonVisible(true);
            mResultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        hideLoading();
        mTitleBar.setRightButtonVisible(false);
        mResultView.setVisibility(View.VISIBLE);
        mResultView.setFailedView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dy_right_button) {
            // The toggle reads the wrapper's current state. Example: 5 rows with 5 selected clears
            // the selection, and the label becomes "select all".
            if (mWrapper.isSelectAll()) {
                mWrapper.onUnSelectAll();
                mTitleBar.getRightButton().setText("全选");
            } else {
                mWrapper.onSelectAll();
                mTitleBar.getRightButton().setText("取消全选");
            }
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onSelectAll(boolean isSelectAll) {
        mTitleBar.getRightButton().setText(isSelectAll ? "取消全选" : "全选");
    }

    @Override
    public void applySkin() {
        super.applySkin();
    }
}
