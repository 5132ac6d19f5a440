/*
 * Shows a list of contract cages handed over directly in the launching intent, with no network
 * request. start serializes the list under the "list" extra, getCageList casts it back, and
 * initView gives it to the adapter. The adapter shows each cage number and copies it to the
 * clipboard on tap.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.entity.delivery.ContractCageBean;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.io.Serializable;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ContractCageDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<ContractCageBean> getCageList() {
        // Unchecked cast of the serialized extra; returns null when the intent carries no list.
        return (List<ContractCageBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cage_detail;
    }

    @Override
    protected void initView() {
        // The deserialized list itself becomes the adapter's data; it is not copied.
        CommonAdapter<ContractCageBean> adapter = new CommonAdapter<ContractCageBean>(this, R.layout.item_cage, getCageList()) {
            @Override
            protected void convert(ViewHolder holder, final ContractCageBean cage, int position) {
                TextView tvCageNo = holder.getView(R.id.tv_cage_no_text);
                holder.getView(R.id.view_line);
                // Only the first row shows the label
                tvCageNo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // The cage number is shown as text, and the click below reads the same value from
                // the bound bean.
                holder.setText(R.id.tv_cage_no, "" + cage.getCage_no());
                holder.getView(R.id.tv_cage_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.copyToClipboard("" + cage.getCage_no());
                        ToastUtil.showToast(R.string.text_copy_success);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * The list must be Serializable at runtime, as ArrayList is, and hold Serializable elements,
     * or the cast or the intent's serialization fails.
     */
    public static void start(Activity activity, List<ContractCageBean> cage) {
        Intent intent = new Intent(activity, ContractCageDetailActivity.class);
        intent.putExtra("list", (Serializable) cage);
        DensityUtil.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "笼编号";
    }
}
