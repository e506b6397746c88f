/*
 * Groups car models under a class name; each Data entry holds a type id, a model name, a price as
 * text and an image reference. It is not a reply wrapper itself but the element type of the list
 * in MonthlyRentCarModelBean.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * A car class of the monthly-rent list with its models.
 */
public class MonthlyRentCarModel {
    private String carClassName;
    private List<Data> superComCarTypeModelVOS;

    public String getCarClassName() {
        return carClassName;
    }

    public List<Data> getSuperComCarTypeModelVOS() {
        return superComCarTypeModelVOS;
    }

    /**
     * One car model of the class.
     */
    public static class Data {
        private String carTypeId;
        private String comCarTypeName;
        private String price;
        private String smallImg;

        public String getCarTypeId() {
            return carTypeId;
        }

        public String getComCarTypeName() {
            return comCarTypeName;
        }

        public String getPrice() {
            return price;
        }

        public String getSmallImg() {
            return smallImg;
        }
    }
}
