/*
 * Drives CDragListView with synthetic touch events on a 480 by 800 layout holding three 100 px
 * rows from an ArrayDragListAdapter. One test checks that a drag reorders the adapter's list and
 * reports the drop through both onDragEnd callbacks; the other that the same touches move nothing
 * when dragging is not switched on. Each touch is followed by a fresh measure and layout so the
 * children reflect the list after every move.
 */
package com.calnetor.baseapp.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CDragListViewTest {

    /**
     * Rows are TextViews 100 px high, so row i spans y from 100i to 100i + 100.
     */
    static class RowAdapter extends ArrayDragListAdapter<String, TextView> {
        RowAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected void getView(int position, View convertView, TextView holder, ViewGroup parent) {
            holder.setText(mList.get(position));
            super.getView(position, convertView, holder, parent);
        }

        @Override
        protected View getConvertView(ViewGroup parent) {
            TextView row = new TextView(mContext);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return row;
        }

        @Override
        protected TextView holderChildView(View convertView) {
            return (TextView) convertView;
        }

        /**
         * Returns 20000, far wider than the 480 px list.
         */
        @Override
        public int getDragItemWidth() {
            return 20000;
        }
    }

    private CDragListView list;
    private RowAdapter adapter;
    /**
     * Collects drop reports in order: the index form first, then the item form.
     */
    private final List<String> ends = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new CDragListView(activity);
        adapter = new RowAdapter(activity);
        // A mutable copy, since the drag rearranges this list in place.
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b", "c")));
        adapter.setDragEndListener(new ArrayDragListAdapter.onDragEndListener<String>() {
            @Override
            public void onDragEnd(int startPosition, int endPosition) {
                ends.add(startPosition + "->" + endPosition);
            }

            @Override
            public void onDragEnd(String startItem, String endItem) {
                ends.add(startItem + " onto " + endItem);
            }
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Laying out before the first touch gives the list children for touches to land on.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void touch(int action, int y) {
        long now = SystemClock.uptimeMillis();
        // Every event is at x 10 and the given y, with downTime equal to eventTime.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        list.onTouchEvent(event);
        event.recycle();
        layout();
    }

    @Test
    public void draggingARowMovesItsItemAndReportsTheDrop() {
        // Dragging must be switched on; the other test sends the same touches without this and
        // nothing moves.
        list.setOnDragging(true);
        // y 50 lies in row 0 ("a") and the drag ends at y 250 in row 2 ("c"), so a, b, c becomes
        // b, c, a, reported as 0->2 and as "a onto c".
        touch(MotionEvent.ACTION_DOWN, 50);
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 250);
        touch(MotionEvent.ACTION_UP, 250);

        assertEquals(Arrays.asList("b", "c", "a"), adapter.getList());
        assertEquals(Arrays.asList("0->2", "a onto c"), ends);
        // The row at the drop position is visible again once the drag ends.
        assertEquals(View.VISIBLE, list.getChildAt(2).getVisibility());
    }

    @Test
    public void touchesOutsideAHandleDragNothing() {
        touch(MotionEvent.ACTION_DOWN, 50);
        touch(MotionEvent.ACTION_MOVE, 250);
        touch(MotionEvent.ACTION_UP, 250);

        assertEquals(Arrays.asList("a", "b", "c"), adapter.getList());
        assertEquals(0, ends.size());
    }
}
