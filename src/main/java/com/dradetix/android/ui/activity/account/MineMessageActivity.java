/*
 * Shows a list of messages fetched from the user repository. The presenter loads every message in
 * one request and hands the result to the base list activity. The adapter turns each item's type
 * and certificate status into a status label, an optional reason line and an optional rounded
 * image. Load-more is disabled, so the list is always a single page refreshed as a whole.
 */
package com.dradetix.android.ui.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.dradetix.android.entity.account.MineMessageItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

import java.util.List;

public class MineMessageActivity extends BaseListActivity<MineMessageItemBean> {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public String getTitleText() {
        return "消息";
    }

    @Override
    protected BaseListPresenter<MineMessageItemBean> createPresenter() {
        return new BaseListPresenter<MineMessageItemBean>() {
            @Override
            public void loadData(boolean refresh) {
                // The refresh flag does not change the request; the same full list is fetched and
                // refresh is only passed through to onLoadSuccess and onLoadError.
                ApiService.userRepository().getMineMessages()
                        .subscribe(new ActivityObserver<BaseResponse<List<MineMessageItemBean>>>(MineMessageActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<MineMessageItemBean>> response) {
                                onLoadSuccess(response.getData(), refresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The observer's own error handling runs first, then the list
                                // presenter is told the load failed, with the same refresh flag.
                                super.onError(e);
                                onLoadError(e, refresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<MineMessageItemBean>(MineMessageActivity.this, R.layout.item_message, items) {
                    @Override
                    protected void convert(ViewHolder holder, MineMessageItemBean itemData, int position) {
                        TextView tv_status = holder.getView(R.id.tv_status);
                        TextView tv_reason = holder.getView(R.id.tv_reason);
                        TextView tv_content = holder.getView(R.id.tv_content);
                        TextView tv_time = holder.getView(R.id.tv_time);
                        ImageView iv_img = holder.getView(R.id.iv_img);
                        // This default label is kept when the type is TYPE_SYSTEM; unknown types
                        // replace it with an empty string.
                        String statusText = "系统消息";
                        // Any certificate_status other than the exact string "1", including null
                        // or empty, takes the failure branch. For example, status "2" with
                        // TYPE_DYNAMIC shows the reason line and the publish-failed label, while
                        // status "1" with the same type hides the reason and shows the
                        // publish-succeeded label.
                        if (TextUtils.isEmpty(itemData.getCertificate_status()) || (!itemData.getCertificate_status().equals("1"))) { //未认证
                            if (itemData.getMessage_type()==MineMessageItemBean.TYPE_COMPANY_AUTH) {
                                // Visibility is set in every branch because view holders are
                                // recycled and would otherwise keep the previous item's reason
                                // line.
                                tv_reason.setVisibility(View.VISIBLE);
                                tv_reason.setText(itemData.getReason());
                                statusText="认证失败";
                            } else if (itemData.getMessage_type()==MineMessageItemBean.TYPE_DYNAMIC){
                                tv_reason.setVisibility(View.VISIBLE);
                                tv_reason.setText(itemData.getReason());
                                statusText="发布失败";

                            } else if (itemData.getMessage_type()==MineMessageItemBean.TYPE_SYSTEM){
                                tv_reason.setVisibility(View.GONE);
                            } else {
                                tv_reason.setVisibility(View.GONE);
                                statusText="";
                            }
                        } else {
                            if (itemData.getMessage_type()==MineMessageItemBean.TYPE_COMPANY_AUTH) {
                                tv_reason.setVisibility(View.VISIBLE);
                                // On success the reason line is reused to show the company name
                                // rather than a reason.
                                tv_reason.setText(itemData.getCompany());
                                statusText="认证成功";
                            } else if (itemData.getMessage_type()==MineMessageItemBean.TYPE_DYNAMIC){
                                tv_reason.setVisibility(View.GONE);
                                statusText="发布成功";

                            } else if (itemData.getMessage_type()==MineMessageItemBean.TYPE_SYSTEM){
                                tv_reason.setVisibility(View.GONE);
                            } else {
                                tv_reason.setVisibility(View.GONE);
                                statusText="";
                            }
                        }
                        tv_status.setText(statusText);
                        tv_content.setText(itemData.getContent());
                        tv_time.setText(itemData.getCreated_time());
                        // The image is shown only when a picture URL is present, with 4dp
                        // converted to pixels for the corner radius; otherwise it is hidden so a
                        // recycled row does not keep an old image.
                        if(!TextUtils.isEmpty(itemData.getArt_pic())){
                            iv_img.setVisibility(View.VISIBLE);
                            ImageLoader.loadRoundImage(iv_img, itemData.getArt_pic(), DensityUtil.dp2px(MineMessageActivity.this,4.0f));
                        }else{
                            iv_img.setVisibility(View.GONE);
                        }
                    }
                };
            }

            @Override
            public boolean isLoadMoreEnabled() {
                // Returning false keeps the list to the single response from loadData.
                return false;
            }
        };
    }
}
