/*
 * Captcha input dialog: a text field plus an image that can be reloaded. showDialog() makes a tap
 * on the image call loadCaptcha and then fires that tap once, so every show fetches a new captcha.
 * loadCaptcha requests the image. A base64 PNG data URI is decoded in place, and any other URL
 * goes to ImageLoader. A failed request closes the dialog.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.rallalia.searanch.R;

/**
 *验证码输入长度限制为6
 */
public class CaptchaDialog extends EditTextDialog {

    public CaptchaDialog(Activity context, boolean canceledOnTouchOutside) {
        super(context, R.layout.dialog_captcha, canceledOnTouchOutside);
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // The close icon only dismisses the dialog; nothing is reported back.
        getView(R.id.iv_cancle).setOnClickListener(v->dismissDialog());
    }

    private ImageView getCaptchaView(){
        return (ImageView) getView(R.id.iv_captcha);
    }

    private void loadCaptcha(){
        ApiService.commonRepository()
                .getVerifyCodeImage()
                .subscribe(new ActivityObserver<VerificationImageBean>(this) {
                    @Override
                    protected void onSuccess(VerificationImageBean bean) {
                        String url = bean.getUrl();
                        // An empty URL leaves whatever image is already shown.
                        if(TextUtils.isEmpty(url)){
                            return;
                        }
                        try{
                            // The prefix "data:image/png;base64," is 22 characters long, so
                            // substring(22) is exactly the base64 payload.
                            if(url.startsWith("data:image/png;base64,")){
                                //这是一个直接base64的图片
                                byte[] b = Base64.decode(url.substring(22), Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                                getCaptchaView().setImageBitmap(bitmap);
                            }else{
                                ImageLoader.loadImage(getCaptchaView(), url);
                            }
                        }catch (Throwable throwable){
                            com.dradetix.baseproject.utils.LogUtil.logError(throwable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed captcha request closes the whole dialog, after the observer's
                        // default error handling has run.
                        CaptchaDialog.this.dismissDialog();
                    }
                });
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        ImageView v = (ImageView) getView(R.id.iv_captcha);
        // The listener is set on each show, replacing any earlier one, and callOnClick() then
        // starts the first load at once.
        v.setOnClickListener(g-> loadCaptcha());
        v.callOnClick();
    }
}
