/*
 * Shows a paged list of published posts, each row with avatar, name, company, time and at most one
 * image. The anonymous presenter fetches a page from the dynamic repository and hands the result
 * or error back through onLoadSuccess or onLoadError, passing the refresh flag through. Its
 * adapter binds the presenter's items list and opens the details screen on click. Two event bus
 * handlers keep the list current: a successful publish reloads it, and a delete event removes
 * matching rows in place.
 */
package com.dradetix.android.ui.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.ImageBean;
import com.dradetix.android.entity.event.DeletePublishEvent;
import com.dradetix.android.entity.event.PublishEvent;
import com.dradetix.android.entity.publish.DynamicItemBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.dynamic.DynamicDetailsActivity;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicListFragment extends BaseListFragment<DynamicItemBean> {

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.fl_list_container).setBackgroundColor(getResources().getColor(R.color.bgColor));
    }
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected BaseListPresenter<DynamicItemBean> createPresenter() {
        return new BaseListPresenter<DynamicItemBean>() {
            @Override
            public void loadData(boolean isRefresh) {
                // getPageIndex() and getPageSize() supply the paging, so the same request serves
                // both a refresh and a next page, with isRefresh telling the callbacks which one
                // it was.
                ApiService.dynamicRepository().getDynamicList(getPageIndex(), getPageSize())
                        .subscribe(new ActivityObserver<List<DynamicItemBean>>(DynamicListFragment.this) {
                            @Override
                            protected void onSuccess(List<DynamicItemBean> data) {
                                onLoadSuccess(data, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The observer's own error handling runs first, then the failure
                                // reaches the list with the same isRefresh flag as the request.
                                super.onError(e);
                                onLoadError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<DynamicItemBean> adapter = new CommonAdapter<DynamicItemBean>(getActivity(), R.layout.item_dynamic, items) {

                    @Override
                    protected void convert(ViewHolder holder, DynamicItemBean item, int position) {
                        ImageView avatarView = holder.getView(R.id.iv_avatar);
                        ImageView imageView = holder.getView(R.id.iv_img);
                        holder.setText(R.id.tv_name, item.getNick());
                        holder.setText(R.id.tv_company_name, item.getBusiness_name());
                        holder.setText(R.id.tv_time, item.getAdd_time());
                        ImageLoader.loadAvatar(avatarView, item.getHead_img());
                        // The image width is the screen width less a 14dp margin on each side; on
                        // a 1080 px screen at density 3 that is 1080 − 42·2 = 996 px.
                        int imageWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 14) * 2;

                        // Only the first attached image is shown. Rows without images hide the image
                        // view, so a reused row shows no other post's picture.
                        boolean hasImage = item.getFile_info() != null && item.getFile_info().size() > 0;
                        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
                        if (hasImage) {
                            ImageBean bean = item.getFile_info().get(0);


                            // The bean derives the display height from the chosen width, so the
                            // row keeps the image's proportions rather than a fixed size.
                            int height = bean.getDisplayHeight(imageWidth);

                            // The recycled view's params are changed in place, and requestLayout
                            // makes the new size apply even when the row was laid out earlier for
                            // another post.
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = imageWidth;
                            params.height = height;
                            imageView.requestLayout();

                            // The corners are rounded with a 9dp radius converted to pixels for
                            // the current screen.
                            ImageLoader.loadRoundImage(imageView, bean.getImgUrl(), DensityUtil.dp2px(getActivity(), 9));
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        DynamicDetailsActivity.startFromTopActivity(items.get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // Returning false leaves long clicks unconsumed, so they get no special
                        // handling here.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "PUBLISH_DYNAMIC_SUCCESS")
    public void onPublishSuccess(PublishEvent event) {
        // Reloading from the start brings a newly published post into the list.
        refresh();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "PUBLISH_DELETE")
    public void onPublishDeleted(DeletePublishEvent event) {
        int id = event.getId();
        // Every item with the deleted id is removed, and each removal is notified at its own index
        // so the adapter animates just that row.
        for (int i = 0; i < presenter.getItems().size(); i++) {
            if (presenter.getItems().get(i).getId() == id) {
                presenter.getItems().remove(i);
                presenter.getAdapter().notifyItemRemoved(i);
                // Stepping back re-checks the slot that the next item shifted into. With ids
                // [5,7,7,9] and id 7 deleted, i=1 is removed to give [5,7,9], then i=1 is checked
                // again and removed to give [5,9], so no adjacent duplicate is skipped.
                i--;
            }
        }
    }
}
