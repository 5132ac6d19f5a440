package com.dradetix.android.entity.response;

import java.util.List;

/**
 * An envelope whose data holds a list: {"data": {"list": [...]}}.
 */
public class BaseListResponse<T> extends BaseResponse<ListEntity<T>> {

    public List<T> getListData() {
        return getData() == null ? null : getData().getList();
    }
}
