/*
 * Adds title-bar behaviour to the base presenter. In start, the title is wired to fold or unfold
 * the box body. A "more" click handler is attached only when the model enables it; it calls
 * onMoreClicked. Each of the two click handlers then reports the clicked view to two auto-tracking
 * helpers. After a successful response, the title text is reloaded from the model's cell title. An
 * error response only marks the box complete, so a box that setView hid stays hidden.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 1，包含一个 title，用于展示 title
 * 2，点击 title 折叠或展开内容，可用时点击"更多"回调 onMoreClicked
 *
 * @param <V> Box 模块的 View 接口
 * @param <M> Box 模块的 Model 接口
 */
public abstract class BaseBoxTitlePresenter<V extends IBoxViewInterfaces.IBoxTitleView, M extends IBoxModelInterfaces.IBoxTitleModel>
        extends BaseBoxPresenter<V, M>
        implements IBoxPresenterInterfaces.IBoxTitlePresenter {
    /**
     * Created once per presenter and reused, so calling start again attaches the same listener
     * instances.
     */
    private final View.OnClickListener mMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onMoreClicked(v);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private final View.OnClickListener mTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Safe to call mView here only because this listener is attached in start, and only
            // when mView is non-null.
            mView.doBodyFoldDownOrUp();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    };

    public BaseBoxTitlePresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        // Both view and model must be set before start; if either is missing, no title or "more"
        // listener is attached and the title stays inert.
        if (mView != null && mModel != null) {
            if (mModel.getMoreEnable()) {
                mView.setMoreClickListener(mMoreListener);
            }
            // The enabled flag is always passed to the view, even when it is false and no "more"
            // listener was attached, so the view can hide or disable its "more" control.
            mView.setMoreEnable(mModel.getMoreEnable());
            mView.setTitleClickListener(mTitleListener);
        }
    }

    /**
     * 更新 title 栏
     */
    protected void refreshTitleView() {
        if (mView != null && mModel != null) {
            mView.setTitle(mModel.getCellTitle());
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int errorNo, String errMsg) {
        super.networkFinished(url, process, errorNo, errMsg);
        if (errorNo >= 0 && !isDestroyed()) {
            //如果返回正常，处理
            refreshTitleView();
        }
    }

    @Override
    public void onErrorResponse(String url, String errorType, String errMsg, Throwable e) {
        // An error does not change visibility or the title; it only reports the box as finished to
        // the fragment.
        complete();
    }
}
