/*
 * Exercises the market's order screens: the detail of a seeded buy request, buying a listed
 * transfer end to end with a wrong then a right pay password, the refusal to buy one's own
 * listing, the CNY price filter and a transfer's cage list. Each test makes its users, contracts
 * and listings through DealFixture against the stub server. Screens are started from a plain
 * FragmentActivity host. Tests wait on toasts, rows or repository reads for the asynchronous
 * replies.
 */
package com.dradetix.android.ui.activity.deal;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.next;
import static com.dradetix.android.ServerRule.waitFor;
import static com.dradetix.android.ui.activity.deal.DealFixture.myTrades;
import static com.dradetix.android.ui.activity.deal.DealFixture.pay;
import static com.dradetix.android.ui.activity.deal.DealFixture.signAndPay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ServerRule;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.take.contract.ContractCommonActivity;
import com.dradetix.android.ui.dialog.FilterDialog;
import com.dradetix.android.ui.fragment.deal.ContractListFragment;
import com.rallalia.searanch.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The market's orders: a buy request's detail, buying a transfer, a transfer's cage numbers. */
@RunWith(RobolectricTestRunner.class)
public class MarketTradeTest {
    private static final String SELLER = "13800000001", BUYER = "13800000002";

    @Rule
    public ServerRule server = new ServerRule();
    private final DealFixture fixture = new DealFixture(server);
    private FragmentActivity host;

    @Before
    public void setUp() {
        // A bare host activity gives the static start methods a context to start screens from.
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyRequestDetailShowsWhatIsWanted() throws Exception {
        BuyingDetailActivity.start(host, 1); // the seed's request, which has no agreement yet
        BuyingDetailActivity detail = next(BuyingDetailActivity.class);
        // The detail loads after the screen opens, so the fields are read only once the variety is
        // filled.
        waitFor(() -> !text(detail, R.id.tv_variety).isEmpty());
        assertEquals("海参", text(detail, R.id.tv_variety));
        assertEquals("10", text(detail, R.id.tv_number));
    }

    @Test
    public void buyingATransferTakesThePayPasswordThenMovesTheContract() throws Exception {
        fixture.user(SELLER, true);
        int order = fixture.sellOrder(fixture.trade(2), "1");
        fixture.user(BUYER, true);
        server.recharge(1, 40); // 2 cages at 200 points, taken in CNY only: 20 CNY a cage

        GetTransferActivity.startWithJustRead(host, order, false, "sell");
        GetTransferActivity transfer = next(GetTransferActivity.class);
        waitFor(() -> !text(transfer, R.id.tv_variety).isEmpty());
        click(transfer.findViewById(R.id.tv_action));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)); // 余额, the preselected way
        ContractCommonActivity contract = next(ContractCommonActivity.class);
        WebView web = contract.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // 2 cages at 20 CNY make the 40 CNY total that the contract text must quote.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("单价20.00CNY，合计40.00CNY"));

        // 104 signs as party B; the wrong password 654321 must fail and leave the buyer with no
        // contract.
        signAndPay(contract, 104, "654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(myTrades().getList().isEmpty());

        // The same contract screen is reused, so only the keypad step is repeated, now with the
        // right password.
        pay(contract, DealFixture.PAY);
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // The buyer now holds the whole two-cage contract.
        assertEquals(2, myTrades().getList().get(0).getNum());
        next(MainActivity.class);
    }

    @Test
    public void theMarketRefusesToSellAUserHisOwnTransfer() throws Exception {
        fixture.user(SELLER, true);
        fixture.sellOrder(fixture.trade(1), "1");

        ContractListFragment market = ContractListFragment.newInstance("sell");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        RecyclerView list = market.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The seller's own listing shows in the market; tapping its action must toast a refusal
        // and start nothing.
        click(list.getChildAt(0).findViewById(R.id.tv_action));
        waitFor(() -> "不能买本人的转让单".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCnyPriceRangeFiltersATwoCurrencyTransferByItsPriceInYuan() throws Exception {
        fixture.user(SELLER, true);
        fixture.sellOrder(fixture.trade(1), "1,2"); // 200 points or 20 CNY
        // The listing costs 200 points or 20 CNY: the 10 to 30 yuan range matches it, while 100 to
        // 300, which would fit the points price, must not.
        assertEquals(1, market("10", "30"));
        assertEquals(0, market("100", "300"));
    }

    private static int market(String minCny, String maxCny) throws Exception {
        // Filters the sell market on minimum and maximum CNY only, with the other conditions
        // empty, and counts the rows of the first page of 15.
        return await(ApiService.deliveryRepository().listTrades("sell", 1, 15,
                new FilterDialog.FilterCondition(minCny, maxCny, "", "", "", "", "", true, false))).getList().size();
    }

    @Test
    public void aTransferShowsTheCageNumbersOfItsContract() throws Exception {
        fixture.user(SELLER, true);
        int order = fixture.sellOrder(fixture.trade(3), "1");

        GetTransferActivity.startWithSign(host, order, null, "sell");
        GetTransferActivity transfer = next(GetTransferActivity.class);
        // Opened through startWithSign, the action reads view contract, not buy.
        assertEquals("查看合约", text(transfer, R.id.tv_action));
        waitFor(() -> !text(transfer, R.id.tv_variety).isEmpty());
        click(transfer.findViewById(R.id.tv_cage_no));
        CageDetailActivity cages = next(CageDetailActivity.class);
        RecyclerView list = cages.findViewById(R.id.recyclerView);
        // Three cages give three rows, numbered from -1.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_cage_no)).getText().toString().endsWith("-1"));
    }
}
