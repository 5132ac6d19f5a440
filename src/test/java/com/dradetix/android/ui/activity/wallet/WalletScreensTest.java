/*
 * Runs the wallet activities and the header view against the stub server held by ServerRule. Each
 * test's setup first registers a user and credits a 100-yuan recharge. Most tests start a screen,
 * use waitFor until the server's answer reaches a view, and act through clicks or date picks. They
 * then check the UI and also, through await on ApiService.walletRepository(), what the server now
 * holds. getUserWallet(1) is read as the balance and getUserWallet(2) as the points.
 */
package com.dradetix.android.ui.activity.wallet;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.next;
import static com.dradetix.android.ServerRule.pickDate;
import static com.dradetix.android.ServerRule.row;
import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.widget.view.WalletHeaderView;
import com.rallalia.searanch.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet screens against the stub server, for a user who recharged 100 yuan (settled by the server). */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void userWith100Yuan() throws Exception {
        // The phone number only has to be unique to this user. The first argument of recharge
        // matches getUserWallet(1), which the tests read back as the balance of 100.00.
        server.register("13900000011");
        server.recharge(1, 100);
    }

    @Test
    public void walletShowsBalanceAndPointsAndFiltersItsRecordsByDate() throws Exception {
        // isBalance false opens on the points page, so the first wait reads the point count and
        // withdrawal stays disabled until page 0 is selected.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("isBalance", false)).setup().get();
        waitFor(() -> "0.00".contentEquals(wallet.tvPointNumber.getText()));
        assertFalse(wallet.tvWithdraw.isEnabled());
        // Turning to the balance page shows the amount and enables withdrawal.
        wallet.viewPager.setCurrentItem(0);
        assertEquals("￥ 100.00", wallet.tvNumber.getText().toString());
        assertTrue(wallet.tvWithdraw.isEnabled() && wallet.tvNumber.getVisibility() == View.VISIBLE);
        // getItem must give back the fragment already on screen; a fresh fragment would have no
        // view and findViewById would fail.
        View page = ((FragmentPagerAdapter) wallet.viewPager.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+100.00", ((TextView) row(list, 0).findViewById(R.id.tv_number)).getText().toString());

        // An end date picked before any start date is refused with a toast and no reload.
        pickDate(page.findViewById(R.id.tv_end_time), 1);
        assertEquals("请先选择开始日期", ShadowToast.getTextOfLatestToast());
        // pickDate's second argument picks the day. Start day 2 and then end day 1 is refused,
        // because the end must come after the start.
        pickDate(page.findViewById(R.id.tv_start_time), 2);
        pickDate(page.findViewById(R.id.tv_end_time), 1);
        assertEquals("请选择大于开始时间的日期", ShadowToast.getTextOfLatestToast());
        pickDate(page.findViewById(R.id.tv_end_time), 3);
        // The accepted end date is shown as year-month-day without zero padding.
        assertEquals("2030-1-3", ((TextView) page.findViewById(R.id.tv_end_time)).getText().toString());
        // The only record, from setup, falls outside the picked range, so the filtered reload
        // empties the list.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aBalanceRechargeByAlipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        RechargeBalanceActivity recharge = Robolectric.buildActivity(RechargeBalanceActivity.class).setup().get();
        recharge.etMoney.setText("50");
        // PayTask never reports a payment, so the screen shows a failure toast and stays open.
        click(recharge.findViewById(R.id.tv_confirm));
        waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // get(0) is the 50.00 order, not setup's 100.00 recharge, so the new order heads the list.
        // Its status 1 is the unpaid state, and the balance is still 100.00.
        WalletRecordItemBean order = await(ApiService.walletRepository().getRechargeRecords(1, 15)).getList().get(0);
        assertEquals("50.00", order.getNum());
        assertEquals(1, order.getStatus());
        assertEquals("100.00", await(ApiService.walletRepository().getUserWallet(1)).getNum());
    }

    @Test
    public void pointsArePaidWithBalanceThroughTheServer() throws Exception {
        RechargePointActivity recharge = Robolectric.buildActivity(RechargePointActivity.class).setup().get();
        // The exchange screen shows 100 once its options load; picking row 1 changes it to 500.
        waitFor(() -> "100".contentEquals(recharge.tvPoint.getText()));
        click(row(recharge.recyclerView, 1).findViewById(R.id.ll_container));
        assertEquals("500", recharge.tvPoint.getText().toString());
        // Paying 500 points takes 50.00 from the balance, which drops from 100.00 to 50.00 while
        // wallet 2 shows 500.00. So one yuan buys ten points.
        click(recharge.findViewById(R.id.tv_confirm));
        waitFor(() -> "兑换成功，获得500.00积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50.00", await(ApiService.walletRepository().getUserWallet(1)).getNum());
        assertEquals("500.00", await(ApiService.walletRepository().getUserWallet(2)).getNum());
    }

    @Test
    public void rechargeRecordsShowTheirTitleAndRows() throws Exception {
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        assertEquals("充值记录", ((TextView) records.findViewById(R.id.tv_title_text)).getText().toString());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Only setup's settled recharge exists, so there is exactly one row, shown as a success
        // with a plus sign.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("充值成功", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("+100.00", ((TextView) row(list, 0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void withdrawalRecordsListTheWithdrawals() throws Exception {
        // The withdrawal is applied through the repository, not the screen. Its row shows the
        // amount negated, with the text for an unpaid record.
        await(ApiService.walletRepository().applyWithdrawal(1, 30, "alipay", "wallet@example.com"));
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        assertEquals("提现记录", ((TextView) records.findViewById(R.id.tv_title_text)).getText().toString());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("-30.00", ((TextView) row(list, 0).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("未支付", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void withdrawingTakesTheBalanceAndAnEmptyAccountSendsNothing() throws Exception {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The tip is filled from the server's balance, and the checks below need it to be loaded
        // first.
        waitFor(() -> "当前余额 ￥100.00".contentEquals(withdraw.tvTip.getText()));
        // An empty account must be refused before any request is sent, which is why the later
        // balance still starts from 100.
        withdraw.etPhone.setText("");
        withdraw.etNumber.setText("30");
        click(withdraw.findViewById(R.id.tv_confirm));
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());

        withdraw.etPhone.setText("wallet@example.com");
        // tv_all copies the whole balance into the amount field with two decimals.
        click(withdraw.findViewById(R.id.tv_all));
        assertEquals("100.00", withdraw.etNumber.getText().toString());
        click(withdraw.findViewById(R.id.tv_confirm));
        // Withdrawing all 100.00 leaves a balance of 0.00, which the tip shows after the server
        // answers.
        waitFor(() -> "当前余额 ￥0.00".contentEquals(withdraw.tvTip.getText()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // There are two toasts in all, the missing-account one and the submit one, so no error
        // message came between them.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("100.00", await(ApiService.walletRepository().getWithdrawRecords(1, 15)).getList().get(0).getNum());
    }

    @Test
    public void theTwoWalletHeaderSwitchesToPointsAndRechargesThem() throws Exception {
        // The header is built directly on a bare FragmentActivity, so its switching needs no
        // wallet screen around it.
        WalletHeaderView header = new WalletHeaderView(Robolectric.setupActivity(FragmentActivity.class));
        // Choosing points disables withdrawal, and recharge then opens the points exchange.
        click(header.findViewById(R.id.tv_point));
        assertFalse(header.findViewById(R.id.tv_withdraw).isEnabled());
        click(header.findViewById(R.id.tv_recharge));
        next(RechargePointActivity.class);
    }

    @Test
    public void bankCardsOpenFromTheWalletEmptyAndOfferTheAddForm() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The stub user has no bank cards, so the bank list shows its empty-page image, and iv_add
        // leads to the add form.
        click(wallet.tvBank);
        BankActivity bank = next(BankActivity.class);
        assertTrue(bank.findViewById(R.id.iv_page_empty).isShown());
        click(bank.findViewById(R.id.iv_add));
        next(AddBankActivity.class);
    }
}
