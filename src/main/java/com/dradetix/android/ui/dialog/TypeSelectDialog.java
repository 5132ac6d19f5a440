/*
 * Builds a bottom dialog with three linked three-column grids, filled from the given items as sea
 * areas, kinds and periods. The sea and kind adapters share one listener that refills the next
 * grid's list in place through fill, and the constructor preselects the first sea. Confirm reads
 * the period adapter's selected item, so it relies on periods being kept in step by showKinds and
 * fill.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.take.SeafoodBean;
import com.dradetix.android.entity.take.TakeTypeBean;
import com.dradetix.android.entity.take.TypeItemBean;
import com.dradetix.android.ui.adapter.TakeTypeAdapter;
import com.dradetix.baseproject.app.BaseDialog;
import com.rallalia.searanch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择海域、品种、周期
 * Choosing a sea area lists its kinds, choosing a kind lists its periods; each list starts at its
 * first row. Confirm reports the chosen period's goods_id.
 */
public class TypeSelectDialog extends BaseDialog {

    /**
     * These are the same list objects the kind and period adapters display, and fill mutates them
     * in place, so they must not be reassigned.
     */
    private final List<TakeTypeBean> kinds = new ArrayList<>();
    private final List<TakeTypeBean> periods = new ArrayList<>();
    private final TakeTypeAdapter kindAdapter;
    private final TakeTypeAdapter periodAdapter;

    public TypeSelectDialog(Activity context, final List<TypeItemBean> items, final OnTypeSelectListener listener) {
        super(context, R.layout.dialog_type_select, true);
        setGravity(Gravity.BOTTOM);
        List<TakeTypeBean> seas = new ArrayList<>();
        TakeTypeAdapter seaAdapter = createAdapter(R.id.rv_sea_area, seas);
        kindAdapter = createAdapter(R.id.rv_kind, kinds);
        periodAdapter = createAdapter(R.id.rv_period, periods);
        // Shared by the sea and kind adapters; the period adapter gets no listener here.
        TakeTypeAdapter.TypeSelectListener cascade = new TakeTypeAdapter.TypeSelectListener() {
            @Override
            public void onSeaAreaSelected(int position) {
                showKinds(items.get(position));
            }

            @Override
            public void onKindSelected(int position) {
                // The cast relies on kinds holding SeafoodBean entries, as filled by showKinds.
                fill(periodAdapter, periods, ((SeafoodBean) kinds.get(position)).getCycle());
            }
        };
        seaAdapter.setListener(cascade);
        kindAdapter.setListener(cascade);
        getView(R.id.iv_close).setOnClickListener(v -> dismissDialog());
        getView(R.id.tv_confirm).setOnClickListener(v -> {
            // With no periods there is nothing to report, so the tap is ignored and the dialog
            // stays open.
            if (periods.isEmpty()) {
                return;
            }
            dismissDialog();
            listener.onTypeSelected(periodAdapter.getSelectedItem().getGoods_id());
        });
        // An empty items list leaves kinds and periods empty, so confirm stays inert.
        fill(seaAdapter, seas, items);
        if (!items.isEmpty()) {
            showKinds(items.get(0));
        }
    }

    private TakeTypeAdapter createAdapter(int recyclerViewId, List<TakeTypeBean> data) {
        RecyclerView rv = (RecyclerView) getView(recyclerViewId);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        TakeTypeAdapter adapter = new TakeTypeAdapter(mContext, data);
        rv.setAdapter(adapter);
        return adapter;
    }

    private void showKinds(TypeItemBean sea) {
        fill(kindAdapter, kinds, sea.getSeafood());
        // A sea with no kinds also clears periods, so the previous sea's periods cannot be
        // confirmed.
        fill(periodAdapter, periods, kinds.isEmpty() ? new ArrayList<TakeTypeBean>() : ((SeafoodBean) kinds.get(0)).getCycle());
    }

    /**
     * Puts source into the adapter's list with the first row chosen, matching the adapter's
     * selected position 0.
     */
    private void fill(TakeTypeAdapter adapter, List<TakeTypeBean> data, List<? extends TakeTypeBean> source) {
        data.clear();
        data.addAll(source);
        // Every row's flag is rewritten, clearing any choose=true left on beans from an earlier
        // pick.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChoose(i == 0);
        }
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(int type);
    }
}
