/*
 * Pairs the BaseBean fields with a single IllegalDetails payload held in data.
 */
package com.ralsaria.wzc.beans;

public class IllegalDetailsBean extends BaseBean {

    private IllegalDetails data;

    public IllegalDetails getData() {
        return data;
    }

    public void setData(IllegalDetails data) {
        this.data = data;
    }

}
