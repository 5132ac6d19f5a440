/*
 * Lists the current user's own posts a page at a time and lets the user publish or delete posts.
 * The presenter created here fetches a page by index and size, and hands results and errors on
 * with the caller's isRefresh flag. Its adapter binds each row and opens DynamicDetailsActivity on
 * tap. A confirmed delete calls the API, posts a DeletePublishEvent and refreshes the list.
 * onResume refreshes again each time the screen returns, for example after PublishDynamicActivity
 * closes.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.entity.ImageBean;
import com.dradetix.android.entity.event.DeletePublishEvent;
import com.dradetix.android.entity.publish.DynamicItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.observer.LoadingObserver;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.rallalia.searanch.R;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 我的发布
 */
public class MinePublishDynamicActivity extends BaseListActivity<DynamicItemBean> {
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // The right title button opens the publish screen.
        DensityUtil.startActivity(PublishDynamicActivity.class);
    }

    @Override
    public String getRightText() {
        return "发布";
    }

    @Override
    protected BaseListPresenter<DynamicItemBean> createPresenter() {
        return new BaseListPresenter<DynamicItemBean>() {
            @Override
            public void loadData(final boolean isRefresh) {
                // Requests the page given by getPageIndex and getPageSize; the same isRefresh flag
                // is handed to onLoadSuccess or onLoadError.
                ApiService.dynamicRepository()
                        .getMyDynamicList(getPageIndex(), getPageSize())
                        .subscribe(new ApiObserver<List<DynamicItemBean>>(MinePublishDynamicActivity.this) {
                            @Override
                            protected void onSuccess(List<DynamicItemBean> data) {
                                onLoadSuccess(data, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs the observer's own error handling before the
                                // list's error hook.
                                super.onError(e);
                                onLoadError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Rows come from the presenter's items list, which the item click handler below
                // also indexes.
                MultiItemTypeAdapter<DynamicItemBean> adapter = new CommonAdapter<DynamicItemBean>(
                        MinePublishDynamicActivity.this, R.layout.item_mine_dynamic, items) {
                    @Override
                    protected void convert(ViewHolder holder, DynamicItemBean item, int position) {
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                        ImageView ivImg = holder.getView(R.id.iv_img);
                        holder.setText(R.id.tv_name, item.getNick());
                        holder.setText(R.id.tv_company_name, item.getBusiness_name());
                        holder.setText(R.id.tv_time, item.getAdd_time());

                        ImageLoader.loadAvatar(ivAvatar, item.getHead_img());

                        // Image width is the screen width less 14dp on each side; e.g. if 14dp is
                        // 42px on a 1080px screen, the width is 1080 - 84 = 996px.
                        int padding = DensityUtil.dp2px(MinePublishDynamicActivity.this, 14);
                        int imageWidth = DensityUtil.getScreenWidth(MinePublishDynamicActivity.this) - 2 * padding;

                        // Rows without images hide the image view, so a reused row shows no other post's picture.
                        boolean hasImage = item.getFile_info() != null && item.getFile_info().size() > 0;
                        ivImg.setVisibility(hasImage ? View.VISIBLE : View.GONE);
                        if (hasImage) {
                            ImageBean imageBean = item.getFile_info().get(0);
                            // Height comes from the first image's getDisplayHeight at that width.
                            // Both dimensions are written to the layout params before
                            // requestLayout, so each row sizes to its own first image.
                            int imageHeight = imageBean.getDisplayHeight(imageWidth);
                            ViewGroup.LayoutParams params = ivImg.getLayoutParams();
                            params.width = imageWidth;
                            params.height = imageHeight;
                            ivImg.requestLayout();

                            // Corners are rounded with a 9dp radius.
                            ImageLoader.loadRoundImage(ivImg, imageBean.getImgUrl(),
                                    DensityUtil.dp2px(MinePublishDynamicActivity.this, 9));
                        }

                        // The listener is replaced on every bind, so a reused row deletes the post
                        // it currently shows.
                        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ConfirmDialog(MinePublishDynamicActivity.this, "确认删除动态?",
                                        new ConfirmDialog.ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                // Nothing is sent until the dialog is confirmed; the
                                                // id comes from the row's bound item.
                                                ApiService.dynamicRepository().deleteDynamic(item.getId()).
                                                        subscribe(new LoadingObserver<BaseResponse>(MinePublishDynamicActivity.this,
                                                                MinePublishDynamicActivity.this) {
                                                            @Override
                                                            protected void onSuccess(BaseResponse data) {
                                                                ToastUtil.showToast(data.getMessage());
                                                                // The event carries the deleted id under the
                                                                // "PUBLISH_DELETE" tag for subscribers elsewhere;
                                                                // refresh then reloads this list.
                                                                EventBus.getDefault().post(new DeletePublishEvent(item.getId()), "PUBLISH_DELETE");
                                                                refresh();
                                                            }
                                                        });
                                            }
                                        }).showDialog();
                            }
                        });
                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position indexes items, the list the adapter was built on; whichever
                        // activity is on top at tap time launches the details screen.
                        DynamicDetailsActivity.startFromTopActivity(items.get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @Override
    public String getTitleText() {
        return "我的发布";
    }

    @Override
    protected void initView() {
        super.initView();
        // The page background colour is applied to the list container after the base view setup.
        findViewById(R.id.fl_list_container).setBackgroundColor(getResources().getColor(R.color.bgColor));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, so posts published or deleted elsewhere show
        // up.
        presenter.refresh();
    }
}
