/*
 * Bottom-sheet list picker. setItems() turns each Labeled item into a SelectableItem row marked by
 * selectedIndex, and remembers the matching item. A tap on another row moves the mark and updates
 * selectedItem and selectedIndex. Confirm passes both to the listener. setItems() must run after
 * construction, because rows and selectedItem exist only after it.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于弹出列表选择器的对话框
 * 列表项需要实现Labeled接口才会显示
 */
public class ListChoiceDialog<T> extends BaseDialog {

    public ListChoiceDialog(Activity context, int defaultIndex, final ItemSelectListener<T> listener) {
        super(context, R.layout.dialog_common_list, true);
        // defaultIndex marks the starting row; if it matches no item, selectedItem stays null
        // until the user taps a row.
        selectedIndex = defaultIndex;
        // Back cannot close it, so the close icon and confirm are the only ways out.
        getDialog().setCancelable(false);
        setGravity(Gravity.BOTTOM);
        recyclerView = (RecyclerView) getView(R.id.rv_list);
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener confirm does nothing and the dialog stays open.
                if(listener!= null){
                    listener.onItemSelected(selectedItem, selectedIndex);
                    dismissDialog();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private RecyclerView recyclerView;
    private int selectedIndex = 0;
    private T selectedItem;

    public void setDialogTitle(String title){
        if(TextUtils.isEmpty(title)){
            return;
        }
        TextView tvTitle = (TextView) getView(R.id.tv_title);
        tvTitle.setText(title);
    }

    public void setItems(final List<T> items){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // More than five items caps the list at a third of the screen height and makes it scroll;
        // for example, a 1920 px screen gives 640 px. Five or fewer items wrap their content.
        params.height = items.size() > 5 ? DensityUtil.getScreenHeight(mContext) / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(params);
        List<SelectableItem> simpleItems = new ArrayList<>();
        for(int i=0;i<items.size();i++){
            T item = items.get(i);
            // selectedItem is taken from the caller's list at the default index before the Labeled
            // check, so it is set even when that item gets no row.
            if(i==selectedIndex){
                selectedItem = item;
            }
            if(item instanceof Labeled) {
                // Items that are not Labeled get no row at all.
                simpleItems.add(new SelectableItem(((Labeled) item).getItemValue(), i == selectedIndex));
            }
        }
        final CommonAdapter<SelectableItem> adapter = new CommonAdapter<SelectableItem>(mContext, R.layout.item_comon_list, simpleItems) {
            @Override
            protected void convert(ViewHolder holder, SelectableItem item, int position) {
                TextView tv = holder.getView(R.id.tv);
                tv.setSelected(item.selected);
                tv.setText(item.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the row that is already marked is ignored.
                if(position==selectedIndex){
                    return;
                }
                selectedItem = items.get(position);
                adapter.getDatas().get(position).setSelected(true);
                // A negative defaultIndex, or one past the last row, means no row was marked, so
                // there is nothing to unmark on the first tap.
                if(selectedIndex>=0 && selectedIndex<adapter.getDatas().size()){
                    adapter.getDatas().get(selectedIndex).setSelected(false);
                }
                selectedIndex = position;
                // The full refresh rebinds every row, so the old row and the new row both redraw
                // their selected state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Display row: a label plus a selected flag. The adapter reads the flag directly because the
     * class is nested here.
     */
    public static class SelectableItem{
        private String name;
        private boolean selected;

        public SelectableItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Items must implement this to appear in the list; getItemValue() supplies the row text.
     */
    public interface Labeled{
        String getItemValue();
    }

    public interface ItemSelectListener<T>{
        void onItemSelected(T item, int position);
    }
}
