package com.ralsaria.wzc.activity.me.user.wallet;

import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExpenseDetailActivityTest extends AppTest {

    private static ExpenseDetailActivity openDetails() {
        ExpenseDetailActivity details = Robolectric.buildActivity(ExpenseDetailActivity.class,
                new Intent(app(), ExpenseDetailActivity.class)).setup().get();
        settle();
        return details;
    }

    @Test
    public void aTopUpIsListedWithItsAmount() {
        String token = Login.as(backend, app(), "13812120041");
        Wallet.topUp(backend, token, "300");
        ExpenseDetailActivity details = openDetails();
        assertTrue(shows(details, "余额充值"));
        assertTrue(shows(details, "320.00"));
        assertEquals(View.GONE, details.findViewById(R.id.include_no_data).getVisibility());
    }

    @Test
    public void noBalanceHistoryShowsTheNoDataView() {
        Login.as(backend, app(), "13812120042");
        ExpenseDetailActivity details = openDetails();
        assertEquals(View.VISIBLE, details.findViewById(R.id.include_no_data).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.s_refresh).getVisibility());
    }
}
