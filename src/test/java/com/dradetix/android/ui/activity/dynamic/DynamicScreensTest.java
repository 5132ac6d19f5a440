/*
 * Drives the post screens in Robolectric against the test server, logged in as the seeded account
 * before each test. PublishDynamicActivity is driven through its image grid, its text field's
 * clipboard menu and its publish button. MinePublishDynamicActivity is driven through its rows and
 * delete dialog, and DynamicDetailsActivity and ImagePreviewActivity through the banner and a
 * long-press save. Posts are made either through the screen or straight through the repository,
 * then read back from the server's own-post list. The two subscribers collect publish and delete
 * events into one list for the assertions, so registering in setup and unregistering in teardown
 * must stay paired.
 */
package com.dradetix.android.ui.activity.dynamic;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.png;
import static com.dradetix.android.ServerRule.row;
import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.event.DeletePublishEvent;
import com.dradetix.android.entity.event.PublishEvent;
import com.dradetix.android.entity.publish.DynamicItemBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;
import com.youth.banner.Banner;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/** The seed user (a certified company) publishes, lists, reads, previews, saves and deletes posts. */
@RunWith(RobolectricTestRunner.class)
public class DynamicScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Filled on the main thread by the two subscribers: a PublishEvent object for each publish and
     * the post id for each delete. JUnit builds a new test object per test, so each test starts
     * with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * The bus matches this method by its tag, so the first test's count of one holds only if the
     * publish screen posts under this exact tag.
     */
    @Subscriber(tag = "PUBLISH_DYNAMIC_SUCCESS", mode = ThreadMode.MAIN)
    void onPublished(PublishEvent event) {
        events.add(event);
    }

    @Subscriber(tag = "PUBLISH_DELETE", mode = ThreadMode.MAIN)
    void onDeleted(DeletePublishEvent event) {
        // Only the id is kept, so the delete test can compare it with the id it read from the
        // server.
        events.add(event.getId());
    }

    @Before
    public void logIn() throws Exception {
        // Logs in and saves the session before any screen is built, since the screens here read
        // the signed-in user's posts; await blocks until the call completes.
        await(ApiService.userRepository().loginAndSave("13900000000", "demo1234"));
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this the bus would keep this test object and keep adding to its list during
        // later tests.
        EventBus.getDefault().unregister(this);
        // The server hands out the same file ids again in the next test: drop Glide's caches.
        Glide.tearDown();
    }

    @Test
    public void emptyTextIsRefusedThenPickedImagesAreUploadedAndThePostSubmitted() throws Exception {
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        // With an empty text field, publish must stop at a toast and send nothing.
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = publish.findViewById(R.id.rv_imgs);
        List<String> updates = new ArrayList<>();
        // Records every change notice the grid's adapter sends, so the test can check how the add
        // tile was replaced.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { updates.add("changed " + start); }
            @Override public void onItemRangeInserted(int start, int count) { updates.add("inserted " + start); }
            @Override public void onItemRangeRemoved(int start, int count) { updates.add("removed " + start); }
        });
        // While no image is picked, row 0 is the add tile, and tapping it must start the system
        // content picker for a result.
        click(row(grid, 0));
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answers the picker with a 60×40 PNG file; the grid then holds the image at 0 and the add
        // tile at 1, a count of 2.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(60, 40))));
        assertEquals(2, grid.getAdapter().getItemCount());
        // the add tile leaves, the image and the tile come in: the grid is told so
        assertEquals(Arrays.asList("removed 0", "inserted 0", "inserted 1"), updates);

        // paste from an empty clipboard adds nothing and a link pastes as its text; cut keeps the
        // rest's spans and the cursor where the cut was, then paste puts the text back
        EditText content = publish.findViewById(R.id.et_content);
        content.onTextContextMenuItem(android.R.id.paste);
        ((ClipboardManager) publish.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri(null, Uri.parse("http://img.example/a")));
        // With a link URI on the clipboard, paste must insert its string form; since the text is
        // only the link, the earlier paste added nothing.
        content.onTextContextMenuItem(android.R.id.paste);
        assertEquals("http://img.example/a", content.getText().toString());
        content.setText("今日出海");
        // A bold span on the first character checks that a cut in the middle leaves spans outside
        // the cut intact.
        content.getText().setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSelection(1, 3);
        // Selection 1–3 covers the two middle characters: cutting them leaves two characters, the
        // cursor at 1 and the bold span still on character 0.
        content.onTextContextMenuItem(android.R.id.cut);
        assertEquals("今海", content.getText().toString());
        assertEquals(1, content.getSelectionStart());
        assertEquals(1, content.getText().getSpans(0, 2, StyleSpan.class).length);
        // The cut put those two characters on the clipboard, so pasting at the cursor (1) rebuilds
        // the four-character text the server is later expected to hold.
        content.onTextContextMenuItem(android.R.id.paste);
        click(publish.findViewById(R.id.tv_publish));
        // The screen finishes only after the upload and the submit succeed, so this wait covers
        // both network steps.
        waitFor(publish::isFinishing);
        assertEquals(1, events.size());
        // Page 1 of 15 lists the newest post first, so index 0 is the one just published; its
        // first stored image keeps the picked width of 60.
        DynamicItemBean mine = await(ApiService.dynamicRepository().getMyDynamicList(1, 15)).get(0);
        assertEquals("今日出海", mine.getContent());
        assertEquals(60, mine.getFile_info().get(0).getWidth());
    }

    @Test
    public void myPostsAreListedAndADeletedOneLeavesTheServerAndTheList() throws Exception {
        // Posting through the repository skips the publish screen; with the seed account's
        // existing post, the list should show two rows.
        await(ApiService.dynamicRepository().submitDynamicWithImages("今日出海", new String[]{png(60, 40).getPath()}));
        int posted = await(ApiService.dynamicRepository().getMyDynamicList(1, 15)).get(0).getId();
        MinePublishDynamicActivity list = Robolectric.buildActivity(MinePublishDynamicActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list loads asynchronously; two rows means both the seed post and the new one
        // arrived.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("蓝海牧场示例有限公司", ((TextView) row(rows, 0).findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.iv_img).getVisibility());

        // Tapping a row must start the details screen with the whole item in the "data" extra.
        click(row(rows, 0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(posted, ((DynamicItemBean) details.getSerializableExtra("data")).getId());

        // Delete asks first; only the confirm button in the latest dialog sends the delete.
        click(row(rows, 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The row count drops to one once the server deletion succeeds and the adapter removes the
        // row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(posted, events.get(0));
        // the seed post has no image: its row shows none, not the deleted post's
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.iv_img).getVisibility());
        // Reading the server list again checks that the deletion was stored and not only removed
        // on screen.
        assertEquals(1, await(ApiService.dynamicRepository().getMyDynamicList(1, 15)).size());
    }

    @Test
    public void detailsShowTheTextAndABannerSizedToTheFirstImage() throws Exception {
        DynamicDetailsActivity details = openDetails();
        assertEquals("蓝海牧场", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("两张图", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The opened post has two images, and the indicator is shown for them.
        assertEquals(View.VISIBLE, details.findViewById(R.id.indicator).getVisibility());
        int width = DensityUtil.getScreenWidth(details);
        // The banner's layout height must equal three quarters of the screen width; for a width of
        // 1080 that is 810.
        assertEquals(width * 3 / 4, details.findViewById(R.id.banner).getLayoutParams().height);
    }

    @Test
    public void anImageOpensFullScreenAndALongPressSavesItToTheAlbum() throws Exception {
        DynamicDetailsActivity details = openDetails();
        // Index 1 is the second, 30×50 image; the helper turns the banner so that page's view
        // exists.
        ImageView second = bannerImage(details.findViewById(R.id.banner), 1);
        click(second);
        Intent preview = shadowOf(details).getNextStartedActivity();
        // The preview is built from the started intent, so its pager should open on the tapped
        // index 1 and not on 0.
        ImagePreviewActivity pager = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.view_pager)).getCurrentItem());
        // Fragment 1 is the second image's page; its zoomable view gets a drawable once the image
        // has loaded.
        ImageViewTouch zoom = pager.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.ivt);
        waitFor(() -> zoom.getDrawable() != null);

        // Granted before the long press, because the save action writes the image to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        second.performLongClick();
        // The long press opens a dialog of actions; its first child is tapped as the save action.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_actions)).getChildAt(0));
        // String.valueOf turns a missing toast into "null", so the wait does not throw before the
        // toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("存储路径:"));
        // The toast text after the prefix is the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("存储路径:".length()));
        // The saved file must match, byte for byte, a 30×50 image made the same way as the second
        // upload; this shows the tapped image was saved and not the first one.
        assertArrayEquals(Files.readAllBytes(png(30, 50).toPath()), Files.readAllBytes(saved.toPath()));
    }

    /** Publishes a post with a landscape and a portrait image and opens its details. */
    private DynamicDetailsActivity openDetails() throws Exception {
        String[] images = {png(60, 40).getPath(), png(30, 50).getPath()};
        await(ApiService.dynamicRepository().submitDynamicWithImages("两张图", images));
        DynamicItemBean item = await(ApiService.dynamicRepository().getMyDynamicList(1, 15)).get(0);
        Intent intent = new Intent().putExtra("data", item);
        return Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
    }

    /** Turns the banner to its page for the position-th image and returns that image. */
    private static ImageView bannerImage(Banner<?, ?> banner, int position) throws Exception {
        // The code addresses image n at adapter position n + 1, so image 1 is page 2; false turns
        // the page without animation, so no scroll has to finish.
        banner.setCurrentItem(position + 1, false);
        // A ViewPager2's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> {
            // Robolectric does not lay views out by itself; measuring and laying out the banner at
            // a fixed 1080×1920 lets the RecyclerView bind the requested page's view holder.
            layout(banner);
            return pages.findViewHolderForAdapterPosition(position + 1) != null;
        });
        return (ImageView) pages.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
