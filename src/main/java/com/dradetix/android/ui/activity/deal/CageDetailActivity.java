/*
 * Lists the cage numbers of one delivery trade, identified by the id in the launching intent.
 * initView sets up a recycler view with an initially empty adapter and then requests the cage list
 * from the delivery repository. On success the adapter's data is replaced and refreshed. Tapping a
 * number copies it to the clipboard.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.entity.delivery.CageBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.ArrayList;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CageDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Defaults to 0 if the intent has no id extra.
     */
    private int getExtraId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cage_detail;
    }

    @Override
    protected void initView() {
        // The adapter starts with an empty list that the response fills later, so the list stays
        // blank until the request succeeds.
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_cage, new ArrayList<String>()) {
            @Override
            protected void convert(ViewHolder holder, final String cageNo, int position) {
                TextView tvCageNo = holder.getView(R.id.tv_cage_no_text);
                holder.getView(R.id.view_line);
                // Only the first row shows the label
                tvCageNo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // Concatenating with an empty string turns a null cage number into the text null
                // instead of failing.
                holder.setText(R.id.tv_cage_no, "" + cageNo);
                // Tapping a number copies that row's value, captured as the final cageNo.
                holder.getView(R.id.tv_cage_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.copyToClipboard("" + cageNo);
                        ToastUtil.showToast(R.string.text_copy_success);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        // The request is made in initView rather than initData, after the adapter it updates has
        // been attached.
        ApiService.deliveryRepository().getCage(getExtraId()).subscribe(new ApiObserver<CageBean>(this, this) {
            @Override
            protected void onSuccess(CageBean cageBean) {
                // A null or empty cage list leaves whatever the adapter already shows untouched.
                if (cageBean.getCage_no() != null && cageBean.getCage_no().size() > 0) {
                    // Clearing before adding keeps a repeated response from duplicating rows.
                    adapter.getDatas().clear();
                    adapter.getDatas().addAll(cageBean.getCage_no());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    public static void start(Activity activity, int deliveryTradeId) {
        Intent intent = new Intent(activity, CageDetailActivity.class);
        intent.putExtra("id", deliveryTradeId);
        DensityUtil.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "笼编号";
    }
}
