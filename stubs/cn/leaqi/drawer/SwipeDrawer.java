package cn.leaqi.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeDrawer 1.6 (not served): a frame whose drawer is opened and closed by calls.
 * It keeps whether the drawer is shown and which side it came from, tells the state listener at
 * each step, and remembers whether a drag may close it; it draws no drag animation.
 */
public class SwipeDrawer extends FrameLayout {

    private boolean mShow;
    private int mType;
    private boolean mDragClose = true;
    private OnDrawerState mState;

    public SwipeDrawer(Context context) {
        super(context);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the drawer is open. */
    public boolean getShow() {
        return mShow;
    }

    public boolean isDragClose() {
        return mDragClose;
    }

    public void setDragClose(boolean dragClose) {
        mDragClose = dragClose;
    }

    public void setOnDrawerState(OnDrawerState state) {
        mState = state;
    }

    public void openDrawer(int type, boolean anim) {
        if (mShow) {
            return;
        }
        mType = type;
        if (mState != null) {
            mState.onStart(type);
            mState.onMove(type, 1f);
        }
        mShow = true;
        if (mState != null) {
            mState.onOpen(type);
        }
    }

    public void closeDrawer() {
        closeDrawer(true);
    }

    public void closeDrawer(boolean anim) {
        if (!mShow) {
            return;
        }
        if (mState != null) {
            mState.onStart(mType);
            mState.onMove(mType, 0f);
        }
        mShow = false;
        if (mState != null) {
            mState.onClose(mType);
        }
    }
}
