/*
 * A settings row made of an icon, a label and a SwitchCompat, inflated from its own layout and
 * filled from XML attributes in the constructor. The switchTag attribute is stored as the switch's
 * tag. A single OnCheckedChangeListener shared by several rows can read that tag from the
 * buttonView it receives to tell the rows apart.
 */
package com.calnetor.irr.gongyong.modules.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;

public class SettingSwitchItemView extends RelativeLayout {

    private ImageView mItemIcon;
    private TextView mItemText;
    private SwitchCompat mSwitch;
    public SettingSwitchItemView(Context context) {
        this(context,null);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchItemView);
        Drawable iconDrawable = a.getDrawable(R.styleable.SettingSwitchItemView_itemIconRemind);
        String itemText = a.getString(R.styleable.SettingSwitchItemView_itemTextRemind);
        String switchTag = a.getString(R.styleable.SettingSwitchItemView_switchTag);
        // The switch starts off unless defaultSwitch is true.
        boolean checkSwitch = a.getBoolean(R.styleable.SettingSwitchItemView_defaultSwitch, false);
        a.recycle();

        if (iconDrawable != null) {
            mItemIcon.setImageDrawable(iconDrawable);
        }

        if (itemText != null) {
            mItemText.setText(itemText);
        }

        // Runs before any listener can be attached, so the initial state never fires a
        // checked-change callback.
        mSwitch.setChecked(checkSwitch);

        // With no switchTag attribute, the tag stays null.
        if (switchTag != null){
            mSwitch.setTag(switchTag);
        }
    }

    private void initView(){
        inflate(getContext(), R.layout.item_setting_switch_layout,this);
        mItemIcon = (ImageView) findViewById(R.id.iv_item_icon);
        mItemText = (TextView) findViewById(R.id.tv_item_text);
        mSwitch = (SwitchCompat)findViewById(R.id.switch_changePac);
    }

    /**
     * The listener receives the SwitchCompat itself, whose tag holds the row's switchTag.
     */
    public void setSwitchChange(CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        mSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * If a listener is attached and the state actually changes, setChecked fires it just like a
     * user tap.
     */
    public void setSwitchChecked(boolean isChecked){
        mSwitch.setChecked(isChecked);
    }

}
