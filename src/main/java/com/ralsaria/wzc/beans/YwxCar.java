package com.ralsaria.wzc.beans;

/**
 * Cars of a station (CommonResponse<YwxCar.DataBean>).
 */
public class YwxCar {

    public static class DataBean {
        private String carId;

        public String getCarId() {
            return carId;
        }
    }
}
