/*
 * Lists info items for one category. The factory stores the category id in the arguments, and each
 * page request sends an optional keyword plus that id, both read back from the arguments.
 */
package com.dradetix.android.ui.fragment.info;

import android.os.Bundle;

import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

public class InfoCategoryFragment extends InfoListFragment {


    public static InfoCategoryFragment newInstance(String cateId) {
        InfoCategoryFragment infoListFragment = new InfoCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        infoListFragment.setArguments(bundle);
        return infoListFragment;
    }

    @Override
    protected Observable<List<InfoListBean>> loadInfoList(int pageIndex, int pageSize) {
        // newInstance never stores a "keyword", so the keyword is null unless another caller adds
        // it to the arguments.
        return ApiService.infoRepository().getInfoList(getKeyword(), pageIndex, pageSize, getCateId());
    }

    /**
     * Returns null when the fragment has no arguments.
     */
    public String getCateId() {
        if (getArguments() != null) {
            return getArguments().getString("cateId");
        }
        return null;
    }

    public String getKeyword() {
        if (getArguments() != null) {
            return getArguments().getString("keyword", null);
        }
        return null;
    }
}
