package com.calnetor.irr.gongyong.modules.user.note;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.NoteListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.network.model.UserNoteService;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.news.news.model.EventAndDataRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/use/note/main")
public class UserNoteMainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_user_note_main);

        initClass();
        init();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void initClass() {
        adapter_ = new UserNoteAdapter(this);
        manager_ = new EventAndDataRequestManager();
    }

    private void init() {
        mTitleBar = (DYTitleBar) this.findViewById(R.id.titleBar);
        btnBar_ = (ViewGroup) this.findViewById(R.id.bottomBar);
        btnBar_.setVisibility(View.GONE);
        listView_ = (ListView) this.findViewById(R.id.listPage);
        textNoCollect_ = (TextView) this.findViewById(R.id.noCollectTxt);
        textNoCollect_.setVisibility(View.GONE);
        btnSelectAll_ = (ImageButton) this.findViewById(R.id.btnSelectAll);
        btnSelectOpposite_ = (ImageButton) this.findViewById(R.id.btnunSelectAll);
        btnDelete_ = (ImageButton) this.findViewById(R.id.btnDelete);
        listView_.setAdapter(adapter_);
        mTitleBar.getRightButton().setVisibility(View.GONE);
    }

    public void setOnSetting(boolean value) {
        isOnSetting_ = value;
        refreshFormView();
    }

    private void initEvent() {
        btnSelectAll_.setOnClickListener(this);
        btnSelectOpposite_.setOnClickListener(this);
        btnDelete_.setOnClickListener(this);

        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isOnSetting_) {
                    UserNoteMainActivity.this.setOnSetting(false);
                } else {
                    UserNoteMainActivity.this.finish();
                }
            }
        });

        adapter_.setSelectChanged(new ArrayListAdapter.OnCheckBoxSelectChanged() {

            @Override
            public void onClicked() {
                UserNoteMainActivity.this.refreshBtnView();
            }
        });
    }

    private void refreshFormView() {
        try {
            btnBar_.setVisibility(isOnSetting_ ? View.VISIBLE : View.GONE);
            adapter_.setCheckBoxMode(isOnSetting_);
        } catch (NullPointerException e) {
        }
    }

    private void refreshBtnView() {
        if (adapter_ == null || btnSelectAll_ == null) {
            return;
        }

        if (adapter_.isAllSelected()) {
            btnSelectAll_.setImageResource(R.drawable.ic_selection_all_selected);
        } else {
            btnSelectAll_.setImageResource(R.drawable.ic_selection_all);
        }

        if (adapter_.getCurSelectInfos().isEmpty()) {
            btnDelete_.setImageResource(R.drawable.ic_delete_gray);
        } else {
            btnDelete_.setImageResource(R.drawable.ic_delete_blue);
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @Override
    public void onClick(View v) {
        if (adapter_ == null) {
            return;
        }
        if (v.equals(btnSelectAll_)) {
            if (adapter_.isAllSelected()) {
                adapter_.unSelectAll();
            } else {
                adapter_.selectAll();
            }
        } else if (v.equals(btnSelectOpposite_)) {
            adapter_.Selectoppositly();
        } else if (v.equals(btnDelete_)) {
            List<NoteAdapterBean> list = adapter_.getCurSelectInfos();
            if (!GlobalUtil.checkListEmpty(list)) {
                List<String> noteList = new ArrayList<>();
                for (NoteAdapterBean note : list) {
                    noteList.add(String.valueOf(note.id));
                }
                adapter_.deleteSelected();
                manager_.removeUserNoteData(this, noteList, this, this);
            }
            setOnSetting(false);
            refreshListView();
        }
    }

    private void refresh(){
        showWaitDialog("");
        manager_.getUserNoteDataList(this, this, this);
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null){
            mService = new UserNoteService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag){
        if (mService == null){
            return;
        }
        if ("GET".equals(operationType)){
            NoteListProto.NoteList list = mService.getUserNoteService();
            if(list != null){
                if (list.getNoteCount() > 0) {
                    List<NoteListProto.NoteList.Note> noteList = new ArrayList<>();
                    noteList.addAll(list.getNoteList());

                    ThreadNote threadNote = new ThreadNote(noteList);
                    threadNote.start();
                } else {
                    if (adapter_.getList() != null) {
                        adapter_.getList().clear();
                        adapter_.notifyDataSetChanged();
                        refreshListView();
                    }
                    hideWaitDialog();
                }
            } else {
                hideWaitDialog();
            }
        } else if ("DELETE".equals(operationType)){
            refreshListView();
        }
    }

    private class ThreadNote extends Thread {
        private List<NoteListProto.NoteList.Note> noteList;
        private List<NoteAdapterBean> existing;

        ThreadNote(List<NoteListProto.NoteList.Note> list) {
            this.noteList = list;
            this.existing = new ArrayList<>(mNoteList_);
        }

        @Override
        public void run() {
            if (!GlobalUtil.checkListEmpty(noteList)) {
                List<NoteAdapterBean> tmpNoteList = new ArrayList<>();
                for (NoteListProto.NoteList.Note note : noteList) {
                    boolean alreadyHas = false;
                    for (NoteAdapterBean hasNoteBean : existing) {
                        if (hasNoteBean.id == note.getNoteId()) {
                            tmpNoteList.add(hasNoteBean);
                            alreadyHas = true;
                            break;
                        }
                    }
                    if (!alreadyHas) {
                        NoteAdapterBean bean = new NoteAdapterBean();
                        bean.id = note.getNoteId();
                        String noteTitle = note.getTitle();
                        noteTitle = filterHTMLTag(noteTitle);
                        bean.title = noteTitle;
                        bean.type = note.getArticleType();
                        bean.time = GlobalUtil.getTimeElapse(note.getTimestamp());
                        bean.contentLink = note.getContent();
                        tmpNoteList.add(bean);
                    }
                }
                mNoteTitleAndContentHandler.obtainMessage(1, tmpNoteList).sendToTarget();
                return;
            }
            mNoteTitleAndContentHandler.sendEmptyMessage(1);
        }

        private String filterHTMLTag(String text) {
            return text.replace("<br>", "\n").replace("&nbsp;", " ").replace("<div>", "\n").replace("<em>", "").
                    replace("</em>", "").replace("</br>", "").replace("</div>", "");
        }
    }

    private void refreshListView() {
        if (adapter_ == null || textNoCollect_ == null || listView_ == null || adapter_.getList() == null) {
            if (textNoCollect_ != null) {
                textNoCollect_.setVisibility(View.VISIBLE);
            }
            listView_.setVisibility(View.GONE);
            return;
        }
        textNoCollect_.setVisibility(adapter_.getList().isEmpty() ? View.VISIBLE : View.GONE);
        listView_.setVisibility(adapter_.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private Handler mNoteTitleAndContentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (adapter_ == null) {
                return;
            } else if (mNoteList_ == null) {
                return;
            }
            if (msg.obj != null) {
                mNoteList_.clear();
                mNoteList_.addAll((List<NoteAdapterBean>) msg.obj);
            }
            adapter_.setList(mNoteList_);
            refreshListView();
            hideWaitDialog();
        }
    };

    private ListView listView_;
    private ViewGroup btnBar_;
    private TextView textNoCollect_;
    private ImageButton btnSelectAll_;
    private ImageButton btnSelectOpposite_;
    private ImageButton btnDelete_;

    private DYTitleBar mTitleBar;
    private boolean isOnSetting_ = false;
    private EventAndDataRequestManager manager_;
    private UserNoteAdapter adapter_;

    private List<NoteAdapterBean> mNoteList_ = new ArrayList<>();
    private UserNoteService mService;

    public class NoteAdapterBean{
        public long id;
        public String title;
        public String contentLink;
        public int type;
        public String time;
    }
}
