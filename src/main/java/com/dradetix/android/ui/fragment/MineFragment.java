package com.dradetix.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.entity.account.NewItemBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.CompanyCertificationInfo;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.InviteFriendActivity;
import com.dradetix.android.ui.activity.SettingsActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.MineMessageActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.deal.CageSearchActivity;
import com.dradetix.android.ui.activity.deal.ContractSearchActivity;
import com.dradetix.android.ui.activity.deal.MineContractActivity;
import com.dradetix.android.ui.activity.dynamic.MinePublishDynamicActivity;
import com.dradetix.android.ui.activity.info.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.take.SubscribeCardActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.widget.view.IconTextView;
import com.dradetix.baseproject.base.BaseFragment;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 首页“我的”页面
 * </pre>
 */
public class MineFragment extends BaseFragment{

    @BindView(R.id.iv_avatar) ImageView ivAvatar;

    @BindView(R.id.tv_nick) TextView tvNick;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.iv_company) ImageView ivCompany;
    @BindView(R.id.iv_user) ImageView ivUser;

    @BindView(R.id.tv_all_order) IconTextView tvAllOrder;
    @BindView(R.id.tv_wait_pay_order) IconTextView tvWaitPayOrder;
    @BindView(R.id.tv_wait_receive_order) IconTextView tvWaitReceiveOrder;
    @BindView(R.id.tv_wait_comment_order) IconTextView tvWaitCommentOrder;
    @BindView(R.id.tv_after_sale_order) IconTextView tvAfterSaleOrder;
    @BindView(R.id.tv_notify_number) TextView tvNotifyNumber;

    private Disposable disposable = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = UserManager.getUserInfo();
        if(userInfo != null){
            if(!TextUtils.isEmpty(userInfo.getAvatar())){
                ImageLoader.loadImage(ivAvatar, userInfo.getAvatar());
            }
            tvNick.setText(userInfo.getName());
            tvPhone.setText(userInfo.getPhone());
        }

        if(ivCompany.getTag() != null && ivCompany.getTag() instanceof CompanyCertificationInfo){
            CompanyCertificationInfo certificationInfo = (CompanyCertificationInfo)ivCompany.getTag();
            if(certificationInfo.getCheck_status() == 2){
                tvCompanyName.setText(certificationInfo.getBusiness_name());
            }else {
                tvCompanyName.setText("");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(isAdded() && !hidden){
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData(){
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }

        Observable.zip(ApiService.userRepository().refreshUserInfo(),
                ApiService.certificationRepository().listUserCertifications(),
                ApiService.certificationRepository().getCompanyCertification(),
                ApiService.userRepository().getUnreadCount(),
                new Function4<UserInfoBean, UserCertificationInfo, CompanyCertificationInfo, Integer, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(UserInfoBean userInfoBean, UserCertificationInfo userCertificationInfo, CompanyCertificationInfo companyCertificationInfo, Integer unReadNumber) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put("user", userInfoBean);
                        map.put("certificate", userCertificationInfo);
                        map.put("companyInfo", companyCertificationInfo);
                        map.put("number", unReadNumber);
                        return map;
                    }
                })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ActivityObserver<Map<String, Object>>(this) {
            @Override
            protected void onSuccess(Map<String, Object> result) {
                UserInfoBean userInfoBean = (UserInfoBean)result.get("user");
                UserCertificationInfo userCertificationInfo = (UserCertificationInfo) result.get("certificate");
                CompanyCertificationInfo companyCertificationInfo = (CompanyCertificationInfo)result.get("companyInfo");
                int number = (int)result.get("number");

                ivCompany.setTag(companyCertificationInfo);

                if(number > 0){
                    tvNotifyNumber.setVisibility(View.VISIBLE);
                    tvNotifyNumber.setText(number + "");
                }else {
                    tvNotifyNumber.setVisibility(View.GONE);
                }

                initData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }
        });
    }

    /**
     * 处理点击事件
     * @param view 被点击的View对象
     */
    @OnClick({R.id.tv_all_order, R.id.tv_wait_pay_order, R.id.tv_wait_receive_order, R.id.tv_wait_comment_order,
            R.id.tv_after_sale_order, R.id.cb_mine_publish, R.id.cb_cert, R.id.cb_wallet, R.id.cb_point, R.id.cb_address_manage,
            R.id.cb_mine_recommend, R.id.cb_share, R.id.cb_about_as, R.id.cb_settings, R.id.cb_mine_subscribe_card, R.id.tv_mine_contract,
            R.id.tv_contract_search, R.id.tv_cage_search, R.id.iv_message, R.id.rl_user, R.id.cb_kf})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_message://消息
                DensityUtil.startActivity(MineMessageActivity.class);
                break;
            case R.id.rl_user:
                DensityUtil.startActivity(UserInfoActivity.class);
                break;
            case R.id.tv_all_order://所有订单
                WebActivity.openWithAction(getActivity(), 2004, "all");
                break;
            case R.id.tv_wait_pay_order://待付款
                WebActivity.openWithAction(getActivity(), 2004, "0");
                break;
            case R.id.tv_wait_receive_order://待收货
                WebActivity.openWithAction(getActivity(), 2004, "2");
                break;
            case R.id.tv_wait_comment_order://待评价
                WebActivity.openWithAction(getActivity(), 2004, "4");
                break;
            case R.id.tv_after_sale_order://售后
                WebActivity.openWithAction(getActivity(), 2005);
                break;
            case R.id.cb_mine_publish://发布的信息

                ApiService.certificationRepository().getCompanyCertification()
                        .subscribe(new ApiObserver<CompanyCertificationInfo>(this, this) {
                    @Override
                    protected void onSuccess(CompanyCertificationInfo result) {
                        if(result != null && !TextUtils.isEmpty(result.getBusiness_name())){
                            DensityUtil.startActivity(MinePublishDynamicActivity.class);
                        }else {
                            ToastUtil.showToast(getString(R.string.text_complete_the_company_certification_first));
                        }
                    }
                });
                break;
            case R.id.cb_cert://认证管理
                DensityUtil.startActivity(CertificationListActivity.class);
                break;
            case R.id.cb_wallet://我的钱包
                WalletActivity.start(getActivity(), true);
                break;
            case R.id.cb_point://我的积分
                WalletActivity.start(getActivity(), false);
                break;
            case R.id.cb_address_manage://收货地址
                WebActivity.openWithAction(getActivity(), 2000);
                break;
            case R.id.cb_mine_recommend://我的推薦
                ToastUtil.showToast(getString(R.string.text_no_yet_open));
                break;
            case R.id.cb_share://邀请好友
                DensityUtil.startActivity(InviteFriendActivity.class);
                break;
            case R.id.cb_kf://在线客服
                WebActivity.openWithAction(activity, 3000);
                break;
            case R.id.cb_about_as://关于我们
                ApiService.userRepository().getNewItem("aboutus").subscribe(new ApiObserver<BaseResponse<NewItemBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<NewItemBean> result) {
                        ArticleDetailsActivity.launch(getActivity(), result.getData());
                    }
                });
                break;
            case R.id.cb_settings://设置
                DensityUtil.startActivity(SettingsActivity.class);
                break;
            case R.id.cb_mine_subscribe_card://订阅卡包
                DensityUtil.startActivity(SubscribeCardActivity.class);
                break;
            case R.id.tv_mine_contract://我的合约
                MineContractActivity.startWithTypeAndOrder(getActivity(), 1, "");
                break;
            case R.id.tv_contract_search://合约查询
                DensityUtil.startActivity(ContractSearchActivity.class);
                break;
            case R.id.tv_cage_search:
                DensityUtil.startActivity(CageSearchActivity.class);
                break;
            default:
                break;
        }
    }

}
