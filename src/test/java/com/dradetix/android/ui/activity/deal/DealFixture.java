package com.dradetix.android.ui.activity.deal;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.certify;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.png;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.delivery.DeliveryTradeBean;
import com.dradetix.android.net.ApiService;
import com.rallalia.searanch.R;

import org.robolectric.shadows.ShadowDialog;

/**
 * Users, money, contracts and orders for the deal tests, made through the app's repositories against
 * the stub server, plus the steps every contract screen shares (agree, sign, pay password).
 */
class DealFixture {
    static final String PAY = "123456";
    static final String ID_CARD = "11010519491231002X";

    private final ServerRule server;

    DealFixture(ServerRule server) {
        this.server = server;
    }

    /** Registers phone and logs in; a certified user also passes real-name certification. */
    void user(String phone, boolean certified) throws Exception {
        server.register(phone);
        if (certified) {
            certify(png(20, 10).getPath());
        }
    }

    void login(String phone) throws Exception {
        await(ApiService.userRepository().loginAndSave(phone, "secret1"));
    }

    /** Adopts num cages of goods 1 with points and returns the new contract's id. */
    int trade(int num) throws Exception {
        server.recharge(2, 100 * num);
        await(ApiService.contractRepository().submitTakeWithImages(1, num, PAY, new String[]{png(20, 10).getPath()}, ID_CARD,
                "", "2026-12-01 10:00:00", 2, 0, 0));
        return myTrades().getList().get(0).getId();
    }

    static DeliveryTradeBean myTrades() throws Exception {
        return await(ApiService.deliveryRepository().listTradesByType("", 1, 15, "", null));
    }

    /** Lists the contract for transfer at 200 points a cage, paid in the currencies given ("1" CNY, "1,2"); returns the order id. */
    int sellOrder(int tradeId, String currencies) throws Exception {
        Thread.sleep(1100); // a contract can be listed only after its put time, in whole seconds
        await(ApiService.deliveryRepository().sellOrderWithImages("" + tradeId, "200", currencies, 3, PAY,
                new String[]{png(20, 10).getPath()}, "张三", ID_CARD, "", "2026-12-01 10:00:00"));
        return await(ApiService.deliveryRepository().listMineOrders("sell", 1, 15, null)).getList().get(0).getId();
    }

    /** Publishes a request to buy num cages of seafood 1, paid in CNY; returns the order id. */
    int buyOrder(int num) throws Exception {
        server.recharge(1, 10 * num);
        await(ApiService.deliveryRepository().buyOrderWithImages(1, 1, "10", num, 1, "1", "100",
                new String[]{png(20, 10).getPath()}, PAY, ID_CARD, "", "2026-12-01 10:00:00"));
        return await(ApiService.deliveryRepository().listMineOrders("buy", 1, 15, null)).getList().get(0).getId();
    }

    /** Ticks the agreement, signs on the pad for party A (102) or B (104) and pays with password. */
    static void signAndPay(Activity contract, int requestCode, String password) throws Exception {
        contract.findViewById(R.id.v_agreement).performClick();
        click(contract.findViewById(requestCode == 102 ? R.id.ll_sign_a : R.id.ll_sign_b));
        Intent pad = shadowOf(contract).getNextStartedActivityForResult().intent;
        shadowOf(contract).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("path", png(20, 10).getPath()));
        pay(contract, password);
    }

    /** Taps the contract's action and types the password on the keypad. */
    static void pay(Activity contract, String password) {
        click(contract.findViewById(R.id.tv_action));
        RecyclerView keys = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        for (char digit : password.toCharArray()) {
            click(keys.findViewHolderForAdapterPosition(digit == '0' ? 9 : digit - '1').itemView);
        }
    }
}
