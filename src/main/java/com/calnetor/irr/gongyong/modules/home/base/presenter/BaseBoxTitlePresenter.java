/*
 * Adds title behaviour to a box presenter. start wires the "more" listener when the model enables
 * it, sets the "more" state, and optionally sets a title listener that folds or unfolds the body.
 * A successful network finish shows the box and sets the title from the model, while an error
 * response only marks completion. Subclasses decide titleClickable and implement onMoreClicked.
 */
package com.calnetor.irr.gongyong.modules.home.base.presenter;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces;

public abstract class BaseBoxTitlePresenter<V extends IBoxViewInterfaces.IBoxTitleView,
        M extends IBoxModelInterfaces.IBoxTitleModel> extends BaseBoxPresenter<V, M>
        implements IBoxPresenterInterfaces.IBoxTitlePresenter {

    public BaseBoxTitlePresenter(Context context, Class<? extends IRequestManager> requestClass) {
        super(context, requestClass);
    }

    @Override
    public void start() {
        // Both the view and the model must be set before start. Otherwise nothing is wired and no
        // error is raised.
        if (mView != null && mModel != null) {
            // 更多的点击事件
            if (mModel.getMoreEnable()) {
                mView.setMoreClickListener(mMoreListener);
            }

            // 初始化: 是否显示"更多"
            mView.setMoreEnable(mModel.getMoreEnable());
            // 点击标题折叠或展开模块
            if (titleClickable()) {
                mView.setTitleClickListener(mTitleListener);
            }
        }
    }

    /**
     * 模块标题是否可以点击
     */
    protected abstract boolean titleClickable();

    /**
     * 刷新模块标题
     */
    private void refreshTitleView() {
        if (mView != null && mModel != null) {
            mView.setTitle(mModel.getTitle());
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        super.networkFinished(operationType, business, code, tag); // 刷新VISIBLE tag
        // Runs after super has made the box visible, and only on success, so a failed load keeps
        // the old title.
        if (code >= 0 && !isDestroyed()) {
            refreshTitleView();
        }
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        // An error completes the presenter but leaves the box hidden, because only a successful
        // networkFinished makes it visible.
        complete();
    }

    /////////////////////////
    // more click listener
    /////////////////////////
    private View.OnClickListener mMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onMoreClicked(view);
        }
    };

    private View.OnClickListener mTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Delegates folding entirely to the view, with no check on the model.
            mView.doBodyFoldDownOrUp();
        }
    };
}
