/*
 * Turns one touch gesture on a ListView row into a drag of that row's item through an
 * ArrayDragListAdapter. On touch down the view records the start and current positions and tells
 * the adapter which row is dragged. Each move onto another row asks the adapter to move the item
 * from the current position to the new one. On lift or cancel the view reports the start and final
 * positions and resets its state. setOnDragging(true) must come before the down event, and every
 * gesture clears it, so each drag needs a new call. All positions passed to the adapter leave out
 * header rows.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calnetor.baseapp.view.adapter.ArrayDragListAdapter;

/**
 * ListView whose rows can be dragged to a new place. A row's drag handle calls
 * setOnDragging(true) on touch down; the gesture then moves the row's item through the list of
 * its ArrayDragListAdapter, which reports the move when the finger lifts.
 */
public class CDragListView extends ListView {

    private boolean mOnDragging;
    /**
     * INVALID_POSITION except while a drag is in progress; the move and up handling test only this
     * field to know whether a drag is running.
     */
    private int mStartPosition = INVALID_POSITION;
    /**
     * Where the dragged item sits now; after dragging row 2 down to row 5 this is 5 while
     * mStartPosition stays 2.
     */
    private int mCurPosition = INVALID_POSITION;

    public CDragListView(Context context) {
        super(context);
    }

    public CDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CDragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragging(boolean onDragging) {
        mOnDragging = onDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no drag adapter, for example before one is set, the view acts as a plain ListView.
        ArrayDragListAdapter<?, ?> adapter = getDragAdapter();
        if (adapter == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int position = itemPosition((int) ev.getX(), (int) ev.getY());
                // A drag starts only when armed, over a real item, and within getDragItemWidth
                // pixels of the right edge; returning true claims the gesture so the later events
                // of the gesture come back here.
                if (mOnDragging && position != INVALID_POSITION
                        && ev.getX() >= getWidth() - adapter.getDragItemWidth()) {
                    mStartPosition = position;
                    mCurPosition = position;
                    adapter.startDragAt(position);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mStartPosition != INVALID_POSITION) {
                    int target = itemPosition((int) ev.getX(), (int) ev.getY());
                    // The item moves only when the finger enters a different item row; headers,
                    // footers and gaps give INVALID_POSITION and leave it in place, and returning
                    // true keeps the list from scrolling during the drag.
                    if (target != INVALID_POSITION && target != mCurPosition) {
                        adapter.moveItemTo(mCurPosition, target);
                        mCurPosition = target;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mStartPosition != INVALID_POSITION) {
                    adapter.endDragAt(mStartPosition, mCurPosition);
                    mStartPosition = INVALID_POSITION;
                    mCurPosition = INVALID_POSITION;
                    mOnDragging = false;
                    return true;
                }
                // A gesture that never started a drag still disarms the view, so a stale
                // setOnDragging(true) cannot start a later one.
                mOnDragging = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The adapter position under the point, leaving out headers and footers.
     */
    private int itemPosition(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return INVALID_POSITION;
        }
        // pointToPosition counts header rows; with one header, list row 3 is adapter item 2.
        position -= getHeaderViewsCount();
        ArrayDragListAdapter<?, ?> adapter = getDragAdapter();
        return position >= 0 && adapter != null && position < adapter.getCount() ? position : INVALID_POSITION;
    }

    private ArrayDragListAdapter<?, ?> getDragAdapter() {
        ListAdapter adapter = getAdapter();
        // addHeaderView or addFooterView wraps the adapter, so the wrapped adapter is the one
        // checked.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof ArrayDragListAdapter ? (ArrayDragListAdapter<?, ?>) adapter : null;
    }
}
