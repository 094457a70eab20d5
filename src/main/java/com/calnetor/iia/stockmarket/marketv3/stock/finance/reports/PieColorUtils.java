/*
 * Returns a colour resource for an item index: indices 0 to 6 map to seven different colours. Any
 * other index, including a negative one, falls back to color_B14, the colour used for index 0.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import androidx.annotation.ColorRes;

import com.calnetor.iia.stockmarket.R;

public class PieColorUtils {
	@ColorRes
	public static int getColor(int position) {
		int color = R.color.color_B14;
		switch (position) {
			case 0:
				color = R.color.color_B14;
				break;
			case 1:
				color = R.color.color_B13;
				break;
			case 2:
				color = R.color.color_B10;
				break;
			case 3:
				color = R.color.color_B9;
				break;
			case 4:
				color = R.color.color_G2;
				break;
			case 5:
				color = R.color.color_Y3;
				break;
			case 6:
				color = R.color.color_R2;
				break;
			default:
				break;
		}
		return color;
	}

}
