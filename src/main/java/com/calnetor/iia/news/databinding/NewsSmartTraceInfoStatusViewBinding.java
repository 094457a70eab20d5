/*
 * Maps the news_smart_trace_info_status_view layout onto typed fields: four Flow helpers, four
 * image views, nine text views, a ProgressBar and the root ConstraintLayout. The root is exposed
 * both by getRoot and as newsClContainer. inflate produces the view tree and passes it to bind.
 * bind casts the root, then looks up the eighteen remaining children one by one in a fixed order
 * and builds the binding only if every lookup succeeds. The first absent id aborts binding with a
 * NullPointerException carrying that id's resource name, so callers get either a binding with
 * every field set or no binding.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsSmartTraceInfoStatusViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root: bind assigns it from the cast root view rather than by an id
     * lookup. It therefore equals getRoot() and needs no presence check.
     */
    @NonNull
    public final ConstraintLayout newsClContainer;

    /**
     * Flow is a ConstraintLayout helper that positions the views it references. Holding each of
     * the four gives callers the helper for the groups named no_auth, no_data, no_trace and
     * search.
     */
    @NonNull
    public final Flow newsFlowNoAuth;

    @NonNull
    public final Flow newsFlowNoData;

    @NonNull
    public final Flow newsFlowNoTrace;

    @NonNull
    public final Flow newsFlowSearch;

    /**
     * The four images differ only by trailing digit. bind checks them in order 1 to 4, so the
     * lowest-numbered missing one is the one reported.
     */
    @NonNull
    public final AppCompatImageView newsIvTraceEmpty1;

    @NonNull
    public final AppCompatImageView newsIvTraceEmpty2;

    @NonNull
    public final AppCompatImageView newsIvTraceEmpty3;

    @NonNull
    public final AppCompatImageView newsIvTraceEmpty4;

    @NonNull
    public final AppCompatTextView newsTvTraceNoAuthBtn;

    @NonNull
    public final AppCompatTextView newsTvTraceNoAuthLabel1;

    @NonNull
    public final AppCompatTextView newsTvTraceNoAuthLabel2;

    @NonNull
    public final AppCompatTextView newsTvTraceNoDataLabel1;

    @NonNull
    public final AppCompatTextView newsTvTraceNoTraceBtn;

    @NonNull
    public final AppCompatTextView newsTvTraceNoTraceLabel1;

    @NonNull
    public final AppCompatTextView newsTvTraceNoTraceLabel2;

    @NonNull
    public final AppCompatTextView newsTvTraceNoTraceLabel3;

    @NonNull
    public final AppCompatTextView newsTvTraceSearchLabel1;

    /**
     * The lookup uses R.id.pb_progressBar, so the id in the layout must keep exactly that
     * spelling, including the capital B.
     */
    @NonNull
    public final ProgressBar pbProgressBar;

    /**
     * Private; its only caller is bind, which passes it only references that passed a null check
     * or came from the cast root.
     */
    private NewsSmartTraceInfoStatusViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout newsClContainer, @NonNull Flow newsFlowNoAuth, 
            @NonNull Flow newsFlowNoData, @NonNull Flow newsFlowNoTrace, @NonNull Flow newsFlowSearch, 
            @NonNull AppCompatImageView newsIvTraceEmpty1,
            @NonNull AppCompatImageView newsIvTraceEmpty2,
            @NonNull AppCompatImageView newsIvTraceEmpty3,
            @NonNull AppCompatImageView newsIvTraceEmpty4,
            @NonNull AppCompatTextView newsTvTraceNoAuthBtn,
            @NonNull AppCompatTextView newsTvTraceNoAuthLabel1,
            @NonNull AppCompatTextView newsTvTraceNoAuthLabel2,
            @NonNull AppCompatTextView newsTvTraceNoDataLabel1,
            @NonNull AppCompatTextView newsTvTraceNoTraceBtn,
            @NonNull AppCompatTextView newsTvTraceNoTraceLabel1,
            @NonNull AppCompatTextView newsTvTraceNoTraceLabel2,
            @NonNull AppCompatTextView newsTvTraceNoTraceLabel3,
            @NonNull AppCompatTextView newsTvTraceSearchLabel1, @NonNull ProgressBar pbProgressBar) {
        this.rootView = rootView;
        this.newsClContainer = newsClContainer;
        this.newsFlowNoAuth = newsFlowNoAuth;
        this.newsFlowNoData = newsFlowNoData;
        this.newsFlowNoTrace = newsFlowNoTrace;
        this.newsFlowSearch = newsFlowSearch;
        this.newsIvTraceEmpty1 = newsIvTraceEmpty1;
        this.newsIvTraceEmpty2 = newsIvTraceEmpty2;
        this.newsIvTraceEmpty3 = newsIvTraceEmpty3;
        this.newsIvTraceEmpty4 = newsIvTraceEmpty4;
        this.newsTvTraceNoAuthBtn = newsTvTraceNoAuthBtn;
        this.newsTvTraceNoAuthLabel1 = newsTvTraceNoAuthLabel1;
        this.newsTvTraceNoAuthLabel2 = newsTvTraceNoAuthLabel2;
        this.newsTvTraceNoDataLabel1 = newsTvTraceNoDataLabel1;
        this.newsTvTraceNoTraceBtn = newsTvTraceNoTraceBtn;
        this.newsTvTraceNoTraceLabel1 = newsTvTraceNoTraceLabel1;
        this.newsTvTraceNoTraceLabel2 = newsTvTraceNoTraceLabel2;
        this.newsTvTraceNoTraceLabel3 = newsTvTraceNoTraceLabel3;
        this.newsTvTraceSearchLabel1 = newsTvTraceSearchLabel1;
        this.pbProgressBar = pbProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsSmartTraceInfoStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is not attached and gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsSmartTraceInfoStatusViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build layout
        // parameters for that parent yet still return the inflated root. The explicit addView then
        // attaches it, and a null parent with attachToParent true fails there with
        // NullPointerException.
        View root = inflater.inflate(R.layout.news_smart_trace_info_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsSmartTraceInfoStatusViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The root cast comes before any id is assigned and cannot break out of the block, so id
        // is always set by the time the throw below runs. A root that is not a ConstraintLayout
        // fails here with ClassCastException.
        missingId: {
            ConstraintLayout newsClContainer = (ConstraintLayout) rootView;

            id = R.id.news_flow_no_auth;
            // findChildViewById searches the children of rootView and returns null when no view
            // carries the id. The result is cast to Flow at this assignment, so a view of another
            // type with this id throws ClassCastException instead of breaking.
            Flow newsFlowNoAuth = ViewBindings.findChildViewById(rootView, id);
            if (newsFlowNoAuth == null) {
                break missingId;
            }

            id = R.id.news_flow_no_data;
            Flow newsFlowNoData = ViewBindings.findChildViewById(rootView, id);
            if (newsFlowNoData == null) {
                break missingId;
            }

            id = R.id.news_flow_no_trace;
            Flow newsFlowNoTrace = ViewBindings.findChildViewById(rootView, id);
            if (newsFlowNoTrace == null) {
                break missingId;
            }

            id = R.id.news_flow_search;
            Flow newsFlowSearch = ViewBindings.findChildViewById(rootView, id);
            if (newsFlowSearch == null) {
                break missingId;
            }

            id = R.id.news_iv_trace_empty1;
            AppCompatImageView newsIvTraceEmpty1 = ViewBindings.findChildViewById(rootView, id);
            if (newsIvTraceEmpty1 == null) {
                break missingId;
            }

            id = R.id.news_iv_trace_empty2;
            AppCompatImageView newsIvTraceEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (newsIvTraceEmpty2 == null) {
                break missingId;
            }

            id = R.id.news_iv_trace_empty3;
            AppCompatImageView newsIvTraceEmpty3 = ViewBindings.findChildViewById(rootView, id);
            if (newsIvTraceEmpty3 == null) {
                break missingId;
            }

            id = R.id.news_iv_trace_empty4;
            AppCompatImageView newsIvTraceEmpty4 = ViewBindings.findChildViewById(rootView, id);
            if (newsIvTraceEmpty4 == null) {
                break missingId;
            }

            // Example of the reporting order: suppose news_flow_no_auth through
            // news_iv_trace_empty4 are present but this button is not. Then id holds
            // news_tv_trace_no_auth_btn when the block is left, and the later labels and progress
            // bar are never searched.
            id = R.id.news_tv_trace_no_auth_btn;
            AppCompatTextView newsTvTraceNoAuthBtn = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoAuthBtn == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_no_auth_label_1;
            AppCompatTextView newsTvTraceNoAuthLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoAuthLabel1 == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_no_auth_label_2;
            AppCompatTextView newsTvTraceNoAuthLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoAuthLabel2 == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_no_data_label_1;
            AppCompatTextView newsTvTraceNoDataLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoDataLabel1 == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_no_trace_btn;
            AppCompatTextView newsTvTraceNoTraceBtn = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoTraceBtn == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_no_trace_label_1;
            AppCompatTextView newsTvTraceNoTraceLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoTraceLabel1 == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_no_trace_label_2;
            AppCompatTextView newsTvTraceNoTraceLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoTraceLabel2 == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_no_trace_label_3;
            AppCompatTextView newsTvTraceNoTraceLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceNoTraceLabel3 == null) {
                break missingId;
            }

            id = R.id.news_tv_trace_search_label_1;
            AppCompatTextView newsTvTraceSearchLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (newsTvTraceSearchLabel1 == null) {
                break missingId;
            }

            id = R.id.pb_progressBar;
            ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressBar == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups. rootView is cast again for the root field,
            // giving the same object already held as newsClContainer.
            return new NewsSmartTraceInfoStatusViewBinding((ConstraintLayout) rootView, newsClContainer,
                    newsFlowNoAuth, newsFlowNoData, newsFlowNoTrace, newsFlowSearch,
                    newsIvTraceEmpty1, newsIvTraceEmpty2, newsIvTraceEmpty3, newsIvTraceEmpty4,
                    newsTvTraceNoAuthBtn, newsTvTraceNoAuthLabel1, newsTvTraceNoAuthLabel2,
                    newsTvTraceNoDataLabel1, newsTvTraceNoTraceBtn, newsTvTraceNoTraceLabel1,
                    newsTvTraceNoTraceLabel2, newsTvTraceNoTraceLabel3, newsTvTraceSearchLabel1,
                    pbProgressBar);
        }
        // getResourceName yields the full package:type/entry name of the failed id, and concat
        // appends it to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
