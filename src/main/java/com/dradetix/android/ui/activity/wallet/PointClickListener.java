/*
 * Handles a tap on a recharge package cell. It marks the tapped bean selected and clears the flag
 * on the item at the adapter's recorded selectedPosition. It then redraws the grid and writes the
 * package's points and formatted price into the activity's summary views.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;

import com.dradetix.android.entity.wallet.RechargeItemBean;
import com.dradetix.android.helper.AmountFormatter;

class PointClickListener
		implements View.OnClickListener {
	final PointAdapter adapter;
	final RechargeItemBean bean;


	PointClickListener(
			PointAdapter adapter,
			RechargeItemBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// Tapping the already selected cell does nothing.
		if(!bean.isSelected()) {
			bean.setSelected(true);
			adapter.notifyDataSetChanged();
			// selectedPosition still holds the previous choice here, because convert updates it
			// only when rows rebind.
			adapter.getDatas().get(adapter.selectedPosition).setSelected(false);
			adapter.notifyDataSetChanged();
			adapter.activity.tvPoint.setText(bean.getIntegral());
			adapter.activity.tvMoney.setText("￥ " + AmountFormatter.format(bean.getCny(), 2));
		}
	}
}
