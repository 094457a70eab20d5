package com.calnetor.common_view.widget.notice;

import android.view.View;

/**
 * The lines of an AutoScrollNoticeView: a view for each and the binding of a notice to it.
 */
public interface AutoScrollNoticeAdapter {

    View getView(AutoScrollNoticeView parent);

    int getCount();

    NoticeEntity getItem(int position);

    void bindData(View view, NoticeEntity notice);
}
