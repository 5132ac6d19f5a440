/*
 * Hosts a SearchContractListFragment and feeds it keywords from the search field. Typing
 * reschedules one shared Runnable on a main-thread Handler 600 ms ahead, and the keyboard's search
 * action reschedules it 200 ms ahead, so only the last pending search runs. The Runnable reads the
 * field when it fires and passes the text to listFragment.searchKeyword. initView must have
 * created the fragment before any text change.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dradetix.android.listener.SimpleTextWatcher;
import com.dradetix.android.ui.fragment.deal.SearchContractListFragment;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

/**
 * Contract search, laid out like CageSearchActivity. Extra "isMyself" searches the user's own
 * contracts; without it all contracts are searched.
 */
public class ContractSearchActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    SearchContractListFragment listFragment;

    public static void start(Activity activity, boolean isMyself) {
        Intent intent = new Intent(activity, ContractSearchActivity.class);
        intent.putExtra("isMyself", isMyself);
        DensityUtil.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_search;
    }

    @Override
    protected void initView() {
        // The fragment starts with an empty keyword. A missing isMyself extra defaults to false,
        // the all-contracts search.
        listFragment = SearchContractListFragment.newInstance("", getIntent().getBooleanExtra("isMyself", false));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, listFragment);
        transaction.commit();

        // Debounce: search 600 ms after the last edit
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field still schedules a search, so clearing the text searches with
                // an empty keyword.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 600);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchHandler.removeCallbacks(searchRunnable);
                    // The search key cancels any pending search either way. With an empty field it
                    // shows a toast and schedules nothing.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        ToastUtil.showToast("请输入搜索条件");
                    } else {
                        searchHandler.postDelayed(searchRunnable, 200);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Handler() with no looper binds to the thread that creates the activity, the main thread, so
     * searchRunnable runs there and may touch views.
     */
    private Handler searchHandler = new Handler();

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is read at run time, so the search uses the field's content when the delay
            // expires, not its content at the time of the edit.
            listFragment.searchKeyword(etSearch.getText().toString());
        }
    };

    @Override
    public String getTitleText() {
        return "合约查询";
    }
}
