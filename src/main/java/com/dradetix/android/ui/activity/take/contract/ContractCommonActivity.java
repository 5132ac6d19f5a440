/*
 * Shows a contract for one of four ContractType cases and, unless it was opened read-only, lets
 * the user sign one party's block and submit it behind a password. Static start methods put the
 * type, ids and request beans into the Intent, and private getters read them back on each use, so
 * the Intent is the only shared state besides the bound views. initView sets labels and visibility
 * for the type, initData loads the contract HTML and prefills the counterparty fields, and the two
 * order types also echo an agreement that was already signed. A signature comes back through
 * onActivityResult as a file path stored in the signature ImageView's tag. Tapping the action
 * reads that tag and the signing party's fields, asks for a password, and sends everything through
 * one of four repository calls.
 */
package com.dradetix.android.ui.activity.take.contract;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.ContractType;
import com.dradetix.android.entity.PayType;
import com.dradetix.android.entity.PayWayType;
import com.dradetix.android.entity.delivery.DeliveryOrderDetailBean;
import com.dradetix.android.entity.delivery.PublishTransferRequestBean;
import com.dradetix.android.entity.event.PublishEvent;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.take.ContractInfoBean;
import com.dradetix.android.entity.take.ForBuyingBean;
import com.dradetix.android.helper.DateUtil;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.listener.PasswordInputListener;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.deal.MineContractActivity;
import com.dradetix.android.ui.dialog.DialogActionListener;
import com.dradetix.android.ui.dialog.PasswordDialog;
import com.dradetix.android.ui.dialog.TipDialog;
import com.dradetix.android.ui.widget.view.ContractAgreementView;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * 合约详情：展示合约内容，非只读时按类型签字并提交
 */
public class ContractCommonActivity extends BaseTitleBarActivity {
    @BindView(R.id.ll_sign_a)
    LinearLayout llSignA;
    @BindView(R.id.ll_sign_b)
    LinearLayout llSignB;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Besides the image, the tag of ivSignA (and of ivSignB) holds the signature path from
     * onActivityResult; onViewClicked uses an empty tag as the sign of "not signed".
     */
    @BindView(R.id.iv_sign_a)
    ImageView ivSignA;
    @BindView(R.id.iv_sign_b)
    ImageView ivSignB;
    @BindView(R.id.tv_action)
    TextView tvAction;

    @BindView(R.id.ll_action)
    LinearLayout llAction;

    /**
     * Its selected state is the agreement checkbox: the action refuses to proceed until it is
     * selected.
     */
    @BindView(R.id.v_agreement)
    ContractAgreementView contractAgreementView;
    @BindView(R.id.et_representative_a)
    EditText etRepresentativeA;
    @BindView(R.id.et_id_card_a)
    EditText etIdCardA;
    @BindView(R.id.et_phone_a)
    EditText etPhoneA;
    @BindView(R.id.tv_time_a)
    TextView tvTimeA;
    /**
     * The party A and party B containers are hidden per publish type, so only the signing party's
     * block shows.
     */
    @BindView(R.id.ll_sign_a_container)
    LinearLayout llSignAContainer;

    @BindView(R.id.et_id_card_b)
    EditText etIdCardB;
    @BindView(R.id.et_phone_b)
    EditText etPhoneB;
    @BindView(R.id.tv_time_b)
    TextView tvTimeB;
    @BindView(R.id.ll_sign_b_container)
    LinearLayout llSignBContainer;
    @BindView(R.id.ll_contract_user)
    LinearLayout llContractUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_common;
    }

    /**
     * Requests the contract with whichever of tradeId and orderId the start method supplied; a
     * missing extra is passed as null.
     */
    @Override
    protected void initData() {
        ApiService.contractRepository()
                .getTransferContract(
                        getTradeId(),
                        getOrderId(),
                        getType()
                )
                .subscribe(new ApiObserver<ContractInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(ContractInfoBean data) {
                        // A null base URL loads the HTML as standalone markup with no origin to
                        // resolve relative links against.
                        web.loadDataWithBaseURL(null, data.getContract(), "text/html", "utf-8", null);
                        // Fills the other party's details: the two types where B signs show A's
                        // stored data is not needed, so only B's id card and phone arrive here,
                        // and the reverse holds for the types where A signs.
                        switch (getType()) {
                            case ContractType.TYPE_TRANSFER:
                            case ContractType.TYPE_PUBLISH_BUYING:
                                etIdCardB.setText(data.getB_idcard());
                                etPhoneB.setText(data.getB_phone());
                                break;
                            case ContractType.TYPE_BUYING:
                            case ContractType.TYPE_PUBLISH_TRANSFER:
                                etIdCardA.setText(data.getA_idcard());
                                etPhoneA.setText(data.getA_phone());
                                etRepresentativeA.setText(data.getA_name());
                                break;
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // Plain WebChromeClient and WebViewClient keep page navigation inside this WebView rather
        // than handing it to a browser.
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient());
        UserManager.initWebSettings(web);

        // The ID, phone and representative fields are read-only here; their values come only from
        // the server responses.
        ivSignA.setVisibility(View.VISIBLE);
        tvSign.setVisibility(View.GONE);
        etIdCardA.setEnabled(false);
        etPhoneA.setEnabled(false);
        etRepresentativeA.setEnabled(false);
        etIdCardB.setEnabled(false);
        etPhoneB.setEnabled(false);
        // Both sign times default to now; for order contracts loadAgreement may overwrite one with
        // the recorded sign time.
        String currentTime = DateUtil.format(new Date(), DateUtil.DEFAULT_PATTERN);
        tvTimeA.setText(currentTime);
        tvTimeB.setText(currentTime);
        // Read-only mode hides the action bar, the agreement view and the user block, so no
        // submission path is reachable.
        if (isJustRead()) {//只读
            llAction.setVisibility(View.GONE);
            contractAgreementView.setVisibility(View.GONE);
            llContractUser.setVisibility(View.GONE);
        } else {
            llAction.setVisibility(View.VISIBLE);
            contractAgreementView.setVisibility(View.VISIBLE);
            llContractUser.setVisibility(View.VISIBLE);
        }
        switch (getType()) {
            case ContractType.TYPE_TRANSFER:
                tvAction.setText("买它");
                // In a transfer contract the user signs as party B, so the party A block stops
                // accepting taps.
                llSignA.setClickable(false);
                break;
            case ContractType.TYPE_BUYING:
                tvAction.setText("转给他");
                break;
            case ContractType.TYPE_PUBLISH_TRANSFER:
                tvAction.setText("转让");
                llSignBContainer.setVisibility(View.GONE);
                break;
            case ContractType.TYPE_PUBLISH_BUYING:
                tvAction.setText("冻结");
                llSignAContainer.setVisibility(View.GONE);
                break;
        }
        //只有订单相关的合约才回显已签署的信息
        if (getType() == ContractType.TYPE_TRANSFER || getType() == ContractType.TYPE_BUYING) {
            // initView's own time and field defaults are set before this, so any agreement data
            // returned here overwrites them.
            loadAgreement();
        }
    }

    /**
     * 读取合约时回显输入的内容
     */
    private void loadAgreement() {
        // Fetches the order by orderId and copies the already-signed party's name, id, phone, sign
        // time and signature into that party's block.
        ApiService.deliveryRepository()
                .getOrderDetail(
                        getOrderId()
                )
                .subscribe(new ApiObserver<DeliveryOrderDetailBean>(this, this) {
                    @Override
                    protected void onSuccess(DeliveryOrderDetailBean data) {
                        // No agreement on the order leaves the defaults from initView in place.
                        if (data.getAgreement() != null) {
                            switch (getType()) {
                                case ContractType.TYPE_TRANSFER:
                                    etRepresentativeA.setText(data.getAgreement().getA_name());
                                    etIdCardA.setText(data.getAgreement().getA_idcard());
                                    etPhoneA.setText(data.getAgreement().getA_phone());
                                    tvTimeA.setText(data.getAgreement().getA_sign_time());
                                    // Only the image is loaded, not the tag, so an echoed
                                    // signature does not count as the current user's signature
                                    // when submitting.
                                    ImageLoader.loadImage(ivSignA, data.getAgreement().getParty_a());
                                    break;
                                case ContractType.TYPE_BUYING:
                                    etIdCardB.setText(data.getAgreement().getB_idcard());
                                    etPhoneB.setText(data.getAgreement().getB_phone());
                                    tvTimeB.setText(data.getAgreement().getB_sign_time());
                                    ImageLoader.loadImage(ivSignB, data.getAgreement().getParty_b());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Publishes a buy request: the goods, stage, price, quantity, currency and delivery range all
     * come from the ForBuyingBean passed to startForBuying, plus the party B signature and the
     * current time.
     */
    private void publishBuying(String password, String imagePath, String idCard, String phone) {
        // Only startForBuying stores this extra.
        ForBuyingBean forBuyingBean = getForBuyingBean();
        ApiService.deliveryRepository()
                .buyOrderWithImages(
                        forBuyingBean.getGoods_id(),
                        forBuyingBean.getStage_id(),
                        forBuyingBean.getPrice(),
                        forBuyingBean.getNum(),
                        forBuyingBean.getCurrency_id(),
                        forBuyingBean.getRemaining_delivery_start(),
                        forBuyingBean.getRemaining_delivery_end(),
                        new String[]{imagePath},
                        password,
                        idCard,
                        phone,
                        DateUtil.format(new Date(), DateUtil.DEFAULT_PATTERN)
                )
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // Other screens subscribed to the "PUBLISH_BUYING_SUCCESS" tag learn of
                        // the new post before this dialog shows.
                        EventBus.getDefault().post(new PublishEvent(), "PUBLISH_BUYING_SUCCESS");
                        TipDialog.Builder builder = new TipDialog.Builder(ContractCommonActivity.this);
                        builder.setTitle(getString(R.string.text_publish_success));
                        builder.setContent(getString(R.string.text_transfer_success_tip));
                        builder.setCancelable(true);
                        builder.setPositive("知道了", new DialogActionListener() {
                            @Override
                            public void onDialogAction(BaseDialog dialog, int action) {
                                // The activity closes only when the user dismisses the success
                                // dialog with its button.
                                finish();
                            }
                        });
                        builder.build().showDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        TipDialog.Builder builder = new TipDialog.Builder(ContractCommonActivity.this);
                        builder.setTitle(getString(R.string.text_publish_failed));
                        // Appending an empty string turns a null message into the text "null"
                        // instead of passing null to the dialog.
                        builder.setContent(t.getMessage() + "");
                        builder.setCancelable(true);
                        builder.setPositive("关闭", new DialogActionListener() {
                            @Override
                            public void onDialogAction(BaseDialog dialog, int action) {
                            }

                        });
                        builder.build().showDialog();
                    }
                });
    }

    /**
     * Publishes a transfer of the trade identified by tradeId, using the price, currencies and
     * sell days from the PublishTransferRequestBean given to startForTransfer, with party A's
     * signature and details.
     */
    private void publishTransfer(String password, String imagePath, String representative, String idCard, String phone) {
        PublishTransferRequestBean requestBean = getRequestBean();
        ApiService.deliveryRepository()
                .sellOrderWithImages(
                        getTradeId(),
                        requestBean.getPrice(),
                        requestBean.getCurrencys(),
                        requestBean.getSell_day(),
                        password,
                        new String[]{imagePath},
                        representative,
                        idCard,
                        phone,
                        DateUtil.format(new Date(), DateUtil.DEFAULT_PATTERN)
                )
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        ToastUtil.showToast(data.getMessage());
                        MineContractActivity.startWithTypePositionAndOrder(ContractCommonActivity.this, 1, 0, "");
                    }
                });
    }

    /**
     * Party A signs an existing order: order and trade ids come from startForOrder, and on success
     * MainActivity opens at position 2.
     */
    private void submitToOtherParty(String password, String imagePath, String representative, String idCard, String phone) {
        ApiService.deliveryRepository()
                .markOrderSoldWithImages(
                        getOrderId(),
                        getTradeId(),
                        password,
                        new String[]{imagePath},
                        representative,
                        idCard,
                        phone,
                        DateUtil.format(new Date(), DateUtil.DEFAULT_PATTERN)
                )
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        ToastUtil.showToast(data.getMessage());
                        MainActivity.start(ContractCommonActivity.this, 2);
                    }
                });
    }


    /**
     * 乙方签字并支付，余额支付传1，其他方式传2
     */
    private void submitPayment(String password, String imagePath, String idCard, String phone) {
        String time = DateUtil.format(new Date(), DateUtil.DEFAULT_PATTERN);
        // payType is compared to PayWayType.TYPE_BALANCE; the balance case sends PAY_TYPE_CNY and
        // any other value sends PAY_TYPE_POINT.
        ApiService.deliveryRepository()
                .confirmOrderBoughtWithImages(
                        getOrderId(),
                        password,
                        getPayType().equals(PayWayType.TYPE_BALANCE) ? PayType.PAY_TYPE_CNY : PayType.PAY_TYPE_POINT,
                        new String[]{imagePath},
                        idCard,
                        phone,
                        time
                )
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        ToastUtil.showToast(data.getMessage());
                        MainActivity.start(ContractCommonActivity.this, 1);
                    }
                });
    }

    /**
     * A missing "type" extra yields 0.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public String getTitleText() {
        return "合约详情";
    }

    /**
     * Carries no orderId or tradeId, so only the publish-buying path, which reads the
     * ForBuyingBean, has the data it needs.
     */
    public static void startForBuying(Activity activity, int type, ForBuyingBean forBuyingBean) {
        Intent intent = new Intent(activity, ContractCommonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("forBuyingBean", forBuyingBean);
        DensityUtil.startActivity(intent);
    }

    /**
     * Supplies tradeId and the request bean used by publishTransfer; orderId stays null.
     */
    public static void startForTransfer(Activity activity, int type, String tradeId, PublishTransferRequestBean requestBean) {
        Intent intent = new Intent(activity, ContractCommonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("requestBean", requestBean);
        DensityUtil.startActivity(intent);
    }

    /**
     * Supplies both ids needed by getTransferContract, loadAgreement and the two order
     * submissions.
     */
    public static void startForOrder(Activity activity, int type, String tradeId, String orderId) {
        Intent intent = new Intent(activity, ContractCommonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("orderId", orderId);
        DensityUtil.startActivity(intent);
    }

    /**
     * The judAgreement flag is stored under "justRead", which isJustRead reads; no tradeId is set
     * in this mode.
     */
    public static void startReadOnly(Activity activity, int type, String orderId, boolean judAgreement, String payType) {
        Intent intent = new Intent(activity, ContractCommonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payType", payType);
        intent.putExtra("justRead", judAgreement);
        DensityUtil.startActivity(intent);
    }

    private ForBuyingBean getForBuyingBean() {
        return (ForBuyingBean) getIntent().getSerializableExtra("forBuyingBean");
    }

    private PublishTransferRequestBean getRequestBean() {
        return (PublishTransferRequestBean) getIntent().getSerializableExtra("requestBean");
    }

    /**
     * Defaults to false, so every start method except startReadOnly opens an editable contract.
     */
    private boolean isJustRead() {
        return getIntent().getBooleanExtra("justRead", false);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getTradeId() {
        return getIntent().getStringExtra("tradeId");
    }

    private String getPayType() {
        return getIntent().getStringExtra("payType");
    }

    /**
     * The sign blocks open SignActivity with request codes 102 and 104, which onActivityResult
     * maps back to party A and party B.
     */
    @OnClick({R.id.ll_sign_a, R.id.ll_sign_b, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sign_a:
                SignActivity.startSign(ContractCommonActivity.this, 102);
                break;
            case R.id.ll_sign_b:
                SignActivity.startSign(ContractCommonActivity.this, 104);
                break;
            case R.id.tv_action:
                // Submission requires the agreement to be accepted before any signature or field
                // is checked.
                if (!contractAgreementView.isSelected()) {
                    ToastUtil.showToast(getString(R.string.text_please_agree_contract_first));
                    return;
                }
                String imagePath = "";
                String idCard = "";
                String phone = "";
                String representative = "";
                // For transfer and publish-buying the user is party B; for buying and
                // publish-transfer the user is party A and also supplies a representative name.
                switch (getType()) {
                    case ContractType.TYPE_TRANSFER:
                    case ContractType.TYPE_PUBLISH_BUYING:
                        //乙方签字
                        imagePath = (String) ivSignB.getTag();
                        idCard = etIdCardB.getText().toString();
                        phone = etPhoneB.getText().toString();
                        break;
                    case ContractType.TYPE_BUYING:
                    case ContractType.TYPE_PUBLISH_TRANSFER:
                        //甲方签字
                        imagePath = (String) ivSignA.getTag();
                        idCard = etIdCardA.getText().toString();
                        phone = etPhoneA.getText().toString();
                        representative = etRepresentativeA.getText().toString();
                        break;
                }
                // getTag returns null before any signature, and TextUtils.isEmpty treats null and
                // "" alike; break ends the outer switch, so no dialog opens.
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtil.showToast("请签字");
                    break;
                }
                // The anonymous listener below can only capture effectively final locals, so the
                // reassigned values are copied here.
                String finalImagePath = imagePath;
                String finalIdCard = idCard;
                String finalPhone = phone;
                String finalRepresentative = representative;

                PasswordDialog passwordDialog = new PasswordDialog(this, new PasswordInputListener() {
                    @Override
                    public void onInputComplete(String password) {
                        // The type is read again when the password arrives; it maps one to one
                        // onto the four submit methods.
                        switch (getType()) {
                            case ContractType.TYPE_TRANSFER:
                                submitPayment(password, finalImagePath, finalIdCard, finalPhone);
                                break;
                            case ContractType.TYPE_BUYING:
                                submitToOtherParty(password, finalImagePath, finalRepresentative, finalIdCard, finalPhone);
                                break;
                            case ContractType.TYPE_PUBLISH_TRANSFER:
                                publishTransfer(password, finalImagePath, finalRepresentative, finalIdCard, finalPhone);
                                break;
                            case ContractType.TYPE_PUBLISH_BUYING:
                                publishBuying(password, finalImagePath, finalIdCard, finalPhone);
                                break;
                        }
                    }

                });
                passwordDialog.showDialog();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign screen leaves any earlier signature and its tag unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            // The returned path is both shown and kept in the tag, so a second signing replaces
            // the first.
            String path = data.getStringExtra("path");
            switch (requestCode) {
                case 102:
                    ImageLoader.loadImage(ivSignA, path);
                    ivSignA.setTag(path);
                    break;
                case 104:
                    ImageLoader.loadImage(ivSignB, path);
                    ivSignB.setTag(path);
                    break;
            }
        }
    }
}
