/*
 * Shows an add-bank-card form with three text fields under a toolbar that sits beneath a
 * translucent status bar. getLayoutId, initData and initView are hooks for BaseActivity, and
 * initView grows the toolbar to make room for the status bar. Clicks reach onViewClicked through
 * AddBankActivity_ViewBinding.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

/**
 * 添加银行卡
 */
public class AddBankActivity
        extends BaseActivity {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The toolbar height is 46dp in pixels plus the status bar height. For example, at density
        // 3 with a 72px status bar it is 138 + 72 = 210px.
        int elementH = DensityUtil.dp2px(this, 46);
        int statusBarH = ToastUtil.getStatusBarHeight(this);
        //重设toolbar高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlToolbar.getLayoutParams();
        params.height = elementH + statusBarH;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }



    /**
     * Both ids are routed here, but the switch acts only on iv_back, which closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
