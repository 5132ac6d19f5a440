/*
 * Shows the news screen: tabs with one category fragment per info category, with a line chart
 * above them. Categories come from a preference cache when it holds any. Otherwise one request
 * fetches them, and the base tab setup waits for the reply; the screen closes if the request
 * fails. The presenter built here turns the shared categories list into tab titles and fragments,
 * so that list must be filled before they are asked for. Chart data loads separately, and its
 * container hides when there is nothing to plot.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.net.ApiService;
import com.dradetix.android.entity.info.InfoCategory;
import com.dradetix.android.entity.info.InfoDataBean;
import com.dradetix.android.entity.take.TakeChartBean;
import com.dradetix.android.helper.ChartHelper;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.fragment.info.InfoCategoryFragment;
import com.dradetix.baseproject.activity.BaseMvpActivity;
import com.dradetix.baseproject.presenter.BaseTabPresenter;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.rallalia.searanch.R;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseMvpActivity {

    @BindView(R.id.chart)
    LineChart lineChart;

    @BindView(R.id.ll_chart)
    LinearLayout llChart;

    /**
     * Filled by initView from the cache or the network, and read by the presenter's two lists,
     * whose entries line up one to one by index.
     */
    List<InfoCategory> categories = null;

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "资讯";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initData() {
        loadChartData();
    }

    @Override
    protected void initView() {
        categories = PreferenceUtils.getInstance().getObject("sp_info_type_list", InfoCategory.class);
        // A cached list that is null and one that is empty both fall through to the network path.
        if (categories != null && categories.size() > 0) {
            super.initView();
        } else {
            // Only the category list of the reply is used here.
            ApiService.infoRepository().getInfoData(null, 1, 1, null)
                    .subscribe(new ApiObserver<InfoDataBean>(this, this) {

                        @Override
                        protected void onSuccess(InfoDataBean infoDataBean) {
                            categories = infoDataBean.getInfoTypeList();
                            // Calls the base initView from inside the observer, so tabs are built
                            // only once categories holds the fetched list.
                            InfoActivity.super.initView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finish();
                        }
                    });
        }
        //init chart
        ChartHelper.initLineChart(lineChart);
    }

    @Override
    protected BaseTabPresenter createPresenter() {
        return new BaseTabPresenter() {
            @Override
            public List<String> getTitles() {
                List<String> titleList = new ArrayList<>();
                for (InfoCategory category: categories) {
                    titleList.add(category.getName());
                }
                return titleList;
            }

            @Override
            public List<Fragment> getFragments() {
                List<Fragment> fragmentList = new ArrayList<>();
                for (InfoCategory category: categories) {
                    fragmentList.add(InfoCategoryFragment.newInstance(category.getId()));
                }
                return fragmentList;
            }
        };
    }


    private void loadChartData() {
        ApiService.contractRepository().getTakeChart()
                .subscribe(new ActivityObserver<List<TakeChartBean>>(this) {
                    @Override
                    protected void onSuccess(List<TakeChartBean> chartBeans) {
                        ChartHelper.setLineChartData(lineChart, chartBeans);
                        // An empty list hides the whole chart block with GONE, so it takes no
                        // space; one or more points show it.
                        llChart.setVisibility(chartBeans.size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
