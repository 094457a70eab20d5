/*
 * Binding for a layout with no variables and no bound views, so every binding step here does
 * nothing. Only the constructor has an effect: it ties this binding to the layout's root view.
 */
package com.calnetor.iia.report.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of rrp_report_activity_dehydrationv2, a layout with no variables and no bound views.
 */
public class RrpReportActivityDehydrationv2BindingImpl extends ViewDataBinding {

    public RrpReportActivityDehydrationv2BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0);
        // Clears the layout's tag; setRootTag then stores this binding on the root, where data
        // binding looks it up.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that no variable id is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
