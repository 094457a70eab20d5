/*
 * Binds the stock_dialog_robot_chat_preview_share layout, whose root is a NestedScrollView, to 40
 * typed view fields. inflate builds the tree and passes its root to bind. bind searches beneath
 * the root for each id in a fixed order and calls the private constructor only when every lookup
 * succeeds, so a constructed binding holds no null view. The first absent id stops binding with a
 * NullPointerException that carries its resource name. Each bind call does fresh lookups, and
 * instances share no state.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.iia.stockmarket.R;

public final class StockDialogRobotChatPreviewShareBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot. bind gets it by casting the view it was given,
     * so that view must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up first among the root's descendants, so if it is absent it is reported before any
     * other missing id.
     */
    @NonNull
    public final LinearLayoutCompat chatContentList;

    @NonNull
    public final ConstraintLayout clMiddleHi;

    @NonNull
    public final ConstraintLayout clShareConatainer;

    @NonNull
    public final ConstraintLayout clTopContainer;

    @NonNull
    public final ConstraintLayout stockClShareHeadContainer;

    @NonNull
    public final AppCompatImageView stockIvBubbleLeftArrow;

    @NonNull
    public final AppCompatImageView stockIvDiagnoseShareHead;

    @NonNull
    public final AppCompatImageView stockIvDiagnoseShareQrcode;

    @NonNull
    public final LinearLayoutCompat stockLlContainer;

    /**
     * A ConstraintLayout Group is itself a View, so it is bound with the same child lookup as
     * ordinary widgets.
     */
    @NonNull
    public final Group stockLlContainerGroup;

    @NonNull
    public final AppCompatTextView stockTvDiagnoseShareTips;

    @NonNull
    public final AppCompatTextView stockTvText;

    /**
     * Like the other ConstraintLayout fields here, it is found by id beneath the root and is not
     * the root. In the top-bar binding, by contrast, the container is the root itself.
     */
    @NonNull
    public final ConstraintLayout stockmarketClContainer;

    @NonNull
    public final AppCompatImageView stockmarketIvHeaderBg;

    /**
     * Typed as LottieAnimationView. A view of another class under this id fails the generic cast
     * in bind with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final LottieAnimationView stockmarketIvLogo;

    /**
     * Typed as AppCompatImageView, like stockmarketTvFunc2 through stockmarketTvFunc6. Each number
     * from 1 to 6 pairs one such image with a Desc and a Title text view.
     */
    @NonNull
    public final AppCompatImageView stockmarketTvFunc1;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc1Desc;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc1Title;

    @NonNull
    public final AppCompatImageView stockmarketTvFunc2;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc2Desc;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc2Title;

    @NonNull
    public final AppCompatImageView stockmarketTvFunc3;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc3Desc;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc3Title;

    @NonNull
    public final AppCompatImageView stockmarketTvFunc4;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc4Desc;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc4Title;

    @NonNull
    public final AppCompatImageView stockmarketTvFunc5;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc5Desc;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc5Title;

    @NonNull
    public final AppCompatImageView stockmarketTvFunc6;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc6Desc;

    @NonNull
    public final AppCompatTextView stockmarketTvFunc6Title;

    @NonNull
    public final AppCompatTextView stockmarketTvPrompt;

    /**
     * The six stockmarketVFuncNArea fields are held as plain View, so callers get only View
     * methods on them without a cast.
     */
    @NonNull
    public final View stockmarketVFunc1Area;

    @NonNull
    public final View stockmarketVFunc2Area;

    @NonNull
    public final View stockmarketVFunc3Area;

    @NonNull
    public final View stockmarketVFunc4Area;

    @NonNull
    public final View stockmarketVFunc5Area;

    @NonNull
    public final View stockmarketVFunc6Area;

    /**
     * Private, so instances come only from bind, which supplies each argument after its null
     * check. The parameter order must match the argument list at the end of bind: many neighbours
     * share a type, so a swap would still compile and quietly bind the wrong view.
     */
    private StockDialogRobotChatPreviewShareBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat chatContentList, @NonNull ConstraintLayout clMiddleHi,
            @NonNull ConstraintLayout clShareConatainer, @NonNull ConstraintLayout clTopContainer,
            @NonNull ConstraintLayout stockClShareHeadContainer,
            @NonNull AppCompatImageView stockIvBubbleLeftArrow,
            @NonNull AppCompatImageView stockIvDiagnoseShareHead,
            @NonNull AppCompatImageView stockIvDiagnoseShareQrcode,
            @NonNull LinearLayoutCompat stockLlContainer, @NonNull Group stockLlContainerGroup,
            @NonNull AppCompatTextView stockTvDiagnoseShareTips,
            @NonNull AppCompatTextView stockTvText, @NonNull ConstraintLayout stockmarketClContainer,
            @NonNull AppCompatImageView stockmarketIvHeaderBg,
            @NonNull LottieAnimationView stockmarketIvLogo,
            @NonNull AppCompatImageView stockmarketTvFunc1,
            @NonNull AppCompatTextView stockmarketTvFunc1Desc,
            @NonNull AppCompatTextView stockmarketTvFunc1Title,
            @NonNull AppCompatImageView stockmarketTvFunc2,
            @NonNull AppCompatTextView stockmarketTvFunc2Desc,
            @NonNull AppCompatTextView stockmarketTvFunc2Title,
            @NonNull AppCompatImageView stockmarketTvFunc3,
            @NonNull AppCompatTextView stockmarketTvFunc3Desc,
            @NonNull AppCompatTextView stockmarketTvFunc3Title,
            @NonNull AppCompatImageView stockmarketTvFunc4,
            @NonNull AppCompatTextView stockmarketTvFunc4Desc,
            @NonNull AppCompatTextView stockmarketTvFunc4Title,
            @NonNull AppCompatImageView stockmarketTvFunc5,
            @NonNull AppCompatTextView stockmarketTvFunc5Desc,
            @NonNull AppCompatTextView stockmarketTvFunc5Title,
            @NonNull AppCompatImageView stockmarketTvFunc6,
            @NonNull AppCompatTextView stockmarketTvFunc6Desc,
            @NonNull AppCompatTextView stockmarketTvFunc6Title,
            @NonNull AppCompatTextView stockmarketTvPrompt, @NonNull View stockmarketVFunc1Area,
            @NonNull View stockmarketVFunc2Area, @NonNull View stockmarketVFunc3Area,
            @NonNull View stockmarketVFunc4Area, @NonNull View stockmarketVFunc5Area,
            @NonNull View stockmarketVFunc6Area) {
        // Fields are final and set only here. The binding keeps these references and never queries
        // the tree again, so views replaced in the layout later are not reflected.
        this.rootView = rootView;
        this.chatContentList = chatContentList;
        this.clMiddleHi = clMiddleHi;
        this.clShareConatainer = clShareConatainer;
        this.clTopContainer = clTopContainer;
        this.stockClShareHeadContainer = stockClShareHeadContainer;
        this.stockIvBubbleLeftArrow = stockIvBubbleLeftArrow;
        this.stockIvDiagnoseShareHead = stockIvDiagnoseShareHead;
        this.stockIvDiagnoseShareQrcode = stockIvDiagnoseShareQrcode;
        this.stockLlContainer = stockLlContainer;
        this.stockLlContainerGroup = stockLlContainerGroup;
        this.stockTvDiagnoseShareTips = stockTvDiagnoseShareTips;
        this.stockTvText = stockTvText;
        this.stockmarketClContainer = stockmarketClContainer;
        this.stockmarketIvHeaderBg = stockmarketIvHeaderBg;
        this.stockmarketIvLogo = stockmarketIvLogo;
        this.stockmarketTvFunc1 = stockmarketTvFunc1;
        this.stockmarketTvFunc1Desc = stockmarketTvFunc1Desc;
        this.stockmarketTvFunc1Title = stockmarketTvFunc1Title;
        this.stockmarketTvFunc2 = stockmarketTvFunc2;
        this.stockmarketTvFunc2Desc = stockmarketTvFunc2Desc;
        this.stockmarketTvFunc2Title = stockmarketTvFunc2Title;
        this.stockmarketTvFunc3 = stockmarketTvFunc3;
        this.stockmarketTvFunc3Desc = stockmarketTvFunc3Desc;
        this.stockmarketTvFunc3Title = stockmarketTvFunc3Title;
        this.stockmarketTvFunc4 = stockmarketTvFunc4;
        this.stockmarketTvFunc4Desc = stockmarketTvFunc4Desc;
        this.stockmarketTvFunc4Title = stockmarketTvFunc4Title;
        this.stockmarketTvFunc5 = stockmarketTvFunc5;
        this.stockmarketTvFunc5Desc = stockmarketTvFunc5Desc;
        this.stockmarketTvFunc5Title = stockmarketTvFunc5Title;
        this.stockmarketTvFunc6 = stockmarketTvFunc6;
        this.stockmarketTvFunc6Desc = stockmarketTvFunc6Desc;
        this.stockmarketTvFunc6Title = stockmarketTvFunc6Title;
        this.stockmarketTvPrompt = stockmarketTvPrompt;
        this.stockmarketVFunc1Area = stockmarketVFunc1Area;
        this.stockmarketVFunc2Area = stockmarketVFunc2Area;
        this.stockmarketVFunc3Area = stockmarketVFunc3Area;
        this.stockmarketVFunc4Area = stockmarketVFunc4Area;
        this.stockmarketVFunc5Area = stockmarketVFunc5Area;
        this.stockmarketVFunc6Area = stockmarketVFunc6Area;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind was given.
        return rootView;
    }

    @NonNull
    public static StockDialogRobotChatPreviewShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so attachToParent must stay false here; the layout root then gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDialogRobotChatPreviewShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below instead of by the inflater. Passing false makes inflate return
        // the layout root itself rather than the parent, and bind needs that root to cast it to
        // NestedScrollView.
        View root = inflater.inflate(R.layout.stock_dialog_robot_chat_preview_share, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a lookup fails, the inflated view has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static StockDialogRobotChatPreviewShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // In this labeled block, any failed lookup breaks out to the error path below with id
        // naming the missing view. Full success returns from inside the block, so the code after
        // it runs only on failure.
        missingId: {
            // No field here is the root itself. All 40 ids are searched beneath the
            // NestedScrollView, so an id placed on the root view would not be found.
            id = R.id.chat_content_list;
            // findChildViewById takes its return type from this variable, so the cast to
            // LinearLayoutCompat happens at this assignment.
            LinearLayoutCompat chatContentList = ViewBindings.findChildViewById(rootView, id);
            if (chatContentList == null) {
                break missingId;
            }

            id = R.id.cl_middle_hi;
            ConstraintLayout clMiddleHi = ViewBindings.findChildViewById(rootView, id);
            if (clMiddleHi == null) {
                break missingId;
            }

            id = R.id.cl_share_conatainer;
            ConstraintLayout clShareConatainer = ViewBindings.findChildViewById(rootView, id);
            if (clShareConatainer == null) {
                break missingId;
            }

            id = R.id.cl_top_container;
            ConstraintLayout clTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTopContainer == null) {
                break missingId;
            }

            // From here on, the order of lookups matters only for which missing id is reported.
            // Every lookup must still succeed before the binding is built.
            id = R.id.stock_cl_share_head_container;
            ConstraintLayout stockClShareHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (stockClShareHeadContainer == null) {
                break missingId;
            }

            id = R.id.stock_iv_bubble_left_arrow;
            AppCompatImageView stockIvBubbleLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (stockIvBubbleLeftArrow == null) {
                break missingId;
            }

            id = R.id.stock_iv_diagnose_share_head;
            AppCompatImageView stockIvDiagnoseShareHead = ViewBindings.findChildViewById(rootView, id);
            if (stockIvDiagnoseShareHead == null) {
                break missingId;
            }

            id = R.id.stock_iv_diagnose_share_qrcode;
            AppCompatImageView stockIvDiagnoseShareQrcode = ViewBindings.findChildViewById(rootView, id);
            if (stockIvDiagnoseShareQrcode == null) {
                break missingId;
            }

            id = R.id.stock_ll_container;
            LinearLayoutCompat stockLlContainer = ViewBindings.findChildViewById(rootView, id);
            if (stockLlContainer == null) {
                break missingId;
            }

            id = R.id.stock_ll_container_group;
            Group stockLlContainerGroup = ViewBindings.findChildViewById(rootView, id);
            if (stockLlContainerGroup == null) {
                break missingId;
            }

            id = R.id.stock_tv_diagnose_share_tips;
            AppCompatTextView stockTvDiagnoseShareTips = ViewBindings.findChildViewById(rootView, id);
            if (stockTvDiagnoseShareTips == null) {
                break missingId;
            }

            id = R.id.stock_tv_text;
            AppCompatTextView stockTvText = ViewBindings.findChildViewById(rootView, id);
            if (stockTvText == null) {
                break missingId;
            }

            id = R.id.stockmarket_cl_container;
            ConstraintLayout stockmarketClContainer = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketClContainer == null) {
                break missingId;
            }

            id = R.id.stockmarket_iv_header_bg;
            AppCompatImageView stockmarketIvHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketIvHeaderBg == null) {
                break missingId;
            }

            // The layout must declare a LottieAnimationView, or a subclass, under this id. Another
            // view class here shows up as ClassCastException rather than the missing-view message.
            id = R.id.stockmarket_iv_logo;
            LottieAnimationView stockmarketIvLogo = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketIvLogo == null) {
                break missingId;
            }

            // The six numbered blocks below repeat one pattern for each N: image
            // stockmarket_tv_func_N, then its _desc, then its _title. The area views for each N
            // are checked later, after stockmarket_tv_prompt.
            id = R.id.stockmarket_tv_func_1;
            AppCompatImageView stockmarketTvFunc1 = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc1 == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_1_desc;
            AppCompatTextView stockmarketTvFunc1Desc = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc1Desc == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_1_title;
            AppCompatTextView stockmarketTvFunc1Title = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc1Title == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_2;
            AppCompatImageView stockmarketTvFunc2 = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc2 == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_2_desc;
            AppCompatTextView stockmarketTvFunc2Desc = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc2Desc == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_2_title;
            AppCompatTextView stockmarketTvFunc2Title = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc2Title == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_3;
            AppCompatImageView stockmarketTvFunc3 = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc3 == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_3_desc;
            AppCompatTextView stockmarketTvFunc3Desc = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc3Desc == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_3_title;
            AppCompatTextView stockmarketTvFunc3Title = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc3Title == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_4;
            AppCompatImageView stockmarketTvFunc4 = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc4 == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_4_desc;
            AppCompatTextView stockmarketTvFunc4Desc = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc4Desc == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_4_title;
            AppCompatTextView stockmarketTvFunc4Title = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc4Title == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_5;
            AppCompatImageView stockmarketTvFunc5 = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc5 == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_5_desc;
            AppCompatTextView stockmarketTvFunc5Desc = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc5Desc == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_5_title;
            AppCompatTextView stockmarketTvFunc5Title = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc5Title == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_6;
            AppCompatImageView stockmarketTvFunc6 = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc6 == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_6_desc;
            AppCompatTextView stockmarketTvFunc6Desc = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc6Desc == null) {
                break missingId;
            }

            id = R.id.stockmarket_tv_func_6_title;
            AppCompatTextView stockmarketTvFunc6Title = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvFunc6Title == null) {
                break missingId;
            }

            // Checked after all six numbered triples. If stockmarket_tv_func_6_title and this
            // prompt are both missing, the error names stockmarket_tv_func_6_title.
            id = R.id.stockmarket_tv_prompt;
            AppCompatTextView stockmarketTvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketTvPrompt == null) {
                break missingId;
            }

            // Area views are requested as plain View, so any widget class under these ids passes
            // the lookup; only absence fails.
            id = R.id.stockmarket_v_func_1_area;
            View stockmarketVFunc1Area = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketVFunc1Area == null) {
                break missingId;
            }

            id = R.id.stockmarket_v_func_2_area;
            View stockmarketVFunc2Area = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketVFunc2Area == null) {
                break missingId;
            }

            id = R.id.stockmarket_v_func_3_area;
            View stockmarketVFunc3Area = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketVFunc3Area == null) {
                break missingId;
            }

            id = R.id.stockmarket_v_func_4_area;
            View stockmarketVFunc4Area = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketVFunc4Area == null) {
                break missingId;
            }

            id = R.id.stockmarket_v_func_5_area;
            View stockmarketVFunc5Area = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketVFunc5Area == null) {
                break missingId;
            }

            id = R.id.stockmarket_v_func_6_area;
            View stockmarketVFunc6Area = ViewBindings.findChildViewById(rootView, id);
            if (stockmarketVFunc6Area == null) {
                break missingId;
            }

            // Reached only when all 40 lookups succeed. The root cast throws ClassCastException if
            // the layout root is not a NestedScrollView, and the arguments follow the
            // constructor's parameter order exactly.
            return new StockDialogRobotChatPreviewShareBinding((NestedScrollView) rootView,
                    chatContentList, clMiddleHi, clShareConatainer, clTopContainer,
                    stockClShareHeadContainer, stockIvBubbleLeftArrow, stockIvDiagnoseShareHead,
                    stockIvDiagnoseShareQrcode, stockLlContainer, stockLlContainerGroup,
                    stockTvDiagnoseShareTips, stockTvText, stockmarketClContainer,
                    stockmarketIvHeaderBg, stockmarketIvLogo, stockmarketTvFunc1,
                    stockmarketTvFunc1Desc, stockmarketTvFunc1Title, stockmarketTvFunc2,
                    stockmarketTvFunc2Desc, stockmarketTvFunc2Title, stockmarketTvFunc3,
                    stockmarketTvFunc3Desc, stockmarketTvFunc3Title, stockmarketTvFunc4,
                    stockmarketTvFunc4Desc, stockmarketTvFunc4Title, stockmarketTvFunc5,
                    stockmarketTvFunc5Desc, stockmarketTvFunc5Title, stockmarketTvFunc6,
                    stockmarketTvFunc6Desc, stockmarketTvFunc6Title, stockmarketTvPrompt,
                    stockmarketVFunc1Area, stockmarketVFunc2Area, stockmarketVFunc3Area,
                    stockmarketVFunc4Area, stockmarketVFunc5Area, stockmarketVFunc6Area);
        }
        // getResourceName returns the package:type/entry form, for example a name ending in
        // id/stock_tv_text. It throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a required view that the layout lacks. For example, a layout variant that drops
        // any one of the 40 ids fails here the first time it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
