/*
 * Shows the current user's avatar and nickname from UserManager and lets the user change them.
 * Tapping the head row opens an image picker whose results come back through onActivityResult in
 * two stages. After that, uploadAvatar uploads the file, chains the returned image id into an
 * avatar update and then reloads the user info to show the new avatar. Tapping the nickname row
 * opens an edit dialog whose input is sent by updateNickname, which also updates the cached user
 * bean on success.
 */
package com.dradetix.android.ui.activity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.rallalia.searanch.R;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class UserInfoActivity extends BaseTitleBarActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.cb_nick)
    CombinationButton mCbNick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public String getTitleText() {
        return "个人信息";
    }

    @Override
    protected void initView() {
        // UserManager.getUserInfo must return non-null here; the screen has no fallback when no
        // user info is cached.
        UserInfoBean infoBean = UserManager.getUserInfo();
        ImageLoader.loadAvatar(mIvAvatar, infoBean.getAvatar());
        mCbNick.setRightText(infoBean.getName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled or failed result is ignored before either stage is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> path = ImageLoader.getPickedImages(requestCode, resultCode, data);
        // In the first stage a picker result yields paths, and only the first is passed to
        // handleSelectedImage. Returning here keeps the same result from also being treated as the
        // second stage, where obtainResultPath supplies the path to upload.
        if (null != path && path.size() > 0) {
            String imgPath = path.get(0);
            ImageLoader.handleSelectedImage(this, imgPath);
            return;
        }

        String imagePath = ImageLoader.obtainResultPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(imagePath)) {
            uploadAvatar(imagePath);
        }
    }

    private void uploadAvatar(String imagePath) {
        ApiService.commonRepository().uploadImage(imagePath)
                .flatMap(new Function<Integer, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Integer imageId) throws Exception {
                        String id = String.valueOf(imageId);
                        return ApiService.userRepository().updateAvatar(id);
                    }
                })
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse result) {
                        // The avatar is reloaded from freshly fetched user info rather than the
                        // local file, so the view shows what the server stored.
                        ApiService.userRepository().refreshUserInfo().subscribe(new ActivityObserver<UserInfoBean>(UserInfoActivity.this) {
                            @Override
                            protected void onSuccess(UserInfoBean userInfo) {
                                ImageLoader.loadAvatar(mIvAvatar, userInfo.getAvatar());
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.ll_head, R.id.cb_nick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                ImageLoader.pickImages(this, null, 1);
                break;
            case R.id.cb_nick:
                // The name captured here is compared against the dialog input, so re-entering it
                // is rejected with a toast and no request is sent.
                String currentName = UserManager.getUserInfo().getName();
                EditTextDialog editTextInputDialog = new EditTextDialog(this, true);
                EditText editNick = editTextInputDialog.getEditText();
                editNick.setSingleLine(true);
                editTextInputDialog.setHintText(currentName);
                editTextInputDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String content) {
                        if (currentName.equals(content)) {
                            ToastUtil.showToast("请修改昵称");
                            return;
                        }
                        updateNickname(content);
                    }
                });
                editTextInputDialog.showDialog();
                break;
        }
    }

    private void updateNickname(String nickname) {
        ApiService.userRepository()
                .updateNickname(nickname).subscribe(new ApiObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object result) {
                        UserInfoBean infoBean = UserManager.getUserInfo();
                        // An empty nickname is still sent, but the cached bean and the row are
                        // only updated for a non-empty value.
                        if (!TextUtils.isEmpty(nickname)) {
                            infoBean.setName(nickname);
                            mCbNick.setRightText(nickname);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
