/*
 * Shows subscription topics as titled groups of keyword cells, lets the user toggle keywords, and
 * saves the chosen ones before leaving. onCreate binds the views, builds the grid wrapper and
 * loads the rule map through an RxJava Single whose result fills the grid. Each grid click toggles
 * its keyword in mSelectList and refreshes the open button. The open and skip buttons both end in
 * the overridden finish. That method clears the selection, starts MenuIrrActivity when the app
 * holds none, and forwards any incoming intent URI to RouteHelper before the activity closes.
 */
package com.calnetor.irr.gongyong.modules.news.subscription.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.view.recyclerview.BaseTitleGridRecyclerViewWrapper;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.TitleGridRecyclerViewWrapper;
import com.calnetor.irr.gongyong.modules.launch.MenuIrrActivity;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Route(path = "/home/information/subscription/splash")
public class SplashSubscriptionActivity extends BaseTitleActivity implements BaseTitleGridRecyclerViewWrapper.ITitleGridClickListener<TitleGridRecyclerViewWrapper.GridHolder<BaseTitleGridRecyclerViewWrapper.GridBean>>{

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;   //所有列表

    @BindView(R.id.tv_open)
    TextView mOpen;

    private TitleGridRecyclerViewWrapper<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean> mSelectionRecyclerView;
    /**
     * Keys are the selected keyword texts and values are always null, so the map acts as a
     * duplicate-free set of choices.
     */
    private HashMap<String, Object> mSelectList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, because init uses mRecyclerView and mOpen.
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void init(){
        mSelectionRecyclerView = new TitleGridRecyclerViewWrapper<>(mRecyclerView,this);
        // The selection is empty at this point, so the open button starts unselected.
        refreshOpenBtnView();
    }

    private void initData() {
        // The emitted 1 only triggers the chain and is ignored by the mapping function. Threading
        // is set by the RxJavaUtils transformer, and the result reaches the grid in onSuccess.
        Single.just(1)
                .map(new Function<Integer, List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean>>>() {
                    @Override
                    public List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean>> apply(Integer integer) throws Exception {
                         Map<String, List<String>> allRuleMap = NewsSubscriptionDataManager.INSTANCE.getAllRuleMap();
                        List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean>> selectionList = new ArrayList<>();
                        // Each map entry becomes one title bean, in the map's iteration order. For
                        // example, the entry "A" -> ["x","y"] yields title A with two grid cells,
                        // x and y, in list order.
                        for(Map.Entry<String, List<String>> entry: allRuleMap.entrySet()){
                            BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean> dateBean = new BaseTitleGridRecyclerViewWrapper.Bean<>();
                            dateBean.setTitle(new BaseTitleGridRecyclerViewWrapper.TitleBean(entry.getKey()));
                            List<String> value = entry.getValue();
                            // A null or empty keyword list still adds its title, just with no
                            // cells under it.
                            if(value!=null&&!value.isEmpty()){
                                for(int i=0;i< value.size();i++){
                                    String keywords = value.get(i);
                                    BaseTitleGridRecyclerViewWrapper.GridBean gridBean = new BaseTitleGridRecyclerViewWrapper.GridBean(keywords);
                                    dateBean.addGridBean(gridBean);
                                }
                            }
                            selectionList.add(dateBean);
                        }
                        return selectionList;
                    }
                }).compose(RxJavaUtils.<List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean>>>singleIoToMain())
                .subscribe(new DisposableSingleObserver<List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean>>>() {
                    @Override
                    public void onSuccess(List<BaseTitleGridRecyclerViewWrapper.Bean<BaseTitleGridRecyclerViewWrapper.TitleBean, BaseTitleGridRecyclerViewWrapper.GridBean>> beans) {
                        mSelectionRecyclerView.setList(beans);
                    }

                    // Errors are ignored, so a failed load leaves the grid empty with no message.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_subscription_splash;
    }

    @OnClick(R.id.tv_open)
    public void onOpenClick(View view)
    {
        // Builds the list from the map's keys. For example, selecting x then y gives a list
        // holding x and y in HashMap order, which need not match click order.
        if(!mSelectList.isEmpty()){
            List<String> list = new ArrayList<>();
            Set<Map.Entry<String, Object>> entrySet = mSelectList.entrySet();
            for(Map.Entry<String, Object> entry : entrySet){
                list.add(entry.getKey());
            }
            // The keys must be copied out before finish, because finish clears mSelectList.
            NewsSubscriptionDataManager.INSTANCE.add(list);

            AppOperationRecordManager.addRecordByType(
                    AppOperationRecordManager.ERecordType.HOME_INTEREST_START);

            finish();
        }else{
            // With nothing selected, the activity stays open and shows a toast.
            DYToast.showShort(this,"请选择至少一项兴趣");
        }
    }

    @OnClick(R.id.tv_jump)
    public void onJumpClick(View view)
    {
        // finish does not return early, so the skip record is still added after it runs.
        finish();
        AppOperationRecordManager.addRecordByType(
                AppOperationRecordManager.ERecordType.HOME_INTEREST_JUMP);
    }

    private void refreshOpenBtnView(){
        // The selected look of the open button tracks whether at least one keyword is chosen.
        mOpen.setSelected(!mSelectList.isEmpty());
    }


    @Override
    protected void popToAppActivityControl() {

    }

    @Override
    protected void pushToAppActivityControl() {

    }

    @Override
    public void onGridItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, TitleGridRecyclerViewWrapper.GridHolder<BaseTitleGridRecyclerViewWrapper.GridBean> baseHolder) {
        // The displayed text is the key, so two cells with the same text share one selection
        // entry.
        String key = baseHolder.getBean().getText();
        // The branch reads the holder's old state, so the map update must stay before the holder's
        // state is flipped.
        if(baseHolder.isSelected()){
            mSelectList.remove(key);
        }else{
            mSelectList.put(key, null);
        }
        baseHolder.setSelected(!baseHolder.isSelected());
        refreshOpenBtnView();
    }

    @Override
    public void onGridItemLongClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, TitleGridRecyclerViewWrapper.GridHolder<BaseTitleGridRecyclerViewWrapper.GridBean> baseHolder) {

    }

    /**
     * Every exit through finish clears the selection and may open the menu activity and route the
     * incoming URI before the activity closes.
     */
    @Override
    public void finish() {
        //启动Activity
        mSelectList.clear();
        Intent intent = null;
        // The menu activity is launched only when BaseApp has no instance of it, which avoids
        // starting a second one.
        if(BaseApp.getInstance().getMenuIrrActivity()==null){
            intent = new Intent(this, MenuIrrActivity.class);
        }
        if(intent!=null){
            startActivity(intent);
        }
        /*如果存在传意图将意图解析*/
        if(getIntent().getData()!=null){
            Uri uri = getIntent().getData();
            String url = uri.toString();
            // The whole URI string is handed to RouteHelper.launchUrl.
            RouteHelper.launchUrl(url);
        }
        // super.finish runs last, after any new activity or route has been started.
        super.finish();
    }
}
