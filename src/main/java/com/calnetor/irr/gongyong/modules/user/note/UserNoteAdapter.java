/*
 * Binds note rows in a list: each row shows the note's title (or a placeholder when it is empty),
 * its time, and a checkbox icon that is visible only in selection mode. Outside selection mode, a
 * tap opens the note. A note whose content is a single quoted link goes to the linked information
 * detail page, and any other note goes to the note editor. In selection mode a tap toggles the
 * note in the inherited selection set and notifies the listener, while a long press asks the
 * hosting note list activity to enter its setting state.
 */
package com.calnetor.irr.gongyong.modules.user.note;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

class UserNoteAdapter extends ArrayListAdapter<UserNoteMainActivity.NoteAdapterBean, UserNoteAdapter.Mode> {

    UserNoteAdapter(Context context) {
        super(context);
    }

    @Override
    public Mode holderChildView(View convertView) {
        Mode holder = new Mode();

        holder.title = convertView.findViewById(R.id.uerNoteEdit_title);
        holder.publishTime = convertView.findViewById(R.id.userNoteEdit_time);
        holder.checkbox = convertView.findViewById(R.id.userNoteEdit_checkbox);
        return holder;
    }

    @Override
    protected void getView(final int position, View convertView, final Mode holder, ViewGroup parent) {
        // Guards against a position beyond the current list, leaving the row unbound.
        if (getList().size() <= position) {
            return;
        }
        final UserNoteMainActivity.NoteAdapterBean data = getList().get(position);
        if (data.title.isEmpty()) {
            holder.title.setText("暂未添加标题");
        } else {
            holder.title.setText(data.title);
        }
        holder.publishTime.setText(data.time);
        holder.checkbox.setVisibility(isCheckBoxMode_ ? View.VISIBLE : View.GONE);
        holder.checkbox.setImageResource(selectedInfos.contains(data) ?
                R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);

        // The holder is stored on the row so the click listener can reach the views of whichever
        // row was tapped.
        convertView.setTag(holder);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mode mode = (Mode) view.getTag();
                // The item is read again at click time rather than captured, so the tap acts on
                // whatever the list holds at this position then.
                UserNoteMainActivity.NoteAdapterBean curData = getList().get(position);
                if (!isCheckBoxMode_) {
                    if (!checkIfContentIsEmptyForNote(curData)) {
                        ARouter.getInstance().build("/user/note/edit")
                                .withLong("bundle_note_id", curData.id)
                                .withBoolean("bundle_note_show_share", true)
                                .navigation();
                    }
                    else {
                        String subUrl = linkUrlForNoteContent(curData.contentLink);
                        openWebViewWithUrl(subUrl);
                    }
                } else {
                    // Toggles membership and updates only this row's icon, without rebinding the
                    // list, then tells the listener the selection changed.
                    if (selectedInfos.contains(curData)) {
                        mode.checkbox.setImageResource(R.drawable.ic_checkbox);
                        selectedInfos.remove(curData);
                    } else {
                        mode.checkbox.setImageResource(R.drawable.ic_checkbox_selected);
                        selectedInfos.add(curData);
                    }
                    if (selectChange_ != null) {
                        selectChange_.onClicked();
                    }
                }
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((UserNoteMainActivity)mContext).setOnSetting(true);
                return false;
            }
        });
    }

    /**
     * Returns true only when the content is exactly one anchor wrapped in blockquote and paragraph
     * tags; a null bean gives false.
     */
    private boolean checkIfContentIsEmptyForNote(UserNoteMainActivity.NoteAdapterBean noteInfoBean) {
        boolean isEmpty = false;

        if (noteInfoBean != null) {
            String contentLink = noteInfoBean.contentLink;
            if (contentLink.startsWith("<blockquote><p><a") && contentLink.endsWith("</a></p></blockquote>")) {
                isEmpty = true;
            }
        }

        return isEmpty;
    }

    /**
     * Returns the text between the first href=" and the next double quote, or an empty string.
     * Example: <a href="/p/42">t</a> splits into [<a , /p/42">t</a>], then into [/p/42, >t</a>],
     * giving /p/42. With no href, or nothing after the closing quote, the result is empty.
     */
    private String linkUrlForNoteContent(String contentLink) {
        String result = "";
        if (!GlobalUtil.checkStringEmpty(contentLink)) {
            String[] array = contentLink.split("href=\"");
            if (array.length > 1) {
                array = array[1].split("\"");
                if (array.length > 1) {
                    return array[0];
                }
            }
        }
        return result;

    }

    private void openWebViewWithUrl(String subUrl) {
        // At least three slash-separated parts are needed, and the third becomes the information
        // id; an empty or short URL does nothing. Example: /p/42 splits into [, p, 42], so the id
        // is 42.
        String[] splits = subUrl.split("/");

        if (splits.length > 2) {
            int type = 0;
            // Type stays 0 unless the URL contains the research path (2) or announcement path (1);
            // the info path is checked first, so it wins when several match.
            if (subUrl.contains(Config.ConfigUrlType.WEB_VIEW_PAGE_INFO.getUrl())) {
                type = 0;
            } else if (subUrl.contains(Config.ConfigUrlType.WEB_VIEW_PAGE_RESEARCH.getUrl())) {
                type = 2;
            } else if (subUrl.contains(Config.ConfigUrlType.WEB_VIEW_PAGE_ANNOUNCEMENT.getUrl())) {
                type = 1;
            }

            InformationBean bean = new InformationBean();
            bean.infoId = splits[2];
            bean.infoType = type;

            ARouter.getInstance().build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.NEWS)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.NOTE)
                    .navigation();
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.usernote_main_item, null);
    }

    class Mode {
        public TextView title;
        public TextView publishTime;
        public ImageView checkbox;
    }

}
