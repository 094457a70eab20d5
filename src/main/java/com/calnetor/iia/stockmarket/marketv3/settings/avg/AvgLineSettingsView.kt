/*
 * A settings row that picks a whole-number period with a seek bar and a text field kept in step,
 * plus an on/off switch. The constructor reads the default progress, maximum and switch state from
 * XML attributes, then initView wires the widgets. Seek bar moves rewrite the text, and text edits
 * are clamped and written back to the seek bar. A write only causes another callback when the
 * value actually changes, so the two converge instead of looping. currentProgress and isChecked
 * hold the shared state that callers read, and reset restores the XML defaults.
 */
package com.calnetor.iia.stockmarket.marketv3.settings.avg

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.stockmarket.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatEditText
import skin.support.widget.SkinCompatSeekBar
import skin.support.widget.SkinCompatSupportable

class AvgLineSettingsView(context: Context, attrs: AttributeSet) :
        FrameLayout(context, attrs), SkinCompatSupportable {

    private val etInput: SkinCompatEditText
    private val seekBar: SkinCompatSeekBar
    private val switchBtn: SwitchButton
    /**
     * Read from alsv_progress, defaulting to 5, and reused by reset.
     */
    private val DEFAULT_PROGRESS: Int
    private var maxProgress: Int
    /**
     * Read from alsv_checked, defaulting to true, so the switch starts on unless the layout says
     * otherwise; reset restores this value.
     */
    private val DEFAULT_SWITCH_OFF: Boolean

    private var currentProgress: Int = 0
    private var isChecked: Boolean = false

    init {
        SkinCompatManager.addSkinView(context, this)
        LayoutInflater.from(context).inflate(R.layout.stockmarket_avg_line_settings_item_layout, this)
        etInput = findViewById(R.id.etInput)
        seekBar = findViewById(R.id.seekBar)
        switchBtn = findViewById(R.id.switchBtn)

        // All attributes are read before initView runs, because initView uses maxProgress and
        // currentProgress; the typed array is recycled once reading is done.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvgLineSettingsView)
        DEFAULT_PROGRESS = typedArray.getInt(R.styleable.AvgLineSettingsView_alsv_progress, 5)
        currentProgress = DEFAULT_PROGRESS
        maxProgress = typedArray.getInt(R.styleable.AvgLineSettingsView_alsv_max, 250)
        DEFAULT_SWITCH_OFF = typedArray.getBoolean(R.styleable.AvgLineSettingsView_alsv_checked, true)
        isChecked = DEFAULT_SWITCH_OFF
        typedArray.recycle()

        initView()
    }

    private fun initView() {
        // The maximum is set before the progress so a larger default is not cut off: with a
        // default of 150, setting progress first against SeekBar's initial max of 100 would leave
        // it at 100.
        seekBar.max = maxProgress
        seekBar.progress = currentProgress
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Dragging to 0 shows 1. The text watcher then sets the seek bar to 1, so the bar
                // snaps off 0.
                currentProgress = if (progress != 0) progress else 1
                etInput.setText(currentProgress.toString())
                // Keeps the cursor at the end after the programmatic text change.
                etInput.setSelection(currentProgress.toString().length)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reports the finished drag to both analytics trackers.
                ViewClickHookAop.trackViewOnClick(seekBar)
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
        // Set before the text watcher is attached, so the initial value is neither clamped nor
        // toasted.
        etInput.setText(currentProgress.toString())

        if(Build.VERSION.SDK_INT >= 23) {
            // Returns false so that no insertion action menu is shown
            etInput.customInsertionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                }
            }
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text outside 1..250 is clamped and a toast is shown. For example, 300 becomes
                // 250, and 0 or -3 becomes 1. Non-numeric text becomes 1; empty text is left
                // alone. These bounds are fixed and independent of maxProgress.
                val value = s?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        val i = it.toString().toInt()
                        if(i in 1..250) {
                            i
                        }else{
                            Toast.makeText(etInput.context,"数值区间1~250", Toast.LENGTH_SHORT).show()
                            if(i > 250) 250 else 1
                        }
                    }catch (e: Exception) {
                        Toast.makeText(etInput.context,"数值区间1~250", Toast.LENGTH_SHORT).show()
                        1
                    }
                }
                // Empty text leaves currentProgress unchanged. A changed value moves the seek bar,
                // whose callback rewrites the text. With max 100, typing 200 sets the bar to 100
                // and the field then shows 100.
                value?.let {
                    currentProgress = it
                    seekBar.progress = currentProgress
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // The listener mirrors every switch change into isChecked, which isChecked() returns.
        switchBtn.setChecked(this.isChecked)
        switchBtn.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
        }
    }

    override fun applySkin() {
    }

    fun reset() {
        // setText goes through the text watcher, which also moves the seek bar; the explicit seek
        // bar write follows.
        etInput.setText(DEFAULT_PROGRESS.toString())
        etInput.setSelection(DEFAULT_PROGRESS.toString().length)
        seekBar.progress = DEFAULT_PROGRESS
        switchBtn.setChecked(DEFAULT_SWITCH_OFF)
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        // Updates the field directly as well as the switch, so the stored state is correct even
        // before the switch's listener runs.
        switchBtn.setChecked(isChecked)
    }

    fun isChecked(): Boolean {
        return isChecked
    }

    fun setMax(max: Int) {
        // currentProgress is not re-checked against the new maximum here.
        maxProgress = max
        seekBar.max = max
    }

    fun getMax(): Int {
        return maxProgress
    }

    fun setProgress(progress: Int) {
        // No range check happens here; the text watcher does it. setProgress(300) with max 250
        // goes through the seek bar at 250, then the text "300" is clamped back to 250 with a
        // toast.
        currentProgress = progress
        seekBar.progress = progress
        etInput.setText(currentProgress.toString())
        etInput.setSelection(currentProgress.toString().length)
    }

    fun getProgress(): Int {
        // Returns whichever value the seek bar or text field last wrote.
        return currentProgress
    }
}
