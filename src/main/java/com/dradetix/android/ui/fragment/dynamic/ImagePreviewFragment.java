/*
 * Shows a single image from a URL in a pinch-zoomable view. The URL travels in the fragment
 * arguments set by newInstance, and initView loads it with Glide. A confirmed single tap resets
 * the zoom and then closes the screen through the host activity's back handling.
 */
package com.dradetix.android.ui.fragment.dynamic;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dradetix.android.app.glide.GlideHelper;
import com.dradetix.baseproject.base.BaseFragment;
import com.rallalia.searanch.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * Description: 图片预览页面
 */
public class ImagePreviewFragment extends BaseFragment {
  /**
   * Reads the "url" key that newInstance stores; getArguments() is null if the fragment was built
   * without newInstance, so this call would then throw.
   */
  private String getUrl() {
    return getArguments().getString("url");
  }

  /**
   * Use this factory rather than the constructor so the URL survives fragment re-creation through
   * the arguments Bundle.
   */
  public static ImagePreviewFragment newInstance(String url) {
    ImagePreviewFragment fragment = new ImagePreviewFragment();
    Bundle args = new Bundle();
    args.putString("url", url);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_image_preview;
  }

  @BindView(R.id.ivt)
  ImageViewTouch mIvT;

  @Override
  protected void initData() {

  }

  @Override
  protected void initView(View view) {
    // FIT_TO_SCREEN scales the image to fit the view's bounds as the starting zoom level.
    mIvT.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    mIvT.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
      @Override
      public void onSingleTapConfirmed() {
        // Resetting the matrix before going back leaves the view at its fitted scale.
        resetZoom();
        activity.onBackPressed();
      }
    });
    GlideHelper.with(this).load(getUrl()).into(mIvT);
  }

  /**
   * 重置
   */
  public void resetZoom() {
    mIvT.resetMatrix();
  }

}
