/*
 * Checks that the contract search and the cage search each find one contract by its number, with
 * contracts made through DealFixture against the stub server.
 */
package com.dradetix.android.ui.activity.deal;

import static com.dradetix.android.ServerRule.next;
import static com.dradetix.android.ServerRule.waitFor;
import static com.dradetix.android.ui.activity.deal.DealFixture.myTrades;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ServerRule;
import com.rallalia.searanch.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching contracts and cage numbers by keyword. */
@RunWith(RobolectricTestRunner.class)
public class DealSearchTest {

    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Built from the server field above; fields initialize in order, so server is already set
     * here.
     */
    private final DealFixture fixture = new DealFixture(server);

    /** Types the keyword and returns the list once the debounced search has shown one row. */
    private static TextView search(Activity activity, String keyword) throws Exception {
        ((TextView) activity.findViewById(R.id.et_search)).setText(keyword);
        // Advances the main looper 600 ms so the debounced search fires without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Exactly one row is required, so the keyword must single out one contract.
        waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0).findViewById(R.id.tv_contract_no);
    }

    @Test
    public void contractSearchFindsMyContractByItsNumber() throws Exception {
        fixture.user("13800000001", true);
        fixture.trade(1);
        fixture.trade(1);
        // With two contracts existing, the search must show only the one whose number is typed.
        String number = myTrades().getList().get(0).getOrder_no();

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ContractSearchActivity.start(host, true);
        ContractSearchActivity search = next(ContractSearchActivity.class);
        assertEquals("合约编号：" + number, search(search, number).getText().toString());
    }

    @Test
    public void cageSearchFindsACageAndItsContract() throws Exception {
        fixture.user("13800000001", true);
        fixture.trade(2);
        String number = myTrades().getList().get(0).getOrder_no();

        CageSearchActivity search = Robolectric.buildActivity(CageSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CageSearchActivity.class)).setup().get();
        // A two-cage contract has cage numbers ending -1 and -2; searching number-2 must show the
        // contract that owns that cage.
        assertEquals("合约编号：" + number, search(search, number + "-2").getText().toString());
    }
}
