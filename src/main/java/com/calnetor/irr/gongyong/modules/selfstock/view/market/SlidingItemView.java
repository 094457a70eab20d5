/*
 * A header row that inflates its own layout of five text views and fills them from XML attributes
 * when it is built. Afterwards each text can be replaced through its setter. updateDataColor
 * colours only the three price-change texts.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;

/**
 * 描述：滑动拖拽控件的上半部分标题view
 */
public class SlidingItemView extends RelativeLayout {

	/**
	 * These are colour resource ids, not colour values, and they are meant to be passed to
	 * updateDataColor.
	 */
	public final static int RED_COLOR = R.color.color_R1;
	public final static int GREEN_COLOR = R.color.color_G2;
	public final static int DEFAULT_COLOR = R.color.color_H10;
	public final static int BLACK_COLOR = R.color.color_Black;

	private TextView mTvTitle;
	private TextView mTvClosePrice;
	private TextView mTvChange;
	private TextView mTvChangePac;
	private TextView mTvTotalValue;

	public SlidingItemView(Context context) {
		this(context, null, 0);
	}

	public SlidingItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The other constructors all pass through here. init has to run before the attributes are
	 * read, because it is what finds the text views. An attribute left out of the XML yields null,
	 * and TextView shows null as empty text.
	 */
	public SlidingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.SlidingItemView);
		String title = typedArray.getString(R.styleable.SlidingItemView_itemTitle);
		// The attribute names do not match the fields: itemTotal fills the close price, itemAdd
		// fills the change percentage and itemPrice fills the total value.
		String closePrice = typedArray.getString(R.styleable.SlidingItemView_itemTotal);
		String change = typedArray.getString(R.styleable.SlidingItemView_itemChange);
		String changePac = typedArray.getString(R.styleable.SlidingItemView_itemAdd);
		String totalValue = typedArray.getString(R.styleable.SlidingItemView_itemPrice);

		// The typed array must not be read after it is recycled, so every value is taken out
		// first.
		typedArray.recycle();

		mTvTitle.setText(title);
		mTvClosePrice.setText(closePrice);
		mTvChange.setText(change);
		mTvChangePac.setText(changePac);
		mTvTotalValue.setText(totalValue);
	}

	private void init(Context context) {
		// Passing this as the root attaches the inflated children directly to this RelativeLayout.
		View.inflate(context, R.layout.item_title_view,this);
		mTvTitle = (TextView) findViewById(R.id.tv_stock_title);
		mTvClosePrice = (TextView) findViewById(R.id.tv_closeprice);
		mTvChange = (TextView) findViewById(R.id.tv_change);
		mTvChangePac = (TextView) findViewById(R.id.tv_changepac);
		mTvTotalValue = (TextView) findViewById(R.id.tv_totalvalue);
	}

	public void setTvTitle(String title) {
		mTvTitle.setText(title);
	}

	public void setTvClosePrice(String closePrice) {
		mTvClosePrice.setText(closePrice);
	}

	public void setTvChange(String change) {
		mTvChange.setText(change);
	}

	public void setTvChangePac(String changePac) {
		mTvChangePac.setText(changePac);
	}

	public void setTvTotalValue(String totalValue) {
		mTvTotalValue.setText(totalValue);
	}

	/**
	 * rId is a colour resource such as RED_COLOR and is resolved through the application's
	 * resources. The title and the total value keep their existing colour.
	 */
	public void updateDataColor(int rId) {
		mTvClosePrice.setTextColor(BaseApp.getInstance().getResources().getColor(rId));
		mTvChange.setTextColor(BaseApp.getInstance().getResources().getColor(rId));
		mTvChangePac.setTextColor(BaseApp.getInstance().getResources().getColor(rId));
	}

}
