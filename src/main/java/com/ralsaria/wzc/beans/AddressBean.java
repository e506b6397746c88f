/*
 * Reply bean whose data is a single Address, alongside the inherited status.
 */
package com.ralsaria.wzc.beans;

/**
 * Reply of /order/getDefaultAddress.
 */
public class AddressBean extends BaseBean {
    private Address data;

    public Address getData() {
        return data;
    }
}
