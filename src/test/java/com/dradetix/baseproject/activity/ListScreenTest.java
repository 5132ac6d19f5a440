/*
 * Tests the paging of BaseListActivity through a small subclass whose presenter is a
 * PagedDataSource over made-up strings. loadPage logs each page index it is asked for. It then
 * answers either a list of "page-index" strings or an IOException when the static offline flag is
 * set. Page 1 is full (getPageSize(), 15 as the tests show) and every later page has 5, so the
 * data ends after page 2. pullUp drags the refresh layout to trigger load-more, and the tests
 * compare requestedPages with the presenter's items.
 */
package com.dradetix.baseproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.list.PagedDataSource;
import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    /** A list screen over a source with a full page 1 and a short page 2, or no network. */
    public static class PagedActivity extends BaseListActivity<String> {
        /**
         * The flag is static so a test can set it before the activity builds and loads page 1. It
         * outlives a test, so each test sets it first.
         */
        static boolean offline;
        /**
         * Holds one entry per loadPage call, in call order, failed calls included, so a test can
         * see retries.
         */
        final List<Integer> requestedPages = new ArrayList<>();

        @Override
        protected BaseListPresenter<String> createPresenter() {
            return new PagedDataSource<String>() {
                @Override
                protected Observable<List<String>> loadPage(boolean isRefresh) {
                    // The page is logged before the offline check, so a failed request is counted
                    // too.
                    requestedPages.add(getPageIndex());
                    if (offline) {
                        return Observable.error(new IOException("offline"));
                    }
                    List<String> page = new ArrayList<>();
                    // Page 1 has getPageSize() items and later pages have 5. A page shorter than
                    // the page size is what stops any further load-more.
                    for (int i = 0; i < (getPageIndex() == 1 ? getPageSize() : 5); i++) {
                        page.add(getPageIndex() + "-" + i);
                    }
                    return Observable.just(page);
                }

                @Override
                public RecyclerView.Adapter createAdapter() {
                    // The rows bind nothing, because the tests count the presenter's items, not
                    // row content.
                    return new CommonAdapter<String>(PagedActivity.this, R.layout.item_bottom_action, items) {
                        @Override
                        protected void convert(ViewHolder holder, String item, int position) {
                        }
                    };
                }
            };
        }
    }

    /** The same screen on a layout without the list container, so with no load page view. */
    public static class BareActivity extends PagedActivity {
        @Override
        protected void initView() {
            // The container's id is cleared before the base initView looks it up, so the presenter
            // gets no load page view, as the test checks.
            findViewById(R.id.fl_list_container).setId(View.NO_ID);
            super.initView();
        }
    }

    /** Pulls the content up past the threshold and lets go. */
    private static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The drag goes from y 1000 to 300, a 700 px upward pull past the load-more threshold. The
        // last move and the up stay at 300 so the release adds no extra distance.
        float[] ys = {1000, 900, 300, 300};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void refreshLoadsPageOneAndLoadMoreAppendsPagesUntilAShortOne() {
        PagedActivity.offline = false;
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).create().start().resume().get();
        assertEquals(Arrays.asList(1), activity.requestedPages);
        // Page 1 alone gives 15 items.
        assertEquals(15, activity.presenter.getItems().size());

        View refreshLayout = activity.findViewById(R.id.refresh_layout);
        pullUp(refreshLayout);
        assertEquals(Arrays.asList(1, 2), activity.requestedPages);
        // 15 + 5 = 20 items, and index 15, the sixteenth item, is the first of page 2.
        assertEquals(20, activity.presenter.getItems().size());
        assertEquals("2-0", activity.presenter.getItems().get(15));

        // Page 2 was short: no page 3 is asked for.
        pullUp(refreshLayout);
        assertEquals(Arrays.asList(1, 2), activity.requestedPages);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        PagedActivity.offline = false;
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).create().start().resume().get();
        View refreshLayout = activity.findViewById(R.id.refresh_layout);
        // Going offline after page 1 makes the next load-more fail. The retry must ask for page 2
        // again rather than page 3.
        PagedActivity.offline = true;
        pullUp(refreshLayout);
        PagedActivity.offline = false;
        pullUp(refreshLayout);
        assertEquals(Arrays.asList(1, 2, 2), activity.requestedPages);
        // The retried page 2 still lands straight after page 1's 15 items, so the failed attempt
        // added nothing.
        assertEquals("2-0", activity.presenter.getItems().get(15));
    }

    @Test
    public void aListWithoutALoadPageViewShowsItsItemsAndSurvivesAFailedReload() {
        PagedActivity.offline = false;
        // BareActivity is held as PagedActivity because it changes only the layout lookup.
        PagedActivity activity = Robolectric.buildActivity(BareActivity.class).setup().get();
        assertNull(activity.presenter.getLoadPageView());
        assertEquals(15, activity.presenter.getItems().size());
        PagedActivity.offline = true;
        // A failing reload with no load page view must not throw, and it still asks for page 1
        // again.
        activity.presenter.reloadFirstPage();
        assertEquals(Arrays.asList(1, 1), activity.requestedPages);
    }

    @Test
    public void aFailedFirstPageShowsTheErrorPage() {
        // The flag is set before the build, so the first-page load itself fails and the error page
        // shows instead of a list.
        PagedActivity.offline = true;
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        assertEquals(Arrays.asList(1), activity.requestedPages);
        assertTrue(activity.findViewById(R.id.tv_page_error).isShown());
    }
}
