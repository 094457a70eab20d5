package com.calnetor.irr.gongyong.modules.slot.view;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

import java.util.List;

/**
 * Adds a slot to a monitor group: the shown group, a group by its index, or one the user picks
 * from the list of groups. A toast tells whether it was added; the callback gets the added slot,
 * or null when adding failed.
 */
public class AddSlotMonitorDialog {
    private final Context mContext;

    public AddSlotMonitorDialog(Context context) {
        mContext = context;
    }

    /** Adds the slot to the shown group. */
    public void addMonitorNewSlotToCurGroup(DataSlotBean slotBean, CallBackListener callBack) {
        DataGroupBean group = DataGroupManager.INSTANCE.getCurrentGroupBean();
        addMonitorNewSlot(slotBean, callBack, group == null ? -1 : DataGroupManager.INSTANCE.getGroupBeans().indexOf(group));
    }

    /** Adds the slot to the group at the index of the group list; a slot keeps its own group when the index is not in the list. */
    public void addMonitorNewSlot(DataSlotBean slotBean, CallBackListener callBack, int groupIndex) {
        List<DataGroupBean> groups = DataGroupManager.INSTANCE.getGroupBeans();
        if (groupIndex >= 0 && groupIndex < groups.size()) {
            slotBean.setSupervisorId(groups.get(groupIndex).getId());
        }
        DataGroupManager.INSTANCE.addMonitorNewSlot(result -> {
            Toast.makeText(mContext, result != null ? R.string.add_succeed : R.string.operate_failed, Toast.LENGTH_SHORT).show();
            if (callBack != null) {
                callBack.callbackMethod(result);
            }
        }, slotBean);
    }

    /** Lets the user pick the group that gets a copy of the slot. */
    public void copySlot(DataSlotBean slotBean, CallBackListener callBack) {
        List<DataGroupBean> groups = DataGroupManager.INSTANCE.getGroupBeans();
        String[] names = new String[groups.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = groups.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setItems(names, (dialog, which) -> addMonitorNewSlot(slotBean, callBack, which))
                .show();
    }
}
