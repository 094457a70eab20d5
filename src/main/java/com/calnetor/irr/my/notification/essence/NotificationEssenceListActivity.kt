/*
 * Shows a paged list of notice items from NotificationEssenceViewModel, with a subscribe button
 * and a settings shortcut above it. Each resume, and each dismissal of the subscribe dialog,
 * clears the view model's cached settings and reloads, so the subscribed styles are read again
 * before any items are fetched. The button's look follows the view model's subscribeData LiveData.
 * init() casts viewModel, so it must run after initList() has assigned it.
 */
package com.calnetor.irr.my.notification.essence

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseListActivity
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.bean.NoticeCommonInfoBean

class NotificationEssenceListActivity : BaseListActivity<NoticeCommonInfoBean>() {

    /**
     * Created on the first tap and reused afterwards, so its dismiss listener is attached only
     * once.
     */
    private var subscribeDialog: EssenceFragmentDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleBar.visibility = View.GONE
        EssenceListAppBarWrapper(this)
        init()
    }

    override fun initList() {
        viewModel = getListViewModel()
        // The non-null assertion relies on getListViewModel() returning a view model, which
        // ViewModelProvider does.
        listWrapper = RvWrapper(this, rootView, viewModel!!)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so changes made in the remind settings page show up
        // without a manual refresh.
        refreshData()
    }

    internal fun refreshData() {
        with(viewModel as NotificationEssenceViewModel) {
            // Clearing the cache makes startRequest fetch the settings again instead of reusing
            // the last list, so both the style filter and the button state are recomputed.
            settings = null
            onRefresh()
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_notification_essence_list_activity
    }

    private fun init() {
        findViewById<View>(R.id.iv_set)?.setOnClickListener {
            ARouter.getInstance().build("/rrpmy/settings/remind").navigation()
        }
        findViewById<TextView>(R.id.btn_subscribe)?.setOnClickListener {
            // Skips showing the dialog while the activity is finishing, when the fragment manager
            // may no longer accept it.
            if (!isFinishing) {
                if (subscribeDialog == null) {
                    subscribeDialog = EssenceFragmentDialog().apply {
                        // Subscribing in the dialog changes the settings, so closing it reloads
                        // the list and the button state.
                        dismissListener = {
                            refreshData()
                        }
                    }
                }
                subscribeDialog?.show(supportFragmentManager, "from_notification_essence_list")
            }
        }
        with(viewModel as NotificationEssenceViewModel){
            // A null value is treated as not subscribed.
            subscribeData.observe(this@NotificationEssenceListActivity, Observer {
                refreshSubscribe(it ?: false)
            })
        }

    }

    private fun refreshSubscribe(isSubscribe: Boolean) {
        findViewById<TextView>(R.id.btn_subscribe).apply {
            // The button becomes visible here, so it appears once the first subscription value
            // arrives.
            visibility = View.VISIBLE
            if (isSubscribe) {
                text = "已订阅"
                setTextColor(ContextCompat.getColor(this@NotificationEssenceListActivity, R.color.color_H5))
                setBackgroundResource(R.drawable.cloud_rect_solid_f2_corners_4)
            } else {
                text = "订阅"
                setTextColor(ContextCompat.getColor(this@NotificationEssenceListActivity, R.color.color_W1))
                setBackgroundResource(R.drawable.common_rect_solid_b13_corners_4)
            }
        }
    }

    override fun getListItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<NoticeCommonInfoBean> {
        return Holder(context, view)
    }

    override fun getListItemLayout(): Int {
        return R.layout.my_notification_essence_list_item
    }

    override fun getListViewModel(): BasePageViewModel<NoticeCommonInfoBean> {
        return ViewModelProvider(this)[NotificationEssenceViewModel::class.java]
    }

    class Holder(context: Context, view: View?) :
        BaseHolder<NoticeCommonInfoBean>(context, view) {
        private var tvTime: TextView? = view?.findViewById(R.id.tv_time)
        private var tvTitle: TextView? = view?.findViewById(R.id.tv_title)
        private var tvContent: TextView? = view?.findViewById(R.id.tv_content)

        /**
         * A click does nothing until a bean has been bound. A malformed or unroutable URL only
         * prints its stack trace, so the list keeps working.
         */
        init {

            view?.setOnClickListener {
                bean?.let {
                    try {
                        ARouter.getInstance().build(Uri.parse(it.bean.url)).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun setContent(context: Context, bean: NoticeCommonInfoBean?) {
            tvTime?.text = bean?.time
            tvTitle?.text = bean?.title
            tvContent?.text = bean?.content
            // Only the first item of page 1 has index 0, set by the view model. It gets the
            // highlighted time badge, and every other row gets the grey style.
            if (bean?.index == 0) {
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.color_W1))
                tvTime?.setBackgroundResource(R.drawable.common_rect_solid_b13_corners_10)
            } else {
                tvTime?.setTextColor(Color.parseColor("#666666"))
                tvTime?.setBackgroundResource(R.drawable.my_rect_solid_efefef_corners_10)
            }
            // A missing style falls back to an empty string and so reaches the else branch.
            val resources = when (bean?.bean?.style ?: "") {
                "EDITOR_SELECTIVE" -> R.drawable.my_well_chosen_icon_1_not
                "UPDATE_REMINDER" -> R.drawable.my_well_chosen_icon_2_not
                "VIP_TOOL_UPDATE" -> R.drawable.my_well_chosen_icon_3_not
                "TRIAL_DISCOUNT" -> R.drawable.my_well_chosen_icon_4_not
                else -> 0
            }
            if (resources != 0) {
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // intrinsic minimum size; without this the icon would not show.
                val drawable = ContextCompat.getDrawable(context, resources)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                tvTitle?.setCompoundDrawables(drawable, null, null, null)
            } else {
                // Holders are recycled, so rows with an unknown style must clear the icon or they
                // would keep the previous row's one.
                tvTitle?.setCompoundDrawables( null, null, null, null)
            }
        }

    }
}
