/*
 * Shows one post passed in the launching intent: author name and avatar, rich-text content, and an
 * image banner whose height follows the selected image. initView reads the post into dynamicItem,
 * then bindItemData builds the banner, indicator and page listener from the post's file list.
 * Tapping an image opens ImagePreviewActivity with all the post's image URLs. Long-pressing offers
 * a save action that asks for storage permission and hands the result to ImageSaveSubscriber.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.entity.ImageBean;
import com.dradetix.android.entity.publish.DynamicItemBean;
import com.dradetix.android.ui.banner.ImageBannerAdapter;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;
import com.dradetix.richeditext.RichSpanManager;
import com.rallalia.searanch.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.dradetix.baseproject.utils.LogUtil;

import java.util.Collections;
import java.util.List;

public class DynamicDetailsActivity extends BaseActivity implements ImageBannerAdapter.ImageListener {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.img_container)
    View mImgContainer;
    @BindView(R.id.banner)
    Banner<ImageBean, ImageBannerAdapter> mBanner;
    @BindView(R.id.tv_content)
    ClickSpanTextView mTvContent;
    @BindView(R.id.indicator)
    IndicatorContainerView mIndicator;

    /**
     * Post being shown; assigned in initView from the "data" extra and read by bindItemData and
     * the page listener.
     */
    private DynamicItemBean dynamicItem;

    /**
     * 主动修改Banner高度动画
     */
    private void animateBannerHeight(View view, int newHeight) {
        // Animates from the banner's current layout height to newHeight, and skips the animation
        // when the two are equal. E.g. going from 400 to 600 sets heights rising from 400 to 600
        // over 200 ms, with requestLayout on each update.
        int oldHeight = view.getLayoutParams().height;
        if (oldHeight == newHeight) return;
        // Swiping is turned off while the height animates.
        mBanner.setEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(oldHeight, newHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                LogUtil.log("banner-height:%d", (int) value);
                mBanner.getLayoutParams().height = (int)value;
                mBanner.requestLayout();
                // The banner is re-enabled on the update whose value equals the target height.
                if (value == newHeight)
                    mBanner.setEnabled(true);
            }
        });
        animator.start();
    }

    private DynamicItemBean getIntentItem() {
        // Reads the post under the "data" key that start writes.
        return (DynamicItemBean) getIntent().getSerializableExtra("data");
    }

    /**
     * 绑定每项数据
     */
    private void bindItemData() {
        // Image heights are computed against the full screen width, both here and in the page
        // listener below.
        int screenWidth = DensityUtil.getScreenWidth(this);
        List<ImageBean> image = dynamicItem.getFile_info();
        // A missing or empty file list hides the whole image area; otherwise the banner starts at
        // the first image's display height.
        if (image == null || dynamicItem.getFile_info().size() <= 0) {
            mImgContainer.setVisibility(View.GONE);
        } else {
            mImgContainer.setVisibility(View.VISIBLE);
            ImageBean imageBean = dynamicItem.getFile_info().get(0);
            mBanner.getLayoutParams().height = imageBean.getDisplayHeight(screenWidth);
        }

        // The visibility set just above decides whether the banner is built, so the adapter,
        // indicator and page listener are only created when there is at least one image.
        if (mImgContainer.getVisibility() == View.VISIBLE) {
            // set data and init banner
            ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter(dynamicItem.getFile_info());
            imageBannerAdapter.setListener(this);
            mBanner.setAdapter(imageBannerAdapter);
            // init indicator
            mIndicator.setupData(dynamicItem.getFile_info().size());
            // The indicator appears only for two or more images; with one image it is gone.
            mIndicator.setVisibility(dynamicItem.getFile_info().size() > 1 ? View.VISIBLE : View.GONE);

            mBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mIndicator.onPageSelected(position);
                    // Each page change resizes the banner to the selected image's height at screen
                    // width, animating from the current height.
                    int newHeight = dynamicItem.getFile_info().get(position).getDisplayHeight(screenWidth);
                    animateBannerHeight(mBanner, newHeight);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // Content is parsed into spans by RichSpanManager before display.
        mTvContent.setText(RichSpanManager.getInstance().parseRichText(this, dynamicItem.getContent()));
        mTvName.setText(dynamicItem.getNick());
        ImageLoader.loadAvatar(mIvAvatar, dynamicItem.getHead_img());
    }

    /**
     * Launch helper; the post travels as an extra under "data", matching getIntentItem.
     */
    public static void start(Activity activity, DynamicItemBean item) {
        Intent intent = new Intent(activity, DynamicDetailsActivity.class);
        intent.putExtra("data", item);
        activity.startActivity(intent);
    }

    /**
     * 从当前界面到详情界面
     *
     * @param item     dynamic item.
     */
    public static void startFromTopActivity(DynamicItemBean item) {
        // Uses whatever activity AppManager reports on top as the launcher; with none it returns
        // without starting anything.
        Activity topActivity = AppManager.getInstance().getTopActivity();
        if(topActivity == null) return;
        start(topActivity, item);
    }

    @Override
    public void onImageLongClick(int pos, String url) {
        // Bottom dialog with a single action; choosing it requests write storage permission and
        // passes the grant result to ImageSaveSubscriber with this image's URL. The activity is
        // passed twice, once as DynamicDetailsActivity and once as the observer's activity
        // reference.
        BottomActionDialog<String> dialog = new BottomActionDialog<>(this);
        dialog.setupData(Collections.singletonList("保存到本地"),
                        (actionPosition, action) -> mRxPermission
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new ImageSaveSubscriber(DynamicDetailsActivity.this, this, url)));
        dialog.showDialog();
    }

    @Override
    protected boolean isUseRxPermission() {
        // Returning true opts this screen into the base class's RxPermission support, which
        // onImageLongClick uses.
        return true;
    }

    @Override
    public void onImageClick(View view, int pos, String url) {
        // The URL array follows file-list order, so pos selects the same image in the preview; the
        // clicked view is the shared element for the transition.
        String[] imgUrls = new String[getIntentItem().getFile_info().size()];
        for (int i = 0; i < getIntentItem().getFile_info().size(); i++) {
            imgUrls[i] = getIntentItem().getFile_info().get(i).getImgUrl();
        }
        ImagePreviewActivity.start(this, view, imgUrls, pos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mBanner.setIntercept(false);

        // bindItemData reads dynamicItem, so dynamicItem must be assigned first.
        dynamicItem = getIntentItem();
        bindItemData();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button is bound to this handler; it delegates to onBackPressed.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
