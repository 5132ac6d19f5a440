/*
 * Abstract base for info article lists. Subclasses supply loadInfoList for a page index and size,
 * and may supply a header title for the details screen. This class provides the PagedDataSource
 * and the row binding. Rows show a title coloured by read state, a friendly time, a fixed source
 * label, a browse count and a thumbnail or placeholder. Tapping a row marks it read, redraws it
 * and opens the details screen.
 */
package com.dradetix.android.ui.fragment.info;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.list.PagedDataSource;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.helper.DateUtil;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.rallalia.searanch.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public abstract class InfoListFragment extends BaseListFragment<InfoListBean> {


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }


    @Override
    protected BaseListPresenter<InfoListBean> createPresenter() {
        return new PagedDataSource<InfoListBean>() {
            @Override
            protected Observable<List<InfoListBean>> loadPage(boolean refresh) {
                // The refresh flag is not used here; the page index and size come from the base
                // list.
                return loadInfoList(getPageIndex(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                final MultiItemTypeAdapter<InfoListBean> itemAdapter = new CommonAdapter<InfoListBean>(
                        activity, R.layout.item_info_list, items) {
                    @Override
                    protected void convert(ViewHolder holder, InfoListBean info, int position) {
                        TextView title = holder.getView(R.id.item_info_title);
                        ImageView thumbImg = holder.getView(R.id.item_info_imag);

                        // Items already opened are drawn in the normal text colour and unread ones
                        // in black, based on read ids kept by InfoRepository.
                        title.setTextColor(ApiService.infoRepository().isLiked(info.getId()) ? getResources().getColor(R.color.text_color_normal) : Color.BLACK);
                        title.setText(info.getTitle());
                        holder.setText(R.id.item_info_time, DateUtil.formatFriendlyDateString(info.getAdd_time()));
                        // This label is the same fixed text for every row and does not come from
                        // the item.
                        holder.setText(R.id.item_info_from, "来源："+"原创");
                        holder.setText(R.id.item_info_see, info.getBrowser_num());

                        // An empty or null image sets the placeholder explicitly, so a recycled
                        // row never keeps an earlier thumbnail.
                        if (TextUtils.isEmpty(info.getImg())) {
                            ImageLoader.setPlaceholder(thumbImg, R.drawable.shape_default_img_placeholder);
                        } else {
                            ImageLoader.loadImage(thumbImg, info.getImg());
                        }
                    }
                };

                itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position includes header rows, the item list does not
                        int index = position - adapter.getHeadersCount();
                        // For example, with one header row, adapter position 3 maps to items index
                        // 2.
                        InfoListBean info = items.get(index);
                        // Marking happens before the row is redrawn, so the rebind sees the read
                        // state and draws the title in the normal colour.
                        ApiService.infoRepository().markLiked(info.getId());
                        // Takes the adapter position, headers included, not the items index.
                        notifyItemChangedAt(position);
                        // The header title is null unless a subclass overrides getHeaderTitle.
                        InfoDetailsActivity.launchFromCurrent(info,getHeaderTitle());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return itemAdapter;
            }
        };
    }

    /**
     * Called for every page load with the base list's current page index and size.
     */
    protected abstract Observable<List<InfoListBean>> loadInfoList(int pageIndex, int pageSize);

    /**
     * Defaults to null; a subclass overrides it to give the details screen a title.
     */
    protected String getHeaderTitle(){
        return null;
    }

}
