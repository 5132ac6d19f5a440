/*
 * Shows a paged wallet ledger for the type passed in the arguments, optionally limited to a date
 * range the user picks. Each picked date lives as a Long millisecond tag on its text view. The two
 * getters turn those tags into the range strings, and they return a range only when both ends are
 * set. Rows show a description, a time, a signed amount and an icon picked from the entry's
 * content string. The list reloads on resume, whenever the fragment becomes visible again, and
 * after each accepted date choice.
 */
package com.dradetix.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.wallet.WalletItemBean;
import com.dradetix.android.helper.DateUtil;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.dialog.CalendarDialog;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.rallalia.searanch.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletBalanceFragment extends BaseListFragment<WalletItemBean> {

    /**
     * The text shows the picked date for display only. The view's tag holds the picked time as a
     * Long in milliseconds, or null when no date is set, and the range getters read only the tag.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Create the fragment through this factory, because getType reads the arguments without a null
     * check.
     */
    public static WalletBalanceFragment newInstance(int type) {
        WalletBalanceFragment fragment = new WalletBalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View content) {
        super.initView(content);
    }

    @Override
    protected BaseListPresenter<WalletItemBean> createPresenter() {
        return new BaseListPresenter<WalletItemBean>() {
            @Override
            public void loadData(boolean refresh) {
                // Both values are null until both dates are picked, so the request stays
                // unfiltered until a full range exists.
                String startTime = getStartTime();
                String endTime = getEndTime();
                // Page index and size come from the base list. The refresh flag is passed through
                // to onLoadSuccess or onLoadError so the base list can handle first and later
                // pages.
                ApiService.walletRepository().getAccountBook(getType(), startTime, endTime, getPageIndex(), getPageSize(), "")
                        .subscribe(new ActivityObserver<List<WalletItemBean>>(WalletBalanceFragment.this) {
                            @Override
                            protected void onSuccess(List<WalletItemBean> t) {
                                onLoadSuccess(t, refresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The observer's default error handling runs first, and then the
                                // base list updates its own load state.
                                super.onError(e);
                                onLoadError(e, refresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<WalletItemBean>(getActivity(),
                        R.layout.item_wallet, items) {
                    @Override
                    protected void convert(ViewHolder holder, WalletItemBean walletItemBean, int position) {
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        holder.setText(R.id.tv_content, walletItemBean.getDescription());
                        holder.setText(R.id.tv_time, walletItemBean.getAdd_time());
                        // A number_type of 1 marks incoming money: it gets a "+" and the selected
                        // state, which a selector can style. Any other value gets "-". For
                        // example, type 1 with number 50 shows "+50", and type 2 shows "-50".
                        tvNumber.setText(new StringBuilder()
                                .append(walletItemBean.getNumber_type() == 1 ? "+" : "-")
                                .append(walletItemBean.getNumber()).toString());
                        tvNumber.setSelected(walletItemBean.getNumber_type() == 1);
                        ImageView ivIcon = holder.getView(R.id.iv_icon);
                        int itemType;
                        // A switch on a String throws NullPointerException when content is null,
                        // so every entry needs a content value. Unknown strings map to -1.
                        switch (walletItemBean.getContent()) {
                            case "recharge":
                                itemType = 0;
                                break;
                            case "adopt":
                                itemType = 2;
                                break;
                            case "buy":
                                itemType = 3;
                                break;
                            case "sell":
                                itemType = 4;
                                break;
                            case "shop":
                                itemType = 5;
                                break;
                            case "delivery":
                                itemType = 6;
                                break;
                            case "alipay_withdrawal":
                                itemType = 7;
                                break;
                            case "wechat_withdrawal":
                                itemType = 8;
                                break;
                            case "withdrawal":
                                itemType = 1;
                                break;
                            case "sea_bean_transfer":
                                itemType = 9;
                                break;
                            default:
                                itemType = -1;
                                break;
                        }
                        // Outgoing transfers, payments and everything else each get their own icon
                        switch (itemType) {
                            case 1:
                            case 6:
                            case 7:
                            case 8:
                            case 9:{
                                ivIcon.setImageResource(R.mipmap.ic_wallet_transfer);
                                break;
                            }
                            case 2:
                            case 3:
                            case 5:{
                                ivIcon.setImageResource(R.mipmap.ic_wallet_pay);
                                break;
                            }
                            // The default branch covers recharge (0), sell (4) and unknown content
                            // (-1). For example, "sell" maps to 4, has no case above and gets the
                            // recharge icon.
                            default:{
                                ivIcon.setImageResource(R.mipmap.ic_wallet_recharge);
                            }
                        }
                    }
                };
            }
        };
    }

    /**
     * Returns 0 if the key is missing, and throws if the fragment has no arguments.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }


    /**
     * Formats the start tag only when the end tag is also set, so a lone start date gives null and
     * no half-open range is sent. A formatting error is printed and null is returned.
     */
    public String getStartTime() {
        Long startTag = (Long) tvStartTime.getTag();
        Long endTag = (Long) tvEndTime.getTag();
        if (startTag != null && endTag != null) {
            try {
                return DateUtil.format(new Date(startTag), DateUtil.DATE_FORMAT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Mirrors getStartTime: it formats the end tag only when both tags exist, and returns null
     * otherwise or on a formatting error.
     */
    public String getEndTime() {
        Long startTag = (Long) tvStartTime.getTag();
        Long endTag = (Long) tvEndTime.getTag();
        if (startTag != null && endTag != null) {
            try {
                return DateUtil.format(new Date(endTag), DateUtil.DATE_FORMAT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment is attached and being shown again after being hidden,
        // so the ledger is current each time it reappears.
        if (isAdded() && !hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows the latest entries.
        refresh();
    }

    @OnClick({R.id.tv_end_time,R.id.tv_start_time})
    public void onViewClicked(View view) {
        BaseDialog dialog = null;
        switch (view.getId()) {
            case R.id.tv_start_time:{
                dialog = new CalendarDialog(new CalendarDialog.DateSelectCallback() {
                    @Override
                    public void onDateSelected(long milliSecond, int year, int month, int dayOfMonth) {
                        // The numbers are printed unpadded, so month 3 and day 7 give "-3-7"
                        // rather than "-03-07". This text is for display only; the request uses
                        // the millisecond tag.
                        String dateString = String.format(Locale.getDefault(), "%d-%d-%d",
                                year, month, dayOfMonth);
                        tvStartTime.setText(dateString);
                        // The long is boxed to a Long, which matches the (Long) casts in the
                        // getters.
                        tvStartTime.setTag(milliSecond);
                        Long endTag = (Long) tvEndTime.getTag();
                        // A new start date triggers a reload only if an end date exists and is not
                        // earlier. An earlier end date is cleared, to be picked again. Otherwise the
                        // start is stored but the list keeps its old data until the next refresh.
                        if (endTag != null && milliSecond <= endTag) {
                            refresh();
                        } else if (endTag != null) {
                            tvEndTime.setText("");
                            tvEndTime.setTag(null);
                        }
                    }
                });
                break;
            }

            case R.id.tv_end_time:{
                dialog = new CalendarDialog(new CalendarDialog.DateSelectCallback() {
                    @Override
                    public void onDateSelected(long milliSecond, int year, int month, int dayOfMonth) {
                        Long startTag = (Long) tvStartTime.getTag();
                        // An end date needs a start date first. A rejected pick leaves the
                        // existing end text and tag unchanged.
                        if (startTag == null) {
                            ToastUtil.showToast("请先选择开始日期");
                            return;
                        }
                        // An end equal to the start is rejected too, so an accepted end is always
                        // strictly later than the start.
                        if (startTag >= milliSecond) {
                            ToastUtil.showToast("请选择大于开始时间的日期");
                            return;
                        }
                        String dateString = String.format(Locale.getDefault(), "%d-%d-%d",
                                year, month, dayOfMonth);
                        tvEndTime.setText(dateString);
                        tvEndTime.setTag(milliSecond);
                        refresh();
                    }
                });
                break;
            }

            default:
                // Returning here keeps dialog non-null at the showDialog call.
                return;
        }
        // Shows the calendar. The chosen callback runs later, once the user picks a date.
        dialog.showDialog();
    }
}
