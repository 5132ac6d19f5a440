/*
 * Take screen: a line chart, a total count, and a list of today's entries that rotates by one item
 * every second. All three are fetched on every onResume and again whenever the fragment is shown
 * after being hidden. The adapter shows displayList. A main-thread one-second interval moves the
 * first entry of rotatingList to the end and copies the result into the adapter's data. The take
 * button first checks the user's certification, then offers a type dialog, and the chosen type
 * opens TakeConfirmActivity.
 */
package com.dradetix.android.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.take.TakeChartBean;
import com.dradetix.android.entity.take.TakeTodayBean;
import com.dradetix.android.entity.take.TakeTodayListBean;
import com.dradetix.android.entity.take.TypeItemBean;
import com.dradetix.android.helper.ChartHelper;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.take.TakeConfirmActivity;
import com.dradetix.android.ui.dialog.TypeSelectDialog;
import com.dradetix.baseproject.base.BaseFragment;
import com.dradetix.baseproject.utils.ToastUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TakeFragment extends BaseFragment {
    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take;
    }

    @Override
    protected void initData() {
        // The adapter must be set before startScrollTask, because rotateList casts rv.getAdapter()
        // on every tick.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(createAdapter());
        startScrollTask();
    }

    private void startScrollTask() {
        // The ticks are delivered on the main thread, so rotateList can change adapter data and
        // notify the RecyclerView directly.
        Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityObserver<Long>(this) {
                    @Override
                    protected void onSuccess(Long tick) {
                        rotateList();
                    }
                });
    }

    @Override
    protected void initView(View view) {
        ChartHelper.initLineChart(lineChart);
        // Nested scrolling is turned off so the list does not scroll on its own inside the
        // enclosing scroll container.
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * onResume does not fire when a hidden fragment is shown again, so all three loads are
     * repeated here. isAdded() skips them while detached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            loadTodayList();
            loadChart();
            loadCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCount();
        loadChart();
        loadTodayList();
    }

    private void loadChart() {
        ApiService.contractRepository().getTakeChart().subscribe(new ActivityObserver<List<TakeChartBean>>(this) {
            @Override
            protected void onSuccess(List<TakeChartBean> takeChartBeans) {
                ChartHelper.setLineChartData(lineChart, takeChartBeans);
            }
        });
    }

    private void loadCount() {
        ApiService.contractRepository().getAdoptTotal().subscribe(new ActivityObserver<String>(this) {
            @Override
            protected void onSuccess(String count) {
                // The count string is shown as received, with no formatting.
                tvCount.setText(count);
            }
        });
    }

    private CommonAdapter<TakeTodayListBean> createAdapter() {
        // The adapter is built over displayList, so changes made to that list through getDatas()
        // show up after notifyDataSetChanged.
        return new CommonAdapter<TakeTodayListBean>(activity, R.layout.item_take_list, displayList) {
            @Override
            protected void convert(ViewHolder holder, TakeTodayListBean bean, int position) {
                ImageLoader.loadAvatar(holder.getView(R.id.iv_avatar), bean.getImg());
                holder.setText(R.id.tv_nick, bean.getNick());
                holder.setText(R.id.tv_name, bean.getName());
                // The number is formatted with the default locale and followed by the unit 笼.
                holder.setText(R.id.tv_num, String.format(Locale.getDefault(), "%s笼", bean.getNum()));
                holder.setText(R.id.tv_time, bean.getAdd_time());
            }

        };
    }

    /**
     * rotatingList is the order being rotated; displayList is the adapter's own list that receives
     * copies.
     */
    private List<TakeTodayListBean> rotatingList = new ArrayList<>();
    private List<TakeTodayListBean> displayList = new ArrayList<>();

    private void loadTodayList() {
        ApiService.contractRepository().getTodayTake().subscribe(new ActivityObserver<TakeTodayBean>(this) {
            @Override
            protected void onSuccess(TakeTodayBean takeTodayBean) {
                // rotatingList takes the response's list object itself, while displayList gets a
                // copy of it. Rotation therefore reorders the response's list, and the adapter
                // list is refilled from it.
                rotatingList = takeTodayBean.getList();
                displayList.clear();
                displayList.addAll(takeTodayBean.getList());
                rv.getAdapter().notifyDataSetChanged();
            }
        });

    }

    // moves the first entry to the end so the list scrolls through its items
    private void rotateList() {
        // Lists with fewer than four entries are never rotated. For example, [A, B, C, D] becomes
        // [B, C, D, A] on one tick and [C, D, A, B] on the next.
        if (rotatingList.size() >= 4) {
            rotatingList.add(rotatingList.get(0));
            rotatingList.remove(0);

            // The adapter's data list is cleared and refilled rather than replaced, so the adapter
            // keeps the same list reference.
            CommonAdapter<TakeTodayListBean> adapter = (CommonAdapter<TakeTodayListBean>) rv.getAdapter();
            adapter.getDatas().clear();
            adapter.getDatas().addAll(rotatingList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_take)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_take) {
            ApiService.certificationRepository().listUserCertifications()
                    .subscribe(new ApiObserver<UserCertificationInfo>(this, this) {
                        @Override
                        protected void onSuccess(UserCertificationInfo userCertificationInfo) {
                            // The take flow stops with a toast when there is no certification
                            // record, when its id is 0, or when its status is anything other than
                            // PASS.
                            if (userCertificationInfo == null || 0L == userCertificationInfo.getId()
                                    || userCertificationInfo.getStatus() != UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                                // 未实名认证
                                ToastUtil.showToast(getString(R.string.please_take_real_name_cert_first));
                            } else {
                                // Type items are fetched only after the certification check
                                // passes. The dialog is built from that response's data.
                                ApiService.contractRepository().getTypeItems()
                                        .subscribe(new ApiObserver<BaseResponse<List<TypeItemBean>>>(TakeFragment.this, TakeFragment.this) {
                                            @Override
                                            protected void onSuccess(BaseResponse<List<TypeItemBean>> listBaseResponse) {
                                                TypeSelectDialog dialog = new TypeSelectDialog(activity, listBaseResponse.getData(), new TypeSelectDialog.OnTypeSelectListener() {
                                                    @Override
                                                    public void onTypeSelected(int type) {
                                                        // The type chosen in the dialog is passed straight
                                                        // to the confirm screen.
                                                        TakeConfirmActivity.start(getActivity(), type);
                                                    }
                                                });
                                                dialog.showDialog();
                                            }
                                        });
                            }
                        }
                    });


        }
    }


}
