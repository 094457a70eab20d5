/*
 * Manages the user's news keyword subscriptions with a grid of current subscriptions from the
 * shared NewsSubscriptionDataManager, a recommended-channel grid and a drag-to-reorder
 * RecyclerView edit mode. mIsClick tracks edit mode: the sort/delete button and long presses enter
 * it, while Complete and the title bar back button leave it and push the order only if the edit
 * adapter reports a move. refreshFormView rebuilds both grids on resume, on sync changes and when
 * the list request calls back. A successful add flies a clone of the tapped item into the grid.
 * Exits return RESULT_OK with extras keyed by this class's name plus a suffix.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.PictureUtils;
import com.calnetor.baseapp.view.recyclerview.SimpleItemTouchHelper;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager.NewsSubscriptionDataBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.Iterator;
import java.util.List;

/**
 *资讯--我的订阅Activity
 */
@Route(path = "/home/information/subscription/main")
public class InquirySubscriptionActivity extends BaseActivity implements CallBackListener{
	/**
	 * Suffixes appended to this class's fully qualified name to form the result extra keys;
	 * GO_BACK is also the value sent on a plain exit.
	 */
	private static final String GO_BACK = "go_back";
	private static final String GO_BACK_SELECT = "go_back_select";
	private DYTitleBar mTitleBar;
	private Button mBtnSortDelete;
	private RelativeLayout mBtnSearch;
	private Button mBtnComplete;
	private GridView mGridView;
	private GridView mRecommendGridView;
	private RecyclerView mRecyclerView;
	private LinearLayout mRecommendChannel;
	private RelativeLayout mSubscription;
	private RelativeLayout mMySubscription;
	private TextView mTvTips;
	private TextView mTv_tv_Tips;
	private InquirySubscriptionDragAdapter mMySubscriptionAdapter;
	private RecommendSubscriptionAdapter mRecommendSubscriptionAdapter;
	private SubscribeManageGridAdapter mMySubscriptionGridAdapter;
	private List<String> mRecommendSubscriptionInfos;
	/**
	 * True while the delete/reorder edit mode is shown; decides whether the title bar back button
	 * leaves edit mode or closes the screen.
	 */
	private boolean mIsClick = false;
	/**
	 * Set while an add request is pending, so repeated taps on recommended items send only one
	 * request; cleared in that request's callback.
	 */
	private boolean mIsOnAddRecommendSubscription = false;
	private NewsSubscriptionDataManager mDataManage;

	/**
	 * Shared handler for the sort/delete, search and complete buttons, dispatched by view id.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.sortDeleteBtn) {
				// Enters edit mode: hides the recommended area, the normal grid header and its
				// tip, and shows the draggable RecyclerView with its own hint.
				mIsClick = true;
				mBtnComplete.setVisibility(View.VISIBLE);
				mRecommendChannel.setVisibility(View.GONE);
				mRecommendGridView.setVisibility(View.GONE);
				mBtnSortDelete.setVisibility(View.GONE);
				mSubscription.setVisibility(View.GONE);
				mTvTips.setVisibility(View.GONE);
				mTv_tv_Tips.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.VISIBLE);
				// The moved flag is reset on entry so only drags made in this edit session lead to
				// an order sync.
				mMySubscriptionGridAdapter.setIsMoved(false);
				if (null != mMySubscriptionGridAdapter) {
					mMySubscriptionGridAdapter.notifyDataSetChanged();
				}
				UmengAnalyticsHelper.sendUmengCountEventV2(InquirySubscriptionActivity.this,
						UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_DELTE_SEQUENCE);
			} else if (id == R.id.searchBtn) {
				ARouter.getInstance().build("/home/information/subscription/search").navigation();
			} else if (id == R.id.complete) {
				// Leaves edit mode by restoring exactly the views hidden above; this branch and
				// the title bar back handler must stay in step.
				mIsClick = false;
				mBtnComplete.setVisibility(View.GONE);
				mRecommendChannel.setVisibility(View.VISIBLE);
				mRecommendGridView.setVisibility(View.VISIBLE);
				mBtnSortDelete.setVisibility(View.VISIBLE);
				mSubscription.setVisibility(View.VISIBLE);
				mTvTips.setVisibility(View.VISIBLE);
				mTv_tv_Tips.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.GONE);
				//排序有变动时同步顺序
				if (mMySubscriptionGridAdapter.isMoved()) {
					mDataManage.moveSubscription();
				}
				// Cleared after syncing so a later exit without drags does not send the order
				// again.
				mMySubscriptionGridAdapter.setIsMoved(false);
				refreshFormView();
			}
		}
	};

	public boolean isIsOnAddRecommendSubscription() {
		return mIsOnAddRecommendSubscription;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up views, and initUI must run before
        // initEvent and the init methods that use those views.
        setInnerContentView(R.layout.inquity_subscription_main);
        mDataManage = NewsSubscriptionDataManager.INSTANCE;
		initUI();
		initEvent();
		initMySubscription();
		initRecommendSubscription();
		UmengAnalyticsHelper.sendUmengCountEventV2(this, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_SUBSCRIPTION_GO);
	}

	@Override
	protected void onResume() {
		// Redraws from cached data first, then requests a fresh list; this activity is the
		// callback, so callbackMethod redraws again when the response arrives.
		refreshFormView();
		mDataManage.sendGetNewsSubscriptionListRequest(this);
		super.onResume();
	}
	
	@Override
	public void callbackMethod(Object object){
		// A null result skips the redraw and leaves the current views unchanged.
		if (null != object) {
			refreshFormView();
		}
	}
	
	@Override
	protected void onSyncDataChanged(SynchronizeType syncType) {
		refreshFormView();
	}
	
	private void initUI() {
		mTitleBar = (DYTitleBar)findViewById(R.id.titleBar);
		mBtnSortDelete = (Button)findViewById(R.id.sortDeleteBtn);
		mBtnSearch = (RelativeLayout)findViewById(R.id.searchBtn);
		mBtnComplete = (Button)findViewById(R.id.complete);
		mGridView = (GridView) findViewById(R.id.gridView);
		mRecommendGridView = (GridView) findViewById(R.id.recommendGrid);
		mRecommendChannel = (LinearLayout) findViewById(R.id.recommendChannel);
		mSubscription = (RelativeLayout)findViewById(R.id.Subscription);
		mMySubscription = (RelativeLayout)findViewById(R.id.mySubscription);
		mTvTips =(TextView)findViewById(R.id.Tips);
		mTv_tv_Tips =(TextView)findViewById(R.id.tv_Tips);
		mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
		// Three columns in edit mode; the same adapter is wrapped by SimpleItemTouchHelper so drag
		// gestures on the RecyclerView are handled through it.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		mMySubscriptionGridAdapter = new SubscribeManageGridAdapter(this);
		mRecyclerView.setAdapter(mMySubscriptionGridAdapter);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelper(mMySubscriptionGridAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
	}
	
	private void initEvent() {
		mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				//点击"删除与重新排序"键后
				if(mIsClick){

					// Same exit path as the Complete button: restore normal mode, sync the order
					// if items were dragged, then redraw.
					mBtnComplete.setVisibility(View.GONE);
					mRecommendChannel.setVisibility(View.VISIBLE);
					mRecommendGridView.setVisibility(View.VISIBLE);
					mBtnSortDelete.setVisibility(View.VISIBLE);
					mSubscription.setVisibility(View.VISIBLE);
					mTvTips.setVisibility(View.VISIBLE);
					mTv_tv_Tips.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.GONE);
					mIsClick = false;//初始化mIsClick
					//排序有变动时同步顺序
					if (mMySubscriptionGridAdapter.isMoved()) {
						mDataManage.moveSubscription();
					}
					mMySubscriptionGridAdapter.setIsMoved(false);
					refreshFormView();
				}
				else
				goBackFinish();
			}
		});
		
		// Each listener is attached only if its view was found in the layout.
		if (null != mBtnSortDelete) {
			mBtnSortDelete.setOnClickListener(onClickListener);
		}
		if (null != mBtnSearch) {
			mBtnSearch.setOnClickListener(onClickListener);
		}
		if (null != mBtnComplete) {
			mBtnComplete.setOnClickListener(onClickListener);
		}
	}
	
	/**
	 * 返回菜单一界面
	 */
	private void goBackFinish() {
		// Marks a plain exit: the key is the class name plus "go_back" and the value is "go_back",
		// which tells it apart from the selection result of goBackToMenuOneView.
		Intent backIntent = new Intent();
		backIntent.putExtra(InquirySubscriptionActivity.class.getName() + GO_BACK, GO_BACK);
		setResult(Activity.RESULT_OK, backIntent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean ret = false;
		switch (keyCode) {
        // Hardware back always closes with the plain-exit result, even in edit mode, whereas the
        // title bar back button first leaves edit mode.
        case KeyEvent.KEYCODE_BACK:
        	goBackFinish();
        	ret = true;
        	break;
        default:
    		ret = super.onKeyDown(keyCode, event);
        }
		
		return ret;
	}

	/**
	 * Called from the grid adapter's long-press handler; shows the same edit mode as the
	 * sort/delete button but does not reset the moved flag or notify the edit adapter.
	 */
	public void subscriptionLongOnClickListener() {
		mIsClick = true;
		mBtnComplete.setVisibility(View.VISIBLE);
		mRecommendChannel.setVisibility(View.GONE);
		mRecommendGridView.setVisibility(View.GONE);
		mBtnSortDelete.setVisibility(View.GONE);
		mSubscription.setVisibility(View.GONE);
		mTvTips.setVisibility(View.GONE);
		mTv_tv_Tips.setVisibility(View.VISIBLE);
		mRecyclerView.setVisibility(View.VISIBLE);
	}

	private void initMySubscription() {
		// The adapter wraps the manager's list; with no subscriptions the sort/delete button is
		// disabled and greyed out.
		if(null == mMySubscriptionAdapter) {
			mMySubscriptionAdapter = new InquirySubscriptionDragAdapter(this, mDataManage.getDataList());
		}
		mGridView.setAdapter(mMySubscriptionAdapter);

		if(mMySubscriptionAdapter.getCount() == 0){
			mBtnSortDelete.setEnabled(false);
			mBtnSortDelete.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H4));
			mBtnSortDelete.setBackgroundResource(R.drawable.grcy_cycle_border);
		}
	}
	
	private void initRecommendSubscription() {
		if (null != mRecommendGridView) {
			mRecommendSubscriptionAdapter = new RecommendSubscriptionAdapter(this);
			mRecommendGridView.setAdapter(mRecommendSubscriptionAdapter);
		}
	}
	
	/**
	 * Removes from the recommended list each keyword that equals a subscribed item's keywords,
	 * using the outer iterator so removal during the walk is allowed. Example: recommended [A, B]
	 * with subscriptions [B] leaves [A]. Does nothing when the manager or the recommended list is
	 * null.
	 */
	private void anlysisSubscriptionInfos() {
		boolean isHave = true;
		if (null != mDataManage && null != mRecommendSubscriptionInfos) {
            NewsSubscriptionDataManager.NewsSubscriptionDataBean subscription;
			for (Iterator<String> iterator = mRecommendSubscriptionInfos.iterator(); iterator.hasNext();) {
				String recommendStr = iterator.next();
				isHave = false;
				// A linear scan for each recommended entry, so the cost grows with recommended
				// count times subscription count.
				for (Iterator<NewsSubscriptionDataBean> it = mDataManage.getDataList().iterator(); it.hasNext();) {
					subscription = it.next();
					if (subscription.getKeywords().equals(recommendStr)) {
						isHave = true;
						break;
					}
				}

				if (isHave) {
					iterator.remove();
				}
			}
		}
	}
	
	/**
	 * Rebuilds both grids from current data; setting the GridView's adapter again forces all of
	 * its cells to be redrawn.
	 */
	private void refreshFormView() {
		anlysisSubscriptionInfos();//从推荐订阅中移除已订阅的内容。
		if (null != mMySubscriptionAdapter && null != mGridView) {
			mMySubscriptionAdapter.setList(mDataManage.getDataList());
			mGridView.setAdapter(mMySubscriptionAdapter);
		}
		
		if (null != mRecommendSubscriptionAdapter) {
			mRecommendSubscriptionAdapter.setList(mRecommendSubscriptionInfos);
		}else if (mMySubscriptionAdapter.getCount() == 0){

			mBtnSortDelete.setEnabled(false);
			mBtnSortDelete.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H4));
			mBtnSortDelete.setBackground(ContextCompat.getDrawable(this, R.drawable.grcy_cycle_border));
		}

		// Checks the edit-mode adapter's count; this method only disables the button, and a
		// successful add in addSubscriptionRequest is what enables it again.
		if (mMySubscriptionGridAdapter.getItemCount() == 0){

			mBtnSortDelete.setEnabled(false);
			mBtnSortDelete.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H4));
			mBtnSortDelete.setBackgroundResource(R.drawable.grcy_cycle_border);
		}
	}
	
	/**
	 * 增加用户订阅
	 * @param channel
	 * @param position  position是指所点击的推荐item的位置
	 * @param callBack
	 */
    public void addSubscriptionRequest(final View view, String channel, final int position, final CallBackListener callBack) {
		// Ignored while another add is pending, or when the manager or the view to animate is
		// null; the wait dialog and busy flag are set before the request goes out.
		if (null != mDataManage && null != view && !mIsOnAddRecommendSubscription) {
			showWaitDialog("");
			mIsOnAddRecommendSubscription = true;
			mDataManage.add(channel, new CallBackListener() {
				
				@Override
				public void callbackMethod(Object object) {
					// The dialog and busy flag are cleared first so a new add becomes possible
					// whatever the result.
					hideWaitDialog();
					mIsOnAddRecommendSubscription = false;

					// The caller's callback runs before this screen updates and receives the same
					// object, null included.
					if (callBack != null) {
						callBack.callbackMethod(object);
					}
					
					if (null != object) {
						//狀態變動
						if (null != mMySubscriptionAdapter && null != mDataManage && null != mGridView
								&& !isDestroyed() && !isFinishing()) {
							// Runs only while the activity is still live, since the response can
							// arrive after the screen has finished.
							mMySubscriptionAdapter.setList(mDataManage.getDataList());
							mGridView.setAdapter(mMySubscriptionAdapter);
							// The list is swapped before the fly animation so the new item is the
							// grid's last child when the animation locates its target.
							doFlyRecommendItemToMy(view);
							if (mMySubscriptionAdapter.getCount() > 0){
								mBtnSortDelete.setEnabled(true);
								mBtnSortDelete.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_B1));
								mBtnSortDelete.setBackgroundResource(R.drawable.blue_cycle_border);
							}
							UmengAnalyticsHelper.sendUmengCountEventV2(InquirySubscriptionActivity.this, 
									UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_RECOMMEND_CHANNEL);
						}
					} else {
						// A null result is reported to the user as an add failure caused by the
						// network.
						DYToast.makeText(BaseApp.getInstance().getApplicationContext(), 
								R.string.add_failed_network_problem, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	
	/**
	 * 返回菜单一订阅条目界面
	 * @param channel
	 */
	public void goBackToMenuOneView(String channel) {
		if (null != mDataManage) {
			// Finds the index of the first subscription whose keywords equal channel and its id.
			// With no match, i ends as the list size and id stays 0; a three-item list gives index
			// "3" and id 0. The index is sent as a string under the class name plus
			// "go_back_select", the id as a long under "subscrib_item_click".
			int i = 0;
			long id = 0;
			for (Iterator<NewsSubscriptionDataBean> it = mDataManage.getDataList().iterator(); it.hasNext();) {
				NewsSubscriptionDataBean bean = it.next();
				if (bean.getKeywords().equals(channel)) {
					id = bean.getId();
					break;
				}
				i++;
			}
			Intent backIntent = new Intent();
			backIntent.putExtra(InquirySubscriptionActivity.class.getName() + GO_BACK_SELECT,
					String.valueOf(i));
			backIntent.putExtra("subscrib_item_click", id);
			setResult(Activity.RESULT_OK, backIntent);
			finish();
		}
	}
	
	/**
	 * 点击推荐订阅后，往我的订阅处进行飞入动画
	 * 
	 * @param view
	 */
	private void doFlyRecommendItemToMy(final View view) {
		// Without the source view, the grid or its adapter there is nothing to animate.
		if (null == view || null == mGridView || null == mMySubscriptionAdapter) {
			return;
		}
		final ImageView iv = PictureUtils.cloneViewImage(this, view);
		if (null != iv) {
			// Input on the whole window is disabled during the flight and enabled again when the
			// animation ends or fails.
			getWindow().getDecorView().setEnabled(false);
			
	        final int[] startLoaction = new int[2];
	        view.getLocationInWindow(startLoaction);
	        
	        // The adapter hides the new last item on its next bind, so it appears only
	        // when the clone lands.
	        mMySubscriptionAdapter.setIsLastViewDisVisible(true);
    		// The 50 ms delay lets the grid lay out its new last child before that child is
    		// measured.
    		new Handler().postDelayed(new Runnable() {
    			@Override
                public void run() {
    				try {
				        final int[] endLoaction = new int[2];
				        // The target is the grid's last child; if it lies above the top of the
				        // subscription section, its y is raised to that top, e.g. a child at y 120
				        // with the section at 200 gives a target y of 200.
				        final View childLastView = mGridView.getChildAt(mGridView.getChildCount() - 1);
				        childLastView.getLocationInWindow(endLoaction);
					    
					    //获取屏幕我的订阅的位置
				        final int[] newsEndLoaction = new int[2];
				        mMySubscription.getLocationInWindow(newsEndLoaction);
				        if (endLoaction[1] < newsEndLoaction[1]) {
				        	endLoaction[1] = newsEndLoaction[1];
				        }
				        
				        final int[] location = new int[2];
						iv.getLocationInWindow(location);
						final ViewGroup moveViewGroup = GlobalUtil.getMoveViewGroup(InquirySubscriptionActivity.this);
						final View mMoveView = GlobalUtil.getMoveView(moveViewGroup, iv, location);
						// Moves from the tapped item's window position to the target over 300 ms;
						// fillAfter is false so the clone does not stay at the end point.
						final TranslateAnimation moveAnimation = new TranslateAnimation(startLoaction[0], endLoaction[0],
								startLoaction[1], endLoaction[1]);
						moveAnimation.setDuration(300);
						final AnimationSet moveAnimationSet = new AnimationSet(true);
						moveAnimationSet.setFillAfter(false);
						moveAnimationSet.addAnimation(moveAnimation);
						mMoveView.startAnimation(moveAnimationSet);
						moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}
							@Override
							public void onAnimationRepeat(Animation animation) {

							}
							@Override
							public void onAnimationEnd(Animation animation) {
								// Removes the clone, reveals the last cell hidden during the bind
								// and enables input again.
								moveViewGroup.removeView(mMoveView);
								childLastView.setVisibility(View.VISIBLE);
								getWindow().getDecorView().setEnabled(true);
							}
						});
    				} catch (Exception e) {
    					// On any failure, such as no child to measure, input is enabled, the hide
    					// flag is cleared and the last cell is shown so the grid does not keep a
    					// blank item.
    					getWindow().getDecorView().setEnabled(true);
    					mMySubscriptionAdapter.setIsLastViewDisVisible(false);
    					if (mGridView.getChildCount() > 0) {
    						mGridView.getChildAt(mGridView.getChildCount() - 1).setVisibility(View.VISIBLE);
    					}
    				}
    			}
    		}, 50);
		}
	}

	/**
	 * Network state changes have no effect on this screen.
	 */
	@Override
	public void onNetworkStateChanged(NetworkState networkState) {

	}
}
