/*
 * Wraps a list of OrderDetails as its data; with no setter, the list stays null unless
 * deserialization fills it.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Reply of /xcx/order/getCurrentOrders: the running orders.
 */
public class CurrentOrdersBean extends BaseBean {
    private List<OrderDetails> data;

    public List<OrderDetails> getData() {
        return data;
    }
}
