/*
 * Checks ArrayListAdapter's checkbox-mode selection and its reuse of row views, through
 * NoteAdapter, a minimal subclass whose rows are bare Views with an Object as holder. The
 * selection test adds to the list returned by getCurSelectInfos directly, relying on it being the
 * adapter's live selection.
 */
package com.calnetor.baseapp.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArrayListAdapterTest {

    /**
     * getView does nothing and holderChildView makes a new Object each call, so a kept holder can
     * be told from a new one by identity.
     */
    static class NoteAdapter extends ArrayListAdapter<String, Object> {
        NoteAdapter() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void getView(int position, View convertView, Object holder, ViewGroup parent) {
        }

        @Override
        protected View getConvertView(ViewGroup parent) {
            return new View(mContext);
        }

        @Override
        protected Object holderChildView(View convertView) {
            return new Object();
        }
    }

    @Test
    public void selectionRulesOfTheEditMode() {
        NoteAdapter adapter = new NoteAdapter();
        // With no list set, isAllSelected is false.
        assertFalse(adapter.isAllSelected());
        adapter.setList(new ArrayList<>(Arrays.asList("n1", "n2", "n3")));
        adapter.setCheckBoxMode(true);

        adapter.getCurSelectInfos().add("n1");
        // Inverting a selection of n1 leaves n2 and n3 selected, in list order.
        adapter.Selectoppositly();
        assertEquals(Arrays.asList("n2", "n3"), adapter.getCurSelectInfos());

        adapter.selectAll();
        assertTrue(adapter.isAllSelected());
        adapter.unSelectAll();
        assertFalse(adapter.isAllSelected());

        adapter.getCurSelectInfos().add("n2");
        // Removes the selected n2 from the list and empties the selection.
        adapter.deleteSelected();
        assertEquals(Arrays.asList("n1", "n3"), adapter.getList());
        assertTrue(adapter.getCurSelectInfos().isEmpty());
    }

    @Test
    public void rowViewsAndHoldersAreReused() {
        NoteAdapter adapter = new NoteAdapter();
        adapter.setList(Arrays.asList("n1", "n2"));
        // A null parent is passed, which getConvertView does not use.
        View row = adapter.getView(0, null, null);
        Object holder = row.getTag();
        // Passing the row back as convertView returns the same view and keeps the holder in its
        // tag.
        assertEquals(row, adapter.getView(1, row, null));
        assertEquals(holder, row.getTag());
    }
}
