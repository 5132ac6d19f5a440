/*
 * Tests the take flow and the subscription card screen in Robolectric against the test server,
 * logged in as the seeded account before each test. The main test goes from TakeFragment's type
 * dialog, through TakeConfirmActivity's counters and ContractInfoActivity's signature and
 * agreement, to the key dialog. It then reads wallet balances, the adopt total and today's takes
 * back from the server. The second test holds the server lock while tapping early, then hits each
 * validation message in the order the screens check them. Helpers feed a signature image back to
 * the contract screen and read text from an activity or a view.
 */
package com.dradetix.android.ui.activity.take;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.certify;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.next;
import static com.dradetix.android.ServerRule.nextStarted;
import static com.dradetix.android.ServerRule.png;
import static com.dradetix.android.ServerRule.row;
import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.take.TakeTodayListBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.take.contract.ContractInfoActivity;
import com.dradetix.android.ui.fragment.home.TakeFragment;
import com.rallalia.searanch.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Subscribing to a take and the subscription cards, as the seeded user 13900000000 (5 cards). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void logIn() throws Exception {
        // Runs before each test; the seeded account starts with 5 subscription cards.
        await(ApiService.userRepository().loginAndSave("13900000000", "demo1234"));
    }

    @Test
    public void aTakeIsChosenConfirmedSignedAndPaidOnTheServer() throws Exception {
        // Certifies the account with an image, so the contract screen later gets party B's id card
        // from the server.
        certify(png(40, 30).getPath());
        // Puts 100 into wallet 1; after paying 12.00 CNY, the test expects 88.00 there.
        server.recharge(1, 100);

        // A plain FragmentActivity hosts the fragment; commitNow adds it at once, so its view
        // exists for the next tap.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        TakeFragment take = new TakeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, take).commitNow();
        click(take.getView().findViewById(R.id.iv_take));
        // The dialog opens after the types are fetched; it counts as ready only once its area list
        // is inside it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_sea_area) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        // Choosing area 1 fills the kind list, whose first kind is checked by name.
        click(row(types.findViewById(R.id.rv_sea_area), 1).findViewById(R.id.tv));
        assertEquals("扇贝", text(row(types.findViewById(R.id.rv_kind), 0), R.id.tv));
        click(types.findViewById(R.id.tv_confirm));

        TakeConfirmActivity confirm = next(TakeConfirmActivity.class);
        // A stock of 800 is shown once the details load.
        waitFor(() -> "数量：800".contentEquals(confirm.tvAllNumber.getText()));
        assertEquals("可用认购卡：5张", confirm.tvAdoptionVoucherNumber.getText().toString());
        // Two adds on the first counter, then one on the card counter after turning card use on;
        // the server later records a take of 3, and wallet 3 drops from 5 to 4.
        click(confirm.vCountDown.findViewById(R.id.iv_add));
        click(confirm.vCountDown.findViewById(R.id.iv_add));
        click(confirm.tvUseAdoptionVoucher);
        click(confirm.vCountDown2.findViewById(R.id.iv_add));
        // The total shows in points first; the CNY switch redisplays it in CNY, and the expected
        // income follows that currency.
        assertEquals("120.0积分", confirm.tvTotal.getText().toString());
        click(confirm.tvCny);
        assertEquals("12.00CNY", confirm.tvTotal.getText().toString());
        assertEquals("22.50CNY", confirm.tvExpectedIncome.getText().toString());
        click(confirm.findViewById(R.id.tv_next));

        ContractInfoActivity contract = next(ContractInfoActivity.class);
        // The confirm screen passes the delivery time in the "sign" extra; its own label is that
        // text after the prefix.
        assertEquals(confirm.tvDeliveryTime.getText().toString(), "交割时间：" + contract.getIntent().getStringExtra("sign"));
        // Party B's id card is the one set by the certification above.
        waitFor(() -> "11010519491231002X".equals(text(contract, R.id.et_id_card_b)));
        assertEquals("合约详情", text(contract, R.id.tv_title_text));
        assertEquals("蓝海牧场示例有限公司", text(contract, R.id.tv_sign));
        sign(contract);
        click(contract.findViewById(R.id.v_agreement));
        click(contract.findViewById(R.id.tv_action1));
        // Paying opens a dialog with a key grid; tapping its first six rows completes the entry
        // and submits the order.
        RecyclerView keys = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        for (int i = 0; i < 6; i++) {
            click(row(keys, i));
        }
        waitFor(() -> "认养成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("position", 0));

        // Server-side checks, after the success toast: the wallet balances, the adopt total, and
        // today's takes with the new take first.
        assertEquals("88.00", await(ApiService.walletRepository().getUserWallet(1)).getNum());
        assertEquals("4.00", await(ApiService.walletRepository().getUserWallet(3)).getNum());
        assertEquals("58", await(ApiService.contractRepository().getAdoptTotal()));
        TakeTodayListBean latest = await(ApiService.contractRepository().getTodayTake()).getList().get(0);
        assertEquals("扇贝", latest.getName());
        assertEquals(3, latest.getNum());
    }

    @Test
    public void eachCheckOfTheConfirmAndContractScreensShowsItsMessage() throws Exception {
        TakeConfirmActivity confirm;
        synchronized (StubServer.class) { // the server answers once this block ends: no details yet
            confirm = Robolectric.buildActivity(TakeConfirmActivity.class, new Intent().putExtra("goodId", 4)).setup().get();
            // Tapping next before the details exist must start nothing; the null check further
            // down covers this tap as well.
            click(confirm.findViewById(R.id.tv_next));
        }
        waitFor(() -> "数量：800".contentEquals(confirm.tvAllNumber.getText()));
        // The counter is set directly, which skips the buttons, to reach the zero check.
        confirm.vCountDown.setNumber(0);
        click(confirm.findViewById(R.id.tv_next));
        assertEquals("数目不能等于0", ShadowToast.getTextOfLatestToast());
        // 801 is one more than the stock of 800.
        confirm.vCountDown.setNumber(801);
        click(confirm.findViewById(R.id.tv_next));
        assertEquals("数量不足", ShadowToast.getTextOfLatestToast());
        // None of the three taps started the contract screen.
        assertNull(nextStarted());

        // Not certified: the server gives party B no id card.
        Activity contract = Robolectric.buildActivity(ContractInfoActivity.class,
                new Intent().putExtra("goodId", 4).putExtra("number", 1)).setup().get();
        // Once party B's phone is filled the answer has arrived, so the empty id card is the
        // server's reply and not a pending one.
        waitFor(() -> "13900000000".equals(text(contract, R.id.et_phone_b)));
        // The contract screen checks in order: agreement, signature, id card, phone. Each step
        // fixes one of them and taps again to reach the next message.
        click(contract.findViewById(R.id.tv_action1));
        assertEquals(contract.getString(R.string.text_please_agree_contract_first), ShadowToast.getTextOfLatestToast());
        click(contract.findViewById(R.id.v_agreement));
        click(contract.findViewById(R.id.tv_action1));
        assertEquals("请签字", ShadowToast.getTextOfLatestToast());
        sign(contract);
        click(contract.findViewById(R.id.tv_action1));
        assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());
        ((EditText) contract.findViewById(R.id.et_id_card_b)).setText("11010519491231002X");
        ((EditText) contract.findViewById(R.id.et_phone_b)).setText("");
        click(contract.findViewById(R.id.tv_action1));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscriptionCardsShowTheBalanceAndRecordsAndToBuyOpensTheSubscriptionTab() throws Exception {
        SubscribeCardActivity card = Robolectric.buildActivity(SubscribeCardActivity.class).setup().get();
        waitFor(() -> "5".contentEquals(card.tvNumber.getText()));
        RecyclerView list = card.findViewById(R.id.recyclerView);
        // One record: the 5 cards given to the account.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("赠送认购卡", text(row(list, 0), R.id.tv_content));
        assertEquals("+5.00", text(row(list, 0), R.id.tv_number));
        click(card.findViewById(R.id.tv_to_buy));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("position", 0));
        // Tapping to-buy also finishes the card screen.
        assertTrue(card.isFinishing());
    }

    private static void sign(Activity contract) throws Exception {
        // Tapping the signature area starts an activity for a result; the reply carries a 20×10
        // image path in "path".
        click(contract.findViewById(R.id.ll_sign_b));
        shadowOf(contract).receiveResult(shadowOf(contract).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("path", png(20, 10).getPath()));
    }

    private static String text(Object parent, int id) {
        // Accepts an activity or a view, so one helper reads both screen fields and row fields.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
