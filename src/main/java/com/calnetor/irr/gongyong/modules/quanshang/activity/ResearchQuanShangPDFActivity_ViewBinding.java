/*
 * Extends the parent binding. super binds the inherited fields first, then this class finds the
 * text, container and bottom-bar views. Four views are wired to target.onViewClicked through
 * DebouncingOnClickListener. Those four views are also kept in private fields, because unbind
 * nulls the activity's fields before it removes the listeners. unbind clears this class's fields
 * and listeners and then calls super.unbind, so teardown runs in the reverse order of binding.
 */
package com.calnetor.irr.gongyong.modules.quanshang.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.ReadPDFActivity_ViewBinding;
import com.calnetor.iia.module_common.view.TagsTextView;

public class ResearchQuanShangPDFActivity_ViewBinding extends ReadPDFActivity_ViewBinding {
    private ResearchQuanShangPDFActivity target;

    /**
     * Kept apart from the target's fields so the listeners can still be removed after those fields
     * are nulled.
     */
    private View saveView;
    private View shareView;
    private View commentView;
    private View commentContainerView;

    @UiThread
    public ResearchQuanShangPDFActivity_ViewBinding(ResearchQuanShangPDFActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResearchQuanShangPDFActivity_ViewBinding(final ResearchQuanShangPDFActivity target, View source) {
        // The parent binds its fields from the same source view before this class adds its own.
        super(target, source);

        this.target = target;

        target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TagsTextView.class);
        target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TagsTextView.class);
        target.mLlContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'mLlContainer1'", LinearLayout.class);
        // Found as a plain View first, because the same object becomes both the typed field and
        // the click source; castView throws if it is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onViewClicked'");
        target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        saveView = view;
        // Drops repeated clicks until the main thread re-enables clicks, so a fast double tap
        // makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views call the same handler, which tells them apart by the view passed
                // in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_comment, "field 'mBtnWriteComment' and method 'onViewClicked'");
        target.mBtnWriteComment = Utils.castView(view, R.id.tv_btn_comment, "field 'mBtnWriteComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment_container, "field 'mBtnComment' and method 'onViewClicked'");
        target.mBtnComment = Utils.castView(view, R.id.rl_comment_container, "field 'mBtnComment'", RelativeLayout.class);
        commentContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and typed in one step.
        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCount'", TextView.class);
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ResearchQuanShangPDFActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.mTvContent1 = null;
        target.mTvContent2 = null;
        target.mLlContainer1 = null;
        target.mIvSave = null;
        target.mIvShare = null;
        target.mBtnWriteComment = null;
        target.mBtnComment = null;
        target.mCommentCount = null;
        target.mRlBottomBar = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer hold it.
        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        commentContainerView.setOnClickListener(null);
        commentContainerView = null;

        // The parent clears its own fields last, after this class has released everything it
        // added.
        super.unbind();
    }
}
