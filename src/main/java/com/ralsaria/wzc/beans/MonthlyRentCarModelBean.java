/*
 * Wraps one data object whose superModel list holds MonthlyRentCarModel groups, so a model is
 * reached as data, then group, then model.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of the monthly-rent car model list.
 */
public class MonthlyRentCarModelBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MonthlyRentCarModel> superModel;

        public List<MonthlyRentCarModel> getSuperModel() {
            return superModel;
        }
    }
}
