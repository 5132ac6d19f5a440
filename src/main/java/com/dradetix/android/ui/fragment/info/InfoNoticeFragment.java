/*
 * Lists notices page by page from the notices endpoint, and hands a fixed header title to the
 * details screen when a notice is opened.
 */
package com.dradetix.android.ui.fragment.info;

import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

public class InfoNoticeFragment extends InfoListFragment {

    @Override
    protected Observable<List<InfoListBean>> loadInfoList(int pageIndex, int pageSize) {
        return ApiService.infoRepository().getNotices(pageIndex,pageSize);
    }

    @Override
    protected String getHeaderTitle() {
        return "公告详情";
    }
}
