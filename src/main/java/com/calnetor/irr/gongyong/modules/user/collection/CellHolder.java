/*
 * List row holder for a collection cell: after the base holder fills its text, it shows the
 * selection icon only while the cell is in edit mode.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;

public class CellHolder extends StringListHolder <StringBean, CollectionCellBean > {

    public CellHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void setContent(CollectionCellBean listItem) {
        super.setContent(listItem);
        // Skipped when the item or the icon view is null.
        if (listItem != null && mIconSelect != null) {
            mIconSelect.setVisibility(listItem.isOnEdit() ? View.VISIBLE : View.GONE);
        }
    }
}
