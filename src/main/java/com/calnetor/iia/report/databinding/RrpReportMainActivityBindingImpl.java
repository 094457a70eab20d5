/*
 * Concrete binding for the report main screen: it maps the inflated tree into a 44-slot array,
 * keeps the dehydration view model, and pushes two LiveData values from that model into the views.
 * A long dirty mask records what changed: 0x1 for the freeDehydrationEnable LiveData, 0x2 for the
 * dehydrationResource LiveData, 0x4 for the view-model variable and 0x8 for a full invalidation.
 * Setters and LiveData callbacks only set bits and request a rebind. executeBindings later takes
 * and clears the mask, re-reads only the affected sources, and updates the visibility of two
 * containers and the text of eight views. Every access to the mask is inside synchronized(this),
 * so setting bits and taking the mask never interleave.
 */
package com.calnetor.iia.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetor.irr.balance.BR;
import com.calnetor.iia.report.R;

public class RrpReportMainActivityBindingImpl extends RrpReportMainActivityBinding {

    /**
     * sIncludes is null, so mapBindings gets no included-layout table; the two merge bindings at
     * slots 13 and 14 are created in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot mapBindings fills with that view. Slots 15 to 43
        // come from this table, while slots 0 to 14 are views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bar_layout, 15);
        sViewsWithIds.put(R.id.btn_back, 16);
        sViewsWithIds.put(R.id.btn_search, 17);
        sViewsWithIds.put(R.id.btn_report, 18);
        sViewsWithIds.put(R.id.app_bar, 19);
        sViewsWithIds.put(R.id.ll_goods_layout, 20);
        sViewsWithIds.put(R.id.rl_goods_1, 21);
        sViewsWithIds.put(R.id.iv_goods_1, 22);
        sViewsWithIds.put(R.id.tv_goods_ordered_1, 23);
        sViewsWithIds.put(R.id.rl_goods_2, 24);
        sViewsWithIds.put(R.id.iv_goods_2, 25);
        sViewsWithIds.put(R.id.tv_goods_ordered_2, 26);
        sViewsWithIds.put(R.id.iv_freeReading, 27);
        sViewsWithIds.put(R.id.tv_bottomDetail, 28);
        sViewsWithIds.put(R.id.tv_group_title, 29);
        sViewsWithIds.put(R.id.iv_back_arrow, 30);
        sViewsWithIds.put(R.id.iv_user_avatars_4, 31);
        sViewsWithIds.put(R.id.iv_user_avatars_3, 32);
        sViewsWithIds.put(R.id.iv_user_avatars_2, 33);
        sViewsWithIds.put(R.id.iv_user_avatars_1, 34);
        sViewsWithIds.put(R.id.iv_user_avatars, 35);
        sViewsWithIds.put(R.id.tv_message, 36);
        sViewsWithIds.put(R.id.iv_bubble_arrow, 37);
        sViewsWithIds.put(R.id.tv_msg_time, 38);
        sViewsWithIds.put(R.id.modulecommon_tablayout, 39);
        sViewsWithIds.put(R.id.btn_filter, 40);
        sViewsWithIds.put(R.id.tv_tag, 41);
        sViewsWithIds.put(R.id.btn_more, 42);
        sViewsWithIds.put(R.id.modulecommon_tab_viewpage, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Null when slot 13 held no view, so any use must check for null first.
     */
    @Nullable
    private final com.calnetor.iia.module_common.databinding.CommonMergeLineH15dpBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @Nullable
    private final com.calnetor.iia.module_common.databinding.CommonMergeLineH21pxBinding mboundView121;

    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RrpReportMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 44-element array, placing each view at the
        // index given by its tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private RrpReportMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observable slots used in executeBindings: 0 for freeDehydrationEnable
        // and 1 for dehydrationResource. Each view argument is cast from the slot that holds its
        // view.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[35]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[33]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (com.calnetor.common_view.widget.viewpage.DYViewPager) bindings[43]
            , (com.calnetor.common_view.widget.DYTabLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            );
        // Views matched during mapping by tag rather than by id get their tag cleared here.
        this.llGroup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 13 and 14 are optional included layouts; each is wrapped in its own binding only
        // when a view is present.
        this.mboundView11 = bindings[13] != null ? com.calnetor.iia.module_common.databinding.CommonMergeLineH15dpBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = bindings[14] != null ? com.calnetor.iia.module_common.databinding.CommonMergeLineH21pxBinding.bind((android.view.View) bindings[14]) : null;
        this.rlFree.setTag(null);
        this.tvBottomNumber.setTag(null);
        this.tvBottomTitle.setTag(null);
        this.tvGoodsIntro1.setTag(null);
        this.tvGoodsIntro2.setTag(null);
        this.tvGoodsPrice1.setTag(null);
        this.tvGoodsPrice2.setTag(null);
        this.tvGoodsTitle1.setTag(null);
        this.tvGoodsTitle2.setTag(null);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding can find this
        // instance from the root view.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because bit 0x8 is in both masks 0xd and
                // 0xe, so it alone selects every update in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only dehydrationViewModel is accepted; a false return tells the caller this layout has
        // no variable with that id. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.dehydrationViewModel == variableId) {
            setDehydrationViewModel((com.calnetor.iia.report.main.DehydrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDehydrationViewModel(@Nullable com.calnetor.iia.report.main.DehydrationViewModel DehydrationViewModel) {
        // The field is set before bit 0x4, and executeBindings reads the field after taking the
        // mask, so a pass started by this call sees the new model.
        this.mDehydrationViewModel = DehydrationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's dehydrationViewModel property, then schedules the
        // view update.
        notifyPropertyChanged(BR.dehydrationViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // A true return tells ViewDataBinding to request another binding pass.
        switch (localFieldId) {
            case 0 :
                return onChangeDehydrationViewModelFreeDehydrationEnable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDehydrationViewModelDehydrationResource((androidx.lifecycle.LiveData<com.calnetor.iia.report.main.model.ReportMainHeaderBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDehydrationViewModelFreeDehydrationEnable(androidx.lifecycle.MutableLiveData<java.lang.Integer> DehydrationViewModelFreeDehydrationEnable, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id leaves the mask untouched and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x1 is only in mask 0xd, so this change refreshes the visibility of the two
                // containers but not the texts.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDehydrationViewModelDehydrationResource(androidx.lifecycle.LiveData<com.calnetor.iia.report.main.model.ReportMainHeaderBean> DehydrationViewModelDehydrationResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x2 is only in mask 0xe, so only the eight text views are refreshed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change flagged during this pass
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the model, a LiveData or its value is null: 0 for the
        // visibility and null for every text.
        int dehydrationViewModelFreeDehydrationEnableGet = 0;
        java.lang.String leftTitle = null;
        java.lang.String rightTitle = null;
        java.lang.String freeReadingName = null;
        com.calnetor.iia.report.main.DehydrationViewModel dehydrationViewModel = mDehydrationViewModel;
        java.lang.String rightPrice = null;
        androidx.lifecycle.LiveData<com.calnetor.iia.report.main.model.ReportMainHeaderBean> dehydrationViewModelDehydrationResource = null;
        java.lang.String leftDetail = null;
        com.calnetor.iia.report.main.model.ReportMainHeaderBean dehydrationViewModelDehydrationResourceGetValue = null;
        java.lang.CharSequence freeReadingNumber = null;
        java.lang.String leftPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dehydrationViewModelFreeDehydrationEnable = null;
        java.lang.String rightDetail = null;
        java.lang.Integer dehydrationViewModelFreeDehydrationEnableGetValue = null;

        // 0xf covers all four bits. With none set, nothing is read, and because the apply steps
        // below test subsets of these bits, nothing is written either.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the visibility LiveData changed, the model was replaced, or
            // everything was invalidated. For example, a mask of 0x4 passes both this test and the
            // 0xe test below, while 0x1 passes only this one.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dehydrationViewModel != null) {
                        // read dehydrationViewModel.freeDehydrationEnable
                        dehydrationViewModelFreeDehydrationEnable = dehydrationViewModel.getFreeDehydrationEnable();
                    }
                    // Re-points observer slot 0 at the current LiveData, so the LiveData of a
                    // replaced model no longer drives this binding.
                    updateLiveDataRegistration(0, dehydrationViewModelFreeDehydrationEnable);


                    // safeUnbox below turns a null Integer into 0, so a missing model, LiveData or
                    // value yields 0.
                    if (dehydrationViewModelFreeDehydrationEnable != null) {
                        // read dehydrationViewModel.freeDehydrationEnable.getValue()
                        dehydrationViewModelFreeDehydrationEnableGetValue = dehydrationViewModelFreeDehydrationEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dehydrationViewModel.freeDehydrationEnable.getValue())
                    dehydrationViewModelFreeDehydrationEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(dehydrationViewModelFreeDehydrationEnableGetValue);
            }
            // 0xe is 0x2|0x4|0x8: the resource LiveData changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (dehydrationViewModel != null) {
                        // read dehydrationViewModel.dehydrationResource
                        dehydrationViewModelDehydrationResource = dehydrationViewModel.getDehydrationResource();
                    }
                    // Slot 1 follows the current dehydrationResource LiveData the same way slot 0
                    // follows the visibility LiveData.
                    updateLiveDataRegistration(1, dehydrationViewModelDehydrationResource);


                    if (dehydrationViewModelDehydrationResource != null) {
                        // read dehydrationViewModel.dehydrationResource.getValue()
                        dehydrationViewModelDehydrationResourceGetValue = dehydrationViewModelDehydrationResource.getValue();
                    }


                    // When there is no header value, all eight strings stay null and the text
                    // views below are cleared.
                    if (dehydrationViewModelDehydrationResourceGetValue != null) {
                        // read dehydrationViewModel.dehydrationResource.getValue().getLeftTitle()
                        leftTitle = dehydrationViewModelDehydrationResourceGetValue.getLeftTitle();
                        // read dehydrationViewModel.dehydrationResource.getValue().getRightTitle()
                        rightTitle = dehydrationViewModelDehydrationResourceGetValue.getRightTitle();
                        // read dehydrationViewModel.dehydrationResource.getValue().getFreeReadingName()
                        freeReadingName = dehydrationViewModelDehydrationResourceGetValue.getFreeReadingName();
                        // read dehydrationViewModel.dehydrationResource.getValue().getRightPrice()
                        rightPrice = dehydrationViewModelDehydrationResourceGetValue.getRightPrice();
                        // read dehydrationViewModel.dehydrationResource.getValue().getLeftDetail()
                        leftDetail = dehydrationViewModelDehydrationResourceGetValue.getLeftDetail();
                        // read dehydrationViewModel.dehydrationResource.getValue().getFreeReadingNumber()
                        freeReadingNumber = dehydrationViewModelDehydrationResourceGetValue.getFreeReadingNumber();
                        // read dehydrationViewModel.dehydrationResource.getValue().getLeftPrice()
                        leftPrice = dehydrationViewModelDehydrationResourceGetValue.getLeftPrice();
                        // read dehydrationViewModel.dehydrationResource.getValue().getRightDetail()
                        rightDetail = dehydrationViewModelDehydrationResourceGetValue.getRightDetail();
                    }
            }
        }
        // The integer goes straight to setVisibility, so it must be a View visibility constant: 0
        // is VISIBLE, 4 INVISIBLE and 8 GONE. Both containers always get the same value.
        if ((dirtyFlags & 0xdL) != 0) {

            this.llGroup.setVisibility(dehydrationViewModelFreeDehydrationEnableGet);
            this.rlFree.setVisibility(dehydrationViewModelFreeDehydrationEnableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Left values go to the views ending in 1 and right values to those ending in 2.
            // TextViewBindingAdapter.setText skips a view whose text is already equal, which
            // avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomNumber, freeReadingNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomTitle, freeReadingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsIntro1, leftDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsIntro2, rightDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice1, leftPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice2, rightPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsTitle1, leftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsTitle2, rightTitle);
        }
    }
}
