/*
 * Shows one segment page as two rect tree maps, up and down, which are inflated on the first
 * setTree call. Both maps share one click listener that routes by type.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.module_common.view.recttree.RectTreeMapView

class SegmentPageView : RelativeLayout {
    /**
     * type is read at click time, so it can be set after construction. "theme" opens the theme
     * detail screen, and any other value opens the plate detail screen with this value passed as
     * its type.
     */
    public var type: String = "industry"

    private var treeMapDown: RectTreeMapView? = null
    private var treeMapUp: RectTreeMapView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun initView(){
        // The null check makes inflation run only once, even though every setTree call invokes
        // this.
        if (treeMapUp == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.stockmarket_view_v2_segment, this)
            treeMapUp = view.findViewById(R.id.tm_up)
            treeMapDown = view.findViewById(R.id.tm_down)
            val listener = RectTreeMapView.OnReactItemClickListener { rectTreeMapModel ->
                if(type == "theme"){
                    // A null or non-numeric param means the click does nothing.
                    rectTreeMapModel.param?.toLongOrNull()?.let {
                        ARouter.getInstance()
                                .build("/news/theme/detail")
                                .withLong("id", it)
                                .navigation()
                    }
                }else{
                    ARouter.getInstance()
                            .build("/market/plate/detail")
                            .withString("id", rectTreeMapModel.param)
                            .withString("type", type)
                            .withString("market", rectTreeMapModel.param2)
                            .navigation()
                }
            }
            treeMapUp?.setOnRectItemClickListener(listener)
            treeMapDown?.setOnRectItemClickListener(listener)
        }
    }

    fun setTree(bean: SegmentItemBean?) {
        initView()
        if(bean != null){
            // Only the up map is resized, for example to 1080 - 90 = 990 if dp2px returns 90. The
            // assertion throws if tm_up is absent.
            treeMapUp!!.layoutParams.width = ScreenUtils.getScreenWidth(Utils.getContext()).toInt() - ScreenUtils.dp2px(30f)
            // Emptiness is judged by modelUp but the map draws rectUp, so a null rectUp leaves the
            // previous content unchanged.
            if (bean.modelUp.isNullOrEmpty()) {
                treeMapUp?.setEmptyData("暂无数据")
            } else {
                bean.rectUp?.let {
                    treeMapUp?.setRectTreeMapList(it)
                }
            }
            if (bean.modelDown.isNullOrEmpty()) {
                treeMapDown?.setEmptyData("暂无数据")
            } else {
                bean.rectDown?.let {
                    treeMapDown?.setRectTreeMapList(it)
                }
            }
        }else{
            treeMapUp?.setEmptyData("暂无数据")
            treeMapDown?.setEmptyData("暂无数据")
        }
    }

}
