/*
 * Binds the views of the news_smart_trace_edit_activity layout, rooted in a ConstraintLayout, to
 * typed fields: a DYTitleBar, a RecyclerView, a TraceStatusView, four text views and four plain
 * View instances. inflate creates the hierarchy and always finishes in bind. bind finds each of
 * the eleven children by id in declaration order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.trace.main.TraceStatusView;

public final class NewsSmartTraceEditActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DYTitleBar commonTitleBar;

    /**
     * Typed only as View, so the bind lookup accepts any view with this id, and callers need a
     * cast for subclass-specific methods.
     */
    @NonNull
    public final View newsBgBottomBar;

    @NonNull
    public final View newsLineBottom;

    @NonNull
    public final View newsLineTop;

    @NonNull
    public final View newsLineTop2;

    /**
     * Declared as RecyclerView, so the layout element must be a RecyclerView or a subclass.
     * findChildViewById returns the declared type by an unchecked cast, so a mismatch surfaces as
     * ClassCastException at the assignment in bind, not as the missing-view error.
     */
    @NonNull
    public final RecyclerView newsRvSmartTraceEdit;

    /**
     * A custom view type; the same typed-lookup rule as for the list applies.
     */
    @NonNull
    public final TraceStatusView newsSvEmpty;

    @NonNull
    public final AppCompatTextView newsTvAddTo;

    @NonNull
    public final AppCompatTextView newsTvDelete;

    @NonNull
    public final AppCompatTextView newsTvLabel;

    @NonNull
    public final AppCompatTextView newsTvSelectAll;

    private NewsSmartTraceEditActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull DYTitleBar commonTitleBar, @NonNull View newsBgBottomBar, @NonNull View newsLineBottom, 
            @NonNull View newsLineTop, @NonNull View newsLineTop2, @NonNull RecyclerView newsRvSmartTraceEdit, 
            @NonNull TraceStatusView newsSvEmpty, @NonNull AppCompatTextView newsTvAddTo, 
            @NonNull AppCompatTextView newsTvDelete, @NonNull AppCompatTextView newsTvLabel, 
            @NonNull AppCompatTextView newsTvSelectAll) {
        this.rootView = rootView;
        this.commonTitleBar = commonTitleBar;
        this.newsBgBottomBar = newsBgBottomBar;
        this.newsLineBottom = newsLineBottom;
        this.newsLineTop = newsLineTop;
        this.newsLineTop2 = newsLineTop2;
        this.newsRvSmartTraceEdit = newsRvSmartTraceEdit;
        this.newsSvEmpty = newsSvEmpty;
        this.newsTvAddTo = newsTvAddTo;
        this.newsTvDelete = newsTvDelete;
        this.newsTvLabel = newsTvLabel;
        this.newsTvSelectAll = newsTvSelectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsSmartTraceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add getRoot()
        // to a container or set it as content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsSmartTraceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new root, which bind needs.
        // Attachment follows via addView, which throws NullPointerException if attachToParent is
        // true with a null parent.
        View root = inflater.inflate(R.layout.news_smart_trace_edit_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsSmartTraceEditActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed null check breaks out of this labeled block with id set to the id just
        // searched. For example, a layout lacking only news_tv_delete passes the first eight
        // checks and reports news_tv_delete, and the remaining lookups are skipped.
        missingId: {
            id = R.id.common_title_bar;
            DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.news_bg_bottom_bar;
            View newsBgBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (newsBgBottomBar == null) {
                break missingId;
            }

            id = R.id.news_line_bottom;
            View newsLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (newsLineBottom == null) {
                break missingId;
            }

            id = R.id.news_line_top;
            View newsLineTop = ViewBindings.findChildViewById(rootView, id);
            if (newsLineTop == null) {
                break missingId;
            }

            id = R.id.news_line_top_2;
            View newsLineTop2 = ViewBindings.findChildViewById(rootView, id);
            if (newsLineTop2 == null) {
                break missingId;
            }

            id = R.id.news_rv_smart_trace_edit;
            RecyclerView newsRvSmartTraceEdit = ViewBindings.findChildViewById(rootView, id);
            if (newsRvSmartTraceEdit == null) {
                break missingId;
            }

            id = R.id.news_sv_empty;
            TraceStatusView newsSvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (newsSvEmpty == null) {
                break missingId;
            }

            id = R.id.news_tv_add_to;
            AppCompatTextView newsTvAddTo = ViewBindings.findChildViewById(rootView, id);
            if (newsTvAddTo == null) {
                break missingId;
            }

            id = R.id.news_tv_delete;
            AppCompatTextView newsTvDelete = ViewBindings.findChildViewById(rootView, id);
            if (newsTvDelete == null) {
                break missingId;
            }

            id = R.id.news_tv_label;
            AppCompatTextView newsTvLabel = ViewBindings.findChildViewById(rootView, id);
            if (newsTvLabel == null) {
                break missingId;
            }

            id = R.id.news_tv_select_all;
            AppCompatTextView newsTvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (newsTvSelectAll == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new NewsSmartTraceEditActivityBinding((ConstraintLayout) rootView, commonTitleBar,
                    newsBgBottomBar, newsLineBottom, newsLineTop, newsLineTop2, newsRvSmartTraceEdit,
                    newsSvEmpty, newsTvAddTo, newsTvDelete, newsTvLabel, newsTvSelectAll);
        }
        // Reached only through a break, so id is always one of the ids above, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
