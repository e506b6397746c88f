/*
 * Opens one car's detail screen through TakeCarNow and checks what it shows: name, series, battery
 * and range, the time-lease price rows, and the day-lease row on the second tab. The screen's
 * parts are fragments, each found by its class, and their RecyclerView rows are read as text
 * through TakeCarNow.rows. Last, it taps the pricing-rules link and checks that the web page it
 * starts points at the backend's billing rules path.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.fragments.YwxCarDetailDayLeaseFragment;
import com.ralsaria.wzc.fragments.YwxCarDetailFragment2;
import com.ralsaria.wzc.fragments.YwxCarDetailTimeLeaseFragment;

import org.junit.Test;

import java.util.List;

import static com.ralsaria.wzc.TakeCarNow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarDetailActivityTest extends AppTest {

    @Test
    public void aCarShowsItsDetailWithTimeAndDayLease() {
        CarDetailActivity detail = TakeCarNow.openCar("人民广场站", "沪A·D3456");
        View car = TakeCarNow.fragment(detail, YwxCarDetailFragment2.class).getView();
        assertEquals("沪A·D3456", text(car, R.id.tv_car_name));
        assertEquals("比亚迪·秦", text(car, R.id.tv_series_name));
        assertEquals("电量 91 %", text(car, R.id.tv_electric_percent));
        assertEquals("续航约 340km", text(car, R.id.tv_lisfl));

        // Time lease: the per-minute prices and the 4-hour package.
        List<String> time = TakeCarNow.rows((RecyclerView) TakeCarNow.fragment(detail, YwxCarDetailTimeLeaseFragment.class)
                .getView().findViewById(R.id.recyclerView));
        // The row order is fixed: index 0 must be the per-minute pricing and index 1 the package.
        assertEquals(2, time.size());
        // contains checks let each row carry more text than the parts named here.
        assertTrue(time.get(0), time.get(0).contains("按时计费") && time.get(0).contains("0.50元/分钟")
                && time.get(0).contains("1.00元/公里") && time.get(0).contains("129.00元"));
        assertTrue(time.get(1), time.get(1).contains("4小时套餐") && time.get(1).contains("96.00元")
                && time.get(1).contains("时长（4小时含80公里）"));

        // Day lease on the second tab, priced for one day at first.
        car.findViewById(R.id.ll_tab_two).performClick();
        // settle runs before getCurrentItem is read, so the pager has switched pages.
        settle();
        assertEquals(1, ((ViewPager) car.findViewById(R.id.viewpager)).getCurrentItem());
        String day = TakeCarNow.rows((RecyclerView) TakeCarNow.fragment(detail, YwxCarDetailDayLeaseFragment.class)
                .getView().findViewById(R.id.rv_tao_can)).get(0);
        // Only the first day-lease row is read; its daily price is the same 129.00 as in the first
        // time-lease row.
        assertTrue(day, day.contains("自定义天数") && day.contains("日均价 129.00元/天"));

        car.findViewById(R.id.linear_jjgz).performClick();
        settle();
        Intent rules = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("计价规则", rules.getStringExtra("title"));
        // The expected URL is the wzc.backend base plus the rules path, so it follows whichever
        // backend the tests point at.
        assertEquals(System.getProperty("wzc.backend") + "/app/company/billingRules", rules.getStringExtra("url"));
    }
}
