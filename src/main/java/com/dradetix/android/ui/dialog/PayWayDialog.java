package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.helper.ImageLoader;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet picker for a payment method. The caller's PayWay list is shown as rows, and the
 * choice is held in two places: each PayWay's selected flag and selectedIndex. Binding a selected
 * row copies its position into selectedIndex. A tap clears the old flag, sets the new one and
 * rebinds. Confirm passes items.get(selectedIndex) to the listener. The static factories build
 * fresh preset lists.
 */
public class PayWayDialog extends BaseDialog {

    /**
     * Starts at 0, so if no PayWay is flagged, confirm reports the first item; getAlipayOnlyWays
     * gives such a list, and confirm returns its single entry.
     */
    private int selectedIndex = 0;



    public PayWayDialog(Activity context, final List<PayWay> items, boolean canceledOnTouchOutside, final PayWaySelectListener listener) {
        super(context, R.layout.dialog_choose_pay_way, canceledOnTouchOutside);
        setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recyclerView);
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null){
                    // With a null listener this block is skipped, so confirm neither reports nor
                    // closes the dialog.
                    listener.onPayWaySelected(items.get(selectedIndex));
                    dismissDialog();
                }
            }
        });
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // More than five methods limits the list to half the screen height; fewer wrap their
        // content.
        params.height = items.size() > 5 ? DensityUtil.getScreenHeight(mContext) / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(params);
        final CommonAdapter adapter = new CommonAdapter<PayWay>(context, R.layout.item_pay_way, items) {
            @Override
            protected void convert(ViewHolder holder, PayWay item, int position) {
                ImageView ivChoose =holder.getView(R.id.iv_choose);
                holder.setText(R.id.tv_name, item.getName());
                ImageLoader.loadIcon(holder.getView(R.id.iv_icon), item.getIconRes());
                ivChoose.setSelected(item.isSelected());
                // selectedIndex follows whichever flagged row was bound last, so the flags in the
                // passed list decide the starting choice.
                if(item.isSelected()){
                    selectedIndex = position;
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PayWay item = items.get(position);
                // Tapping the method that is already selected is ignored.
                if(item.isSelected()){
                    return;
                }
                if(selectedIndex >= 0){
                    // The flags are changed on the caller's own list objects, so reusing that list
                    // in a later dialog keeps the last choice.
                    items.get(selectedIndex).setSelected(false);
                }
                item.setSelected(true);
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


    }

    public void setDialogTitle(String title){
        // An empty or null title keeps the layout's default title.
        if(!TextUtils.isEmpty(title)){
            TextView tvTitle = (TextView) getView(R.id.tv_title);
            tvTitle.setText(title);
        }
    }



    public interface PayWaySelectListener{
        void onPayWaySelected(PayWay item);
    }

    /**
     * Payment option: a display name, a value key, an icon resource and a mutable selected flag
     * that the dialog uses as selection state.
     */
    public static class PayWay {
        private String name;
        private String value;
        private int iconRes;
        private boolean selected = false;

        public PayWay(String name, String value, int iconRes, boolean selected) {
            this.name = name;
            this.value = value;
            this.iconRes = iconRes;
            this.selected = selected;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Each factory builds a new list, so flag changes in one dialog do not reach lists from
         * later calls; this one and the next preselect balance.
         */
        public static List<PayWay> getPointPayWays(){
            List<PayWay> ways = new ArrayList<>();
            ways.add(new PayWay("余额", "balance", R.mipmap.ic_pay_balance, true));
            ways.add(new PayWay("积分", "point", R.mipmap.ic_pay_point,  false));
            return ways;
        }

        public static List<PayWay> getBalanceAlipayWays(){
            List<PayWay> ways = new ArrayList<>();
            ways.add(new PayWay("余额", "balance", R.mipmap.ic_pay_balance, true));
            ways.add(new PayWay("支付宝", "alipay", R.mipmap.ic_pay_alipay,  false));
            return ways;
        }

        /**
         * The only entry is not preselected, so the choice relies on selectedIndex starting at 0.
         */
        public static List<PayWay> getAlipayOnlyWays(){
            List<PayWay> ways = new ArrayList<>();
            ways.add(new PayWay("支付宝", "alipay", R.mipmap.ic_pay_alipay,  false));
            return ways;
        }
    }
}
