/*
 * Single-choice list of take types. Each row's TextView shows the bean's name, and its selected
 * look comes from the bean's choose flag. A tap moves the choose flag from the bean at
 * selectedPosition to the tapped bean, rebinds the whole list and, for sea-area and kind types,
 * tells the listener. selectedPosition starts at 0 and must point at the bean whose flag is set,
 * or the next tap clears the wrong bean.
 */
package com.dradetix.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.entity.take.TakeTypeBean;
import com.rallalia.searanch.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TakeTypeAdapter extends CommonAdapter<TakeTypeBean>{

    private TypeSelectListener listener;

    private int selectedPosition = 0;

    public TakeTypeAdapter(Context context, List<TakeTypeBean> data) {
        super(context, R.layout.item_take, data);
    }

    @Override
    protected void convert(ViewHolder holder, final TakeTypeBean bean, final int position) {
        TextView tv = holder.getView(R.id.tv);
        tv.setText(bean.getName());
        tv.setSelected(bean.isChoose());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected changes nothing and does not notify the
                // listener.
                if(selectedPosition == position){
                    return;
                }
                // The flags change before notifyDataSetChanged, so every row rebinds with the new
                // state.
                mDatas.get(selectedPosition).setChoose(false);
                bean.setChoose(true);
                notifyDataSetChanged();
                selectedPosition = position;
                if(listener == null){
                    return;
                }
                // Types other than sea area and kind update the selection but notify nobody.
                if(TakeTypeBean.TYPE_SEA_AREA == bean.getType()){
                    listener.onSeaAreaSelected(position);
                }
                else if(TakeTypeBean.TYPE_KIND == bean.getType()){
                    listener.onKindSelected(position);
                }
            }
        });
    }

    public TakeTypeBean getSelectedItem(){
        return mDatas.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Updates only the index. The caller must also set the matching bean's choose flag, because
     * the tap handler clears whichever bean this index points to.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    public interface TypeSelectListener{
        void onSeaAreaSelected(int position);
        void onKindSelected(int position);
    }
}
