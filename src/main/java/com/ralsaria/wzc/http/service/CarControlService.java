/*
 * Lazy singleton that sends each remote car command as a GET with the caller's map unchanged, one
 * URL per command. The outcome arrives only through the callback, so the caller decides from the
 * returned body whether the command took effect.
 */
package com.ralsaria.wzc.http.service;

import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;

import java.util.Map;

/**
 * Remote car commands of the running order (map: orderId, and the phone's longitude/latitude). Map
 * arguments go as a GET query to baseUrl like XcxService (OkHttpUtils.get).
 */
public class CarControlService {
    private static CarControlService instance;

    public static CarControlService getInstance() {
        if (instance == null) {
            instance = new CarControlService();
        }
        return instance;
    }

    private CarControlService() {
    }

    public void findCar(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.findCar, map, okhttpCallback);
    }

    public void whistled(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.whistled, map, okhttpCallback);
    }

    /**
     * openDoor and closeDoor take the same map and differ only in the URL they call.
     */
    public void openDoor(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.openDoor, map, okhttpCallback);
    }

    public void closeDoor(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.closeDoor, map, okhttpCallback);
    }

    /**
     * Whether the car stands where it may be returned.
     */
    public void checkReturnCarArea(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        OkHttpUtils.getInstance().get(YwxUrls.checkReturnCarArea, map, okhttpCallback);
    }

    /**
     * Checks the car is in the return area and ends the use.
     */
    public void returnCar(Map<String, String> map, YwxOkhttpCallback okhttpCallback) {
        // Nothing here links this to checkReturnCarArea; the two are independent requests, and
        // neither call depends on the other having run.
        OkHttpUtils.getInstance().get(YwxUrls.returnCar, map, okhttpCallback);
    }
}
