/*
 * Help list screen: onCreate inflates the layout and attaches the adapter, then asks HelpManager
 * for the list and shows a wait dialog. Replies come back in networkFinished. For the list
 * operation it hides the dialog, reads the parsed result from the HelpService that initService
 * supplies, and hands the items to the adapter. Tapping a row routes to the detail screen with the
 * item's ID as a string extra.
 */
package com.calnetor.irr.gongyong.modules.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.help.model.HelpBean;
import com.calnetor.irr.gongyong.modules.help.model.HelpListBean;
import com.calnetor.irr.gongyong.modules.help.model.HelpManager;
import com.calnetor.irr.gongyong.modules.help.model.HelpService;

import java.util.List;

/**
 * 帮助列表
 */
@Route(path = "/user/setting/help")
public class UserSettingHelpActivity extends BaseActivity {
    private HelpService service_;
    private HelpManager mRequestManager_;

    /**
     * Sends a detail request for the item's ID with this activity as the callback, and the reply
     * arrives in networkFinished under the detail operation. A null item is ignored. The method
     * depends on startRequest having already created mRequestManager_.
     */
    public void openHelpDetail(final HelpBean.HelpItem helpInfo) {
        if (helpInfo != null) {
            mRequestManager_.sendGetHelpDetail(this, this, String.valueOf(helpInfo.getId()), this);
        }
    }

    private ListView helpListView;
    private HelpListAdapter helpListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.menu_my_setting_help);
        // init has to run before startRequest, so the adapter exists by the time the list reply
        // calls setList.
        init();
        startRequest();
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    private void startRequest() {
        if (mRequestManager_ == null) {
            mRequestManager_ = new HelpManager();
        }
        mRequestManager_.sendGetHelpList(this, this, this);
        // networkFinished hides this dialog for every reply, whatever the operation.
        showWaitDialog("");
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess process, int serialNo, String result) {
        hideWaitDialog();
        // Without the service there is no parsed result to read, so only the dialog is closed.
        if (service_ == null) {
            return;
        }
        // Replies are told apart by exact comparison of the operation type string with the list
        // path and the detail path.
        if ("/whitelist/helps".equals(operationType)) {
            HelpListBean hBean = service_.getHelpList();
            // The reply is unwrapped one level at a time. A null at any level returns early and
            // leaves the displayed list unchanged.
            if (hBean == null) {
                return;
            }
            final HelpListBean.DataBean hData = hBean.getData();
            if (null == hData) {
                return;
            }
            final List<HelpListBean.DataBean.SubDataBean> helpList = hData.getData();
            if (helpList == null) {
                return;
            }
            helpListAdapter.setList(helpList);
        } else if ("/whitelist/help/".equals(operationType)) {
            service_.getHelpItem();
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        if (service_ == null) {
            service_ = new HelpService();
        }
        return service_;
    }

    private void init() {
        initSubview();
        helpListAdapter = new HelpListAdapter(this);
        helpListView.setAdapter(helpListAdapter);
    }

    /**
     * 初始化子View，并进行事件绑定
     */
    private void initSubview() {
        helpListView = (ListView) findViewById(R.id.help_list);
        findViewById(R.id.leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds the title and abstract views of one row, so they are looked up once for each inflated
     * row instead of on every bind.
     */
    private static class ItemViewHolder {
        private TextView helpTitle;
        private TextView helpAbstarct;

        public ItemViewHolder(View itemView) {
            helpTitle = (TextView) itemView.findViewById(R.id.help_title);
            helpAbstarct = (TextView) itemView.findViewById(R.id.help_abstract);
        }

        public void setData(Context context, final HelpListBean.DataBean.SubDataBean helpInfo, int position) {
            helpTitle.setText(helpInfo.getTitle());
            helpAbstarct.setText(helpInfo.getSubtitle());
        }
    }

    /**
     * Adapter over the help items: rows are inflated from help_list_item, wrapped in an
     * ItemViewHolder and filled in getView.
     */
    public static class HelpListAdapter extends ArrayListAdapter<HelpListBean.DataBean.SubDataBean, ItemViewHolder> {
        /**
         * 构造方法
         */
        public HelpListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void getView(final int position, View view, ItemViewHolder holder, ViewGroup parent) {
            // Reads from the adapter's current list, which setList replaces when the list reply
            // arrives.
            final HelpListBean.DataBean.SubDataBean helpInfo = getList().get(position);
            holder.setData(mContext, helpInfo, position);
            // The listener is set again on every bind, so a recycled row opens the item it now
            // shows and not the one it showed first.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes to the detail activity and passes the ID under its KEY_HELP_ID, which
                    // that screen reads in init.
                    ARouter.getInstance()
                            .build("/user/help/detail")
                            .withString(UserSettingHelpDetailActivity.KEY_HELP_ID, String.valueOf(helpInfo.getId()))
                            .navigation();
                }
            });
        }

        @Override
        protected View getConvertView(ViewGroup parent) {
            LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with no parent means the root layout params in the row XML are not
            // applied.
            View convertView = inflate.inflate(R.layout.help_list_item, null);
            return convertView;
        }

        @Override
        protected ItemViewHolder holderChildView(View convertView) {
            return new ItemViewHolder(convertView);
        }
    }
}
