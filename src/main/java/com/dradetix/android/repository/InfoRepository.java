/*
 * Fetches information articles, banners, comments, hot categories and notices through the info
 * API. Each request runs on the io scheduler and delivers its result on the Android main thread.
 * Queries pass on getData(), or getListData() for notices, on success and raise
 * ServerCodeErrorException otherwise. getInfoData also stores the returned category list in
 * preferences, and likeInfo flips the like state of the article object it receives. A static list
 * of liked ids, filled by markLiked and read by isLiked, is shared by every instance.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.info.InfoBannerBean;
import com.dradetix.android.entity.info.InfoCategory;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.android.entity.info.InfoDataBean;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.info.InfoProjectBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.api.InfoApi;
import com.dradetix.baseproject.repository.BaseRepository;
import com.dradetix.baseproject.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InfoRepository extends BaseRepository<InfoApi> {

    /**
     * Being static, this list is shared by all InfoRepository instances and is held only in memory
     * for as long as the class is loaded.
     */
    private static final List<String> likedIds = new ArrayList<>();

    @Override
    protected Class<InfoApi> getServiceClass() {
        return InfoApi.class;
    }

    public void markLiked(String likeId) {
        // A repeated id is added again. isLiked only checks whether an id is present, so
        // duplicates change nothing it reports.
        likedIds.add(likeId);
    }

    public Observable<List<InfoBannerBean>> getBanners() {
        return getService().getBanners()
                .map(new Function<BaseResponse<List<InfoBannerBean>>, List<InfoBannerBean>>() {
                    @Override
                    public List<InfoBannerBean> apply(BaseResponse<List<InfoBannerBean>> info) throws Exception {
                        if (info.isSuccess()) {
                            return info.getData();
                        } else {
                            throw new ServerCodeErrorException(info);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id, pageNum and pageSize are forwarded unchanged. A failed reply raises
     * ServerCodeErrorException inside the lambda.
     */
    public Observable<List<InfoCommentBean>> getComments(String id, Integer pageNum, Integer pageSize) {
        return getService().getComments(id, pageNum, pageSize).map(info -> {
            if (info.isSuccess()) {
                return info.getData();
            } else {
                throw new ServerCodeErrorException(info);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoListBean> getInfoDetail(String id) {
        return getService().getArticleContent(id).map(new Function<BaseResponse<InfoListBean>, InfoListBean>() {
            @Override
            public InfoListBean apply(@NonNull BaseResponse<InfoListBean> response) throws Exception {
                if (response.isSuccess()) {
                    return response.getData();
                } else {
                    throw new ServerCodeErrorException(response);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses getInfoData, so every call here also rewrites the cached category list before the
     * article list is extracted.
     */
    public Observable<List<InfoListBean>> getInfoList(String keyword, Integer pageNum, Integer pageSize, String categoryId) {
        return getInfoData(keyword, pageNum, pageSize, categoryId)
                .map(InfoDataBean::getInfoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoDataBean> getInfoData(String keyword, Integer pageNum, Integer pageSize, String categoryId) {
        return getService().getInformationList(categoryId, pageNum, pageSize, keyword)
                .map(response -> {
                    if (response.isSuccess()) {
                        InfoDataBean data = response.getData();
                        // 缓存资讯分类列表
                        List<InfoCategory> infoTypeList = data.getInfoTypeList();
                        // Each successful reply overwrites the list stored under this key, so the
                        // cache always holds the categories from the latest response.
                        PreferenceUtils.getInstance().putList("sp_info_type_list", infoTypeList);
                        return data;
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<InfoProjectBean>> getProjects() {
        return getService().getHotCategories()
                .map(new Function<BaseResponse<List<InfoProjectBean>>, List<InfoProjectBean>>() {
                    @Override
                    public List<InfoProjectBean> apply(@NonNull BaseResponse<List<InfoProjectBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        } else {
                            throw new ServerCodeErrorException(response);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<InfoListBean>> getNotices(Integer pageNum, Integer pageSize) {
        return getService().getNotices(pageNum, pageSize)
                .map(response -> {
                    if (response.isSuccess()) {
                        // Notices are read with getListData(), not getData() as in the other
                        // queries.
                        return response.getListData();
                    } else {
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> likeInfo(InfoListBean info) {
        // 请求成功后切换点赞状态并增减点赞数
        return getService().likeArticle(info.getId()).map((BaseResponse response) -> {
            if (response.isSuccess()) {
                info.setHas_like(!info.hasLiked());
                // hasLiked() is read after the toggle. A like therefore goes from false with 5
                // likes to true with 6, and an unlike from true with 6 to false with 5. On a
                // failed reply the object is left unchanged, and the response is still emitted.
                info.setLike_count(info.hasLiked() ? info.getLike_count() + 1 : info.getLike_count() - 1);
            }
            return response;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only ids passed to markLiked count; likeInfo never adds to this list.
     */
    public boolean isLiked(String likeId) {
        return likedIds.contains(likeId);
    }

    public Observable<BaseResponse> addComment(String articleId, String content) {

        // The third argument is fixed at 1 for every comment added through this method, and the
        // raw reply is returned unchecked.
        return getService().addComment(articleId, content, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
