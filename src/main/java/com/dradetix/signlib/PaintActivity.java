package com.dradetix.signlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.dradetix.signlib.config.PenConfig;
import com.dradetix.signlib.view.PaintView;
import com.rallalia.searanch.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signing pad screen. The layout of getLayoutId holds the pad (paint_view) and the action bar. Extra
 * "format" names the Bitmap.CompressFormat of the saved image.
 */
public abstract class PaintActivity extends Activity implements View.OnClickListener {

    protected PaintView paintView;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        paintView = findViewById(R.id.paint_view);
        findViewById(R.id.actionbar).setBackgroundColor(PenConfig.THEME_COLOR);
    }

    protected void quit() {
        finish();
    }

    protected void reset() {
        paintView.reset();
    }

    /**
     * Writes the strokes to an image file and returns RESULT_OK with its path in extra "path". A pad
     * with no strokes saves nothing and quits.
     */
    protected void save() {
        if (paintView.isEmpty()) {
            quit();
            return;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(getIntent().getStringExtra("format"));
        File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + "." + format.name().toLowerCase());
        try (FileOutputStream out = new FileOutputStream(file)) {
            paintView.buildBitmap().compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }
}
