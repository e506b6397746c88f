/*
 * Wraps one data object with a security code, a Bluetooth MAC, a device number and an
 * OrderDetails. Only orderDetails has a setter, so code can attach an order to key data that came
 * from a reply before storing it.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /xcx/order/getOrderMsg: the Bluetooth key of the rented car.
 */
public class OrderMsgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Kept in a file (FileUtils / CacheUtil), together with the order it belongs to.
     */
    public static class DataBean {
        private String securityCode;
        private String bluetoothMac;
        private String deviceNo;
        private OrderDetails orderDetails;

        public String getSecurityCode() {
            return securityCode;
        }

        public String getBluetoothMac() {
            return bluetoothMac;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public OrderDetails getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(OrderDetails orderDetails) {
            this.orderDetails = orderDetails;
        }
    }
}
