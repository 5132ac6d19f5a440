/*
 * Builds a home-page header from one inflated layout: a banner, a vertical notice ticker, a "more"
 * link, two company images and five project labels. Callers fill it through setupBanner,
 * setupNotice and setupProjectData. The ticker and the "more" link start activities directly, and
 * the company images are forwarded to the registered listener with a key string. Project labels
 * open a details screen from the bean that setupProjectData stored in their tag, so a label only
 * works after that call has matched a bean to it.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.entity.info.InfoBannerBean;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.info.InfoProjectBean;
import com.dradetix.android.ui.activity.info.InfoActivity;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.ui.activity.info.NoticeListActivity;
import com.dradetix.android.ui.banner.BaseBannerAdapter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.rallalia.searanch.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部
 */
public class HomeNewsHeaderView extends LinearLayout implements View.OnClickListener {
    VerticalTextSwitcher textSwitcher;
    /**
     * Holds exactly five slots, filled in initView in the order the layout ids are listed.
     * setupProjectData searches these slots.
     */
    View[] projectViews = new View[5];
    private Banner<InfoBannerBean, BaseBannerAdapter<InfoBannerBean>> banner;
    private ImageView ivCompanyBackground;
    private ImageView ivCompanyVision;
    private OnHomeNewsHeaderClickListener onHomeNewsHeaderClickListener;

    /**
     * Each constructor calls initView itself instead of chaining, so every path inflates the
     * layout exactly once.
     */
    public HomeNewsHeaderView(Context context) {
        super(context);
        initView();
    }

    public HomeNewsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeNewsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_news_header, this);

        banner = findViewById(R.id.banner);

        textSwitcher = findViewById(R.id.text_switcher);
        textSwitcher.setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);

        projectViews[0] = findViewById(R.id.tv_sh);
        projectViews[1] = findViewById(R.id.tv_hb);
        projectViews[2] = findViewById(R.id.tv_ly);
        projectViews[3] = findViewById(R.id.tv_jd);
        projectViews[4] = findViewById(R.id.tv_yx);

        ivCompanyBackground = findViewById(R.id.iv_bj);
        ivCompanyVision = findViewById(R.id.iv_yj);
        ivCompanyBackground.setOnClickListener(this);
        ivCompanyVision.setOnClickListener(this);

        OnClickListener onProjectClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label with no matching bean has no tag, so the instanceof check fails
                // (including for null) and a toast is shown instead of a launch.
                if (!(v.getTag() instanceof InfoProjectBean)) {
                    ToastUtil.showToast("获取内容失败");
                    return;
                }
                InfoProjectBean bean = (InfoProjectBean) v.getTag();
                InfoDetailsActivity.launchById(bean.getId(), bean.getName());
            }
        };
        for (int i = 0; i < projectViews.length; i++) {
            projectViews[i].setOnClickListener(onProjectClickListener);
        }
    }

    @Override
    public void onClick(View v) {
        // The company cases pass a fixed key string rather than a view id, so the receiver decides
        // what each image shows. With no listener set, those taps do nothing.
        switch (v.getId()) {
            case R.id.text_switcher:
                DensityUtil.startActivity(NoticeListActivity.class);
                break;
            case R.id.tv_more:
                DensityUtil.startActivity(InfoActivity.class);
                break;
            case R.id.iv_bj:
                if (onHomeNewsHeaderClickListener != null)
                    onHomeNewsHeaderClickListener.onCompanyClick("company_background");
                break;
            case R.id.iv_yj:
                if (onHomeNewsHeaderClickListener != null)
                    onHomeNewsHeaderClickListener.onCompanyClick("company_vision");
                break;
        }
    }

    public void setOnHomeNewsHeaderClickListener(OnHomeNewsHeaderClickListener onHomeNewsHeaderClickListener) {
        this.onHomeNewsHeaderClickListener = onHomeNewsHeaderClickListener;
    }

    public void setupBanner(List<InfoBannerBean> data) {
        // Every call wraps the list in a new adapter, replacing whatever the banner showed before.
        BaseBannerAdapter<InfoBannerBean> adapter = new BaseBannerAdapter<>(data);
        banner.setAdapter(adapter);
    }

    public void setupNotice(List<InfoListBean> data) {
        // Only the titles reach the ticker, so its entries keep no link to their beans. Tapping
        // the ticker always opens the notice list.
        List<String> listStr = new ArrayList<>();
        for (InfoListBean bean : data) {
            listStr.add(bean.getTitle());
        }
        textSwitcher.setupData(listStr);
    }

    // 设置项目数据
    public void setupProjectData(List<InfoProjectBean> data) {
        // Matching is by exact text: a bean whose name equals a label's current text becomes that
        // label's tag, and the search stops at the first such label. For example, a bean named
        // like tv_hb's text tags projectViews[1]. A bean matching no label is dropped, and a later
        // bean with the same name overwrites the earlier tag.
        for (InfoProjectBean bean : data) {
            for (View view : projectViews) {
                String tvStr = "";
                if (view instanceof TextView)
                    tvStr = ((TextView) view).getText().toString();
                if (tvStr.equals(bean.getName())) {
                    view.setTag(bean);
                    break;
                }
            }
        }
    }

    public interface OnHomeNewsHeaderClickListener {
        // 公司
        void onCompanyClick(String cateName);
    }
}
