/*
 * Lets morning-paper cards read the date of the paper their host screen is showing. It does this
 * by looking up the PaperMainViewModel held by the card's context and reading its current date
 * value.
 */
package com.calnetor.iia.paper.morning.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.iia.paper.main.morning.model.MorningPaperInfo;
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel;

/**
 * 早报的卡片：卡片的日期是所在页面（PaperMainViewModel）当前早报的日期。
 */
public abstract class BaseMorningCard extends BaseStatusCardView {

    public BaseMorningCard(Context context) {
        super(context);
    }

    public BaseMorningCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The paper's date, "yyyyMMdd"; null before the page has one or outside a paper page. */
    protected String getCardDate() {
        // A card whose context is not a ViewModelStoreOwner has no paper view model to read, so it
        // gets null.
        if (!(getContext() instanceof ViewModelStoreOwner)) {
            return null;
        }
        // ViewModelProvider returns the instance the owner already stores and creates one only if
        // none exists, so the card shares the page's view model.
        PaperMainViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(PaperMainViewModel.class);
        // getValue reads the current value once without observing, so a date set later is not
        // picked up by this call.
        MorningPaperInfo info = viewModel.getPaperDateResource().getValue();
        return info == null ? null : info.getDate();
    }
}
