/*
 * Exercises MainActivity's tabs for a user newly registered on the stub server. Before each test
 * the user is registered, the activity is built, and settle lets pending loads and posted work
 * finish. Tests switch tabs by clicking tab views, then locate the shown fragment with tab, which
 * searches the activity's fragment manager. They check list counts, texts and dialogs that come
 * from the server's seed data. findTitle searches a view tree for a TextView by its text, so the
 * indicator titles can be found without knowing their ids.
 */
package com.dradetix.android.ui;

import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.nextStarted;
import static com.dradetix.android.ServerRule.row;
import static com.dradetix.android.ServerRule.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.event.DeletePublishEvent;
import com.dradetix.android.entity.info.InfoBannerBean;
import com.dradetix.android.entity.info.InfoProjectBean;
import com.dradetix.android.ui.banner.BannerHolder;
import com.dradetix.android.ui.banner.BaseBannerAdapter;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.ui.fragment.home.DealFragment;
import com.dradetix.android.ui.fragment.home.DynamicListFragment;
import com.dradetix.android.ui.fragment.home.ShopFragment;
import com.dradetix.android.ui.fragment.home.TakeFragment;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.rallalia.searanch.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** The five tabs against the stub server, for a user who has just registered. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each test gets the activity built in registerAndOpen.
     */
    private MainActivity main;

    @Before
    public void registerAndOpen() throws Exception {
        // Registering first gives the tabs a logged-in user whose profile is "海哥", the name the
        // later assertions expect.
        server.register("13800000005");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @Test
    public void tabsSwitchAndASecondBackWithinTwoSecondsLeaves() throws Exception {
        // The switch hides HomeFragment rather than removing it, which is why it can still be
        // found and checked with isHidden.
        main.findViewById(R.id.tab2).performClick();
        settle();
        assertTrue(tab(DealFragment.class).isVisible());
        assertTrue(tab(HomeFragment.class).isHidden());

        // The first back press only shows a toast saying to press again to exit, and the activity
        // stays open. The second press, made right away, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndACancelKeepsItQuietForTheDay() throws Exception {
        // The update dialog appears on opening, offering V1.3.6 against the installed version code
        // checked below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("V1.3.6", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // the updater compares with 35, the installed package's version code
        assertEquals(35, main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionCode);

        // Cancelling stores update_ignore_date. The test only compares the day of year with today,
        // so the exact time saved does not matter.
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(PreferenceUtils.getInstance().getLong("update_ignore_date"));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), saved.get(Calendar.DAY_OF_YEAR));

        // A second launch on the same day must not show a new dialog, so the latest dialog is
        // still the one from the first launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeShowsTheHeaderAndTheArticles() {
        View home = tab(HomeFragment.class).getView();
        // the header, then the seed's seven articles
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The tv_sh view carries the InfoProjectBean as its tag, which the test reads to check the
        // project name.
        assertEquals("海参", ((InfoProjectBean) home.findViewById(R.id.tv_sh).getTag()).getName());
    }

    @Test
    public void aBannerPageBoundAgainToAnItemWithoutLinkOpensNothing() {
        // Gson's fromJson for strings parses leniently, which lets this JSON use unquoted names
        // and single quotes. The second item is empty and has no url.
        List<InfoBannerBean> items = Arrays.asList(new Gson().fromJson(
                "{image:'http://img.example/seed/banner_1.png',url:'http://h5.example/land/#/ranch'}", InfoBannerBean.class),
                new InfoBannerBean());
        BaseBannerAdapter<InfoBannerBean> adapter = new BaseBannerAdapter<>(items);
        BannerHolder page = adapter.onCreateHolder(new FrameLayout(main), 0);
        // The same holder is bound first to the item with a link and then to the one without. A
        // click must use the last bound item, so no activity may start.
        adapter.onBindView(page, items.get(0), 0, 2);
        adapter.onBindView(page, items.get(1), 1, 2);
        click(page.itemView);
        assertNull(nextStarted());
    }

    @Test
    public void theFeedListsPostsAndDropsADeletedOne() throws Exception {
        HomeFragment home = tab(HomeFragment.class);
        View indicator = home.getView().findViewById(R.id.indicator);
        // The feed title is found by its text; clicking it moves the pager to page 1.
        TextView feedTitle = findTitle(indicator, "动态");
        feedTitle.performClick();
        settle();
        assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.view_pager)).getCurrentItem());
        // The selected title turns white, and the other title uses white at alpha 0xcc, about 80
        // percent.
        assertEquals(Color.WHITE, feedTitle.getCurrentTextColor());
        assertEquals(Color.parseColor("#ccffffff"), findTitle(indicator, "我的一亩海").getCurrentTextColor());
        Fragment feed = null;
        // The feed fragment is a child of HomeFragment, so it is looked up in the child fragment
        // manager; the last DynamicListFragment found is kept.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof DynamicListFragment) feed = f;
        }
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // the seed post has no image: its row shows none
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_img).getVisibility());

        // Posting a delete event for id 1 under the "PUBLISH_DELETE" tag must remove the one seed
        // post from the list.
        EventBus.getDefault().post(new DeletePublishEvent(1), "PUBLISH_DELETE");
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theMarketListsOrdersWithTheirPriceAndTheFilterNarrowsIt() throws Exception {
        main.findViewById(R.id.tab2).performClick();
        settle();
        View deal = tab(DealFragment.class).getView();
        RecyclerView all = deal.findViewById(R.id.view_pager).findViewById(R.id.recyclerView);
        assertEquals(1, all.getAdapter().getItemCount());
        // The seed order's price is shown with two decimals followed by the points unit.
        assertEquals("150.00积分", ((TextView) all.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("转给他", ((TextView) all.findViewById(R.id.tv_action)).getText().toString());

        deal.findViewById(R.id.iv_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_start_number)).setText("5");
        filter.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入数目", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.et_start_number)).setText("");
        ((EditText) filter.findViewById(R.id.et_name)).setText("没有这个人");
        filter.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertFalse(filter.isShowing());
        assertEquals(0, all.getAdapter().getItemCount());
    }

    @Test
    public void theDealHeaderShowsMyCountsAndNickname() throws Exception {
        main.findViewById(R.id.tab2).performClick();
        settle();
        View deal = tab(DealFragment.class).getView();
        // A newly registered user has no contracts and no buy requests, so both counts are 0.
        assertEquals("我的合约(0)", ((TextView) deal.findViewById(R.id.tv_mine_contrace)).getText().toString());
        assertEquals("我的求购(0)", ((TextView) deal.findViewById(R.id.tv_mine_buying)).getText().toString());
        assertEquals("昵称:海哥", ((TextView) deal.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void theTakeTabShowsTheChartAndTheTotal() throws Exception {
        main.findViewById(R.id.tab3).performClick();
        settle();
        View take = tab(TakeFragment.class).getView();
        // The seed data gives the chart two entries and a total of 55.
        assertEquals(2, ((LineChart) take.findViewById(R.id.chart)).getData().getEntryCount());
        assertEquals("55", ((TextView) take.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void theShopShowsItsCategoriesAndGoods() throws Exception {
        main.findViewById(R.id.tab4).performClick();
        settle();
        View shop = tab(ShopFragment.class).getView();
        // Both the category list and the goods list hold the seed's three entries.
        assertEquals(3, ((RecyclerView) shop.findViewById(R.id.rv_category)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) shop.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void mineShowsMyProfile() throws Exception {
        main.findViewById(R.id.tab5).performClick();
        settle();
        assertEquals("海哥", ((TextView) main.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("13800000005", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        // The notification badge stays hidden for a user with nothing unread.
        assertEquals(View.GONE, main.findViewById(R.id.tv_notify_number).getVisibility());

        // my posts wait for a company certification
        main.findViewById(R.id.cb_mine_publish).performClick();
        settle();
        assertEquals(main.getString(R.string.text_complete_the_company_certification_first), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if there is none. The loop condition checks for ViewGroup on each pass, so leaf views
     * end the loop at once.
     */
    private static TextView findTitle(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findTitle(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of the given type in the activity's own fragment manager. It
     * fails the test with the type's name if none was added.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}
