/*
 * Exposes the views of the news_simple_share_dialog_layout layout: a LinearLayout root, a cancel
 * button, seven ImageView fields and seven matching LinearLayout fields. inflate builds the view
 * tree and hands it to bind. bind resolves every child by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming it. The root serves twice, as the getRoot
 * result and as llContianer, so both references point to one object.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsSimpleShareDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivMeeting;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivSina;

    @NonNull
    public final ImageView ivSms;

    @NonNull
    public final ImageView ivWechatCircle;

    @NonNull
    public final ImageView ivWechatFriend;

    /**
     * Not looked up by id: bind fills it with the root view itself. It is the same instance
     * getRoot returns, so changes to it affect the whole dialog layout.
     */
    @NonNull
    public final LinearLayout llContianer;

    @NonNull
    public final LinearLayout llImg;

    @NonNull
    public final LinearLayout llMeeting;

    @NonNull
    public final LinearLayout llQq;

    @NonNull
    public final LinearLayout llSina;

    @NonNull
    public final LinearLayout llSms;

    @NonNull
    public final LinearLayout llWechatCircle;

    @NonNull
    public final LinearLayout llWechatFriend;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only references it
     * has already checked for null.
     */
    private NewsSimpleShareDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull ImageView ivImg, @NonNull ImageView ivMeeting,
            @NonNull ImageView ivQq, @NonNull ImageView ivSina, @NonNull ImageView ivSms,
            @NonNull ImageView ivWechatCircle, @NonNull ImageView ivWechatFriend,
            @NonNull LinearLayout llContianer, @NonNull LinearLayout llImg,
            @NonNull LinearLayout llMeeting, @NonNull LinearLayout llQq,
            @NonNull LinearLayout llSina, @NonNull LinearLayout llSms,
            @NonNull LinearLayout llWechatCircle, @NonNull LinearLayout llWechatFriend) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ivImg = ivImg;
        this.ivMeeting = ivMeeting;
        this.ivQq = ivQq;
        this.ivSina = ivSina;
        this.ivSms = ivSms;
        this.ivWechatCircle = ivWechatCircle;
        this.ivWechatFriend = ivWechatFriend;
        this.llContianer = llContianer;
        this.llImg = llImg;
        this.llMeeting = llMeeting;
        this.llQq = llQq;
        this.llSina = llSina;
        this.llSms = llSms;
        this.llWechatCircle = llWechatCircle;
        this.llWechatFriend = llWechatFriend;
    }

    /**
     * Returns the same LinearLayout held in llContianer.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsSimpleShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsSimpleShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so the inflater returns the inflated root rather than
        // the parent. Attaching afterwards with addView keeps that return value, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.news_simple_share_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsSimpleShareDialogLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so when a check fails and breaks out, id still
        // holds the id that failed. For example, if iv_img through iv_sms exist but
        // iv_wechat_circle does not, the exception names iv_wechat_circle and the later ll_ ids
        // are never searched.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_meeting;
            ImageView ivMeeting = ViewBindings.findChildViewById(rootView, id);
            if (ivMeeting == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_sina;
            ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
            if (ivSina == null) {
                break missingId;
            }

            id = R.id.iv_sms;
            ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
            if (ivSms == null) {
                break missingId;
            }

            id = R.id.iv_wechat_circle;
            ImageView ivWechatCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatCircle == null) {
                break missingId;
            }

            id = R.id.iv_wechat_friend;
            ImageView ivWechatFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatFriend == null) {
                break missingId;
            }

            // The root is cast rather than searched for. This cast sits between lookups and cannot
            // break out; a root that is not a LinearLayout throws ClassCastException here instead
            // of the missing-view error.
            LinearLayout llContianer = (LinearLayout) rootView;

            id = R.id.ll_img;
            LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
            if (llImg == null) {
                break missingId;
            }

            id = R.id.ll_meeting;
            LinearLayout llMeeting = ViewBindings.findChildViewById(rootView, id);
            if (llMeeting == null) {
                break missingId;
            }

            id = R.id.ll_qq;
            LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
            if (llQq == null) {
                break missingId;
            }

            id = R.id.ll_sina;
            LinearLayout llSina = ViewBindings.findChildViewById(rootView, id);
            if (llSina == null) {
                break missingId;
            }

            id = R.id.ll_sms;
            LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
            if (llSms == null) {
                break missingId;
            }

            id = R.id.ll_wechat_circle;
            LinearLayout llWechatCircle = ViewBindings.findChildViewById(rootView, id);
            if (llWechatCircle == null) {
                break missingId;
            }

            id = R.id.ll_wechat_friend;
            LinearLayout llWechatFriend = ViewBindings.findChildViewById(rootView, id);
            if (llWechatFriend == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The root is cast again, giving the
            // same object as llContianer.
            return new NewsSimpleShareDialogLayoutBinding((LinearLayout) rootView, btnCancel, ivImg,
                    ivMeeting, ivQq, ivSina, ivSms, ivWechatCircle, ivWechatFriend, llContianer,
                    llImg, llMeeting, llQq, llSina, llSms, llWechatCircle, llWechatFriend);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
