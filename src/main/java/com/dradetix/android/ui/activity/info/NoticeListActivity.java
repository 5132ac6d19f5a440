/*
 * Hosts the notice list: a title bar with a fixed title over a container, into which initView adds
 * one InfoNoticeFragment.
 */
package com.dradetix.android.ui.activity.info;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dradetix.android.ui.fragment.info.InfoNoticeFragment;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.rallalia.searanch.R;

public class NoticeListActivity extends BaseTitleBarActivity {

    @Override
    public String getTitleText() {
        return "公告";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new InfoNoticeFragment();
        // This uses add with no tag, not replace, so each run of initView puts one more notice
        // fragment into the container.
        transaction.add(R.id.fl_fragment_container, fragment);
        transaction.commit();
    }
}
