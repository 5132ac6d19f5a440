/*
 * Invite screen that shows the signed-in user's invite code, fetches a URL from the user API and
 * draws it as a QR code, and shares a capture of the invite card from the title bar's right
 * button. Tapping the code copies it to the clipboard. The code text comes from locally stored
 * user info in initData. The QR image arrives later, from the request started in initView.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.AmountFormatter;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

public class InviteFriendActivity extends BaseTitleBarActivity {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    private void showQrCode(String content) {
        // The QR bitmap's size is 116dp converted to pixels, so it keeps the same physical size
        // across screen densities.
        ivQr.setImageBitmap(ImageLoader.createQrCode(content, DensityUtil.dp2px(this, 116.0F), null));
    }

    @OnClick({R.id.iv_qr, R.id.tv_invite_code})
    public void onViewClicked(View view) {
        // iv_qr is also routed here but has no case, so tapping the QR does nothing.
        switch (view.getId()) {
            case R.id.tv_invite_code:
                ToastUtil.copyToClipboard(tvInviteCode.getText().toString());
                ToastUtil.showToast(R.string.text_copy_success);
                break;
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Captures flContainer as it is drawn at the moment of the tap, so the shared image
        // includes the QR only after the request has returned.
        ToastUtil.shareImage(this, AmountFormatter.captureView(flContainer));
    }

    @Override
    public int getRightImageRes() {
        return R.mipmap.ic_share_invite;
    }

    @Override
    public String getTitleText() {
        return "邀请好友";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initData() {
        UserInfoBean data = UserManager.getUserInfo();
        // The result of getUserInfo is dereferenced without a null check.
        tvInviteCode.setText(data.getUser_code());
    }

    @Override
    protected void initView() {
        ApiService.userRepository()
                .getH5Url()
                .subscribe(new ApiObserver<BaseResponse<H5UrlBean>>(InviteFriendActivity.this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<H5UrlBean> response) {
                        showQrCode(response.getData().getSun_url());
                    }
                });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }
}
