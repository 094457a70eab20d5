package cn.leaqi.drawer;

/**
 * Stand-in for SwipeDrawer 1.6's state listener (not served): told when a drawer of a type (its
 * side, 4 the bottom) starts to move, moves (progress 0 closed to 1 open), opens, closes or
 * springs back.
 */
public interface OnDrawerState {
    void onStart(int type);

    void onMove(int type, float progress);

    void onOpen(int type);

    void onClose(int type);

    void onCancel(int type);
}
