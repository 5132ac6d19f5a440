/*
 * Bottom-anchored dialog built from dialog_bottom_action. setupData fills the ll_actions container
 * with one inflated item_bottom_action TextView per item, labelled with String.valueOf. A tap on a
 * row closes the dialog and then passes that row's position and item to the listener. The cancel
 * view only closes the dialog.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.app.BaseDialog;

import java.util.List;

/**
 * A column of actions at the bottom, one per item, and a cancel button. A tap closes the dialog
 * and reports the item.
 */
public class BottomActionDialog<T> extends BaseDialog {

    public BottomActionDialog(Activity context) {
        super(context, R.layout.dialog_bottom_action, true);
        setGravity(Gravity.BOTTOM);
        getView(R.id.tv_action_cancel).setOnClickListener(v -> dismissDialog());
    }

    public void setupData(List<T> items, OnItemClickListener<T> listener) {
        ViewGroup container = (ViewGroup) getView(R.id.ll_actions);
        // Removes the rows of an earlier call, so a second setupData replaces the list instead of
        // adding to it.
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Copied into finals so that each click lambda keeps its own index and item.
            final int position = i;
            final T item = items.get(i);
            TextView tvAction = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_bottom_action, container, false);
            // A null item shows as "null"; any other item shows its toString.
            tvAction.setText(String.valueOf(item));
            tvAction.setOnClickListener(v -> {
                dismissDialog();
                listener.onItemClick(position, item);
            });
            container.addView(tvAction);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
