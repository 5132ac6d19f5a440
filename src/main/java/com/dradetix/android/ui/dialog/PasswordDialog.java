/*
 * Shows a bottom sheet that takes a six-digit code from an on-screen number pad and passes it as a
 * string to a PasswordInputListener. Six dot views show progress, and each dot's tag holds the
 * digit typed into that slot, so the dots are the only store of the input. Each key tap appends to
 * or removes from the end of the filled dots. When the sixth slot fills, the digits are joined and
 * reported, and the dialog closes shortly after.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.dradetix.android.listener.PasswordInputListener;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.rallalia.searanch.R;

import java.util.Arrays;
import java.util.List;

public class PasswordDialog extends BaseDialog {

    /**
     * Filled dots always form a prefix: digits go into the first empty slot and are removed from
     * the last filled one, so no tagged dot follows an empty one.
     */
    private final View[] dots;
    private PasswordInputListener listener;

    public PasswordDialog(Activity context, PasswordInputListener listener) {
        super(context, R.layout.dialog_input_pwd, false);
        this.dots = new View[6];
        setGravity(Gravity.BOTTOM);
        setListener(listener);
        LinearLayout dotsLayout = (LinearLayout) getView(R.id.ll_dot);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        getView(R.id.iv_close).setOnClickListener(v -> dismissDialog());

        // Each dot has zero width and weight 1, so the six share the row equally; every dot after
        // the first gets a 6 dp left margin. Only the inner v_dot view is kept.
        for (int i = 0; i < 6; i++) {
            View dotView = LayoutInflater.from(context).inflate(R.layout.view_pwd_dot, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i != 0) {
                lp.leftMargin = DensityUtil.dp2px(context, 6);
            }
            dotView.setLayoutParams(lp);
            dotsLayout.addView(dotView);
            dots[i] = dotView.findViewById(R.id.v_dot);
        }

        // Three columns: keys 1 to 9 fill three rows, then key 0 at position 9 spans two columns
        // and the delete key takes the last one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                return 9 == position ? 2 : 1;
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rv.addItemDecoration(new GridInsetDecoration(3, DensityUtil.dp2px(context, 8), true));
        rv.setAdapter(createKeyboardAdapter());
    }

    /**
     * Counts tagged dots from the start and stops at the first empty one, which by the prefix rule
     * is the number of digits typed.
     */
    private int getInputLength() {
        int count = 0;
        for (int i = 0; i < dots.length; i++) {
            View dot = dots[i];
            if (null == dot.getTag()) {
                break;
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Only valid once all six dots are tagged; an empty tag would fail the cast to an int.
     */
    private int[] getDigits() {
        int[] digits = new int[6];
        for (int i = 0; i < 6; i++) {
            digits[i] = (Integer) dots[i].getTag();
        }
        return digits;
    }

    private CommonAdapter<Integer> createKeyboardAdapter() {
        // The value -1 marks the delete key, whose cell shows the icon instead of the number.
        List<Integer> keys = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0,-1);
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(mContext, R.layout.view_keyboard_item, keys) {
            @Override protected void convert(ViewHolder holder, Integer s, int position) {

                holder.setText(R.id.tv, s.toString());
                holder.setVisible(R.id.tv, s != -1);
                holder.setVisible(R.id.iv_del, s == -1);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The length is taken before the change, so the completion check below fires only
                // on the tap that moves it from five to six.
                int length = getInputLength();
                int key = keys.get(position);
                if (key < 0) {
                    //点击了删除按钮
                    if (length > 0) {
                        dots[length - 1].setTag(null);
                        dots[length - 1].setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Digit taps past the sixth are ignored.
                    if (length < 6) {
                        dots[length].setTag(key);
                        dots[length].setVisibility(View.VISIBLE);
                    }
                }
                // Typing the sixth digit passes all six joined, e.g. "123456". Closing is deferred
                // 200 ms, so the sixth dot is drawn before the dialog goes away; keys tapped on the
                // full pad meanwhile pass nothing again.
                if (length < 6 && getInputLength() == 6) {
                    if (listener != null) {
                        int[] digits = getDigits();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < digits.length; i++) {
                            sb.append(digits[i]);
                        }
                        listener.onInputComplete(sb.toString());
                    }
                    view.postDelayed(() -> dismissDialog(), 200);
                }
            }

            @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    public void setListener(PasswordInputListener listener) {
        this.listener = listener;
    }
}
