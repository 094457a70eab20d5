/*
 * Binds a list cell that shows the CellBean title in a single header TextView. A null bean leaves
 * the previous text in place.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.stockmarket.R2;

public class HeaderHolder extends BaseHolder<CellBean> {

	@BindView(R2.id.tv_header)
	TextView mTvHeader;

	public HeaderHolder(Context context, View view) {
		super(context, view);
		ButterKnife.bind(this, view);
	}

	@Override
	protected void setContent(Context context, CellBean bean) {
		if (bean != null) {
			mTvHeader.setText(bean.getTitle());
		}
	}
}
