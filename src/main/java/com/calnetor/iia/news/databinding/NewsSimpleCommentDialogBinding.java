/*
 * Holds typed references to the views of the news_simple_comment_dialog layout: a ConstraintLayout
 * root, a send text view and a comment edit field. Both inflate overloads end in bind, which finds
 * each required child by id and throws if any is absent. The constructor is private and bind calls
 * it only after both null checks pass, so every instance has all its fields set.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsSimpleCommentDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnSend;

    @NonNull
    public final AppCompatEditText etComment;

    private NewsSimpleCommentDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnSend, @NonNull AppCompatEditText etComment) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etComment = etComment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsSimpleCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsSimpleCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout parameters.
        // Attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.news_simple_comment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsSimpleCommentDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order of the checks decides which id is reported. If btn_send is present and
        // et_comment is absent, the break leaves id at et_comment and the message names it.
        missingId: {
            id = R.id.btn_send;
            AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.et_comment;
            AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            return new NewsSimpleCommentDialogBinding((ConstraintLayout) rootView, btnSend,
                    etComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
