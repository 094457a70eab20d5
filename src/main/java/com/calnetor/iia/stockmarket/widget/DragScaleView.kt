/*
 * A rectangular frame view that the user can move or resize by touch, and that reports its frame
 * bounds to listeners. On ACTION_DOWN, onTouch saves the view's bounds into the ori fields and
 * picks an edge, corner or center zone from the touch point. Each ACTION_MOVE passes the raw
 * finger delta to the left/right/top/bottom/center helpers, which clamp the values and lay the
 * view out again. The frame is drawn inset from the view by offset horizontally and by
 * topOffset/bottomOffset vertically, with handles at the sides and an optional button. The public
 * *Move methods reuse the same clamping helpers, while the *MoveTo methods set an edge directly.
 */
package com.calnetor.iia.stockmarket.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.stockmarket.R

class DragScaleView : View, View.OnTouchListener {
    /**
     * Raw screen coordinates of the previous touch event. Deltas are measured against these, so
     * they stay correct while the view itself is moving under the finger.
     */
    private var lastY: Int = 0
    private var lastX: Int = 0
    /**
     * Working bounds for an edge drag, seeded on ACTION_DOWN or by the *Move methods. The helpers
     * change them and the view is then laid out from them.
     */
    private var oriLeft: Int = 0
    private var oriRight: Int = 0
    private var oriBottom: Int = 0
    private var oriTop: Int = 0
    /**
     * Holds one of the companion direction codes, set on ACTION_DOWN; 0 matches no code.
     */
    private var dragDirection: Int = 0
    /**
     * Horizontal inset between the view edge and the frame line. initScreenWH sets it to half the
     * left handle bitmap's width; otherwise it stays 0.
     */
    private var offset = 0

    //顶部、底部遮罩偏移量
    private var topOffset = offset
    /**
     * Property initializers run before the constructor body, so both offsets start at 0. Only the
     * dsv_top_offset and dsv_bottom_offset attributes change them.
     */
    private var bottomOffset = topOffset

    /**
     * The paints are reused across draws. Their colors are set again on every draw, so a new
     * lineColor or bgColor shows after the next invalidate.
     */
    private val linePaint = Paint()
    private val bgPaint = Paint()
    private val textPaint = TextPaint()

    //触控区域
    private val touchArea = 40

    //最小高度
    private val minWidth = 20

    /**
     * 拖拽范围上限（屏幕可用宽高）
     */
    private var maxWidth = 0
    /**
     * Set in initScreenWH to the display size, with the status bar height taken off the height.
     * right/bottom/center clamp against these plus the matching offset, so the frame line can
     * reach the screen edge.
     */
    private var maxHeight = 0

    /**
     * 各种拖拽功能开关
     */
    var centerDragEnable = true
    /**
     * Each flag gates its own helper. Moving the whole frame also needs both horizontal flags to
     * move along x, and both vertical flags to move along y.
     */
    var leftDragEnable = true
    var rightDragEnable = true
    var topDragEnable = true
    var bottomDragEnable = true

    /**
     * 背景线框颜色
     */
    var lineColor = toColor(R.color.color_W1)
    /**
     * Fills only the inset frame rectangle, not the whole view.
     */
    var bgColor = toColor(R.color.transparent)

    /**
     * 两边竖线拖动控制条Bitmap
     */
    var handleLeftBitmap: Bitmap? = null
    /**
     * Only a BitmapDrawable attribute yields a bitmap here. The left bitmap's width also sets
     * offset.
     */
    var handleRightBitmap: Bitmap? = null

    //是否使用关闭按钮
    var btnEnable = false

    //关闭按钮属性
    var btnTxt: String = "关闭"
    /**
     * Padding in pixels on each side of the text horizontally; twice this value is also added to
     * the button height.
     */
    var btnTxtPadding = ScreenUtils.dp2px(10f)
    var btnTxtColor = toColor(R.color.color_W1)
    var btnTxtSize = ScreenUtils.sp2px(10f).toFloat()
    var btnBgColor = toColor(R.color.color_Black)

    /**
     * Width between the two vertical frame lines. For example, width 300 with offset 12 gives 276.
     */
    val cutWidth: Int
        get() = width - offset * 2

    val cutHeight: Int
        get() = height - offset * 2

    //触发事件区域
    private var btnRegion: Region? = null

    /**
     * Called on ACTION_UP when the touch lands inside btnRegion.
     */
    var buttonListener: ((DragScaleView) -> Unit)? = null

    /**
     * Receives this view and the four values computed in attach2View.
     */
    var moveListener: ((DragScaleView, l: Float, t: Float, r: Float, b: Float) -> Unit)? = null

    /**
     * This constructor reads no attributes, so it has no handle bitmap and offset stays 0.
     */
    constructor(context: Context) : super(context) {
        initScreenWH()
        setOnTouchListener(this)
    }

    /**
     * initAttrs must run before initScreenWH, because offset is taken from the handleLeftBitmap
     * that the attributes load.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
        initScreenWH()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        initAttrs(attrs)
        initScreenWH()
        setOnTouchListener(this)
    }

    /**
     * Makes onDraw report the geometry exactly once, at the first draw, when the view has real
     * bounds.
     */
    private var firstDraw = true

    /**
     * Drawing order goes from back to front: fill, frame line, handles, then the button on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawLine(canvas)
        drawHandle(canvas)
        drawButton(canvas)
        if (firstDraw) {
            firstDraw = false
            attach2View()
        }
    }

    /**
     * Returns true for every event so that MOVE and UP keep arriving. delDrag runs after the UP
     * branch, so the button and report logic see the gesture before dragDirection is reset.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //保存触摸时候的初始位置
                oriLeft = v.left
                oriRight = v.right
                oriTop = v.top
                oriBottom = v.bottom

                lastY = event.rawY.toInt()
                lastX = event.rawX.toInt()

                // The zone is chosen from view-local coordinates, while the deltas use raw ones.
                dragDirection = getDirection(v, event.x.toInt(), event.y.toInt())
            }
            MotionEvent.ACTION_UP -> {
                //获取点击坐标
                val x = event.x.toInt()
                val y = event.y.toInt()

                // btnRegion is null until drawButton runs with btnEnable set, and a null region
                // falls through to the else branch.
                if (btnRegion?.contains(x, y) == true) {
                    buttonListener?.invoke(this)
                } else {
                    // The geometry is reported once per gesture on release, not on each move.
                    attach2View()
                }
            }
        }

        delDrag(v, event, event.action)
        invalidate()
        return true
    }

    /**
     * Reports left + offset and right - offset, which are the frame-line x positions in parent
     * coordinates, plus top - topOffset and bottom + bottomOffset. For example, top 100 with
     * topOffset 10 reports 90.
     */
    fun attach2View() {
        moveListener?.invoke(
                this,
                left + offset.toFloat(),
                top - topOffset.toFloat(),
                right - offset.toFloat(),
                bottom + bottomOffset.toFloat()
        )
    }

    /**
     * Only attributes actually present are visited, so unset ones keep the property initializer
     * values. The getX defaults are fallbacks for unreadable values. The typed array is recycled
     * at the end.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.DragScaleView
        )
        val n = array.indexCount
        for (i in 0 until n) {
            when (val index = array.getIndex(i)) {
                R.styleable.DragScaleView_dsv_center_enable -> {
                    centerDragEnable = array.getBoolean(index, true)
                }
                R.styleable.DragScaleView_dsv_left_enable -> {
                    leftDragEnable = array.getBoolean(index, true)
                }
                R.styleable.DragScaleView_dsv_right_enable -> {
                    rightDragEnable = array.getBoolean(index, true)
                }
                R.styleable.DragScaleView_dsv_top_enable -> {
                    topDragEnable = array.getBoolean(index, true)
                }
                R.styleable.DragScaleView_dsv_bottom_enable -> {
                    bottomDragEnable = array.getBoolean(index, true)
                }
                R.styleable.DragScaleView_dsv_line_color -> {
                    lineColor = array.getColor(index, toColor(R.color.color_W1))
                }
                R.styleable.DragScaleView_dsv_bg_color -> {
                    bgColor = array.getColor(index, toColor(R.color.transparent))
                }
                R.styleable.DragScaleView_dsv_handle_left -> {
                    handleLeftBitmap = transBitmap(array.getDrawable(index))
                }
                R.styleable.DragScaleView_dsv_handle_right -> {
                    handleRightBitmap = transBitmap(array.getDrawable(index))
                }
                R.styleable.DragScaleView_dsv_btn_enable -> {
                    btnEnable = array.getBoolean(index, false)
                }
                R.styleable.DragScaleView_dsv_btn_txt -> {
                    btnTxt = array.getString(index) ?: "关闭"
                }
                R.styleable.DragScaleView_dsv_btn_txt_color -> {
                    btnTxtColor = array.getColor(index, toColor(R.color.color_W1))
                }
                R.styleable.DragScaleView_dsv_btn_txt_size -> {
                    btnTxtSize = array.getDimensionPixelSize(index, ScreenUtils.sp2px(10f)).toFloat()
                }
                R.styleable.DragScaleView_dsv_btn_padding -> {
                    btnTxtPadding = array.getDimensionPixelOffset(index, ScreenUtils.dp2px(10f))
                }
                R.styleable.DragScaleView_dsv_btn_bg_color -> {
                    btnBgColor = array.getColor(index, toColor(R.color.color_Black))
                }
                R.styleable.DragScaleView_dsv_top_offset -> {
                    topOffset = array.getDimensionPixelOffset(index, ScreenUtils.sp2px(10f))
                }
                R.styleable.DragScaleView_dsv_bottom_offset -> {
                    bottomOffset = array.getDimensionPixelOffset(index, ScreenUtils.sp2px(10f))
                }
                else -> {
                }
            }
        }

        array.recycle()
    }

    /**
     * The handle bitmap must already be loaded when this runs, or offset stays 0.
     */
    private fun initScreenWH() {
        maxHeight = resources.displayMetrics.heightPixels - StatusBarStyleUtils.getStatusBarHeight(context)
        maxWidth = resources.displayMetrics.widthPixels

        handleLeftBitmap?.let {
            offset = it.width / 2
        }
    }

    /**
     * If the text plus padding is wider than the frame, the text size is scaled down to fit. For
     * example, with width 100 and offset 10 the room is 80; text 70 plus padding 2×10 gives 90, so
     * scaleX is about 0.89 and the button spans from 10 to 90.
     */
    private fun drawButton(canvas: Canvas) {
        if (btnEnable) {
            //绘制关闭按钮
            //按钮面板前景
            textPaint.color = btnTxtColor
            textPaint.textSize = btnTxtSize

            //按钮面板背景
            val btnRectPaint = Paint()
            btnRectPaint.color = btnBgColor
            btnRectPaint.style = Paint.Style.FILL

            val textWidth = textPaint.measureText(btnTxt)
            // fontMetrics.top is negative, so this sum is usually negative. Subtracting it further
            // down adds the text height to the button's bottom.
            val textHeight =
                    textPaint.fontMetrics.bottom + textPaint.fontMetrics.top

            val left = width - offset - textWidth - (btnTxtPadding * 2)
            val right = width - offset
            val scaleX = (width - offset - offset) / (right - left)
            // Capped at 1, so the text only ever shrinks and never grows.
            val hint = if (scaleX > 1) {
                1f
            } else {
                scaleX
            }
            textPaint.textSize *= hint
            // The button is right-aligned to the right frame line and hangs from topOffset.
            val btnRect = RectF(
                    width - (right - left) * hint - offset,
                    topOffset.toFloat(),
                    right.toFloat(),
                    (topOffset - textHeight + (btnTxtPadding * 2))
            )
            // Stored in view-local coordinates, matching event.x/y in onTouch.
            btnRegion = Region(
                btnRect.left.toInt(), btnRect.top.toInt(),
                btnRect.right.toInt(), btnRect.bottom.toInt()
            )
            canvas.drawRect(btnRect, btnRectPaint)

            // x is the scaled padding from the button's left. The baseline is half the button's
            // bottom, lowered by half the scaled text height.
            canvas.drawText(
                    btnTxt,
                    btnRect.left + (btnTxtPadding * hint),
                    (btnRect.bottom / 2) - (hint * textHeight / 2),
                    textPaint
            )
        }
    }

    /**
     * Both handles are drawn only when a left bitmap exists. Each is centered vertically in the
     * inset area: height 200, bitmap 40 and offsets 10/10 give y = (160 - 20) / 2 + 10 = 80.
     */
    private fun drawHandle(canvas: Canvas) {
        handleLeftBitmap?.let {
            val tmpHeight = height - it.height
            canvas.drawBitmap(
                it, 0f, (tmpHeight - topOffset - bottomOffset) / 2f + topOffset, null
            )
            // With offset equal to half the left bitmap's width, x = width - 2*offset puts the
            // right handle's centre on the right frame line. The right handle is drawn only when
            // handleRightBitmap is set.
            handleRightBitmap?.let { rightBitmap ->
                canvas.drawBitmap(
                    rightBitmap, (width - offset * 2).toFloat(),
                    (tmpHeight - topOffset - bottomOffset) / 2f + topOffset, null
                )
            }
        }
    }

    /**
     * The 4px stroke is centered on the inset rectangle, so it shares its edges with the
     * background fill.
     */
    private fun drawLine(canvas: Canvas) {
        linePaint.color = lineColor
        linePaint.strokeWidth = 4f
        linePaint.style = Paint.Style.STROKE
        canvas.drawRect(
            offset.toFloat(),
            topOffset.toFloat(),
            (width - offset).toFloat(),
            (height - bottomOffset).toFloat(),
            linePaint
        )
    }

    private fun drawBackground(canvas: Canvas) {
        bgPaint.color = bgColor
        bgPaint.style = Paint.Style.FILL
        canvas.drawRect(
            offset.toFloat(),
            topOffset.toFloat(),
            (width - offset).toFloat(),
            (height - bottomOffset).toFloat(),
            bgPaint
        )
    }

    /**
     * lastX/lastY are updated after every move, so each delta covers only the step since the
     * previous event. For edge drags the ori fields build up over the whole gesture and a single
     * layout applies them.
     */
    private fun delDrag(v: View, event: MotionEvent, action: Int) {
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                //计算手指移动了多少
                val offsetX = event.rawX.toInt() - lastX
                val offsetY = event.rawY.toInt() - lastY

                //判断方向
                when (dragDirection) {
                    LEFT -> {
                        left(v, offsetX)
                    }
                    RIGHT -> {
                        right(v, offsetX)
                    }
                    BOTTOM -> {
                        bottom(v, offsetY)
                    }
                    TOP -> {
                        top(v, offsetY)
                    }
                    CENTER -> {
                        center(v, offsetX, offsetY)
                    }
                    // Corners simply combine the two edge helpers, each gated and clamped on its
                    // own.
                    LEFT_BOTTOM -> {
                        left(v, offsetX)
                        bottom(v, offsetY)
                    }
                    LEFT_TOP -> {
                        left(v, offsetX)
                        top(v, offsetY)
                    }
                    RIGHT_BOTTOM -> {
                        right(v, offsetX)
                        bottom(v, offsetY)
                    }
                    RIGHT_TOP -> {
                        right(v, offsetX)
                        top(v, offsetY)
                    }
                }
                //拖拽边线时按计算出的边界重新布局，整体移动已在center中布局
                if (dragDirection != CENTER) {
                    v.layout(oriLeft, oriTop, oriRight, oriBottom)
                }
                //记录最后一次的位置
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // Clearing the direction keeps a stray later MOVE from matching a drag zone.
                dragDirection = 0
            }
        }
    }

    /**
     * 移动，上下左右都移动
     *
     * @param v       移动对象
     * @param offsetX X偏移值
     * @param offsetY Y偏移值
     */
    private fun center(v: View, offsetX: Int, offsetY: Int) {
        // The clamps keep the frame lines on screen. With offset 12, left cannot go below -12, so
        // the left line stays at x ≥ 0; the right side mirrors this with maxWidth. The size is
        // kept while clamping.
        if (centerDragEnable) {
            var left = v.left
            var right = v.right
            var top = v.top
            var bottom = v.bottom
            //左右都拖拽才可以移动
            if (leftDragEnable && rightDragEnable) {
                left += offsetX
                right += offsetX
                if (left < -offset) {
                    left = -offset
                    right = left + v.width
                }
                if (right > maxWidth + offset) {
                    right = maxWidth + offset
                    left = right - v.width
                }
            }
            if (topDragEnable && bottomDragEnable) {
                top += offsetY
                bottom += offsetY
                if (top < -topOffset) {
                    top = -topOffset
                    bottom = top + v.height
                }
                if (bottom > maxHeight + bottomOffset) {
                    bottom = maxHeight + bottomOffset
                    top = bottom - v.height
                }
            }
            v.layout(left, top, right, bottom)
        }
    }

    /**
     * 移动上边线
     *
     * @param v       移动对象
     * @param offsetY Y偏移值
     */
    private fun top(v: View, offsetY: Int) {
        // Keeps top at or above -topOffset, and keeps the inner height of at least minWidth. For
        // example, oriBottom 300, offsets 10/10 and minWidth 20 cap oriTop at 260.
        if (topDragEnable) {
            oriTop += offsetY
            if (oriTop < -topOffset) {
                oriTop = -topOffset
            }
            if (oriBottom - oriTop - topOffset - bottomOffset < minWidth) {
                oriTop = oriBottom - topOffset - bottomOffset - minWidth
            }
        }
    }

    /**
     * 移动下边线
     *
     * @param v       移动对象
     * @param offsetY Y偏移值
     */
    private fun bottom(v: View, offsetY: Int) {
        // Mirrors top(): bottom is capped at maxHeight + bottomOffset and held at least the
        // offsets plus minWidth below oriTop.
        if (bottomDragEnable) {
            oriBottom += offsetY
            if (oriBottom > maxHeight + bottomOffset) {
                oriBottom = maxHeight + bottomOffset
            }
            if (oriBottom - oriTop - topOffset - bottomOffset < minWidth) {
                oriBottom = oriTop + topOffset + bottomOffset + minWidth
            }
        }
    }

    /**
     * 移动右边线
     *
     * @param v       移动对象
     * @param offsetX X偏移值
     */
    private fun right(v: View, offsetX: Int) {
        // Caps right at maxWidth + offset and keeps the inner width of at least minWidth. For
        // example, oriLeft 50 with offset 12 forces oriRight to at least 94.
        if (rightDragEnable) {
            oriRight += offsetX
            if (oriRight > maxWidth + offset) {
                oriRight = maxWidth + offset
            }
            if (oriRight - oriLeft - offset * 2 < minWidth) {
                oriRight = oriLeft + offset * 2 + minWidth
            }
        }
    }

    /**
     * 移动左边线
     *
     * @param v       移动对象
     * @param offsetX X偏移值
     */
    private fun left(v: View, offsetX: Int) {
        // Mirrors right(): left is floored at -offset and held at least 2×offset plus minWidth
        // left of oriRight.
        if (leftDragEnable) {
            oriLeft += offsetX
            if (oriLeft < -offset) {
                oriLeft = -offset
            }
            if (oriRight - oriLeft - offset * 2 < minWidth) {
                oriLeft = oriRight - offset * 2 - minWidth
            }
        }
    }

    /**
     * 根据触摸位置确定移动的方向
     *
     * @param v 移动的View
     * @param x 坐标X
     * @param y 坐标Y
     * @return 方向常量：LEFT_TOP、RIGHT_TOP、LEFT_BOTTOM、RIGHT_BOTTOM、LEFT、TOP、RIGHT、BOTTOM，其余为CENTER
     */
    private fun getDirection(v: View, x: Int, y: Int): Int {
        // Works in view-local coordinates. right - left - x is the distance to the right edge
        // (width 300, x 270 gives 30, inside the 40px band). Corners are tested first, so a point
        // near two edges counts as a corner.
        val left = v.left
        val right = v.right
        val bottom = v.bottom
        val top = v.top

        //左上角
        if (x < touchArea && y < touchArea) {
            return LEFT_TOP
        }
        //右上角
        if (y < touchArea && right - left - x < touchArea) {
            return RIGHT_TOP
        }
        //左下角
        if (x < touchArea && bottom - top - y < touchArea) {
            return LEFT_BOTTOM
        }
        //右下角
        return if (right - left - x < touchArea && bottom - top - y < touchArea) {
            RIGHT_BOTTOM
        } else if (x < touchArea) {
            //左边线
            LEFT
        } else if (y < touchArea) {
            //上边线
            TOP
        } else if (right - left - x < touchArea) {
            //右边线
            RIGHT
        } else if (bottom - top - y < touchArea) {
            //下边线
            BOTTOM
        } else {
            CENTER
        }
    }

    /**
     * Any other drawable type, such as a vector or shape, yields null, so that handle is not
     * drawn.
     */
    private fun transBitmap(drawable: Drawable?): Bitmap? {
        return if (drawable is BitmapDrawable) drawable.bitmap else null
    }

    /**
     * Seeds the ori fields from the current bounds and runs the same helper as a touch drag, so
     * the enable flag and clamps apply here too. Null does nothing.
     */
    fun leftMove(offsetX: Int?) {
        offsetX?.let {
            oriRight = right
            oriLeft = left
            left(this, offsetX)
            layout(this.oriLeft, top, right, bottom)
            invalidate()
        }
    }

    /**
     * toX is a frame-line position, so the view's left becomes toX - offset (100 with offset 12
     * gives 88). There is no clamping or enable check, and no layout happens when the line is
     * already there.
     */
    fun leftMoveTo(toX: Int?) {
        toX?.let {
            val x = left + offset
            if (toX != x) {
                layout(toX - offset, top, right, bottom)
                invalidate()
            }
        }
    }

    /**
     * Same pattern as leftMove, using top() for clamping.
     */
    fun topMove(offsetY: Int?) {
        offsetY?.let {
            oriTop = top
            oriBottom = bottom
            top(this, offsetY)
            layout(left, this.oriTop, right, bottom)
            invalidate()
        }
    }

    /**
     * Sets top directly to fX + topOffset, with no clamping or enable check.
     */
    fun topMoveTo(fX: Int?) {
        fX?.let {
            val x = top - topOffset
            if (fX != x) {
                layout(left, fX + topOffset, right, bottom)
                invalidate()
            }
        }
    }

    /**
     * Same pattern as leftMove, using right() for clamping.
     */
    fun rightMove(offsetX: Int?) {
        offsetX?.let {
            oriRight = right
            oriLeft = left
            right(this, offsetX)
            layout(left, top, this.oriRight, bottom)
            invalidate()
        }
    }

    /**
     * The frame-line position fX maps to a view right of fX + offset, with no clamping.
     */
    fun rightMoveTo(fX: Int?) {
        fX?.let {
            val x = right - offset
            if (fX != x) {
                layout(left, top, fX + offset, bottom)
                invalidate()
            }
        }
    }

    /**
     * Same pattern as leftMove, using bottom() for clamping.
     */
    fun bottomMove(offsetY: Int?) {
        offsetY?.let {
            oriTop = top
            oriBottom = bottom
            bottom(this, offsetY)
            layout(left, top, right, this.oriBottom)
            invalidate()
        }
    }

    /**
     * Sets bottom directly to fY - bottomOffset, with no clamping.
     */
    fun bottomMoveTo(fY: Int?) {
        fY?.let {
            val x = bottom + bottomOffset
            if (fY != x) {
                layout(left, top, right, fY - bottomOffset)
                invalidate()
            }
        }
    }

    /**
     * Returns the view's own left bound, which includes offset, not the frame-line position.
     */
    fun leftX(): Int {
        return left
    }

    fun rightX(): Int {
        return right
    }

    /**
     * The direction codes need only be distinct and nonzero, because 0 marks no drag.
     */
    companion object {
        private const val LEFT = 22
        private const val TOP = 21
        private const val RIGHT = 24
        private const val BOTTOM = 23
        private const val LEFT_TOP = 17
        private const val RIGHT_TOP = 18
        private const val LEFT_BOTTOM = 19
        private const val RIGHT_BOTTOM = 20
        private const val CENTER = 25
    }
}
