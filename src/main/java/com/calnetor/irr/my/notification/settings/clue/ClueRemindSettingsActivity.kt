/*
 * Shows a list of columns, each with a push switch, plus a title-bar button that turns push on or
 * off for all of them at once. The nested view model loads the list, turns each entry into a view
 * bean and records every id. A switch tap updates its bean, recomputes the button label and sends
 * a request for that one id. The title button sends all recorded ids and then refreshes. The
 * progress dialog it opens closes when a load posts hideLoading, and the button label follows
 * toggleState, which checkToggleState derives from how many rows are enabled.
 */
package com.calnetor.irr.my.notification.settings.clue

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.sys.VibrateHelper
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseListActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.network.Request

class ClueRemindSettingsActivity : BaseListActivity<ClueRemindViewBean>() {
    /**
     * Without this name, the private getter would compile to getListViewModel() and clash with the
     * override below. The cast yields null if the base viewModel is not a ClueRemindViewModel.
     */
    @get:JvmName("clueViewModel")
    private val listViewModel get() = viewModel as? ClueRemindViewModel

    override fun getContentLayoutRes(): Int {
        return R.layout.my_nofify_common_list_activity
    }

    override fun getListItemLayout(): Int {
        return R.layout.my_item_remind_settings_clue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("专栏推送")
        with(mTitleBar) {
            setRightBtnText("全部关闭")
            setRightButtonClickListener(View.OnClickListener {
                // The action is chosen from the button's current text, so the label set by the
                // toggleState observer decides whether this enables or disables everything.
                if (mTitleBar.rightButton.text == "全部开启") {
                    showProgress(false, "全部开启中，请稍候...")
                    listViewModel?.toggleAllPush(true)
                } else {
                    showProgress(false, "全部关闭中，请稍候...")
                    listViewModel?.toggleAllPush(false)
                }
            })
        }
        listWrapper?.recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .margin(ScreenUtils.dp2px(15F))
                .color(ContextCompat.getColor(this, R.color.color_H2))
                .build()
        )

        // A true value means few rows are on, so the button offers enabling all. A false value
        // means it offers disabling all.
        listViewModel?.toggleState?.observe(this) {
            if (it) {
                mTitleBar.setRightBtnText("全部开启")
            } else {
                mTitleBar.setRightBtnText("全部关闭")
            }
        }

        listViewModel?.hideLoading?.observe(this) {
            hideProgress()
        }
    }

    override fun getListItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<ClueRemindViewBean> {
        return object : BaseHolder<ClueRemindViewBean>(context, view) {
            private val ivIcon: ImageView? = view.findViewById(R.id.iv_column_icon) //专栏图标
            private val tvTitle: TextView? = view.findViewById(R.id.tv_title) //标题
            private val tvSubtitle: TextView? = view.findViewById(R.id.tv_subtitle) //副标题
            private val tvFollows: TextView? = view.findViewById(R.id.tv_follows) //关注数
            private val btnSwitch: SwitchButton? = view.findViewById(R.id.btn_switch) //开关

            /**
             * Holds the bound bean. It stays null while setContent runs, so the switch listener
             * ignores changes made during binding.
             */
            private var viewBean: ClueRemindViewBean? = null

            init {
                // Flips the bean's flag first, so checkToggleState counts the new value before the
                // single-id request is sent.
                btnSwitch?.setOnCheckedChangeListener { _, isChecked ->
                    viewBean?.apply {
                        showRemind = isChecked
                        listViewModel?.checkToggleState()
                        listViewModel?.togglePush(id, isChecked)
                        VibrateHelper.simpleVibrate(this@ClueRemindSettingsActivity, 100)
                    }
                }
            }

            override fun setContent(context: Context, bean: ClueRemindViewBean) {
                // Cleared before setChecked so a checked-change callback fired by binding, or by a
                // recycled row, finds no bean and sends no request.
                viewBean = null
                ivIcon?.let {
                    Glide.with(context)
                        .asBitmap()
                        .load(bean.icon)
                        .transform(CenterCrop(), CircleCrop())
                        .dontAnimate()
                        .error(R.drawable.home_ic_person_header)
                        .placeholder(R.drawable.home_ic_person_header)
                        .into(it)
                }
                tvTitle?.text = bean.title
                tvSubtitle?.text = bean.subtitle
                tvFollows?.text = bean.follows
                btnSwitch?.setChecked(bean.showRemind)
                viewBean = bean
            }
        }
    }

    /**
     * ViewModelProvider keeps one instance per activity, so the list and allIds survive
     * configuration changes.
     */
    override fun getListViewModel(): ClueRemindViewModel {
        return ViewModelProvider(this).get(ClueRemindViewModel::class.java)
    }

    class ClueRemindViewModel : BasePageViewModel<ClueRemindViewBean>() {
        private val request = Request()

        /**
         * Rebuilt on each successful load and sent as a whole by toggleAllPush. It is left
         * unchanged when the response has no data.
         */
        var allIds = arrayListOf<Long>()
        val toggleState = MutableLiveData<Boolean>()
        val hideLoading = MutableLiveData<String>()
        /**
         * The page argument is unused. Each call reloads the full list.
         */
        override fun startRequest(page: Int) {
            loading()
            request.getColumnList()
                .map {
                    // Only code 1 with a non-empty data list produces beans. Any other response
                    // maps to null.
                    if (it.code == 1 && it.data != null && it.data.isNotEmpty()) {
                        allIds.clear()
                        val targetData = arrayListOf<ClueRemindViewBean>()
                        for (bean in it.data) {
                            val viewBean = ClueRemindViewBean(
                                bean.logo ?: "",
                                bean.name ?: "--",
                                bean.summary ?: "--",
                                if (bean.followCount < 10000) {
                                    "${bean.followCount}人关注"
                                } else {
                                    "${NumberFormatUtils.number2Round(bean.followCount / 10000.toDouble())}万人关注"
                                }
                            )
                            viewBean.showRemind = bean.needPush
                            viewBean.id = bean.id
                            targetData.add(viewBean)
                            allIds.add(bean.id)
                        }
                        targetData
                    } else {
                        null
                    }
                }
                .subscribe(object : NextErrorObserver<List<ClueRemindViewBean>>() {
                    // A failed load shows an empty list but still closes the progress dialog and
                    // resets the button label.
                    override fun onError(e: Throwable) {
                        hideLoading.postValue("")
                        onNewDataList(arrayListOf(), 100)
                        checkToggleState()
                    }

                    override fun onNext(t: List<ClueRemindViewBean>) {
                        hideLoading.postValue("")
                        onNewDataList(t, 100)
                        checkToggleState()
                    }
                })
        }

        /**
         * A refresh follows on both success and failure, so the switches show the server state
         * instead of guessing. That reload is also what closes the progress dialog.
         */
        fun toggleAllPush(isChecked: Boolean) {
            request.updateColumnPushPermission(allIds, isChecked)
                .subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        onRefresh()
                    }

                    override fun onError(e: Throwable) {
                        onRefresh()
                    }
                })
        }

        /**
         * The result is ignored either way, so the local showRemind value stays as tapped even if
         * the request fails.
         */
        fun togglePush(id: Long, isChecked: Boolean) {
            request.updateColumnPushPermission(listOf(id), isChecked)
                .subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }

        fun checkToggleState() {
            getList()?.let { list ->
                var trueCount = 0
                list.forEach {
                    if (it.showRemind) {
                        trueCount += 1
                    }
                }
                // For example, 3 enabled rows give false ("全部关闭"), while 2, 1 or 0 give true
                // ("全部开启").
                if (trueCount > 2) { //当前超过两条是打开状态
                    //按钮变成全部关闭
                    toggleState.postValue(false)
                } else { //当前打开的不超过两条
                    //按钮变成全部开启
                    toggleState.postValue(true)
                }
            }
        }
    }
}
