/*
 * Composes a new post from rich text and picked images. The images sit in a three-column grid.
 * Tapping a grid item opens the picker, capped at the adapter's remaining count, and picked paths
 * come back through onActivityResult into the adapter. Publishing requires text and at least one
 * image and submits both. On success it posts a PublishEvent and closes the screen.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.entity.event.PublishEvent;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.LoadingObserver;
import com.dradetix.android.ui.adapter.UploadImageAdapter;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.richeditext.RichEditText;
import com.rallalia.searanch.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PublishDynamicActivity extends BaseTitleBarActivity {
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.et_content)
    RichEditText etContent;

    /**
     * Holds the picked image paths shown in the grid and read on publish; starts empty.
     */
    private UploadImageAdapter imageAdapter;

    @Override
    public String getTitleText() {
        return "发布";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        imageAdapter = new UploadImageAdapter(this, new ArrayList<>());
        // Position and item are ignored: any grid tap opens the picker, limited to
        // getRemainingCount more images.
        imageAdapter.setListener((pos, item) -> {
            ImageLoader.pickImages(this,
                    null,
                    imageAdapter.getRemainingCount());
        });
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Only request code 100 is read as an image pick; a pick that returns no paths changes
            // nothing.
            case 100:
                List<String> paths = ImageLoader.getPickedImages(requestCode, resultCode, data);
                if (paths != null && paths.size() > 0) {
                    imageAdapter.addImages(paths);
                }
                break;
        }
    }

    @OnClick({R.id.tv_publish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_publish) {
            String content = etContent.getText().toString();
            // Empty text is rejected first, then an empty image list, each with a toast and no
            // request sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入内容");
                return;
            }
            if (imageAdapter.getImagePaths().size() <= 0) {
                ToastUtil.showToast("请先选择图片");
                return;
            }

            // Paths are copied into an array sized to the list for the upload call.
            String[] uris = new String[imageAdapter.getImagePaths().size()];
            imageAdapter.getImagePaths().toArray(uris);
            ApiService.dynamicRepository().submitDynamicWithImages(content, uris)
                    .subscribe(new LoadingObserver<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse data) {
                            ToastUtil.showToast(data.getMessage());
                            // The "PUBLISH_DYNAMIC_SUCCESS" tag lets subscribers elsewhere react
                            // to the new post; finish then closes the composer.
                            EventBus.getDefault().post(new PublishEvent(), "PUBLISH_DYNAMIC_SUCCESS");
                            finish();
                        }
                    });
        }
    }
}
