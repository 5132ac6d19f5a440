/*
 * Extends the info category list with a header holding banners, notices and project data, plus a
 * company click that fetches an article and opens it. Each list load zips the article page with
 * the notice and project requests. The notice and project results are posted into the header, and
 * only the article page reaches the list. Banners load separately each time the fragment resumes
 * or is shown again. headerView is assigned in initView, and every load and callback here
 * dereferences it, so they rely on initView having run first.
 */
package com.dradetix.android.ui.fragment.home;

import android.view.View;
import android.view.ViewGroup;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.entity.account.NewItemBean;
import com.dradetix.android.entity.info.InfoBannerBean;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.info.ArticleDetailsActivity;
import com.dradetix.android.ui.fragment.info.InfoCategoryFragment;
import com.dradetix.android.ui.widget.view.HomeNewsHeaderView;

import io.reactivex.Observable;

import java.util.List;

public class HomeNewsFragment extends InfoCategoryFragment {

    HomeNewsHeaderView headerView;

    private void loadBanners(){
        //加载Banner
        ApiService.infoRepository().getBanners().subscribe(new ActivityObserver<List<InfoBannerBean>>(this) {

            @Override
            protected void onSuccess(List<InfoBannerBean> data) {
                headerView.setupBanner(data);
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        headerView = new HomeNewsHeaderView(activity);
        headerView.setOnHomeNewsHeaderClickListener(new HomeNewsHeaderView.OnHomeNewsHeaderClickListener() {
            @Override
            public void onCompanyClick(String aid) {
                // The clicked company's aid is resolved to an article item, and only a successful
                // response opens the details screen with that item.
                ApiService.userRepository().getNewItem(aid)
                        .subscribe(new ApiObserver<BaseResponse<NewItemBean>>(HomeNewsFragment.this, HomeNewsFragment.this) {

                            @Override
                            protected void onSuccess(BaseResponse<NewItemBean> data) {
                                ArticleDetailsActivity.launch(getActivity(), data.getData());
                            }
                        });
            }
        });

        // The header spans the list's width and takes its height from its content.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        presenter.addHeaderView(headerView);
    }

    /**
     * 加载列表数据
     */
    @Override
    protected Observable<List<InfoListBean>> loadInfoList(int pageIndex, int pageSize) {
        // Notices always load with page 1, size 5. Zip waits for all three sources, so an error in
        // any one fails the whole load.
        return Observable.zip(super.loadInfoList(pageIndex, pageSize), //加载文章资讯列表
                ApiService.infoRepository().getNotices(1, 5) //加载公告列表
                        .map(data -> {
                            //加载成功设置数据到头部
                            headerView.post(() -> headerView.setupNotice(data));
                            // map may run off the main thread, so the notices are posted to the
                            // header's UI thread. The data is returned unchanged so zip still
                            // receives a value from this source.
                            return data;
                        }),
                ApiService.infoRepository().getProjects()
                        .map(list -> {
                            // The project data goes to the header the same way, and the list is
                            // passed on only so zip can complete.
                            headerView.post(() -> headerView.setupProjectData(list));
                            return list;
                        }),
                FirstListCombiner.INSTANCE); //只保留资讯列表
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banners are fetched only while the fragment is attached and only when it becomes
        // visible, not when it is hidden.
        if (isAdded()) {
            if (!hidden) {
                loadBanners();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are fetched again on every resume, not only the first time the fragment appears.
        loadBanners();
    }
}
