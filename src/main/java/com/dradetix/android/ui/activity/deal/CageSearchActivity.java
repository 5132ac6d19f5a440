/*
 * Searches cages by keyword: a CageListFragment is added to the container, and text from the
 * search box is passed to its searchKeyword after a delay. Both the text watcher and the keyboard
 * search action schedule the same runnable on one handler, removing any pending run first, so only
 * the latest request fires.
 */
package com.dradetix.android.ui.activity.deal;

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
import com.dradetix.android.ui.fragment.deal.CageListFragment;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

public class CageSearchActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    CageListFragment listFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_search;
    }

    @Override
    protected void initView() {
        // Created before the listeners are registered, so the runnable has a fragment to call.
        listFragment = CageListFragment.newInstance("", false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, listFragment);
        transaction.commit();

        // Debounce: search 600 ms after the last edit
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit pushes the search back: edits at 0 ms and 300 ms produce a single
                // search at 900 ms.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 600);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    // Cancels a pending debounce so that pressing search does not also trigger a
                    // delayed search.
                    searchHandler.removeCallbacks(searchRunnable);
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("请输入搜索条件");
                    } else {
                        // The keyboard action uses a shorter 200 ms delay. An empty keyword is
                        // rejected here, though the text watcher still schedules a search with
                        // empty text after the box is cleared.
                        searchHandler.postDelayed(searchRunnable, 200);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Field initializers run at construction, before initView, so the listeners find this handler
     * already set.
     */
    private Handler searchHandler = new Handler();

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the box when the runnable fires, not when it was scheduled, so the latest text
            // is the one searched.
            String text = etSearch.getText().toString();
            listFragment.searchKeyword(text);
        }
    };

    @Override
    public String getTitleText() {
        return "笼检索";
    }
}
