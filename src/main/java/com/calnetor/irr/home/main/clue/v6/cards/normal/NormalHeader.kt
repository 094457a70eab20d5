/*
 * Shows the header of a column feed card: it fills in the title, subtitle, time, tag, paid badge
 * and round icon from a NormalHeaderModel, and wires up the share and follow buttons. setData sets
 * up the display and asks a service found through ARouter for the follow status. It stores that
 * status back on the model, so later follow taps toggle from it. Sharing draws a view near the
 * card, found by the id given to bindShareViewId, into a bitmap. The bitmap is cached in memory
 * under a time-stamped key, and the app then routes to a quick-share screen with that key.
 */
package com.calnetor.irr.home.main.clue.v6.cards.normal

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.drawToBitmap

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.MemoryCacheUtil
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.iia.module_common.utils.BitmapUtilsKt
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.IHeader
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

class NormalHeader(context: Context) : FrameLayout(context), IHeader<NormalHeaderModel> {

    private var mData: NormalHeaderModel? = null
    private var view: View? = null
    /**
     * Id of the view that gets captured for sharing. While it is null, share taps do nothing.
     */
    private var shareId: Int? = null
    private var headerLayout: View? = null
    private var ivColumnIcon: ImageView? = null
    private var ivColumnAuth: ImageView? = null
    private var tvColumnName: TextView? = null
    private var tvColumnDesc: TextView? = null
    private var tvColumnTime: TextView? = null
    private var tvColumnTag: TextView? = null
    private var ivOnlyShare: ImageView? = null
    private var tvSubscribe :TextView? = null
    private var ivShare: ImageView? = null

    private var flowSubscribe: ViewGroup? = null

    /**
     * Resolved on first use. If it is null, follow taps do nothing and checkFollowingState treats
     * the column as not followed.
     */
    private val followService: IColumnAttentionService? by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    init {
        // Inflating with this as the root attaches the layout to this FrameLayout and returns the
        // root, so view is this header itself.
        view = LayoutInflater.from(context).inflate(R.layout.home_card_v6_header, this)
        headerLayout = view?.findViewById(R.id.home_cl_header_layout)
        ivColumnIcon = view?.findViewById(R.id.home_iv_column_icon)
        ivColumnAuth = view?.findViewById(R.id.home_iv_column_auth)
        tvColumnName = view?.findViewById(R.id.home_tv_column_name)
        tvColumnDesc = view?.findViewById(R.id.home_tv_column_desc)
        tvColumnTime = view?.findViewById(R.id.home_tv_time)
        tvColumnTag = view?.findViewById(R.id.home_tv_column_tag)
        ivOnlyShare = view?.findViewById(R.id.home_iv_only_share)
        tvSubscribe = view?.findViewById(R.id.home_tv_subscribe)
        ivShare = view?.findViewById(R.id.home_iv_share)
        flowSubscribe = view?.findViewById(R.id.home_flow_subscribe)

        RxJavaUtils.viewClick(ivOnlyShare) {
            onShare()
        }

        RxJavaUtils.viewClick(ivShare) {
            onShare()
        }

        RxJavaUtils.viewClick(tvSubscribe) {

            changeFollowingState()
        }
    }

    override fun getHeaderView(): View? = view

    override fun getData(): NormalHeaderModel? = mData

    override fun setData(data: NormalHeaderModel?) {
        mData = data
        // Null data clears mData but leaves the views showing whatever they showed before.
        if (data == null) return
        changeBtns()
        // Holds the column id, not a status; it falls back to 0 when the column is missing.
        val status =  mData?.bean?.roboColumn?.id ?: 0L
        checkFollowingState(status)
        tvColumnName?.text = data.title
        tvColumnDesc?.text = data.subtitle
        tvColumnTime?.text = data.time
        val tag = data.tag
        tvColumnTag?.apply {
            // isNullOrBlank hides the tag for null, empty and whitespace-only text alike.
            if (tag.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = tag
                visibility = View.VISIBLE
            }
        }

        // The badge is hidden only when isFree is exactly true; a null isFree shows it.
        ivColumnAuth?.visibility = if (data.bean?.roboColumn?.isFree == true) View.GONE else View.VISIBLE

        val icon = data.iconUrl
        ivColumnIcon?.let {
            // A null or empty url is replaced by 0. The placeholder and the error image are the
            // same default avatar.
            Glide.with(context).asBitmap().load(if (icon.isNullOrEmpty()) 0 else icon)
                    .transform(CenterCrop(), CircleCrop())
                    .dontAnimate().error(R.drawable.home_ic_person_header)
                    .placeholder(R.drawable.home_ic_person_header).into(it)
        }
    }

    override fun bindShareViewId(shareId: Int?) {
        this.shareId = shareId
    }

    /**
     * Emits once for each tap on the whole header view.
     */
    override fun clickCell(): Observable<Any>? {
        return view?.let { RxView.clicks(it) }
    }


    private fun onShare() {
        val id = shareId ?: return
        // Goes up two levels from the header to the card container, which is expected to hold the
        // view with shareId.
        val dataView = view?.parent?.parent as? ViewGroup
        val child = dataView?.findViewById<View>(id) ?: run {
            ToastUtils.showShortToastSafe(Utils.getContext(), "分享图片加载失败")
            return
        }
        // The filter drops views that have not been laid out. In that case neither onNext nor
        // onError runs, so no share screen opens and no toast appears.
        Observable.just(child).compose(RxJavaUtils.observableIoToMain()).filter {
            it.height > 0 && it.width > 0
        }.map {
            val shareUri = "Home#${IiaTimeManager.getServerTimeStamp()}"
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha. For
            // example, a 1080x600 view takes about 1.3 MB instead of 2.6 MB.
            MemoryCacheUtil.getInstance().put(shareUri, BitmapUtilsKt.bitmap2String(it.drawToBitmap(Bitmap.Config.RGB_565)), "")
            shareUri
        }.subscribe(object : NextErrorObserver<String>() {
            override fun onError(e: Throwable) {
                ToastUtils.showShortToastSafe(Utils.getContext(), "分享图片加载失败")
            }

            override fun onNext(shareUri: String) {
                // Falls back to the current server time when the bean has no publish time.
                val time = mData?.bean?.publishTime ?: IiaTimeManager.getServerTimeStamp()

                ARouter.getInstance().build("/news/share/quick")
                    .withLong("newsTime", time)
                    .withString("from", "home")
                    .withString("newsTitle", mData?.title)
                    .withString("newsContent", mData?.subtitle)
                    .withString("newsExpandBitmap" , shareUri)
                    .withString("newsExpandBitmapType", BitmapType.Cache.name)
                    .withString("qrcode" , mData?.shareUrl)
                    .withString("qrcodeType" , mData?.shareType)
                    .navigation()

            }
        })
    }

    private fun changeFollowingState() {
        // The toggle runs inside the listener handed to RfLoginCallBack, not directly on tap.
        RfLoginCallBack.setLoginListener {

            val isAttention = mData?.bean?.roboColumn?.isFollow ?: false
            // The request asks for the opposite of the cached flag. For example, an isFollow of
            // false sends true.
            val attention = !isAttention
            // A missing column sends id 0 to the service.
            val id = mData?.bean?.roboColumn?.id ?: 0L

            followService?.changeFollowStateWithOnly(id, attention)?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(isSuccess: Boolean) {
                        // On a false result the label is reset to the old state and the model
                        // keeps its old flag.
                        if (!isSuccess) {
                            setFollowIcon(isAttention)
                            return
                        }
                        if (attention) {
                            // The push dialog is offered only when following, and only for this
                            // one column id.
                            followService?.showPushDialog(listOf(id))
                        }
                        // Updating the model here makes the next tap request the opposite state.
                        mData?.bean?.roboColumn?.isFollow = attention
                        setFollowIcon(attention)
                        ToastUtils.showShortToastSafe(Utils.getContext(), if (attention) "添加关注成功" else "取消关注成功")
                    }

                    override fun onError(e: Throwable) {
                        // Any failure restores the label to the state before the tap.
                        setFollowIcon(isAttention)
                    }
                })
        }
    }

    /**
     *  进入订阅栏目是否关注
     */
    private fun checkFollowingState(id: Long) {
        // A logged-out user is shown as not following without asking the service.
        // checkFollowStatus returns its answer directly, on the thread that called setData.
        val isAttention = if (!User.isLogin()) {
            false
        } else {
            followService?.checkFollowStatus(id) ?: false
        }
        // Overwrites whatever isFollow the bean arrived with, so the service result wins over the
        // feed data.
        mData?.bean?.roboColumn?.isFollow = isAttention
        setFollowIcon(isAttention)
    }

    /**
     * Null counts as not followed.
     */
    internal fun setFollowIcon(isFollowed: Boolean?) {
        tvSubscribe?.text = if (isFollowed == true) "已关注" else "关注"
    }

    private fun changeBtns() {
        // When onlyShare is true, the single share icon shows and the follow-and-share group is
        // hidden; when it is false or null, the reverse happens.
        if (mData?.onlyShare == true) {
            ivOnlyShare?.visibility = View.VISIBLE
            flowSubscribe?.visibility = View.GONE
        } else {
            ivOnlyShare?.visibility = View.GONE
            flowSubscribe?.visibility = View.VISIBLE
        }
    }
}
