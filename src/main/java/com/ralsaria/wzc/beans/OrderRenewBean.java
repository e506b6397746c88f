/*
 * Holds a rental-renewal response: a BaseBean subclass whose data field carries one DataBean of
 * public fields, covering day count, car details, pick-up and return addresses and dates, the
 * renewal amount as text, package and price-item lists, and order identifiers.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class OrderRenewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public Integer dayNum;
        public String carName;
        public String pickCarAddress;
        public String returnCarAddress;
        public String power;
        public String transmission;
        public String sweptVolume;
        public String electrombile;//电量
        public String carTypePic;
        public String pickCarDate; //取车日期
        public String returnCarDate;//还车日期
        public String renewalAmount;//续租费用
        public String license;//牌照
        public String capacity;//容量
        /**
         * Named with a trailing underscore because class is a Java keyword and cannot be used as a
         * field name.
         */
        public String class_;
        public List<PackageListBean> packageList;
        public List<PriceDetailBean> priceItems;
        public String estimatePickCarDate;
        public String estimateReturnCarDate;
        public String orderId;
        public String orderNumber;
    }
}
