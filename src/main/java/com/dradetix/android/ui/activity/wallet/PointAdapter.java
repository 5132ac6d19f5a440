/*
 * Binds recharge packages into the grid of RechargePointActivity. Each cell shows the points and a
 * formatted yuan price. The bean's selected flag is copied onto the container's selected state.
 * When a selected row binds, its position and raw price are recorded for PointClickListener and
 * the confirm button.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.Context;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.dradetix.android.entity.wallet.RechargeItemBean;
import com.dradetix.android.helper.AmountFormatter;
import com.rallalia.searanch.R;

import java.util.List;

class PointAdapter
		extends CommonAdapter<RechargeItemBean> {
	/**
	 * This is set only while convert binds a selected row. PointClickListener reads it to find the
	 * item to deselect.
	 */
	int selectedPosition;

	final RechargePointActivity activity;

	PointAdapter(
			RechargePointActivity activity,
			Context context,
			int layoutId,
			List<RechargeItemBean> datas) {
		super(context, layoutId, datas);
		this.activity = activity;
	}

	@Override
	protected void convert(ViewHolder holder, RechargeItemBean entity, int position) {
		LinearLayout rootLayout = holder.getView(R.id.ll_container);

		//设置标题
		holder.setText(R.id.tv_number, entity.getIntegral() + "积分");
		//设置hint
		holder.setText(R.id.tv_tip, "￥ " + AmountFormatter
						.format(Double.parseDouble(entity.getCny()), 2));

		if(entity.isSelected()) {
			rootLayout.setSelected(true);
			selectedPosition = position;
			// The raw cny string becomes tvMoney's tag, which RechargePointActivity parses as the
			// price on confirm.
			activity.tvMoney.setTag(entity.getCny());
		} else {
			rootLayout.setSelected(false);
		}

		//设置点击事件
		rootLayout.setOnClickListener(new PointClickListener(this, entity));
	}

}
