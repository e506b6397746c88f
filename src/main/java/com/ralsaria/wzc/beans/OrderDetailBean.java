/*
 * Pairs the BaseBean fields with a single OrderDetails payload held in data.
 */
package com.ralsaria.wzc.beans;

public class OrderDetailBean extends BaseBean {
    private OrderDetails data;

    public OrderDetails getData() {
        return data;
    }

    public void setData(OrderDetails data) {
        this.data = data;
    }
}
