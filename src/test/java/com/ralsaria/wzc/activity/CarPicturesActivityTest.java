/*
 * Checks the car pictures screen opened from an order's details by the 查看照片 button. For a fresh
 * time-lease order it shows the no-data view. After two photos are uploaded and sent to
 * /car/newUpCarPic as pick-up photos, the screen lists one group labelled 取车拍照 with two pictures.
 * The uploads and the photo call use the session cookie the app cached at login, and the order is
 * cancelled in finally.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.utils.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarPicturesActivityTest extends AppTest {

    /**
     * Opens the details screen first and taps its button, so the pictures screen gets exactly the
     * intent the details screen starts; each call builds a new pair of activities.
     */
    private static CarPicturesActivity openFromDetails(String orderId) {
        Intent toDetails = new Intent(app(), OrderDetailsActivity.class).putExtra("businessType", "3").putExtra("orderId", orderId);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, toDetails).setup().get();
        settle();
        Login.labelled(details, "查看照片").performClick();
        Intent toPictures = shadowOf(details).getNextStartedActivity();
        assertEquals(CarPicturesActivity.class.getName(), toPictures.getComponent().getClassName());
        return Robolectric.buildActivity(CarPicturesActivity.class, toPictures).setup().get();
    }

    @Test
    public void thePickUpPhotosOfTheOrderShowInTheirGroupAndNoneShowsTheNoDataView() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        String orderId = customer.timeLeaseOrder().get("orderId").getAsString();
        try {
            CarPicturesActivity none = openFromDetails(orderId);
            assertTrue(Login.shows(none, "暂无数据"));

            // The pick-up check uploads two photos of the car.
            String token = CacheUtil.getInstance().getCookie(app());
            String first = upload(token);
            String second = upload(token);
            // carPics joins the two relative paths with a comma, damageCarPics is empty, and type
            // 1 is the group the screen then shows.
            Login.call("/car/newUpCarPic", token, new FormBody.Builder().add("orderId", orderId).add("type", "1")
                    .add("carPics", first + "," + second).add("damageCarPics", "").build());

            CarPicturesActivity pictures = openFromDetails(orderId);
            assertFalse(Login.shows(pictures, "暂无数据"));
            // The row is built straight from the adapter, so no layout pass is needed.
            View row = firstList(pictures).getAdapter().getView(0, null, firstList(pictures));
            assertEquals("取车拍照", ((android.widget.TextView) row.findViewById(R.id.tv_pic_label)).getText().toString());
            assertEquals(2, ((GridView) row.findViewById(R.id.gv_car_pics)).getAdapter().getCount());
            // Exactly one group is listed for the order.
            assertEquals(1, firstList(pictures).getAdapter().getCount());
        } finally {
            customer.cancel(orderId);
        }
    }

    /**
     * The list is taken as the first child of the content root's first child; a layout change
     * there breaks the cast.
     */
    private static ListView firstList(CarPicturesActivity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(0);
    }

    private static String upload(String token) {
        // Sends type 10 along with the upload and keeps only the first relativePath returned.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", "10")
                .addFormDataPart("file", "car.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .build();
        return Login.call("/file/uploadPicture", token, body).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("relativePath").getAsString();
    }
}
