/*
 * Wraps the Sensors Analytics SDK. initSC configures and starts the SDK, and the add* methods
 * build JSON property sets and send them as custom events through addClickEvent. Every method
 * first checks the private isOpen flag and returns at once when it is false, so no SDK call is
 * made in that case.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;
import android.view.View;

import com.ralsaria.wzc.beans.CarModelsListBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.http.YwxUrls;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策管理
 */
public class SCUtils {


    /**
     * Gate for every method in this class; when it is false, no call reaches SensorsDataAPI.
     */
    private static boolean isOpen;
    public static void initSC(Context context) {

        if (!isOpen) {
            return;
        }

        SAConfigOptions saConfigOptions = new SAConfigOptions(YwxUrls.SC_SERVER_URL);
        // The auto-tracked types are combined as bit flags: clicks, app start, app end and screen
        // views. The chained calls also turn on logging, crash capture, heat maps and page-leave
        // events.
        saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_CLICK |
                SensorsAnalyticsAutoTrackEventType.APP_START |
                SensorsAnalyticsAutoTrackEventType.APP_END |
                SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN).enableLog(true)
                .enableTrackAppCrash()
                .enableHeatMap(true)
                .enableTrackPageLeave(true);
        // The sharedInstance calls below rely on the SDK having been started here with these
        // options, so this call must come first.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        SensorsDataAPI.sharedInstance().trackAppInstall();
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        try {
            // Ties later events to the cached user's id when a user is stored. Any exception from
            // reading the cache is swallowed, so initialization still finishes.
            UserInfo mUserInfo = CacheUtil.getInstance().getUserInfo(context);
            if (mUserInfo != null) {
                SensorsDataAPI.sharedInstance().login(mUserInfo.getUserId());
            }
        } catch (Exception e) {
        }
    }


    public static void addClickName(View view, String eventName) {
        if (!isOpen) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            // $element_content is the SDK's preset property for an element's text. Setting it on
            // the view replaces the label recorded when the auto-tracked click on that view fires.
            properties.put("$element_content", eventName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().setViewProperties(view, properties);
    }

    public static void addAdClickEvent(String adType, String adFlag, int adState) {
        if (!isOpen) {
            return;
        }

        JSONObject properties = new JSONObject();
        try {
            properties.put("adType", adType);
            properties.put("adFlag", adFlag);
            properties.put("adState", adState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These properties are sent under the fixed event name adClick.
        addClickEvent("adClick", properties);
    }

    /**
     * Every event gets the shared car fields. PriceAmount is added only for
     * clickCarAggregationCard, and displacement, operator, mileage, fuel and delivery type only
     * for clickCarSpecificCard and clickTotalPrice; any other name keeps just the shared fields.
     */
    public static void addCarPriceClickEvent(String eventName, CarModelsListBean.StationModelBean model, int PriceAmount) {

        if (!isOpen) {
            return;
        }

        JSONObject properties = new JSONObject();
        CarModelsListBean.StationModelBean.CarItemModelBean carItemModel =model.getCarItemModel();
        // The type name is split on the middle dot into brand and series, so A·B gives Brand A and
        // Series B. A name without the dot yields one element, and split[1] then throws
        // ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
        String[] split = carItemModel.getComCarTypeName().split("·");
        try {
            properties.put("Brand", split[0]);
            properties.put("Series", split[1]);
            properties.put("DynamicType", carItemModel.getElectrombile());
            properties.put("SeatNumber", carItemModel.getSeatsNum() + "座");
            properties.put("GearType", carItemModel.getAtm());

            properties.put("is_RentFree", model.getIsFee());

            // Booleans are sent as 1 or 0 rather than true or false.
            properties.put("daysDiscount", model.isDiscountFlag() ? 1 : 0);
            properties.put("noDeposit", model.getIsFee());
            properties.put("carDelivery", model.isFreeDeliveryFlag() ? 1 : 0);
            String outVolume = carItemModel.getOutVolume();
            String type = carItemModel.getOutType();
            // Displacement joins volume and type, so 1.5 and T give 1.5T. An empty volume gives an
            // empty string, and a null volume throws NullPointerException.
            String displacement = outVolume.equals("") ? "" : (outVolume + type);
            String carDeliveryFlagString = "";

            // Three delivery cases: delivery offered and free, delivery offered and charged, or
            // pick-up at the store. The chosen text is the value analytics receives.
            if (model.isDeliveryFlag()) {
                if (model.isFreeDeliveryFlag()) {
                    carDeliveryFlagString = "免费取送车";
                } else {
                    carDeliveryFlagString = "收费取送车";
                }
            } else {
                carDeliveryFlagString = "自行至门店取送";
            }


            // Event names are compared exactly, so an unlisted name still sends the event, just
            // without the per-event fields.
            if (eventName.equals("clickCarAggregationCard")) {
                properties.put("PriceAmount", PriceAmount);
            }
            if (eventName.equals("clickCarSpecificCard")) {
                properties.put("Displacement", displacement);
                properties.put("Operator", model.getOperatorBrandName());
                properties.put("noMileageLimit", model.isMileageFreeFlag() ? 1 : 0);
                properties.put("fullOfOil", model.isCrudeOilReturnFlag() ? 1 : 0);
                properties.put("carDeliveryType", carDeliveryFlagString);
            }
            if (eventName.equals("clickTotalPrice")) {
                properties.put("Displacement", displacement);
                properties.put("Operator", model.getOperatorBrandName());
                properties.put("noMileageLimit", model.isMileageFreeFlag() ? 1 : 0);
                properties.put("fullOfOil", model.isCrudeOilReturnFlag() ? 1 : 0);
                properties.put("carDeliveryType", carDeliveryFlagString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The event is still sent if a JSONException stopped filling, carrying whatever properties
        // were added before it.
        addClickEvent(eventName, properties);
    }

    /**
     * 添加神策点击
     */
    public static void addClickEvent(String eventName, JSONObject properties) {
        if (!isOpen) {
            return;
        }

        // properties is sent unchanged under eventName.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }


}
