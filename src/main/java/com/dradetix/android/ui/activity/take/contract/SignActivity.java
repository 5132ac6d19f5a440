/*
 * Wraps the signature library's drawing screen for the contract flow. `startSign` sets pen options
 * and launches it for a result. `initView` hides three library views, and the back, delete and
 * save buttons map to `quit`, `reset` and `save`. `quit` reports a cancel, so the caller keeps its
 * previous signature.
 */
package com.dradetix.android.ui.activity.take.contract;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.dradetix.signlib.PaintActivity;
import com.dradetix.signlib.config.PenConfig;
import com.rallalia.searanch.R;

public class SignActivity extends PaintActivity {
    public static void startSign(Activity activity, int requestCode) {
        // `THEME_COLOR` is a static field, so this setting also applies to any later use of the
        // library in the process.
        PenConfig.THEME_COLOR = Color.parseColor("#0c53ab");

        PenConfig.setPaintColor(activity,Color.BLACK);

        PenConfig.savePaintTextLevel(activity,0);

        Intent intent = new Intent(activity, SignActivity.class);
        intent.putExtra("crop", false);
        // The format travels as the enum constant's name, "PNG", because `toString` on an enum
        // returns its name.
        intent.putExtra("format", Bitmap.CompressFormat.PNG.toString());
        // The result comes back to the caller's `onActivityResult` with this request code.
        // `ContractInfoActivity` reads the image location from the "path" extra.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.actionbar).setVisibility(View.GONE);
        findViewById(R.id.divider).setVisibility(View.GONE);
        findViewById(R.id.setting).setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_del})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_back:
                quit();
                break;

            case R.id.tv_del:
                reset();
                break;

            case R.id.tv_save:
                save();
                break;
        }

    }

    @Override
    protected void quit() {
        // `RESULT_CANCELED` makes `ContractInfoActivity.onActivityResult` return before touching
        // the signature.
        setResult(RESULT_CANCELED);
        finish();
    }
}
