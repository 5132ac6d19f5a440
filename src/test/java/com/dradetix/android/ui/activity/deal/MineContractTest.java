/*
 * Covers the user's own side of trading: the my-contracts list, a contract's detail, cages and
 * copy action, publishing a transfer, and publishing, refusing and withdrawing buy requests. It
 * also sells a contract into a buy request and checks the filter, list-choice and password dialogs
 * on their own. Data is made with DealFixture through the stub server; screens open from a bare
 * FragmentActivity host and are checked after waiting for toasts, rows or repository reads. Two
 * tests hold the StubServer class lock so that screens can be driven before any reply arrives.
 */
package com.dradetix.android.ui.activity.deal;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.next;
import static com.dradetix.android.ServerRule.nextStarted;
import static com.dradetix.android.ServerRule.pickDate;
import static com.dradetix.android.ServerRule.row;
import static com.dradetix.android.ServerRule.waitFor;
import static com.dradetix.android.ui.activity.deal.DealFixture.myTrades;
import static com.dradetix.android.ui.activity.deal.DealFixture.signAndPay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.delivery.ContractListBean;
import com.dradetix.android.entity.delivery.DeliveryDayBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.take.contract.ContractCommonActivity;
import com.dradetix.android.ui.dialog.FilterDialog;
import com.dradetix.android.ui.dialog.ListChoiceDialog;
import com.dradetix.android.ui.dialog.PasswordDialog;
import com.rallalia.searanch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** My contracts, transfers and buy requests: list, detail, transfer, sell to a request, publish, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class MineContractTest {
    private static final String SELLER = "13800000001", BUYER = "13800000002";

    @Rule
    public ServerRule server = new ServerRule();
    private final DealFixture fixture = new DealFixture(server);
    private FragmentActivity host;

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * Reads a TextView's text under any root, such as a row or a window's decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of page index of my contracts screen, once it has loaded some. */
    private static RecyclerView page(MineContractActivity mine, int index) throws Exception {
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) mine.findViewById(R.id.view_pager))
                .getAdapter()).getItem(index);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void myContractsListOpensADetailAndATransfer() throws Exception {
        fixture.user(SELLER, true);
        int trade = fixture.trade(1);
        Thread.sleep(1100); // transferable only after its put time

        MineContractActivity.startWithTypeAndOrder(host, 1, "");
        MineContractActivity mine = next(MineContractActivity.class);
        RecyclerView list = page(mine, 0);
        // A tapped row opens the contract detail and the row's action opens the transfer form;
        // both carry the trade id as the id extra.
        click(list.getChildAt(0));
        assertEquals(trade, next(ContractDetailActivity.class).getIntent().getIntExtra("id", 0));
        click(list.getChildAt(0).findViewById(R.id.tv_action));
        // peek waits for the intent without taking it off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(trade, next(PublishTransferActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void contractDetailCopiesNumbersAndListsAllCages() throws Exception {
        fixture.user(SELLER, true);
        int trade = fixture.trade(3);

        ContractDetailActivity.start(host, trade);
        ContractDetailActivity detail = next(ContractDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> !text(root, R.id.tv_contract_no).isEmpty());
        // Tapping the contract number copies it to the clipboard.
        click(detail.findViewById(R.id.tv_contract_no));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(root, R.id.tv_contract_no), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail.findViewById(R.id.tv_more_cage));
        RecyclerView cages = next(ContractCageDetailActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> cages.getChildCount() == 3);
        // Three cages give three rows; the third cage's number is the contract number plus -3.
        assertEquals(text(root, R.id.tv_contract_no) + "-3", text(cages.getChildAt(2), R.id.tv_cage_no));
    }

    @Test
    public void publishingATransferSignsPaysAndListsItInTheMarket() throws Exception {
        fixture.user(SELLER, true);
        int trade = fixture.trade(2);
        Thread.sleep(1100);

        PublishTransferActivity.start(host, trade);
        PublishTransferActivity publish;
        synchronized (StubServer.class) { // the server answers once this block ends: no detail yet
            publish = next(PublishTransferActivity.class);
            ((TextView) publish.findViewById(R.id.et_single_price)).setText("200");
            click(publish.findViewById(R.id.tv_publish_period));
            click(publish.findViewById(R.id.tv_confirm));
            // With the detail not yet loaded, confirming must start no contract screen.
            assertNull(nextStarted());
        }
        // Once the detail arrives, 2 cages at 200 points make a 40.00CNY total, which is 20 CNY a
        // cage.
        waitFor(() -> "40.00CNY".equals(text(publish.getWindow().getDecorView(), R.id.tv_all_price)));
        String number = text(publish.getWindow().getDecorView(), R.id.tv_contract_no);
        ((TextView) publish.findViewById(R.id.et_single_price)).setText("200"); // points, taken in CNY only
        // Typing the same price again keeps the total.
        assertEquals("40.00CNY", text(publish.getWindow().getDecorView(), R.id.tv_all_price));
        click(publish.findViewById(R.id.tv_confirm));
        ContractCommonActivity contract = next(ContractCommonActivity.class);
        // 102 signs as party A, the seller.
        signAndPay(contract, 102, DealFixture.PAY);
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        ContractListBean row = await(ApiService.deliveryRepository().listTrades("sell", 1, 15, null)).getList().get(0);
        // The market's first sell row is the contract just listed.
        assertEquals(number, row.getOrder_no());
        assertEquals("40.00", row.getTotal_price()); // the market's CNY total agrees with the form
    }

    @Test
    public void publishingABuyRequestNeedsRealNameCertification() throws Exception {
        fixture.user(BUYER, false);

        MineContractActivity.startWithTypeAndOrder(host, 1, "");
        MineContractActivity mine = next(MineContractActivity.class);
        click(mine.tvAction); // the screen's own button; rows have one of that id too
        // Without real-name certification, the button shows the certification toast and starts no
        // form.
        waitFor(() -> mine.getString(R.string.please_take_real_name_cert_first).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aBuyRequestFreezesItsPrice() throws Exception {
        fixture.user(BUYER, true);
        // 100 CNY covers the 20 CNY this request freezes.
        server.recharge(1, 100);

        MineContractActivity.startWithTypeAndOrder(host, 1, "");
        MineContractActivity mine = next(MineContractActivity.class);
        click(mine.tvAction);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PublishBuyingActivity form = next(PublishBuyingActivity.class);
        waitFor(() -> "海参".equals(text(form.getWindow().getDecorView(), R.id.tv_variety)));
        click(form.findViewById(R.id.tv_variety));
        Dialog kinds = ShadowDialog.getLatestDialog();
        // Row 1 is the second kind, shown as 鲍鱼 once confirmed; 海参 was the kind first shown.
        click(row(kinds.findViewById(R.id.rv_list), 1));
        click(kinds.findViewById(R.id.tv_confirm));
        assertEquals("鲍鱼", text(form.getWindow().getDecorView(), R.id.tv_variety));
        ((TextView) form.findViewById(R.id.et_single_price)).setText("10");
        ((TextView) form.findViewById(R.id.et_number)).setText("2");
        ((TextView) form.findViewById(R.id.et_start_time)).setText("1");
        ((TextView) form.findViewById(R.id.et_end_time)).setText("100");
        // A price of 10 for 2 units freezes 20 CNY, which the wallet check at the end reads.
        click(form.findViewById(R.id.tv_freeze));
        ContractCommonActivity contract = next(ContractCommonActivity.class);
        WebView web = contract.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("求购"));
        signAndPay(contract, 104, DealFixture.PAY);
        // Publishing finishes the form and shows a tip dialog titled published.
        waitFor(() -> form.isFinishing());
        assertEquals("发布成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tip_dialog_title)).getText().toString());
        // The my-contracts pager moves to page 2, the buy-request page that the withdraw test also
        // reads.
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(20, Double.parseDouble(await(ApiService.walletRepository().getUserWallet(1)).getFreeze_num()), 0.001);
    }

    @Test
    public void aBuyRequestBeforeItsListsHaveLoadedAsksForTheKind() throws Exception {
        fixture.user(BUYER, true);
        synchronized (StubServer.class) { // the server answers once this block ends: no lists yet
            PublishBuyingActivity form = Robolectric.setupActivity(PublishBuyingActivity.class);
            click(form.findViewById(R.id.tv_variety));
            click(form.findViewById(R.id.tv_stage));
            ((TextView) form.findViewById(R.id.et_single_price)).setText("10");
            ((TextView) form.findViewById(R.id.et_number)).setText("2");
            ((TextView) form.findViewById(R.id.et_start_time)).setText("1");
            ((TextView) form.findViewById(R.id.et_end_time)).setText("100");
            click(form.findViewById(R.id.tv_freeze));
            // With no kinds loaded, freezing is refused with a choose-the-variety toast even
            // though the other fields are filled.
            assertEquals("请选择品种", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
    }

    @Test
    public void withdrawingABuyRequestCancelsItAndReturnsTheFrozenFunds() throws Exception {
        fixture.user(BUYER, true);
        fixture.buyOrder(2);

        // Opens the screen straight on page 2, where the new request is the first row.
        MineContractActivity.startWithTypePositionAndOrder(host, 1, 2, "");
        MineContractActivity mine = next(MineContractActivity.class);
        RecyclerView list = page(mine, 2);
        assertEquals("求购中", text(list.getChildAt(0), R.id.tv_status));
        click(list.getChildAt(0).findViewById(R.id.tv_action));
        // Withdrawing flips the row to cancelled in place, and the wallet's frozen amount returns
        // to zero.
        waitFor(() -> "已取消".equals(text(list.getChildAt(0), R.id.tv_status)));
        assertEquals(0, Double.parseDouble(await(ApiService.walletRepository().getUserWallet(1)).getFreeze_num()), 0.001);
    }

    @Test
    public void sellingMyContractToABuyRequestHandsItToTheBuyer() throws Exception {
        fixture.user(BUYER, true);
        int order = fixture.buyOrder(2);
        fixture.user(SELLER, true);
        fixture.trade(2);

        // Type 2 with the buy order's id opens the screen for selling into that request; the
        // seller, set up last, owns the contract.
        MineContractActivity.startWithTypeAndOrder(host, 2, "" + order);
        MineContractActivity mine = next(MineContractActivity.class);
        page(mine, 0);
        click(mine.tvAction);
        signAndPay(next(ContractCommonActivity.class), 102, DealFixture.PAY);
        waitFor(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, myTrades().getList().get(0).getNow_status()); // transferred
        fixture.login(BUYER);
        // The buyer, logged back in, now holds a two-cage contract.
        assertEquals(2, myTrades().getList().get(0).getNum());
    }

    @Test
    public void theFilterRefusesAnOverlongNumberALoneDecimalPointAndAStartAfterItsEnd() {
        // Collects every condition the dialog confirms; it must stay empty because each attempt is
        // refused.
        List<FilterDialog.FilterCondition> confirmed = new ArrayList<>();
        FilterDialog filter = new FilterDialog(host, null);
        filter.setConfirmListener(confirmed::add);
        filter.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_start_number)).setText("1");
        ((TextView) dialog.findViewById(R.id.et_end_number)).setText("12345678901");
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的数目", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_end_number)).setText("5");
        ((TextView) dialog.findViewById(R.id.et_start_price)).setText(".");
        ((TextView) dialog.findViewById(R.id.et_end_price)).setText("9");
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_start_price)).setText("");
        ((TextView) dialog.findViewById(R.id.et_end_price)).setText("");
        pickDate(dialog.findViewById(R.id.tv_start_time), 1);
        pickDate(dialog.findViewById(R.id.tv_end_time), 3);
        // The last pick moves the start past the end, which must be refused as a wrong time span.
        pickDate(dialog.findViewById(R.id.tv_start_time), 5);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请选择起止时间", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed.isEmpty());
    }

    @Test
    public void aListChoiceOpenedPastItsLastRowTakesTheRowTapped() {
        List<Integer> picked = new ArrayList<>();
        // Opened with 3 while holding only two items, the dialog must still report position 1 for
        // the tapped row 1.
        ListChoiceDialog<DeliveryDayBean> days = new ListChoiceDialog<>(host, 3, (day, position) -> picked.add(position));
        days.setItems(Arrays.asList(new DeliveryDayBean(1), new DeliveryDayBean(2)));
        days.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.findViewById(R.id.rv_list), 1));
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals(Collections.singletonList(1), picked);
    }

    @Test
    public void aKeyTappedAfterTheSixthDigitSubmitsThePasswordNoSecondTime() {
        List<String> submitted = new ArrayList<>();
        new PasswordDialog(host, submitted::add).showDialog();
        RecyclerView keys = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // Taps the 1 key, at adapter position 0, seven times; the six digits are submitted once
        // and the seventh tap submits nothing more.
        for (int i = 0; i < 7; i++) {
            click(row(keys, 0));
        }
        assertEquals(Collections.singletonList("111111"), submitted);
    }
}
