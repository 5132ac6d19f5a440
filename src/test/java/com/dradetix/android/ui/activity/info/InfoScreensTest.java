/*
 * Tests the info screens in Robolectric against the test server: the info home with its line chart
 * and category tabs, the notice list, the info details page with its like button and comment
 * dialog, and two article screens fed a page fetched by key. Categories fetched from the server
 * are cached in preferences under "sp_info_type_list". The first test shows that a later
 * InfoActivity builds its tabs from that cache right after setup, without waiting. The like and
 * comment tests first call the rule's register with their own number, so the counts they read
 * start at zero.
 */
package com.dradetix.android.ui.activity.info;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.row;
import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.account.NewItemBean;
import com.dradetix.android.entity.info.InfoCategory;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.ArticleActivity;
import com.dradetix.android.ui.fragment.info.InfoCategoryFragment;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.rallalia.searanch.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Has no login step; only the like and comment tests set up an account, through the rule.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void categoriesAndChartAreFetchedAndTheCachedCategoriesGiveTheTabs() throws Exception {
        InfoActivity first = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Categories and chart data arrive through separate requests; both must be present before
        // the tabs and chart are checked.
        waitFor(() -> first.categories != null && first.lineChart.getData() != null);
        // Two chart entries, and one pager tab for each of the two fetched categories.
        assertEquals(2, first.lineChart.getData().getEntryCount());
        assertEquals(2, ((ViewPager) first.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The fetched categories are stored in preferences; index 1 is the one kept for the second
        // screen.
        List<InfoCategory> cached = PreferenceUtils.getInstance().getObject("sp_info_type_list", InfoCategory.class);
        assertEquals("海洋百科", cached.get(1).getName());

        // The first screen's shown page writes the cache too: let its list load first.
        for (Fragment page : first.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof InfoCategoryFragment) || !page.isResumed()) continue;
            RecyclerView pageList = listOf(page);
            waitFor(() -> pageList.getAdapter() != null && pageList.getAdapter().getItemCount() > 0);
        }
        // The cache wins over the server: keep only 海洋百科 there.
        PreferenceUtils.getInstance().putList("sp_info_type_list", cached.subList(1, 2));
        InfoActivity second = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Read straight after setup: one category means the tabs came from the trimmed cache and
        // not from a server answer.
        assertEquals(1, second.categories.size());
        RecyclerView list = listOf(second.getSupportFragmentManager().getFragments().get(0));
        // The only tab is the cached category with id "2", and its list then loads five items for
        // that id.
        assertEquals("2", ((InfoCategoryFragment) second.getSupportFragmentManager().getFragments().get(0)).getCateId());
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void aTappedNoticeIsMarkedReadAndOpensItsDetails() throws Exception {
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = listOf(notices.getSupportFragmentManager().getFragments().get(0));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 0);
        assertEquals("五一假期客服时间安排", ((TextView) row.findViewById(R.id.item_info_title)).getText().toString());

        // Tapping marks the notice read: the repository's isLiked then reports notice "12", and
        // the row's title turns to the normal text color.
        click(row);
        assertTrue(ApiService.infoRepository().isLiked("12"));
        assertEquals(notices.getResources().getColor(R.color.text_color_normal),
                ((TextView) row(list, 0).findViewById(R.id.item_info_title)).getCurrentTextColor());
        // The same tap starts the details screen with the notice title in the "title" extra.
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals("公告详情", next.getStringExtra("title"));

        InfoDetailsActivity details = Robolectric.buildActivity(InfoDetailsActivity.class, next).setup().get();
        WebView web = details.findViewById(R.id.web);
        // The body arrives after setup and reaches the web view through loadDataWithBaseURL, so
        // the wait watches that call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("假期期间客服在线时间为9:00-18:00"));
        assertEquals("五一假期客服时间安排", ((TextView) details.findViewById(R.id.tv_info_title)).getText().toString());
    }

    @Test
    public void aLikeChangesCountAndStateAndTheServerKeepsIt() throws Exception {
        // A new account has not liked info 3 yet, so one tap must take the count to 1.
        server.register("13800000002");
        InfoDetailsActivity details = openDetails("3");
        TextView like = details.findViewById(R.id.tv_like);

        details.findViewById(R.id.fl_like).performClick();
        // The button becomes selected only after the server answers, so the count text is read
        // after that.
        waitFor(() -> like.isSelected());
        assertEquals("1", like.getText().toString());
        // Reading the item back checks that the like was stored and not only shown.
        InfoListBean kept = await(ApiService.infoRepository().getInfoDetail("3"));
        assertTrue(kept.hasLiked());
        assertEquals(1, kept.getLike_count());
    }

    @Test
    public void aCommentWrittenInTheDialogIsAddedAndAnEmptyOneRefused() throws Exception {
        server.register("13800000003");
        InfoDetailsActivity details;
        synchronized (StubServer.class) { // the server answers once this block ends: no comments or likes yet
            details = Robolectric.buildActivity(InfoDetailsActivity.class, new Intent().putExtra("infoId", "4")).setup().get();
            // Both taps come before the details arrive; the zero count checked below shows the
            // early comment tap added nothing.
            click(details.findViewById(R.id.v_comment));
            click(details.findViewById(R.id.fl_like));
        }
        // The comment list fragment is added under the tag "comment" once the details load.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("comment") != null);
        TextView count = details.findViewById(R.id.tv_comment_count);

        // The helper returns what it typed, so this assertion only confirms an empty string was
        // sent; the toast and the unchanged count do the real check.
        assertTrue(comment(details, "").isEmpty());
        waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("共0条评论", count.getText().toString());

        comment(details, "鲍鱼长得真好");
        // The count text changes only after the server accepts the comment.
        waitFor(() -> "共1条评论".equals(count.getText().toString()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        RecyclerView list = listOf(details.getSupportFragmentManager().findFragmentByTag("comment"));
        assertEquals("鲍鱼长得真好", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        // The server's first comment on info 4 must be the one just sent.
        assertEquals("鲍鱼长得真好", await(ApiService.infoRepository().getComments("4", 1, 15)).get(0).getBody());
    }

    @Test
    public void aPageByKeyFillsTheArticleTemplateAndArticleActivityShowsItsText() throws Exception {
        // The "aboutus" page is fetched by key and passed whole in the "bean" extra to both
        // screens.
        NewItemBean about = await(ApiService.userRepository().getNewItem("aboutus")).getData();
        Intent intent = new Intent().putExtra("bean", about);

        ArticleDetailsActivity page = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        assertEquals("关于我们", page.getTitleText());
        // ArticleDetailsActivity wraps the page body in an HTML template and loads it into the web
        // view.
        String html = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<body><p>蓝海牧场致力于让每个人都能参与海洋牧场的养殖与收获。</p></body>"));

        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // ArticleActivity shows the same content as plain text; trim drops the whitespace around
        // it.
        assertEquals("蓝海牧场致力于让每个人都能参与海洋牧场的养殖与收获。",
                ((TextView) article.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    private InfoDetailsActivity openDetails(String id) throws Exception {
        Intent intent = new Intent().putExtra("infoId", id);
        InfoDetailsActivity details = Robolectric.buildActivity(InfoDetailsActivity.class, intent).setup().get();
        // Returns only once the comment fragment exists, which happens after the details load.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("comment") != null);
        return details;
    }

    /** Opens the comment dialog, types the text and taps OK; returns what was typed. */
    private static String comment(InfoDetailsActivity details, String text) throws Exception {
        // Each call taps the comment view again and fills whichever dialog is newest.
        click(details.findViewById(R.id.v_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(text);
        click(dialog.findViewById(R.id.tv_dialog_ok));
        return text;
    }

    private static RecyclerView listOf(Fragment fragment) throws Exception {
        // A fragment's view exists only after the fragment is created, so the list is looked up
        // after this wait.
        waitFor(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.recyclerView);
    }
}
