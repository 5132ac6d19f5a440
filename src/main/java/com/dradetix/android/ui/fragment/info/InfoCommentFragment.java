/*
 * Shows paged comments for one info item passed in as a Serializable argument, and lets the user
 * post new ones. Pages load through PagedDataSource by the item's id. Rows show the author's name,
 * a friendly time, the body and the avatar, and tapping the name or avatar opens that user's
 * profile. openCommentDialog leads to showInputDialog, then sendComment. On success, sendComment
 * raises the item's comment count, puts a locally built comment at the top of the list and, when
 * the host is InfoDetailsActivity, updates its count display.
 */
package com.dradetix.android.ui.fragment.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.base.list.PagedDataSource;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.helper.DateUtil;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.account.UserInfoLauncher;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;
import com.rallalia.searanch.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class InfoCommentFragment extends BaseListFragment<InfoCommentBean> {

    /**
     * Reads the item from the arguments on each call, so the fragment must be made through
     * newInstance.
     */
    private InfoListBean getInfo() {
        return (InfoListBean) getArguments().getSerializable("info");
    }

    public static InfoCommentFragment newInstance(InfoListBean info) {
        InfoCommentFragment infoCommentFragment = new InfoCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        infoCommentFragment.setArguments(bundle);
        return infoCommentFragment;
    }

    private void sendComment(final String comment) {
        // The local comment is built from the current user and time so it can appear right away
        // without a reload. It is added only when the request succeeds.
        final InfoCommentBean infoCommentBean = new InfoCommentBean();
        infoCommentBean.setBody(comment);
        infoCommentBean.setUser_id(UserManager.getUserId());
        infoCommentBean.setCommentUser(UserManager.getUserInfo());
        infoCommentBean.setCreated_at(DateUtil.formatNow());

        // Only the item id and the raw text are sent; the local bean's other fields stay on the
        // device.
        ApiService.infoRepository().addComment(getInfo().getId(), comment).subscribe(new ApiObserver<Object>(this, this) {
            @Override
            protected void onSuccess(Object o) {
                ToastUtil.showToast("发送成功");
                getInfo().setComment_count(getInfo().getComment_count() + 1);
                // The list is changed directly rather than reloaded. Index 0 puts the new comment
                // first, and updateLoadState then runs on the presenter.
                presenter.getItems().add(0, infoCommentBean);
                presenter.updateLoadState();

                // Only an InfoDetailsActivity host gets the count update; in any other activity
                // this step is skipped.
                if (activity instanceof InfoDetailsActivity) {
                    ((InfoDetailsActivity) activity).showCommentCounts(getInfo());
                }
            }
        });
    }

    @Override
    protected BaseListPresenter<InfoCommentBean> createPresenter() {
        return new PagedDataSource<InfoCommentBean>() {
            @Override
            protected Observable<List<InfoCommentBean>> loadPage(boolean refresh) {
                return ApiService.infoRepository().getComments(getInfo().getId(), getPageIndex(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                final MultiItemTypeAdapter<InfoCommentBean> itemAdapter = new CommonAdapter<InfoCommentBean>(
                        activity, R.layout.item_dynamic_comment_list, items) {
                    @Override
                    protected void convert(ViewHolder holder, final InfoCommentBean infoCommentBean, int position) {
                        // Rows without a comment author are left unbound.
                        if(infoCommentBean.getCommentUser()==null){
                            return;
                        }
                        holder.setText(R.id.tv_name, infoCommentBean.getCommentUser().getName());
                        holder.setText(R.id.tv_time, DateUtil.formatFriendlyDateString(infoCommentBean.getCreated_at()));
                        holder.setText(R.id.tv_content, infoCommentBean.getBody());

                        ImageLoader.loadAvatar(holder.getView(R.id.iv_headpic), infoCommentBean.getCommentUser().getAvatar());

                        bindUserClick(holder.getView(R.id.tv_name), infoCommentBean.getCommentUser());
                        bindUserClick(holder.getView(R.id.iv_headpic), infoCommentBean.getCommentUser());
                    }
                };

                // Tapping a row does nothing. The long-click handler returns false, so long clicks
                // are not consumed.
                itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return itemAdapter;
            }
        };
    }

    public void openCommentDialog() {
        // The text becomes the dialog's hint, not prefilled input.
        showInputDialog("随便说说~");
    }

    /**
     * Each bind attaches a fresh listener for that row's user, replacing the listener from the
     * view's previous use.
     */
    protected void bindUserClick(View view, final UserInfoBean user) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoLauncher.launch(activity, user);
            }
        });
    }

    protected void showInputDialog(String defaultText) {
        EditTextDialog editTextDialog = new EditTextDialog(activity, true);
        editTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String text) {
                // The text is sent as the dialog returns it; this code does not check for empty
                // text.
                sendComment(text);
            }
        });
        editTextDialog.setHintText(defaultText);
        editTextDialog.showDialog();
    }


}
